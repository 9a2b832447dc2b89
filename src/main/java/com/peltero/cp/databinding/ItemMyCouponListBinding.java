/*
 * Wraps one inflated item_my_coupon_list row and hands out its views as public fields: a discount
 * text, an imminent-expiry image, type, name, time and product texts, a DashLineView and a buy
 * text, all inside a root RelativeLayout. The constructor resolves them in one mapBindings pass
 * over the row, using the static table that gives each id its slot. Callers reach the constructor
 * through the inflate overloads or through bind, and bind first checks that the root is tagged for
 * this layout. With no variables to bind, the only state that changes later is the dirty flag,
 * which invalidateAll sets and executeBindings clears.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltero.cp.utils.view.DashLineView;
import com.yeepay.mt.mammuth.R;

public class ItemMyCouponListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each of the eight ids a slot from 1 to 8 in the mapBindings array; the root takes slot
     * 0 and so needs no entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_my_coupon_discount, 1);
        sViewsWithIds.put(R.id.item_my_coupon_imminent_expiry, 2);
        sViewsWithIds.put(R.id.item_my_coupon_type, 3);
        sViewsWithIds.put(R.id.item_my_coupon_name, 4);
        sViewsWithIds.put(R.id.item_my_coupon_time, 5);
        sViewsWithIds.put(R.id.item_my_coupon_product, 6);
        sViewsWithIds.put(R.id.dash_line, 7);
        sViewsWithIds.put(R.id.item_my_coupon_buy, 8);
    }

    private final RelativeLayout rootLayout;
    /**
     * Typed as the app's own DashLineView, so the view at dash_line in the layout must be that
     * class or the cast in the constructor fails.
     */
    public final DashLineView dashLine;
    public final TextView itemMyCouponBuy;
    public final TextView itemMyCouponDiscount;
    public final ImageView itemMyCouponImminentExpiry;
    public final TextView itemMyCouponName;
    public final TextView itemMyCouponProduct;
    public final TextView itemMyCouponTime;
    public final TextView itemMyCouponType;

    /**
     * Starts at -1 but becomes 1 in the constructor, then 0 after executeBindings; any nonzero
     * value counts as pending.
     */
    private long mDirtyFlags = -1;

    public ItemMyCouponListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Nine slots, one for the root and eight for the mapped ids; for example itemMyCouponBuy
        // reads slot 8 because item_my_coupon_buy was given 8 above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.dashLine = (DashLineView) bindings[7];
        this.itemMyCouponBuy = (TextView) bindings[8];
        this.itemMyCouponDiscount = (TextView) bindings[1];
        this.itemMyCouponImminentExpiry = (ImageView) bindings[2];
        this.itemMyCouponName = (TextView) bindings[4];
        this.itemMyCouponProduct = (TextView) bindings[6];
        this.itemMyCouponTime = (TextView) bindings[5];
        this.itemMyCouponType = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared only after slot 0 is read, and setRootTag then records
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;

        // Always false, because the layout declares no variables.
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind only schedules the pass; the flag is already 1, so hasPendingBindings
        // reports true even before that pass runs.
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
        // No observed fields exist, so every id falls through to the default and the result is
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag without writing to any view, so each coupon's text and images must
            // be set directly through the fields.
            mDirtyFlags = 0;
        }
    }

    public static ItemMyCouponListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyCouponListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMyCouponListBinding) DataBindingUtil.<ItemMyCouponListBinding>inflate(inflater, R.layout.item_my_coupon_list, root, attachToRoot, bindingComponent);
    }

    public static ItemMyCouponListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyCouponListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then reuses bind so that this path gets
        // the same tag check as a view the caller supplies.
        return bind(inflater.inflate(R.layout.item_my_coupon_list, null, false), bindingComponent);
    }

    public static ItemMyCouponListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyCouponListBinding bind(View view, DataBindingComponent bindingComponent) {
        // An exact match on "layout/item_my_coupon_list_0" is required; a null tag or a view from
        // another layout throws a RuntimeException.
        if (!"layout/item_my_coupon_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyCouponListBinding(bindingComponent, view);
    }

}
