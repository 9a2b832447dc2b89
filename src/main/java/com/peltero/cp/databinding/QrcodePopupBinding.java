/*
 * Binds the qrcode_popup layout: an info area with a QR image, avatar and invite name, a fee-rate
 * block, save and share rows, a friends-share icon and a cancel text. The static inflate and bind
 * methods all reach the constructor. There mapBindings fills an eleven-slot array once, and each
 * public field is cast from the slot that sViewsWithIds gives its id. Slot numbers do not follow
 * declaration order, so the table, not the field order, decides which view goes where. No
 * variables are bound; the dirty flag only records whether a rebind is still pending.
 */
package com.peltero.cp.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yeepay.mt.mammuth.R;

public class QrcodePopupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_cancle_qrcode_dialog is registered last but takes slot 1, so tvCancleQrcodeDialog reads
     * bindings[1]. qrcode_info_layout, listed first, reads bindings[2].
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.qrcode_info_layout, 2);
        sViewsWithIds.put(R.id.qrcode_popup_fee_rate_content, 3);
        sViewsWithIds.put(R.id.qrcode_layout, 4);
        sViewsWithIds.put(R.id.iv_qrcode, 5);
        sViewsWithIds.put(R.id.iv_user_head, 6);
        sViewsWithIds.put(R.id.tv_invite_user_name, 7);
        sViewsWithIds.put(R.id.save_layout, 8);
        sViewsWithIds.put(R.id.share_layout, 9);
        sViewsWithIds.put(R.id.iv_qrcode_friends, 10);
        sViewsWithIds.put(R.id.tv_cancle_qrcode_dialog, 1);
    }
    // views
    public final android.widget.ImageView ivQrcode;
    public final android.widget.ImageView ivQrcodeFriends;
    public final android.widget.ImageView ivUserHead;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout qrcodeInfoLayout;
    public final android.widget.RelativeLayout qrcodeLayout;
    public final android.widget.LinearLayout qrcodePopupFeeRateContent;
    public final android.widget.LinearLayout saveLayout;
    public final android.widget.LinearLayout shareLayout;
    public final android.widget.TextView tvCancleQrcodeDialog;
    public final android.widget.TextView tvInviteUserName;

    /**
     * -1L marks all bits dirty until the constructor's invalidateAll sets the value to 1.
     */
    private long mDirtyFlags = -1L;

    public QrcodePopupBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 11 is the root in slot 0 plus slots 1 to 10 from the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivQrcode = (android.widget.ImageView) bindings[5];
        this.ivQrcodeFriends = (android.widget.ImageView) bindings[10];
        this.ivUserHead = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag here lets setRootTag record this binding on the root view
        // instead.
        this.mboundView0.setTag(null);
        this.qrcodeInfoLayout = (android.widget.RelativeLayout) bindings[2];
        this.qrcodeLayout = (android.widget.RelativeLayout) bindings[4];
        this.qrcodePopupFeeRateContent = (android.widget.LinearLayout) bindings[3];
        this.saveLayout = (android.widget.LinearLayout) bindings[8];
        this.shareLayout = (android.widget.LinearLayout) bindings[9];
        this.tvCancleQrcodeDialog = (android.widget.TextView) bindings[1];
        this.tvInviteUserName = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // invalidations can share one pass.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing mDirtyFlags is all a rebind does here, because no view takes a bound value.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // Rejects every variable id with false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field change ever asks for a rebind.
        return false;
    }

    public static QrcodePopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static QrcodePopupBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is attached nowhere, and hands it to bind, which
        // checks its tag first.
        return bind(inflater.inflate(R.layout.qrcode_popup, null, false), bindingComponent);
    }

    public static QrcodePopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static QrcodePopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<QrcodePopupBinding>inflate(inflater, R.layout.qrcode_popup, root, attachToRoot, bindingComponent);
    }

    public static QrcodePopupBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static QrcodePopupBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from qrcode_popup carries this tag. Any other view throws a
        // RuntimeException that shows the tag it found, and a null view fails on getTag.
        if (!"layout/qrcode_popup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QrcodePopupBinding(bindingComponent, view);
    }
}
