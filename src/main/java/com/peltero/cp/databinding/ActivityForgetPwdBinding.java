/*
 * Gives typed, read-only field access to every ID-bearing view of the activity_forget_pwd layout
 * and carries no data variables. The static inflate overloads either inflate the layout themselves
 * and pass it to bind, or hand the work to DataBindingUtil. bind checks the root's tag before the
 * constructor runs. The constructor has mapBindings gather the views into a ten-slot array indexed
 * by sViewsWithIds and casts each slot into a field. One dirty-flag word, guarded by this object's
 * lock, is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package com.peltero.cp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.yeepay.mt.mammuth.R;

public class ActivityForgetPwdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout embeds no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Each ID maps to its slot in the array that mapBindings fills. Slot 0 stays reserved for
        // the root, so the IDs run from 1 to 9 and the array length in the constructor is 9 + 1 =
        // 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_forget_top2, 1);
        sViewsWithIds.put(R.id.rl_current_phone, 2);
        sViewsWithIds.put(R.id.tv_current_phone_hint, 3);
        sViewsWithIds.put(R.id.tv_user_current_phone, 4);
        sViewsWithIds.put(R.id.et_user_forget_phone, 5);
        sViewsWithIds.put(R.id.rl_login_input_code, 6);
        sViewsWithIds.put(R.id.btn_user_send_code, 7);
        sViewsWithIds.put(R.id.et_user_forget_smscode, 8);
        sViewsWithIds.put(R.id.btn_forget_next, 9);
    }
    // views
    public final android.widget.Button btnForgetNext;
    public final android.widget.Button btnUserSendCode;
    public final com.peltero.cp.utils.view.ClearableEditText etUserForgetPhone;
    public final android.widget.EditText etUserForgetSmscode;
    public final android.widget.LinearLayout llForgetTop2;
    public final android.widget.RelativeLayout rlCurrentPhone;
    public final android.widget.RelativeLayout rlLoginInputCode;
    /**
     * Reads slot 0 like mboundView0, so it is the root RelativeLayout itself, seen only as a View.
     */
    public final android.view.View titleBar;
    public final android.widget.TextView tvCurrentPhoneHint;
    public final android.widget.TextView tvUserCurrentPhone;
    // runtime
    private final android.widget.RelativeLayout mboundView0;
    // status

    private long mDirtyFlags = -1L;
    public ActivityForgetPwdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length must cover the highest slot number in the table above; a smaller value would
        // leave slot 9 (btnForgetNext) outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnForgetNext = (android.widget.Button) bindings[9];
        this.btnUserSendCode = (android.widget.Button) bindings[7];
        this.etUserForgetPhone = (com.peltero.cp.utils.view.ClearableEditText) bindings[5];
        this.etUserForgetSmscode = (android.widget.EditText) bindings[8];
        this.llForgetTop2 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlCurrentPhone = (android.widget.RelativeLayout) bindings[2];
        this.rlLoginInputCode = (android.widget.RelativeLayout) bindings[6];
        this.titleBar = (android.view.View) bindings[0];
        this.titleBar.setTag(null);
        this.tvCurrentPhoneHint = (android.widget.TextView) bindings[3];
        this.tvUserCurrentPhone = (android.widget.TextView) bindings[4];
        // Attaches this binding to the root view so the library can look it up from that view
        // later.
        setRootTag(root);
        // Replaces the initial -1 with 1 and schedules a rebind, so hasPendingBindings returns
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Holding the lock keeps this write from landing between executeBindings reading
                // the flags and zeroing them.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            // Every variableId is refused and the argument is ignored, since the class declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step; no view values are set from them here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityForgetPwdBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgetPwdBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_forget_pwd, null, false), bindingComponent);
    }
    public static ActivityForgetPwdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgetPwdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityForgetPwdBinding>inflate(inflater, R.layout.activity_forget_pwd, root, attachToRoot, bindingComponent);
    }
    public static ActivityForgetPwdBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgetPwdBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the exact layout string passes. A view with a null tag throws, and the message ends
        // in "null".
        if (!"layout/activity_forget_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetPwdBinding(bindingComponent, view);
    }
}
