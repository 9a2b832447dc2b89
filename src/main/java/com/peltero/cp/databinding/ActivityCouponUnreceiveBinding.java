/*
 * Keeps typed references to the activity_coupon_unreceive layout: a SwipeRefreshLayout, a
 * MyRecyclerView, a LinearLayout and the root. Construction maps the root and three id-bearing
 * views into a four-slot array and casts each into a final field. All the inflate and bind
 * overloads funnel into that constructor. There are no variables, so binding work reduces to a
 * dirty flag that invalidateAll sets, hasPendingBindings reports and executeBindings clears.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltero.cp.utils.view.MyRecyclerView;
import com.yeepay.mt.mammuth.R;

public class ActivityCouponUnreceiveBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 for the three ids; slot 0 stays for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_nodata_warning, 1);
        sViewsWithIds.put(R.id.srl_coupon_unreceive, 2);
        sViewsWithIds.put(R.id.rcv_coupon_unreceive, 3);
    }

    // views
    @NonNull
    public final android.view.View barTitle;
    @NonNull
    public final MyRecyclerView rcvCouponUnreceive;
    @NonNull
    public final SwipeRefreshLayout srlCouponUnreceive;
    /**
     * Slot 1 is cast to LinearLayout, so the view carrying tv_nodata_warning must be one or
     * construction fails.
     */
    @NonNull
    public final android.widget.LinearLayout tvNodataWarning;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * All bits set, so the binding starts out pending.
     */
    private long mDirtyFlags = -1;

    public ActivityCouponUnreceiveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 is the root plus the three ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // barTitle and mboundView0 both come from slot 0, so each setTag(null) clears the tag on
        // the same root object.
        this.barTitle = (android.view.View) bindings[0];
        this.barTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvCouponUnreceive = (MyRecyclerView) bindings[3];
        this.srlCouponUnreceive = (SwipeRefreshLayout) bindings[2];
        this.tvNodataWarning = (android.widget.LinearLayout) bindings[1];
        // Attaches this binding to the root so it can be looked up from that view later.
        setRootTag(root);
        // Marks dirty and requests a rebind, which only resets the flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending, so the initial -1 reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so nothing is set and false is returned for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change notification leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and reset inside the lock; no view depends on them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCouponUnreceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCouponUnreceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflation under root; the returned binding is cast to this
        // class.
        return (ActivityCouponUnreceiveBinding) android.databinding.DataBindingUtil.<ActivityCouponUnreceiveBinding>inflate(inflater, R.layout.activity_coupon_unreceive, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCouponUnreceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCouponUnreceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached and relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_coupon_unreceive, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCouponUnreceiveBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCouponUnreceiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from activity_coupon_unreceive, or one whose tag is null, fails
        // this check with a RuntimeException naming the tag.
        if (!"layout/activity_coupon_unreceive_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCouponUnreceiveBinding(bindingComponent, view);
    }
}
