/*
 * Binds the item_bottom layout, exposing its ProgressBar and warning TextView as fields after
 * inflate or bind. The constructor fills three slots in one tree walk. The root LinearLayout is
 * found by its layout tag at 0, and the two other views by id at 1 and 2. Nothing is bound to
 * data, so a rebind pass only resets the dirty flag.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ItemBottomBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;
    public final ProgressBar pbLoading;
    public final TextView tvLoadWarning;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // pb_loading goes to slot 1 and tv_load_warning to slot 2, read back as bindings[1] and
        // bindings[2].
        sparseIntArray.put(R.id.pb_loading, 1);
        sViewsWithIds.put(R.id.tv_load_warning, 2);
    }

    public ItemBottomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbLoading = (ProgressBar) bindings[1];
        this.tvLoadWarning = (TextView) bindings[2];
        setRootTag(root);
        // The flag already starts at -1, so this call mainly schedules the first rebind pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // Read under the same lock that executeBindings holds when it zeroes the flag.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variable id is accepted, so false is returned for all of them.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemBottomBinding) DataBindingUtil.inflate(inflater, R.layout.item_bottom, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemBottomBinding) DataBindingUtil.inflate(inflater, R.layout.item_bottom, root, attachToRoot, bindingComponent);
    }

    public static ItemBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBottomBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes through bind, so the tag check applies on this
        // path too.
        return bind(inflater.inflate(R.layout.item_bottom, null, false), bindingComponent);
    }

    public static ItemBottomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBottomBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is checked before construction. A foreign view therefore fails here with a clear
        // message rather than with a ClassCastException inside the constructor.
        if ("layout/item_bottom_0".equals(view.getTag())) {
            return new ItemBottomBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
