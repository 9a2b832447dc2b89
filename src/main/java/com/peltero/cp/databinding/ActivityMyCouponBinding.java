/*
 * Binds the coupon screen layout: a header with an icon and price, a points text, a no-data panel,
 * and a SwipeRefreshLayout around a RecyclerView. The constructor resolves eight slots from the id
 * table and keeps typed references for callers that fill the list or toggle the panels. bind and
 * inflate both lead to the constructor. The rebind cycle only resets a dirty flag, because the
 * layout binds no data.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ActivityMyCouponBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Seven ids map to slots 1 to 7, leaving slot 0 for the root, so 8 slots are requested.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.my_coupon_top, 1);
        sViewsWithIds.put(R.id.my_coupon_top_ic, 2);
        sViewsWithIds.put(R.id.my_coupon_top_price, 3);
        sViewsWithIds.put(R.id.tv_nodata_warning, 4);
        sViewsWithIds.put(R.id.my_coupon_points, 5);
        sViewsWithIds.put(R.id.srl_my_coupon, 6);
        sViewsWithIds.put(R.id.rcv_my_coupon, 7);
    }

    public final View barTitle;

    private final RelativeLayout mboundView0;

    /**
     * Starts at -1L so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public final TextView myCouponPoints;

    public final RelativeLayout myCouponTop;

    public final ImageView myCouponTopIc;

    public final TextView myCouponTopPrice;

    public final RecyclerView rcvMyCoupon;

    public final SwipeRefreshLayout srlMyCoupon;

    public final LinearLayout tvNodataWarning;

    public ActivityMyCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Example: rcv_my_coupon sits at slot 7 and srl_my_coupon at 6, so bindings[7] is cast to
        // RecyclerView and bindings[6] to SwipeRefreshLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.barTitle = (View) bindings[0];
        this.barTitle.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared, so bind cannot succeed on this same view a second
        // time.
        this.mboundView0.setTag(null);
        this.myCouponPoints = (TextView) bindings[5];
        this.myCouponTop = (RelativeLayout) bindings[1];
        this.myCouponTopIc = (ImageView) bindings[2];
        this.myCouponTopPrice = (TextView) bindings[3];
        this.rcvMyCoupon = (RecyclerView) bindings[7];
        this.srlMyCoupon = (SwipeRefreshLayout) bindings[6];
        // tvNodataWarning is held as a LinearLayout, so callers change it through layout calls
        // such as visibility, not through setText.
        this.tvNodataWarning = (LinearLayout) bindings[4];
        setRootTag(root);
        // Queues the first rebind after all fields are set.
        invalidateAll();
    }

    public static ActivityMyCouponBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyCouponBinding bind(View root,
            DataBindingComponent bindingComponent) {
        // A tag that is null or belongs to another layout makes this throw instead of returning a
        // binding.
        if (!"layout/activity_my_coupon_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityMyCouponBinding(bindingComponent, root);
    }

    public static ActivityMyCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyCouponBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then checks the result in bind.
        return bind(inflater.inflate(R.layout.activity_my_coupon, null, false), bindingComponent);
    }

    public static ActivityMyCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // With a non-null root, the parent's layout params apply; attachToRoot only decides
        // whether the view is added to it.
        return (ActivityMyCouponBinding)DataBindingUtil.inflate(inflater, R.layout.activity_my_coupon, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Refuses every variable id, because none are declared.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so an invalidateAll racing with this
        // call is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the lone flag bit, then asks the base class to schedule executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still queued. The lock matches the one used by every
            // write.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change can ever mark this binding dirty.
        return false;
    }

}
