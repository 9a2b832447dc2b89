/*
 * Binds the account screen layout through fifteen slots: the root at 0, a LinearLayout at 1 that
 * has no entry in the id table, and thirteen id-mapped views at 2 through 14. These cover the
 * avatar image and its status, the name and ID-card texts, the certification row and status, the
 * phone row, and the row for editing the password. The constructor casts each slot once. bind
 * checks the root tag, and inflate leads into bind or DataBindingUtil. The rebind cycle only
 * clears a dirty flag, because no variables are declared.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ActivityMyAccountBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots start at 2, not 1, because slot 1 is taken by a view found through its binding tag
     * rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.my_account_top_layout, 2);
        sViewsWithIds.put(R.id.my_account_head, 3);
        sViewsWithIds.put(R.id.my_account_head_status, 4);
        sViewsWithIds.put(R.id.my_account_name, 5);
        sViewsWithIds.put(R.id.my_account_id_card, 6);
        sViewsWithIds.put(R.id.my_account_go_to_certify, 7);
        sViewsWithIds.put(R.id.me_list_item_arrow, 8);
        sViewsWithIds.put(R.id.my_account_certify_status, 9);
        sViewsWithIds.put(R.id.set_line, 10);
        sViewsWithIds.put(R.id.my_account_phone_layout, 11);
        sViewsWithIds.put(R.id.item_arrow, 12);
        sViewsWithIds.put(R.id.my_account_phone, 13);
        sViewsWithIds.put(R.id.my_account_edit_pwd, 14);
    }

    public final View barTitle;

    public final ImageView itemArrow;

    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;

    /**
     * -1L marks every bit dirty, so a rebind is pending from construction onward.
     */
    private long mDirtyFlags = -1L;

    public final ImageView meListItemArrow;

    public final TextView myAccountCertifyStatus;

    public final RelativeLayout myAccountEditPwd;

    public final LinearLayout myAccountGoToCertify;

    public final ImageView myAccountHead;

    public final TextView myAccountHeadStatus;

    public final TextView myAccountIdCard;

    public final TextView myAccountName;

    public final TextView myAccountPhone;

    public final RelativeLayout myAccountPhoneLayout;

    public final RelativeLayout myAccountTopLayout;

    public final View setLine;

    public ActivityMyAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count must cover slot 14; a smaller value would leave no room for myAccountEditPwd.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.barTitle = (View) bindings[1];
        this.barTitle.setTag(null);
        this.itemArrow = (ImageView) bindings[12];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared, so bind on this same view would now throw.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Slot 1's tag is cleared the same way, after mapBindings has used it to find the view.
        this.mboundView1.setTag(null);
        this.meListItemArrow = (ImageView) bindings[8];
        this.myAccountCertifyStatus = (TextView) bindings[9];
        // The password-edit and phone entries are rows (RelativeLayout), not text fields, so the
        // casts follow the view types in the layout.
        this.myAccountEditPwd = (RelativeLayout) bindings[14];
        this.myAccountGoToCertify = (LinearLayout) bindings[7];
        this.myAccountHead = (ImageView) bindings[3];
        this.myAccountHeadStatus = (TextView) bindings[4];
        this.myAccountIdCard = (TextView) bindings[6];
        this.myAccountName = (TextView) bindings[5];
        this.myAccountPhone = (TextView) bindings[13];
        this.myAccountPhoneLayout = (RelativeLayout) bindings[11];
        this.myAccountTopLayout = (RelativeLayout) bindings[2];
        this.setLine = (View) bindings[10];
        setRootTag(root);
        // invalidateAll runs after every field is assigned, so the queued rebind never meets an
        // unset field.
        invalidateAll();
    }

    public static ActivityMyAccountBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyAccountBinding bind(View root,
            DataBindingComponent bindingComponent) {
        // Any tag other than the layout's own, including null, throws with the tag in the message.
        if (!"layout/activity_my_account_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityMyAccountBinding(bindingComponent, root);
    }

    public static ActivityMyAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyAccountBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // A null parent and no attach: the view is built detached and then checked by bind.
        return bind(inflater.inflate(R.layout.activity_my_account, null, false), bindingComponent);
    }

    public static ActivityMyAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates into the given parent (attaching if asked)
        // and returns the binding, cast here.
        return (ActivityMyAccountBinding)DataBindingUtil.inflate(inflater, R.layout.activity_my_account, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No variables are declared, so every id is refused with false.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags in the same locked block as the read prevents losing a concurrent
        // invalidateAll. There is nothing to bind afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind; 0x1 is the only bit used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock that guards every write of mDirtyFlags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field observers exist (0 was passed to the superclass), so this always returns false.
        return false;
    }

}
