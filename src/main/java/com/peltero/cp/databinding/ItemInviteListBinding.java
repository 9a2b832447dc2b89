/*
 * Holds direct references to the rows of the item_invite_list layout: a person-info text, a date,
 * two status images, a send-coupon text and a LinearLayout container. The constructor fills these
 * fields from the array that mapBindings returns, using the id-to-slot table built in the static
 * block. Callers get an instance from the inflate overloads or from bind, and bind accepts only a
 * view whose tag names this layout. There are no variables or observed fields, so a rebind only
 * clears the dirty flag, and each view keeps whatever callers set on it directly.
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

public class ItemInviteListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_person_info, 1);
        // tv_date comes from the base module's resource class and the other ids from the app's
        // resource class, but each one still gets its own slot from 1 to 6.
        sViewsWithIds.put(com.peltero.cp.base.R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_cerify_status, 3);
        sViewsWithIds.put(R.id.tv_withdraw_status, 4);
        sViewsWithIds.put(R.id.tv_send_coupon, 5);
        sViewsWithIds.put(R.id.layout_sended, 6);
    }

    private final RelativeLayout rootLayout;
    public final LinearLayout layoutSended;
    public final ImageView tvCerifyStatus;
    public final TextView tvDate;
    public final TextView tvPersonInfo;
    public final TextView tvSendCoupon;
    public final ImageView tvWithdrawStatus;

    private long mDirtyFlags = -1;

    public ItemInviteListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Seven slots: 0 for the root RelativeLayout and 1 to 6 for the ids above. Each cast below
        // must match the widget type in item_invite_list, or construction fails with a
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.layoutSended = (LinearLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCerifyStatus = (ImageView) bindings[3];
        this.tvDate = (TextView) bindings[2];
        this.tvPersonInfo = (TextView) bindings[1];
        this.tvSendCoupon = (TextView) bindings[5];
        this.tvWithdrawStatus = (ImageView) bindings[4];
        setRootTag(root);
        // Runs last, after every field is assigned, so hasPendingBindings reports true from the
        // moment the binding is built until its first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;

        return variableSet;
    }

    @Override
    public void invalidateAll() {
        // Guarded by this binding's own monitor, so hasPendingBindings and executeBindings see a
        // consistent flag even when invalidateAll is called from another thread.
        synchronized (this) {
            mDirtyFlags = 1;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                break;
        }
        // Always false, because no observable fields are registered and so no field change can
        // mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is updated, because nothing in this layout is bound to
            // data.
            mDirtyFlags = 0;
        }
    }

    public static ItemInviteListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemInviteListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemInviteListBinding) DataBindingUtil.<ItemInviteListBinding>inflate(inflater, R.layout.item_invite_list, root, attachToRoot, bindingComponent);
    }

    public static ItemInviteListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemInviteListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root's layout_ attributes are
        // not resolved against any parent; bind then checks the tag before the views are mapped.
        return bind(inflater.inflate(R.layout.item_invite_list, null, false), bindingComponent);
    }

    public static ItemInviteListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemInviteListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or a tag from any other layout, such as "layout/item_invite_header_0", throws
        // here instead of building a binding over the wrong views.
        if (!"layout/item_invite_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInviteListBinding(bindingComponent, view);
    }

}
