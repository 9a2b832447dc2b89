/*
 * Binds the shop-certify-info layout to typed view fields. The constructor has mapBindings walk
 * the inflated tree once into a ten-slot array, slot 0 for the root and 1 to 9 from sViewsWithIds,
 * then copies each slot into a field. The bind overloads and the parentless inflate overloads
 * reach this constructor after a tag check, while the others hand the layout id to
 * DataBindingUtil. The layout has no variables or observed fields, so the dirty-flag cycle only
 * sets and clears one bit and never writes to a view.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ActivityShopCertifyInfoBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to bindings-array slots; each slot must be unique and below the 10
     * passed to mapBindings, with slot 0 kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shop_certify_info_name, 1);
        sViewsWithIds.put(R.id.shop_certify_head_icon, 2);
        sViewsWithIds.put(R.id.shop_certify_info_idcard, 3);
        sViewsWithIds.put(R.id.shop_certify_info_bank_icon, 4);
        sViewsWithIds.put(R.id.shop_certify_info_bank_name, 5);
        sViewsWithIds.put(R.id.shop_certify_info_iv, 6);
        sViewsWithIds.put(R.id.shop_certify_info_bankcard_num, 7);
        sViewsWithIds.put(R.id.shop_certify_info_bank_layout, 8);
        sViewsWithIds.put(R.id.shop_certify_info_change_settle_card, 9);
    }
    // views
    public final View barTitle;
    public final ImageView shopCertifyHeadIcon;
    public final ImageView shopCertifyInfoBankIcon;
    public final LinearLayout shopCertifyInfoBankLayout;
    public final TextView shopCertifyInfoBankName;
    public final TextView shopCertifyInfoBankcardNum;
    public final TextView shopCertifyInfoChangeSettleCard;
    public final TextView shopCertifyInfoIdcard;
    public final ImageView shopCertifyInfoIv;
    public final TextView shopCertifyInfoName;
    private final LinearLayout mboundView0;

    public ActivityShopCertifyInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match that view's class in the layout, or construction fails with a
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // barTitle and mboundView0 both read slot 0, so they are the same root view; clearing its
        // tag removes the marker that bind checks, so binding this view again throws.
        this.barTitle = (View) bindings[0];
        this.barTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shopCertifyHeadIcon = (ImageView) bindings[2];
        this.shopCertifyInfoBankIcon = (ImageView) bindings[4];
        this.shopCertifyInfoBankLayout = (LinearLayout) bindings[8];
        this.shopCertifyInfoBankName = (TextView) bindings[5];
        this.shopCertifyInfoBankcardNum = (TextView) bindings[7];
        this.shopCertifyInfoChangeSettleCard = (TextView) bindings[9];
        this.shopCertifyInfoIdcard = (TextView) bindings[3];
        this.shopCertifyInfoIv = (ImageView) bindings[6];
        this.shopCertifyInfoName = (TextView) bindings[1];
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll narrows it
        // to 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings zeroes it.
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
            // No variable is declared for this layout, so every id is refused.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock invalidateAll uses, so the two writes cannot
        // interleave.
        synchronized (this) {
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

    public static ActivityShopCertifyInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopCertifyInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopCertifyInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so root layout attributes that need one are ignored; bind
        // then checks the tag.
        return bind(inflater.inflate(R.layout.activity_shop_certify_info, null, false), bindingComponent);
    }

    public static ActivityShopCertifyInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityShopCertifyInfoBinding>inflate(inflater, R.layout.activity_shop_certify_info, root, attachToRoot, bindingComponent);
    }

    public static ActivityShopCertifyInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    public static ActivityShopCertifyInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, or any other string, throws with the tag in the message.
        if (!"layout/activity_shop_certify_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopCertifyInfoBinding(bindingComponent, view);
    }
}
