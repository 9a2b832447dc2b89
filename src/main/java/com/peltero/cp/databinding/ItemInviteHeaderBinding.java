/*
 * Links the item_invite_header layout to Java code by finding its root LinearLayout and its one
 * header-total TextView once, at construction, so callers read a public field instead of searching
 * the view tree. The static inflate overloads either inflate through DataBindingUtil or inflate
 * the layout unattached and then go through bind, which rejects any view whose tag does not name
 * this layout. The layout declares no variables, so the invalidateAll, requestRebind and
 * executeBindings cycle only sets and clears a dirty flag and never writes to a view.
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
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ItemInviteHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root, so the header total goes to slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_header_total, 1);
    }

    private final LinearLayout rootLayout;
    public final TextView tvHeaderTotal;

    /**
     * The -1 start value never survives: the constructor's invalidateAll sets it to 1, and
     * executeBindings sets it to 0, which means nothing is pending.
     */
    private long mDirtyFlags = -1;

    public ItemInviteHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Two slots, one for the root at index 0 and one for the single mapped id at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after the root has been captured; setRootTag then
        // stores this binding on the root view so it can be found again from that view.
        this.rootLayout.setTag(null);
        this.tvHeaderTotal = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;

        // Always false, because the layout has no variables and any id passed in is ignored.
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                break;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ItemInviteHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemInviteHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemInviteHeaderBinding) DataBindingUtil.<ItemInviteHeaderBinding>inflate(inflater, R.layout.item_invite_header, root, attachToRoot, bindingComponent);
    }

    public static ItemInviteHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemInviteHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_invite_header, null, false), bindingComponent);
    }

    public static ItemInviteHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemInviteHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Passes only when the tag equals "layout/item_invite_header_0" exactly; a null tag or a
        // view from another layout throws, and the message shows the tag that was found.
        if (!"layout/item_invite_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInviteHeaderBinding(bindingComponent, view);
    }

}
