/*
 * Binds the modify-password layout to typed view fields. A static table maps seven view ids to
 * array slots, and the constructor casts each slot to its widget field. The static bind and
 * inflate entry points all end by building this object. No variables or observable fields are
 * bound, so the dirty flag only records whether a rebind is queued: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it, all under the same lock.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ActivityModifyPwdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-to-slot table read by mapBindings. Slot 0 is left for the root view, so the highest slot
     * here (7) sets the array size of 8 passed in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_modify_pwd_top2, 1);
        sViewsWithIds.put(R.id.tv_modify_phone_hint, 2);
        sViewsWithIds.put(R.id.tv_modify_phone, 3);
        sViewsWithIds.put(R.id.cb_user_show_pwd, 4);
        sViewsWithIds.put(R.id.et_user_modify_pwd, 5);
        sViewsWithIds.put(R.id.tv_forget_pwd, 6);
        sViewsWithIds.put(R.id.btn_modify_pwd_next, 7);
    }

    public final Button btnModifyPwdNext;

    public final CheckBox cbUserShowPwd;

    public final EditText etUserModifyPwd;

    public final LinearLayout llModifyPwdTop2;
    private final RelativeLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public final View titleBar;

    public final TextView tvForgetPwd;

    public final TextView tvModifyPhone;

    public final TextView tvModifyPhoneHint;

    public ActivityModifyPwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Example: btn_modify_pwd_next is listed at slot 7, so bindings[7] holds that view and is
        // cast to Button below. A size below 8 would leave slot 7 out of range.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnModifyPwdNext = (Button) bindings[7];
        this.cbUserShowPwd = (CheckBox) bindings[4];
        this.etUserModifyPwd = (EditText) bindings[5];
        this.llModifyPwdTop2 = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's layout tag means the check in bind no longer passes if bind is
        // called again on this same view.
        this.mboundView0.setTag(null);
        this.titleBar = (View) bindings[0];
        this.titleBar.setTag(null);
        this.tvForgetPwd = (TextView) bindings[6];
        this.tvModifyPhone = (TextView) bindings[3];
        this.tvModifyPhoneHint = (TextView) bindings[2];
        // invalidateAll comes last so the rebind it requests runs after every final field is
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityModifyPwdBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyPwdBinding bind(View root,
            DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals test and throws, with the actual tag (or
        // "null") in the message, so only a root inflated from this layout becomes a binding.
        if (!"layout/activity_modify_pwd_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityModifyPwdBinding(bindingComponent, root);
    }

    public static ActivityModifyPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyPwdBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then passes the view through bind so the tag
        // check still runs.
        return bind(inflater.inflate(R.layout.activity_modify_pwd, null, false), bindingComponent);
    }

    public static ActivityModifyPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The parent supplies layout params whether or not attachToRoot is true, and the result is
        // cast back to this binding type.
        return (ActivityModifyPwdBinding)DataBindingUtil.inflate(inflater, R.layout.activity_modify_pwd, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised: every call returns false, telling the caller nothing was
        // set.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock shared with invalidateAll and hasPendingBindings.
        // Nothing is evaluated afterwards because no expressions are bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the superclass got a count of 0), so no change notification ever
        // triggers a rebind from here.
        return false;
    }

}
