/*
 * Wraps the inflated activity_buy_vip layout and exposes its views as final fields, so callers
 * reach them without findViewById. Every static inflate and bind factory ends in the constructor,
 * which has mapBindings fill an array slot for each view and then casts those slots into the
 * fields. The layout has no variables or observed fields, so a rebind only clears the dirty flags
 * that invalidateAll sets.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ActivityBuyVipBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the
     * root view.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    public final View barTitle;

    public final LinearLayout buyVipLl;
    public final RelativeLayout buyVipMyCouponLayout;
    public final TextView buyVipMyCouponPrice;
    public final TextView buyVipQuickFeeAmount;
    public final TextView buyVipVipTitle;
    private final RelativeLayout mboundView0;
    public final RecyclerView rcvBuyVip;
    public final TextView vipBuy;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.vip_buy maps to 7 below, so vipBuy is read from bindings[7]. The
        // highest slot is 7, which is why the array size passed to mapBindings is 8.
        sViewsWithIds.put(R.id.rcv_buy_vip, 1);
        sViewsWithIds.put(R.id.buy_vip_my_coupon_layout, 2);
        sViewsWithIds.put(R.id.buy_vip_my_coupon_price, 3);
        sViewsWithIds.put(R.id.buy_vip_vip_title, 4);
        sViewsWithIds.put(R.id.buy_vip_ll, 5);
        sViewsWithIds.put(R.id.buy_vip_quick_fee_amount, 6);
        sViewsWithIds.put(R.id.vip_buy, 7);
    }

    public ActivityBuyVipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set; the invalidateAll call at the end of the constructor then
        // replaces this with 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // barTitle and mboundView0 both read slot 0, so both fields refer to the same root view.
        this.barTitle = (View) bindings[0];
        this.barTitle.setTag(null);
        this.buyVipLl = (LinearLayout) bindings[5];
        this.buyVipMyCouponLayout = (RelativeLayout) bindings[2];
        this.buyVipMyCouponPrice = (TextView) bindings[3];
        this.buyVipQuickFeeAmount = (TextView) bindings[6];
        this.buyVipVipTitle = (TextView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvBuyVip = (RecyclerView) bindings[1];
        this.vipBuy = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    protected void executeBindings() {
        // Reads and resets the flags under the lock. There are no bound expressions to apply, so a
        // rebind only marks the binding clean.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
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
     * Returns false for any id, because the layout declares no variables this binding could
     * accept.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static ActivityBuyVipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBuyVipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBuyVipBinding) DataBindingUtil.inflate(inflater, R.layout.activity_buy_vip, root, attachToRoot, bindingComponent);
    }

    public static ActivityBuyVipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBuyVipBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_buy_vip, null, false), bindingComponent);
    }

    public static ActivityBuyVipBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBuyVipBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view that carries this layout's root marker tag. Any other view,
        // including the root of a different layout, ends in a RuntimeException that names its tag.
        if ("layout/activity_buy_vip_0".equals(view.getTag())) {
            return new ActivityBuyVipBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
