/*
 * Binds the shop-order layout, a RelativeLayout root holding a TabLayout and a ViewPager, to typed
 * fields. mapBindings fills three slots, 0 for the root and 1 and 2 from sViewsWithIds, and the
 * constructor copies them into fields. This class does not connect the tabs to the pager, and with
 * no variables its dirty-flag cycle only clears one bit.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.yeepay.mt.mammuth.R;

public class ActivityShopOrderBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * tbl_trade_top goes to slot 1 and vp_trade_frag to slot 2; any new id needs a free slot below
     * the 3 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tbl_trade_top, 1);
        sViewsWithIds.put(R.id.vp_trade_frag, 2);
    }
    // views
    public final RelativeLayout llRoot;
    public final TabLayout tblTradeTop;
    public final View titleBar;
    public final ViewPager vpTradeFrag;

    public ActivityShopOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // llRoot and titleBar both read slot 0, so they are one RelativeLayout root under two
        // names.
        this.llRoot = (RelativeLayout) bindings[0];
        // Clearing the tag drops the layout marker, so a later bind on this root throws.
        this.llRoot.setTag(null);
        this.tblTradeTop = (TabLayout) bindings[1];
        this.titleBar = (View) bindings[0];
        this.titleBar.setTag(null);
        this.vpTradeFrag = (ViewPager) bindings[2];
        setRootTag(root);
        // Field initialization set all 64 flag bits first; this narrows them to 0x1 and asks for a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        {
            // There is nothing to bind, so the answer is false for any id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes mDirtyFlags atomically with respect to invalidateAll and
            // hasPendingBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityShopOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_shop_order, null, false), bindingComponent);
    }

    public static ActivityShopOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityShopOrderBinding>inflate(inflater, R.layout.activity_shop_order, root, attachToRoot, bindingComponent);
    }

    public static ActivityShopOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    public static ActivityShopOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or foreign tag throws, naming the tag found.
        if (!"layout/activity_shop_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopOrderBinding(bindingComponent, view);
    }
}
