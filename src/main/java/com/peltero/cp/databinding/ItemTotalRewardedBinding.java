/*
 * Gives direct access to three views of the item_total_rewarded layout (a date text, a total
 * amount text and a right arrow image), which are found once when the binding is built. It
 * declares no bindable variable and observes no field, so callers fill the views through the
 * public fields. The two-argument inflate and both bind overloads end in bind(View,
 * DataBindingComponent), which checks the root tag before the constructor maps the views and
 * requests a first rebind.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltero.cp.base.R;

public class ItemTotalRewardedBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root,
     * so these ids take slots 1 to 3, and the constructor reads the fields back from those slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 1);
        // The tv_date id comes from com.peltero.cp.base.R, while the other two ids come from
        // com.yeepay.mt.mammuth.R. The layout must use ids that resolve to these exact values.
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.tv_total_amount, 2);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.iv_arrow_right, 3);
    }
    /**
     * Starts at -1 so every bit counts as pending; the constructor's invalidateAll then narrows it
     * to 0x1, and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.ImageView ivArrowRight;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvTotalAmount;

    public ItemTotalRewardedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for 4 slots, the root plus the three ids; if the layout lacks one of the ids, that
        // array entry stays null and so does its field.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivArrowRight = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root
        // view so the library can find it from that view.
        this.rootLayout.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[1];
        this.tvTotalAmount = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so every call returns false and the value is dropped.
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
        // Reads and clears the flags under the lock, so a rebind requested after this point sets
        // them again rather than being lost; no view is set from them here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemTotalRewardedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTotalRewardedBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.yeepay.mt.mammuth.R.layout.item_total_rewarded, null, false), bindingComponent);
    }
    public static ItemTotalRewardedBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTotalRewardedBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemTotalRewardedBinding)DataBindingUtil.<ItemTotalRewardedBinding>inflate(inflater,
                com.yeepay.mt.mammuth.R.layout.item_total_rewarded, root, attachToRoot, bindingComponent);
    }
    public static ItemTotalRewardedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTotalRewardedBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is on the left, so a view with no tag fails the check and throws this
        // RuntimeException rather than a NullPointerException. A tag from any other layout fails
        // the same way.
        if (!"layout/item_total_rewarded_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTotalRewardedBinding(bindingComponent, view);
    }
}
