/*
 * Holds typed references to the views of the newer login layout, which binds no variables and runs
 * no expressions. A binding comes from one of the static factories, which inflate the layout or
 * accept an inflated root, check its layout tag and then construct it. The constructor resolves
 * the root and all 23 ID-bearing views in one tree walk. After that the only changing state is the
 * dirty flag, which invalidateAll sets, executeBindings clears and hasPendingBindings reads under
 * the instance lock.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltero.cp.utils.view.ClearableEditText;
import com.yeepay.mt.mammuth.R;

public class ActivityLoginNewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final Button btnUserLogin;
    public final Button btnUserSendCode;
    public final CheckBox cbTvLoginCode;
    public final CheckBox cbTvLoginPwd;
    public final CheckBox cbUserShowPwd;
    public final ClearableEditText etUserLoginPhone;
    public final EditText etUserLoginPwd;
    public final EditText etUserLoginSmscode;
    public final ImageView ivBack;
    public final ImageView ivLoginCode;
    public final ImageView ivLoginPwd;
    public final LinearLayout llTop2;
    public final LinearLayout llTopTab;
    public final LinearLayout llUserRegister;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;
    public final RelativeLayout rlLoginCode;
    public final RelativeLayout rlLoginInputCode;
    public final RelativeLayout rlLoginInputPwd;
    public final RelativeLayout rlLoginPwd;
    public final View titleBar;
    public final TextView tvForgetPwd;
    public final TextView tvLoginCode;
    public final TextView tvLoginPwd;
    public final View vLoginCode;
    public final View vLoginPwd;

    static {
        // Each view ID gets a fixed slot from 1 to 23, and slot 0 is left for the root; the
        // constructor reads every field back from the slot given here, so changing a slot means
        // changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.ll_top_tab, 2);
        sViewsWithIds.put(R.id.cb_tv_login_pwd, 3);
        sViewsWithIds.put(R.id.rl_login_pwd, 4);
        sViewsWithIds.put(R.id.iv_login_pwd, 5);
        sViewsWithIds.put(R.id.tv_login_pwd, 6);
        sViewsWithIds.put(R.id.cb_tv_login_code, 7);
        sViewsWithIds.put(R.id.rl_login_code, 8);
        sViewsWithIds.put(R.id.iv_login_code, 9);
        sViewsWithIds.put(R.id.tv_login_code, 10);
        sViewsWithIds.put(R.id.ll_top2, 11);
        sViewsWithIds.put(R.id.et_user_login_phone, 12);
        sViewsWithIds.put(R.id.rl_login_input_pwd, 13);
        sViewsWithIds.put(R.id.cb_user_show_pwd, 14);
        sViewsWithIds.put(R.id.et_user_login_pwd, 15);
        sViewsWithIds.put(R.id.rl_login_input_code, 16);
        sViewsWithIds.put(R.id.btn_user_send_code, 17);
        sViewsWithIds.put(R.id.et_user_login_smscode, 18);
        sViewsWithIds.put(R.id.v_login_pwd, 19);
        sViewsWithIds.put(R.id.v_login_code, 20);
        sViewsWithIds.put(R.id.tv_forget_pwd, 21);
        sViewsWithIds.put(R.id.btn_user_login, 22);
        sViewsWithIds.put(R.id.ll_user_register, 23);
    }

    public ActivityLoginNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super ( bindingComponent,root,0 );
        // All bits set means pending until invalidateAll at the end of the constructor sets the
        // single bit.
        this.mDirtyFlags = -1;
        // 24 is one more than the highest slot, 23, so every index read below is in range.
        Object[] bindings = mapBindings ( bindingComponent,root,24,sIncludes,sViewsWithIds );
        this.btnUserLogin = (Button) bindings[22];
        this.btnUserSendCode = (Button) bindings[17];
        this.cbTvLoginCode = (CheckBox) bindings[7];
        this.cbTvLoginPwd = (CheckBox) bindings[3];
        this.cbUserShowPwd = (CheckBox) bindings[14];
        this.etUserLoginPhone = (ClearableEditText) bindings[12];
        this.etUserLoginPwd = (EditText) bindings[15];
        this.etUserLoginSmscode = (EditText) bindings[18];
        this.ivBack = (ImageView) bindings[1];
        this.ivLoginCode = (ImageView) bindings[9];
        this.ivLoginPwd = (ImageView) bindings[5];
        this.llTop2 = (LinearLayout) bindings[11];
        this.llTopTab = (LinearLayout) bindings[2];
        this.llUserRegister = (LinearLayout) bindings[23];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root; bind has already checked it, and the views are now
        // held directly.
        this.mboundView0.setTag ( null );
        this.rlLoginCode = (RelativeLayout) bindings[8];
        this.rlLoginInputCode = (RelativeLayout) bindings[16];
        this.rlLoginInputPwd = (RelativeLayout) bindings[13];
        this.rlLoginPwd = (RelativeLayout) bindings[4];
        this.titleBar = (View) bindings[0];
        this.titleBar.setTag ( null );
        this.tvForgetPwd = (TextView) bindings[21];
        this.tvLoginCode = (TextView) bindings[10];
        this.tvLoginPwd = (TextView) bindings[6];
        this.vLoginCode = (View) bindings[20];
        this.vLoginPwd = (View) bindings[19];
        // Attaches this binding to the root so it can be looked up from that view later.
        setRootTag ( root );
        invalidateAll ();

    }

    @NonNull
    public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate ( inflater,DataBindingUtil.getDefaultComponent () );
    }

    @NonNull
    public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind ( inflater.inflate ( R.layout.activity_login_new,null,false ),bindingComponent );
    }

    @NonNull
    public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate ( inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent () );
    }

    @NonNull
    public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets the data binding utility choose the binding class for this layout id; the cast
        // holds because the id is fixed to this layout.
        return (ActivityLoginNewBinding) DataBindingUtil.inflate ( inflater,R.layout.activity_login_new,root,attachToRoot,bindingComponent );
    }

    @NonNull
    public static ActivityLoginNewBinding bind(@NonNull View view) {
        return bind ( view,DataBindingUtil.getDefaultComponent () );
    }

    @NonNull
    public static ActivityLoginNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none at all, means the view is not this layout's root, and a
        // RuntimeException is thrown.
        if ("layout/activity_login_new_0".equals ( view.getTag () )) {
            return new ActivityLoginNewBinding ( bindingComponent,view );
        }
        throw new RuntimeException ( "view tag isn't correct on view:" + view.getTag () );
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only clears the pending state, under the same lock the
        // other flag methods use.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough since no variable has its own flag.
            this.mDirtyFlags = 1;
        }
        requestRebind ();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
