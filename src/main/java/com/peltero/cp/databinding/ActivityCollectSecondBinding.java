/*
 * Maps the views of activity_collect_second into typed fields: a LinearLayout group, six
 * TextViews, a Button and the root. All inflate and bind overloads reach the constructor. The
 * constructor walks the view tree into a 9-slot array keyed by the id table and casts each slot
 * into its field. The binding takes no variables and observes nothing, so its dirty-flag cycle
 * only sets and clears a single bit.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ActivityCollectSecondBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 for the listed ids; slot 0 is not in the table.
     */
    private static final SparseIntArray sViewsWithIds;

    public final RelativeLayout activityCollectSecond;
    public final Button collectGoPay;
    public final TextView collectPayAmount;
    public final TextView collectReceiveAmount;
    public final TextView collectReceiveBank;
    public final TextView collectReceiveTime;
    public final TextView collectTotalFee;
    public final TextView collectTvFee;
    public final LinearLayout llCollectSettle;
    public final View titleBar;

    /**
     * Begins at -1 so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_collect_settle, 1);
        sViewsWithIds.put(R.id.collect_pay_amount, 2);
        sViewsWithIds.put(R.id.collect_tv_fee, 3);
        sViewsWithIds.put(R.id.collect_total_fee, 4);
        sViewsWithIds.put(R.id.collect_receive_amount, 5);
        sViewsWithIds.put(R.id.collect_receive_bank, 6);
        sViewsWithIds.put(R.id.collect_receive_time, 7);
        sViewsWithIds.put(R.id.collect_go_pay, 8);
    }

    public ActivityCollectSecondBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 is the highest slot, 8, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.activityCollectSecond = (RelativeLayout) bindings[0];
        this.activityCollectSecond.setTag(null);
        // collect_go_pay was put at 8, so the Button comes from bindings[8]; if that view's type
        // changes in the layout, this cast throws ClassCastException.
        this.collectGoPay = (Button) bindings[8];
        this.collectPayAmount = (TextView) bindings[2];
        this.collectReceiveAmount = (TextView) bindings[5];
        this.collectReceiveBank = (TextView) bindings[6];
        this.collectReceiveTime = (TextView) bindings[7];
        this.collectTotalFee = (TextView) bindings[4];
        this.collectTvFee = (TextView) bindings[3];
        this.llCollectSettle = (LinearLayout) bindings[1];
        this.titleBar = (View) bindings[0];
        this.titleBar.setTag(null);
        // Stores the binding on the root, then marks it dirty and asks for the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit inside the lock, then calls requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only while the mask is nonzero.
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
     * Every id is rejected with false, as the binding holds no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * Nothing is observed, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the mask together under the lock; no view is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Delegates with the default DataBindingComponent from DataBindingUtil.
     */
    public static ActivityCollectSecondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate inflates R.layout.activity_collect_second under root and returns its
     * binding, attaching only when attachToRoot is true.
     */
    public static ActivityCollectSecondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCollectSecondBinding)DataBindingUtil.<ActivityCollectSecondBinding>inflate(inflater, R.layout.activity_collect_second, root, attachToRoot, bindingComponent);
    }
    public static ActivityCollectSecondBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates parentless, so no parent layout params apply, then hands the view to bind.
     */
    public static ActivityCollectSecondBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_collect_second, null, false), bindingComponent);
    }
    public static ActivityCollectSecondBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the tag equals this layout's marker; a missing tag fails as
     * well, and the message includes the tag seen.
     */
    public static ActivityCollectSecondBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_collect_second_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCollectSecondBinding(bindingComponent, view);
    }
}
