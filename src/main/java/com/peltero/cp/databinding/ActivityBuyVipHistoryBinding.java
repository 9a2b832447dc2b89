/*
 * Binds the activity_buy_vip_history layout: a root LinearLayout holding a no-data TextView, a
 * SwipeRefreshLayout and a RecyclerView, each exposed as a final field. The factories either
 * inflate through DataBindingUtil or inflate directly and pass the root to bind, and both routes
 * reach the constructor. The constructor maps the views, tags the root with this binding and calls
 * invalidateAll, which leaves one pending rebind that does nothing but clear the flags.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ActivityBuyVipHistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * A nonzero value means a rebind is still owed; every read and write happens inside
     * synchronized(this).
     */
    private long mDirtyFlags;
    public final View barTitle;

    private final LinearLayout mboundView0;
    public final RecyclerView rcvBuyVipHistory;
    public final SwipeRefreshLayout srlBuyVipHistory;
    public final TextView tvNodataWarning;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.srl_buy_vip_history maps to 2, so srlBuyVipHistory is cast from
        // bindings[2].
        sViewsWithIds.put(R.id.tv_nodata_warning, 1);
        sViewsWithIds.put(R.id.srl_buy_vip_history, 2);
        sViewsWithIds.put(R.id.rcv_buy_vip_history, 3);
    }

    public ActivityBuyVipHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The size is 4: the root in slot 0 plus the three id slots from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.barTitle = (View) bindings[0];
        // Clears the layout marker tag that bind checked, before setRootTag stores this binding on
        // the root.
        this.barTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvBuyVipHistory = (RecyclerView) bindings[3];
        this.srlBuyVipHistory = (SwipeRefreshLayout) bindings[2];
        this.tvNodataWarning = (TextView) bindings[1];
        setRootTag(root);
        // requestRebind schedules executeBindings, so hasPendingBindings reports true until that
        // pass runs.
        invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any invalidateAll until executeBindings resets the flags
            // to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns false because no observable fields are registered, so no change can mark this
     * binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static ActivityBuyVipHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBuyVipHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBuyVipHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_buy_vip_history, root, attachToRoot, bindingComponent);
    }

    public static ActivityBuyVipHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBuyVipHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout_ attributes on the root are not applied until the
        // view is added to a parent; the result then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_buy_vip_history, null, false), bindingComponent);
    }

    public static ActivityBuyVipHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBuyVipHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_buy_vip_history_0".equals(view.getTag())) {
            return new ActivityBuyVipHistoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
