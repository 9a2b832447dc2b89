/*
 * Binds the item_select_coupon_list layout to an object that exposes four TextViews, found by id,
 * plus its LinearLayout root. A static map assigns each id a slot, mapBindings fills a five-slot
 * array from the view tree, and the constructor casts slots 1 to 4 into the public fields. Those
 * fields are the only way the row's text changes, since executeBindings writes nothing. The
 * inflate and bind factories lead to the constructor, and bind first checks the root's layout tag.
 * mDirtyFlags, guarded by the instance lock, links invalidateAll, hasPendingBindings and
 * executeBindings.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

/**
 * Binding for item_select_coupon_list, one VIP discount coupon row: discount, name, expiry and
 * type.
 */
public class ItemSelectCouponListBinding extends ViewDataBinding {

    /**
     * Null: no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Set once from its slot in the constructor; text is set from outside, since no binding
     * expression fills it.
     */
    @NonNull
    public final TextView itemMyCouponDiscount;
    @NonNull
    public final TextView itemMyCouponName;
    @NonNull
    public final TextView itemMyCouponTime;
    @NonNull
    public final TextView itemMyCouponType;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * A single bit, 0x1 pending and 0 current, accessed under synchronized(this) everywhere except
     * the constructor.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root; each id below takes the slot its field is read from.
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id item_my_coupon_discount is stored in bindings[1], which the
        // constructor casts into itemMyCouponDiscount.
        sViewsWithIds.put(R.id.item_my_coupon_discount, 1);
        sViewsWithIds.put(R.id.item_my_coupon_name, 2);
        sViewsWithIds.put(R.id.item_my_coupon_time, 3);
        sViewsWithIds.put(R.id.item_my_coupon_type, 4);
    }

    public ItemSelectCouponListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // An observed-field count of 0 leaves onFieldChange nothing to handle.
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // Length 5 holds root slot 0 plus the four mapped slots 1 to 4, so a mapped slot of 5 or
        // more would not fit the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // If the view at this id is not a TextView, this cast throws ClassCastException.
        this.itemMyCouponDiscount = (TextView) bindings[1];
        this.itemMyCouponName = (TextView) bindings[2];
        this.itemMyCouponTime = (TextView) bindings[3];
        this.itemMyCouponType = (TextView) bindings[4];
        // Slot 0 is always the root, because no id in the map uses 0.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker, so a later bind on this view fails the tag check.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found from the view.
        setRootTag(root);
        // Called only after all five fields are assigned, since it can schedule executeBindings.
        invalidateAll();
    }

    @NonNull
    public static ItemSelectCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the app's default component, null if none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.item_select_coupon_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSelectCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and builds the binding; with attachToRoot true the view is
        // added to root.
        return DataBindingUtil.<ItemSelectCouponListBinding>inflate(inflater, R.layout.item_select_coupon_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSelectCouponListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectCouponListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal turns a null tag into this exception, as it does any tag
        // from another layout.
        if (!"layout/item_select_coupon_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectCouponListBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the constructor's -1 with the one dirty bit.
            mDirtyFlags = 0x1L;
        }
        // Asks for a later executeBindings, outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, -1 or 0x1, reports pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing here ever triggers a rebind.
        return false;
    }

    /**
     * There are no binding expressions, so this only clears the flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap to 0 happens under the lock, so an invalidateAll that follows sets the bit
        // again rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
