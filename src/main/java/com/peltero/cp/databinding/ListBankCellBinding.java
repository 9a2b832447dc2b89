/*
 * Binds the bank list cell layout: the root LinearLayout, plus an icon view and a name view looked
 * up by resource id. The layout has no variables or expressions, so executeBindings only clears
 * the dirty flags. The binding's job is to give callers typed references to those views after the
 * tag check in bind.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ListBankCellBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBankIcon;
    @NonNull
    public final TextView tvBankName;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Maps the two view ids to slots 1 and 2 of the binding array, with slot 0 holding the
        // root. The name id is taken from a different R class than the icon id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bank_icon, 1);
        sViewsWithIds.put(com.peltero.cp.base.R.id.tv_bank_name, 2);
    }

    public ListBankCellBinding(DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        mDirtyFlags = -1L;
        // 3 is the slot count: the root plus the two views mapped by id. Views found by id keep
        // their tags; only the root's binding tag is cleared below.
        final Object[] bindings = mapBindings(component, root, 3, sIncludes, sViewsWithIds);
        this.ivBankIcon = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBankName = (TextView) bindings[2];
        // Stores this binding on the root view so DataBindingUtil can return it later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ListBankCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListBankCellBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the view's tag is not this layout's root marker, for example the root of
        // another layout.
        if (!"layout/list_bank_cell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListBankCellBinding(bindingComponent, view);
    }

    @NonNull
    public static ListBankCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListBankCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag and binds.
        return bind(inflater.inflate(R.layout.list_bank_cell, null, false), bindingComponent);
    }

    @NonNull
    public static ListBankCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListBankCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListBankCellBinding) DataBindingUtil.inflate(inflater, R.layout.list_bank_cell, root, attachToRoot, bindingComponent);
    }

    protected void executeBindings() {
        // Consumes the pending flags without applying anything, because the layout binds no
        // values.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Flag value 1 only marks that a pass is pending; it selects no work in executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variables exist, so every id is refused with false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
