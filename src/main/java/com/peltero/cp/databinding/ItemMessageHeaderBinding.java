/*
 * Links the item_message_header layout to code: the constructor finds the root LinearLayout and
 * the header-date TextView once and keeps them as fields. Callers obtain an instance through an
 * inflate overload, which inflates and then maps the views, or through bind on a view they already
 * have, and bind accepts only a view tagged for this layout. The layout has no variables, so
 * invalidateAll, requestRebind and executeBindings only move a dirty flag between 1 and 0.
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

public class ItemMessageHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; tv_header_date goes to slot 1 because slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_header_date, 1);
    }

    private final LinearLayout rootLayout;
    public final TextView tvHeaderDate;

    /**
     * Set to 1 by invalidateAll during construction and to 0 by executeBindings; any nonzero value
     * means a rebind is pending.
     */
    private long mDirtyFlags = -1;

    public ItemMessageHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Two slots, holding the root at 0 and the header date at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once the root is captured, and setRootTag below then
        // associates this binding with the root view.
        this.rootLayout.setTag(null);
        this.tvHeaderDate = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;

        // Returns false for every id, because no variables are declared.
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
            // True right after construction, because invalidateAll left the flag at 1, and stays
            // true until executeBindings runs.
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
            // Only resets the flag; the header date text is never set by this binding.
            mDirtyFlags = 0;
        }
    }

    public static ItemMessageHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMessageHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMessageHeaderBinding) DataBindingUtil.<ItemMessageHeaderBinding>inflate(inflater, R.layout.item_message_header, root, attachToRoot, bindingComponent);
    }

    public static ItemMessageHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMessageHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root is left unattached and its layout_ attributes are
        // not applied until the caller adds it to a container.
        return bind(inflater.inflate(R.layout.item_message_header, null, false), bindingComponent);
    }

    public static ItemMessageHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMessageHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the tag is missing or names another layout; the message includes the tag
        // that was actually found.
        if (!"layout/item_message_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageHeaderBinding(bindingComponent, view);
    }

}
