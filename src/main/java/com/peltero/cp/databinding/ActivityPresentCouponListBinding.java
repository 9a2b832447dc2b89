/*
 * Gives typed access to the views of the present-coupon-list layout. A static table gives each
 * view id a slot, the constructor has mapBindings fill a four-slot array from the inflated tree,
 * and each slot is cast into a field. The static inflate and bind methods are the ways in. No
 * variables or expressions are bound, so the only state that changes is mDirtyFlags: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, all under this instance's
 * lock.
 */
package com.peltero.cp.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityPresentCouponListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers per view id; slot 0 is the root, so the three ids take slots 1 to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.present_coupon_list_no_data, 1);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.srl_present_coupon_list, 2);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.rcv_present_coupon_list, 3);
    }
    // views
    public final android.view.View barTitle;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView presentCouponListNoData;
    public final android.support.v7.widget.RecyclerView rcvPresentCouponList;
    public final android.support.v4.widget.SwipeRefreshLayout srlPresentCouponList;

    public ActivityPresentCouponListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 4 covers the root plus the three listed ids; each slot receives the view found
        // in the tree under root.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // barTitle and mboundView0 both read slot 0, so they are the same root object cast two
        // ways.
        this.barTitle = (android.view.View) bindings[0];
        // Clearing the layout marker means a later bind on this same view fails the tag check
        // instead of wrapping it twice.
        this.barTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.presentCouponListNoData = (android.widget.TextView) bindings[1];
        this.rcvPresentCouponList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.srlPresentCouponList = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        // Stores this binding on the root view so the library can find it later from the view
        // alone.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single bit 0x1 under the lock shared with hasPendingBindings and executeBindings,
     * then asks the library to schedule a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * No variable is declared for this layout, so every id is refused and false comes back.
     */
    public boolean setVariable(int variableId, Object variable) {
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
            // Zeroing the mask is what makes hasPendingBindings return false; the field starts as
            // all ones and the constructor lowers it to 0x1.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Inflates with no parent, so the root gets no layout params from a container, then hands it
     * to bind for the tag check.
     */
    public static ActivityPresentCouponListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.yeepay.mt.mammuth.R.layout.activity_present_coupon_list, null, false), bindingComponent);
    }
    public static ActivityPresentCouponListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPresentCouponListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityPresentCouponListBinding)android.databinding.DataBindingUtil.<ActivityPresentCouponListBinding>inflate(inflater, com.yeepay.mt.mammuth.R.layout.activity_present_coupon_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityPresentCouponListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws unless the view's tag is exactly this layout's marker; an untagged view fails too,
     * since equals with null is false.
     */
    public static ActivityPresentCouponListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!TAG_LAYOUT_ACTIVITY_PRESENT_COUPON_LIST.equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPresentCouponListBinding(bindingComponent, view);
    }
    public static ActivityPresentCouponListBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    private static final String TAG_LAYOUT_ACTIVITY_PRESENT_COUPON_LIST = "layout/activity_present_coupon_list_0";
}
