/*
 * Holds the status and total text views of the item_trade_header layout, whose root is a
 * RelativeLayout, and finds them once by id when the binding is built. It carries no variables or
 * observed fields, so it only marks itself dirty at construction and clears that mark when
 * bindings run; callers set the text through the public fields. The two-argument inflate and both
 * bind overloads end in the tag check of bind(View, DataBindingComponent).
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yeepay.mt.mammuth.R;

public class ItemTradeHeaderBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Slots 1 and 2 of the mapped array belong to tv_header_status and tv_header_total, and slot 0
     * is the root. Both ids resolve through the imported R class.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_header_status, 1);
        sViewsWithIds.put(R.id.tv_header_total, 2);
    }
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView tvHeaderStatus;
    public final android.widget.TextView tvHeaderTotal;

    public ItemTradeHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 3 must match the root plus the ids above. The constructor casts slots 0 to 2
        // to the declared view types, so a layout whose views have other types fails here with a
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvHeaderStatus = (android.widget.TextView) bindings[1];
        this.tvHeaderTotal = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; assigning it rather than OR-ing it in drops the
                // initial -1 mark.
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until the first executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id with false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemTradeHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTradeHeaderBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the inflated root itself, which bind then
        // checks and wraps.
        return bind(inflater.inflate(R.layout.item_trade_header, null, false), bindingComponent);
    }
    public static ItemTradeHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTradeHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates against root so the root's layout parameters apply, and adds the view to root
        // only when attachToRoot is true.
        return (ItemTradeHeaderBinding)DataBindingUtil.<ItemTradeHeaderBinding>inflate(inflater,
                R.layout.item_trade_header, root, attachToRoot, bindingComponent);
    }
    public static ItemTradeHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTradeHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag, or one belonging to a different layout, ends in a RuntimeException that
        // carries the tag that was found.
        if (!"layout/item_trade_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTradeHeaderBinding(bindingComponent, view);
    }
}
