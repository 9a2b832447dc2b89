/*
 * Exposes typed references to the sixteen mapped views of the activity_customer_service layout.
 * Among them are text views, two image views, and two parallel sets of LinearLayouts, one set
 * under the no_wechat ids and one under the wechat ids. The constructor fills a sixteen-slot array
 * from mapBindings, casts each slot into its field, clears the root's layout tag, attaches the
 * binding to the root and schedules a rebind. The static inflate overloads reach the constructor
 * either through DataBindingUtil or through bind. Since the layout has no variables or observed
 * fields, the only state is the dirty flag.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ActivityCustomerServiceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fifteen ids go to slots 1 to 15; slot 0 is reserved for the root, and the constructor reads
     * back each slot number assigned here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.customer_service_head, 1);
        sViewsWithIds.put(R.id.customer_service_name, 2);
        sViewsWithIds.put(R.id.customer_service_job_number, 3);
        sViewsWithIds.put(R.id.customer_service_phone_number, 4);
        sViewsWithIds.put(R.id.customer_service_landline_number, 5);
        sViewsWithIds.put(R.id.customer_service_wechat, 6);
        sViewsWithIds.put(R.id.customer_service_copy, 7);
        sViewsWithIds.put(R.id.customer_service_description, 8);
        sViewsWithIds.put(R.id.customer_service_no_wechat_layout, 9);
        sViewsWithIds.put(R.id.customer_service_no_wechat_call_phone, 10);
        sViewsWithIds.put(R.id.customer_service_no_wechat_save_card, 11);
        sViewsWithIds.put(R.id.customer_service_wechat_layout, 12);
        sViewsWithIds.put(R.id.customer_service_qr_code, 13);
        sViewsWithIds.put(R.id.customer_service_call_phone, 14);
        sViewsWithIds.put(R.id.customer_service_save_card, 15);
    }

    // views
    @NonNull
    public final LinearLayout customerServiceCallPhone;
    @NonNull
    public final TextView customerServiceCopy;
    @NonNull
    public final TextView customerServiceDescription;
    @NonNull
    public final ImageView customerServiceHead;
    @NonNull
    public final TextView customerServiceJobNumber;
    @NonNull
    public final TextView customerServiceLandlineNumber;
    @NonNull
    public final TextView customerServiceName;
    @NonNull
    public final LinearLayout customerServiceNoWechatCallPhone;
    @NonNull
    public final LinearLayout customerServiceNoWechatLayout;
    @NonNull
    public final LinearLayout customerServiceNoWechatSaveCard;
    @NonNull
    public final TextView customerServicePhoneNumber;
    @NonNull
    public final ImageView customerServiceQrCode;
    @NonNull
    public final LinearLayout customerServiceSaveCard;
    @NonNull
    public final TextView customerServiceWechat;
    @NonNull
    public final LinearLayout customerServiceWechatLayout;
    /**
     * Slot 0 cast to LinearLayout; titleBar is read from the same slot, so both names point to one
     * root object.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.view.View titleBar;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityCustomerServiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 16 covers the root at slot 0 plus the fifteen ids above. Each cast below throws
        // ClassCastException if the inflated view has a different class.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.customerServiceCallPhone = (LinearLayout) bindings[14];
        this.customerServiceCopy = (TextView) bindings[7];
        this.customerServiceDescription = (TextView) bindings[8];
        this.customerServiceHead = (ImageView) bindings[1];
        this.customerServiceJobNumber = (TextView) bindings[3];
        this.customerServiceLandlineNumber = (TextView) bindings[5];
        this.customerServiceName = (TextView) bindings[2];
        // The no_wechat views come from slots 9 to 11 and the wechat views from slots 12 to 15,
        // matching the ids' order in the static block.
        this.customerServiceNoWechatCallPhone = (LinearLayout) bindings[10];
        this.customerServiceNoWechatLayout = (LinearLayout) bindings[9];
        this.customerServiceNoWechatSaveCard = (LinearLayout) bindings[11];
        this.customerServicePhoneNumber = (TextView) bindings[4];
        this.customerServiceQrCode = (ImageView) bindings[13];
        this.customerServiceSaveCard = (LinearLayout) bindings[15];
        this.customerServiceWechat = (TextView) bindings[6];
        this.customerServiceWechatLayout = (LinearLayout) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker string on the root, so bind rejects this view from now on.
        this.mboundView0.setTag(null);
        this.titleBar = (android.view.View) bindings[0];
        // titleBar is the root object again, so this clears the same tag a second time.
        this.titleBar.setTag(null);
        // Records this binding on the root view for later lookups through DataBindingUtil.
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind; the rebind evaluates nothing and just clears
        // the flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock shared with invalidateAll and executeBindings; any nonzero value
            // means pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every variable id is refused, so callers always receive false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag value ever written here; executeBindings writes 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so it never requests a rebind from a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies then zeroes the flags under the lock; the copy feeds no view updates.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_customer_service under root, attaching it when
        // attachToRoot is true; its result is cast to this binding.
        return (ActivityCustomerServiceBinding) android.databinding.DataBindingUtil.<ActivityCustomerServiceBinding>inflate(inflater, R.layout.activity_customer_service, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, so the new root gets no parent layout params before
        // bind checks its tag.
        return bind(inflater.inflate(R.layout.activity_customer_service, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCustomerServiceBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCustomerServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal the layout marker exactly. A null tag, a different layout or an
        // already bound root all reach the RuntimeException, whose message includes the tag found.
        if (!"layout/activity_customer_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCustomerServiceBinding(bindingComponent, view);
    }
}
