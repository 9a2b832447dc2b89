/*
 * Gives typed access to the QR-code gathering layout, which holds product texts, the code image,
 * the type switch, the order and coupon rows, the VIP row and a banner. The static table tells
 * mapBindings which of eighteen slots each of the 17 ids fills; slot 0 is the root. The
 * constructor casts each slot into a field, clears the root's marker and stores the binding on the
 * root. The layout binds no variables, so the only state that invalidateAll, hasPendingBindings
 * and executeBindings share is the dirty mask, guarded by this instance's lock.
 */
package com.peltero.cp.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityQrcodeGatheringBinding extends ViewDataBinding {
    /**
     * No other binding layout is included here, so there are no included slots to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Example: product_title maps to 1, so qrcodeGatheringProductTitle below reads
        // bindings[1]; the numbers run 1 to 17 with no gaps.
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.qrcode_gathering_product_title, 1);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.qrcode_gathering_product_price, 2);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.qrcode_gathering_product_name, 3);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.qrcode_gathering_qrcode, 4);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.qrcode_gathering_type_change, 5);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.qrcode_gathering_type, 6);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.qrcode_gathering_type_change_iv, 7);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.qrcode_gathering_set_order_info, 8);
        // Slot 9 is cast to DashLineView, so the view under this id must be of that type or
        // construction throws ClassCastException.
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.dash_line, 9);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.qrcode_gathering_pay_account_num, 10);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.qrcode_gathering_pay_bank_num, 11);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.qrcode_gathering_order, 12);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.qrcode_gathering_my_coupon, 13);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.qrcode_gathering_vip, 14);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.qrcode_gathering_vip_iv, 15);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.qrcode_gathering_vip_tv, 16);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.qrcode_gathering_banner, 17);
    }
    // views
    public final android.view.View barTitle;
    public final com.peltero.cp.utils.view.DashLineView dashLine;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ImageView qrcodeGatheringBanner;
    public final android.widget.LinearLayout qrcodeGatheringMyCoupon;
    public final android.widget.LinearLayout qrcodeGatheringOrder;
    public final android.widget.TextView qrcodeGatheringPayAccountNum;
    public final android.widget.TextView qrcodeGatheringPayBankNum;
    public final android.widget.TextView qrcodeGatheringProductName;
    public final android.widget.TextView qrcodeGatheringProductPrice;
    public final android.widget.TextView qrcodeGatheringProductTitle;
    public final android.widget.ImageView qrcodeGatheringQrcode;
    public final android.widget.TextView qrcodeGatheringSetOrderInfo;
    public final android.widget.TextView qrcodeGatheringType;
    public final android.widget.LinearLayout qrcodeGatheringTypeChange;
    public final android.widget.ImageView qrcodeGatheringTypeChangeIv;
    public final android.widget.LinearLayout qrcodeGatheringVip;
    public final android.widget.ImageView qrcodeGatheringVipIv;
    public final android.widget.TextView qrcodeGatheringVipTv;

    public ActivityQrcodeGatheringBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each listed id's slot must stay below 18, the array length (the root plus 17 ids).
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // barTitle and mboundView0 both take slot 0, the root; one sees it as a plain View and the
        // other as the RelativeLayout.
        this.barTitle = (android.view.View) bindings[0];
        // Removing the layout marker from the root makes any later bind on it throw, so one view
        // yields one binding.
        this.barTitle.setTag(null);
        this.dashLine = (com.peltero.cp.utils.view.DashLineView) bindings[9];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qrcodeGatheringBanner = (android.widget.ImageView) bindings[17];
        this.qrcodeGatheringMyCoupon = (android.widget.LinearLayout) bindings[13];
        this.qrcodeGatheringOrder = (android.widget.LinearLayout) bindings[12];
        this.qrcodeGatheringPayAccountNum = (android.widget.TextView) bindings[10];
        this.qrcodeGatheringPayBankNum = (android.widget.TextView) bindings[11];
        this.qrcodeGatheringProductName = (android.widget.TextView) bindings[3];
        this.qrcodeGatheringProductPrice = (android.widget.TextView) bindings[2];
        this.qrcodeGatheringProductTitle = (android.widget.TextView) bindings[1];
        this.qrcodeGatheringQrcode = (android.widget.ImageView) bindings[4];
        this.qrcodeGatheringSetOrderInfo = (android.widget.TextView) bindings[8];
        this.qrcodeGatheringType = (android.widget.TextView) bindings[6];
        this.qrcodeGatheringTypeChange = (android.widget.LinearLayout) bindings[5];
        this.qrcodeGatheringTypeChangeIv = (android.widget.ImageView) bindings[7];
        this.qrcodeGatheringVip = (android.widget.LinearLayout) bindings[14];
        this.qrcodeGatheringVipIv = (android.widget.ImageView) bindings[15];
        this.qrcodeGatheringVipTv = (android.widget.TextView) bindings[16];
        // Putting this binding on the root lets the library look it up from the view later.
        setRootTag(root);
        // The mask held all ones from its initializer; this sets it to 0x1 and requests the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, from construction or invalidateAll until the next
     * executeBindings pass zeroes the mask.
     */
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
     * With no layout variables, the id is ignored and false is returned for every call.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * No fields are observed, so the empty switch matches nothing and no change asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes the mask and zeroes it inside one locked block, so a concurrent invalidateAll cannot
     * be lost between the read and the reset; no view is written afterward because nothing is
     * bound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Inflates without a parent or attach, then routes through bind so the root's tag is checked
     * before wrapping.
     */
    public static ActivityQrcodeGatheringBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.yeepay.mt.mammuth.R.layout.activity_qrcode_gathering, null, false), bindingComponent);
    }
    public static ActivityQrcodeGatheringBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets DataBindingUtil inflate against root, attaching only when attachToRoot is true, and
     * return the binding for this layout.
     */
    public static ActivityQrcodeGatheringBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityQrcodeGatheringBinding)android.databinding.DataBindingUtil.<ActivityQrcodeGatheringBinding>inflate(inflater, com.yeepay.mt.mammuth.R.layout.activity_qrcode_gathering, root, attachToRoot, bindingComponent);
    }
    public static ActivityQrcodeGatheringBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view whose tag differs from TAG_LAYOUT_ACTIVITY_QRCODE_GATHERING, or is null, makes this
     * throw a RuntimeException that quotes the tag found.
     */
    public static ActivityQrcodeGatheringBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!TAG_LAYOUT_ACTIVITY_QRCODE_GATHERING.equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQrcodeGatheringBinding(bindingComponent, view);
    }
    /**
     * Same check, using the library's default binding component.
     */
    public static ActivityQrcodeGatheringBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    private static final String TAG_LAYOUT_ACTIVITY_QRCODE_GATHERING = "layout/activity_qrcode_gathering_0";
}
