/*
 * Gives typed access to the registration screen's views: the back image, the phone, SMS-code and
 * password inputs, the send-code and register buttons, the show-password check box and the
 * agreement texts. A static table maps 13 ids to slots 1 to 13, mapBindings fills a 14-slot array
 * with the root in slot 0, and the constructor casts each slot into a field. No variables are
 * bound, so after construction the only state is the lock-guarded dirty mask shared by
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.peltero.cp.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityRegisterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // iv_back takes slot 1, so ivBack reads bindings[1]; each later id is one higher, up to
        // tv_read_pro at 13.
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.iv_back, 1);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.ll_register_top2, 2);
        // Slot 3 is cast to ClearableEditText, so the phone field in the layout has to be that
        // class or the constructor throws ClassCastException.
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.et_user_register_phone, 3);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.rl_login_input_code, 4);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.btn_user_send_code, 5);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.et_user_register_smscode, 6);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.rl_login_input_pwd, 7);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.cb_user_show_pwd, 8);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.et_user_register_pwd, 9);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.btn_user_register, 10);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.rl_pro_agree, 11);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.tv_pro_pre, 12);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.tv_read_pro, 13);
    }
    // views
    public final android.widget.Button btnUserRegister;
    public final android.widget.Button btnUserSendCode;
    public final android.widget.CheckBox cbUserShowPwd;
    public final com.peltero.cp.utils.view.ClearableEditText etUserRegisterPhone;
    public final android.widget.EditText etUserRegisterPwd;
    public final android.widget.EditText etUserRegisterSmscode;
    public final android.widget.ImageView ivBack;
    public final android.widget.LinearLayout llRegisterTop2;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rlLoginInputCode;
    public final android.widget.RelativeLayout rlLoginInputPwd;
    public final android.widget.RelativeLayout rlProAgree;
    public final android.view.View titleBar;
    public final android.widget.TextView tvProPre;
    public final android.widget.TextView tvReadPro;

    public ActivityRegisterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the root plus the 13 ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnUserRegister = (android.widget.Button) bindings[10];
        this.btnUserSendCode = (android.widget.Button) bindings[5];
        this.cbUserShowPwd = (android.widget.CheckBox) bindings[8];
        // Only the phone input uses the project's ClearableEditText; the SMS-code and password
        // inputs are plain EditText.
        this.etUserRegisterPhone = (com.peltero.cp.utils.view.ClearableEditText) bindings[3];
        this.etUserRegisterPwd = (android.widget.EditText) bindings[9];
        this.etUserRegisterSmscode = (android.widget.EditText) bindings[6];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.llRegisterTop2 = (android.widget.LinearLayout) bindings[2];
        // mboundView0 and titleBar below both read slot 0, the root, so both setTag(null) calls
        // clear the same view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Dropping the layout marker makes a second bind on this root throw.
        this.mboundView0.setTag(null);
        this.rlLoginInputCode = (android.widget.RelativeLayout) bindings[4];
        this.rlLoginInputPwd = (android.widget.RelativeLayout) bindings[7];
        this.rlProAgree = (android.widget.RelativeLayout) bindings[11];
        this.titleBar = (android.view.View) bindings[0];
        this.titleBar.setTag(null);
        this.tvProPre = (android.widget.TextView) bindings[12];
        this.tvReadPro = (android.widget.TextView) bindings[13];
        // Attaches the binding to the root so the library can find it from the view.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets bit 0x1 under the instance lock, then requests a rebind; the lock keeps this write
     * ordered with the read-and-reset in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Checks the mask under the same lock; right after construction it is 0x1, so this returns
     * true until executeBindings runs.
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
     * Refuses every variable id with false, because the layout declares none.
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

    /**
     * Swaps the mask for zero in one locked step and then has nothing to apply, so its only effect
     * is clearing the pending state.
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
     * Inflates with no parent, then calls bind; no layout params come from a container.
     */
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.yeepay.mt.mammuth.R.layout.activity_register, null, false), bindingComponent);
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRegisterBinding)android.databinding.DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, com.yeepay.mt.mammuth.R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException before any constructor work when the view's tag is not
     * TAG_LAYOUT_ACTIVITY_REGISTER, including when the tag is null.
     */
    public static ActivityRegisterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!TAG_LAYOUT_ACTIVITY_REGISTER.equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
    public static ActivityRegisterBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    private static final String TAG_LAYOUT_ACTIVITY_REGISTER = "layout/activity_register_0";
}
