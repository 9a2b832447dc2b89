/*
 * Holds typed references to the 26 id'd views of activity_collect_new plus its root. Among them
 * are a ClearableEditText, a CheckBox, an ImageView, a Button and several containers and
 * TextViews. The constructor fills a 27-slot array through mapBindings and the id table, then
 * casts each slot into its field; every inflate and bind overload ends there. With no variables
 * and no observed fields, invalidateAll and executeBindings only set and clear one dirty bit.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltero.cp.utils.view.ClearableEditText;
import com.yeepay.mt.mammuth.R;

public class ActivityCollectNewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Each field is final and set once in the constructor; the fields appear in name order, not
     * slot order, so match them to slots through the static table.
     */
    public final RelativeLayout activityCollectFirst;
    public final RelativeLayout collectFrAmount;
    public final TextView collectNewAttention;
    public final TextView collectNewBank;
    public final RelativeLayout collectNewChooseCoupon;
    public final RelativeLayout collectNewChooseTradeTypeLayout;
    public final TextView collectNewCouponNumber;
    public final TextView collectNewCouponPrice;
    public final TextView collectNewFeeTv;
    public final ClearableEditText collectNewInputAmount;
    public final TextView collectNewInputHint;
    public final TextView collectNewLayoutQuickPay;
    public final TextView collectNewLayoutQuickPayFeeDescription;
    public final TextView collectNewLayoutQuickPayFeeTv;
    public final RelativeLayout collectNewLayoutQuickPayLayout;
    public final ImageView collectNewOpenVip;
    public final TextView collectNewPayAmountTv;
    public final LinearLayout collectNewPayWayLayout;
    public final TextView collectNewProductPrice;
    public final TextView collectNewQian;
    public final CheckBox collectNewQuickCheckBox;
    public final TextView collectNewTradeType;
    public final TextView collectNewTv;
    public final TextView collectNewYeepayAccount;
    public final Button collectPaySubmit;
    public final RelativeLayout rlInput;
    public final View titleBar;
    public final TextView tvWithdrawAmount;

    private long mDirtyFlags = -1;

    static {
        // Slots run from 1 to 26 in the order they are put; slot 0 is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collect_fr_amount, 1);
        sViewsWithIds.put(R.id.collect_new_product_price, 2);
        // This id comes from the com.peltero.cp.base R class rather than this app's R, so the view
        // must keep that id in the layout.
        sViewsWithIds.put(com.peltero.cp.base.R.id.tv_withdraw_amount, 3);
        sViewsWithIds.put(R.id.collect_new_attention, 4);
        sViewsWithIds.put(R.id.rl_input, 5);
        sViewsWithIds.put(R.id.collect_new_qian, 6);
        sViewsWithIds.put(R.id.collect_new_input_hint, 7);
        sViewsWithIds.put(R.id.collect_new_input_amount, 8);
        sViewsWithIds.put(R.id.collect_new_open_vip, 9);
        sViewsWithIds.put(R.id.collect_new_choose_trade_type_layout, 10);
        sViewsWithIds.put(R.id.collect_new_trade_type, 11);
        sViewsWithIds.put(R.id.collect_new_pay_way_layout, 12);
        sViewsWithIds.put(R.id.collect_new_choose_coupon, 13);
        sViewsWithIds.put(R.id.collect_new_tv, 14);
        sViewsWithIds.put(R.id.collect_new_coupon_number, 15);
        sViewsWithIds.put(R.id.collect_new_coupon_price, 16);
        sViewsWithIds.put(R.id.collect_new_layout_quick_pay_layout, 17);
        sViewsWithIds.put(R.id.collect_new_layout_quick_pay, 18);
        sViewsWithIds.put(R.id.collect_new_layout_quick_pay_fee_tv, 19);
        sViewsWithIds.put(R.id.collect_new_quick_check_box, 20);
        sViewsWithIds.put(R.id.collect_new_layout_quick_pay_fee_description, 21);
        sViewsWithIds.put(R.id.collect_new_yeepay_account, 22);
        sViewsWithIds.put(R.id.collect_new_bank, 23);
        sViewsWithIds.put(R.id.collect_new_fee_tv, 24);
        sViewsWithIds.put(R.id.collect_new_pay_amount_tv, 25);
        sViewsWithIds.put(R.id.collect_pay_submit, 26);
    }

    public ActivityCollectNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 27 is the highest slot (26) plus one; adding a view beyond slot 26 means raising this
        // count.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.activityCollectFirst = (RelativeLayout) bindings[0];
        this.activityCollectFirst.setTag(null);
        // Tracing two entries: collect_new_input_amount was put at 8 and is read from bindings[8]
        // as a ClearableEditText, and collect_pay_submit at 26 becomes the Button. A cast that no
        // longer matches the layout throws ClassCastException here.
        this.collectFrAmount = (RelativeLayout) bindings[1];
        this.collectNewAttention = (TextView) bindings[4];
        this.collectNewBank = (TextView) bindings[23];
        this.collectNewChooseCoupon = (RelativeLayout) bindings[13];
        this.collectNewChooseTradeTypeLayout = (RelativeLayout) bindings[10];
        this.collectNewCouponNumber = (TextView) bindings[15];
        this.collectNewCouponPrice = (TextView) bindings[16];
        this.collectNewFeeTv = (TextView) bindings[24];
        this.collectNewInputAmount = (ClearableEditText) bindings[8];
        this.collectNewInputHint = (TextView) bindings[7];
        this.collectNewLayoutQuickPay = (TextView) bindings[18];
        this.collectNewLayoutQuickPayFeeDescription = (TextView) bindings[21];
        this.collectNewLayoutQuickPayFeeTv = (TextView) bindings[19];
        this.collectNewLayoutQuickPayLayout = (RelativeLayout) bindings[17];
        this.collectNewOpenVip = (ImageView) bindings[9];
        this.collectNewPayAmountTv = (TextView) bindings[25];
        this.collectNewPayWayLayout = (LinearLayout) bindings[12];
        this.collectNewProductPrice = (TextView) bindings[2];
        this.collectNewQian = (TextView) bindings[6];
        this.collectNewQuickCheckBox = (CheckBox) bindings[20];
        this.collectNewTradeType = (TextView) bindings[11];
        this.collectNewTv = (TextView) bindings[14];
        this.collectNewYeepayAccount = (TextView) bindings[22];
        this.collectPaySubmit = (Button) bindings[26];
        this.rlInput = (RelativeLayout) bindings[5];
        this.titleBar = (View) bindings[0];
        this.titleBar.setTag(null);
        // tvWithdrawAmount takes slot 3, the entry keyed by the id from the other R class.
        this.tvWithdrawAmount = (TextView) bindings[3];
        // Attaches the binding to the root, then schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes the one dirty bit under the lock, then requests a rebind that only clears it again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending between invalidateAll, or construction, and the next executeBindings.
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
     * Returns false for every id, because the binding holds no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * Returns false, so no field change ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the mask in one locked step; there are no expressions to evaluate
     * afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default component held by DataBindingUtil.
     */
    public static ActivityCollectNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets DataBindingUtil inflate R.layout.activity_collect_new under root and create the
     * binding; the view joins root only if attachToRoot is true.
     */
    public static ActivityCollectNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCollectNewBinding)DataBindingUtil.<ActivityCollectNewBinding>inflate(inflater, R.layout.activity_collect_new, root, attachToRoot, bindingComponent);
    }
    public static ActivityCollectNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflation has no parent, so the layout root gets no parent-generated layout params; bind
     * then checks the tag.
     */
    public static ActivityCollectNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_collect_new, null, false), bindingComponent);
    }
    public static ActivityCollectNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * An untagged view or one from another layout fails the check, and the message shows the tag
     * found.
     */
    public static ActivityCollectNewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_collect_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCollectNewBinding(bindingComponent, view);
    }
}
