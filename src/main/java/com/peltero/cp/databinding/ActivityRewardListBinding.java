/*
 * Gives typed access to the reward-list layout: a no-data warning, a SwipeRefreshLayout and a
 * RecyclerView. mapBindings places them in a four-slot array, with the root in slot 0. The static
 * inflate and bind methods check the root's layout tag and build the instance. Nothing is bound,
 * so the only state the rebind methods share is the lock-guarded dirty mask.
 */
package com.peltero.cp.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityRewardListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_nodata_warning takes slot 1, srl_reward slot 2 and rcv_reward slot 3, so tvNodataWarning
     * reads bindings[1].
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.tv_nodata_warning, 1);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.srl_reward, 2);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.rcv_reward, 3);
    }
    // views
    public final android.view.View barTitle;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rcvReward;
    public final android.support.v4.widget.SwipeRefreshLayout srlReward;
    public final android.widget.TextView tvNodataWarning;

    public ActivityRewardListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4: the root plus the three ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // barTitle and mboundView0 both read slot 0, so they are the same root view.
        this.barTitle = (android.view.View) bindings[0];
        // With the marker gone, bind refuses this root if called again.
        this.barTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvReward = (android.support.v7.widget.RecyclerView) bindings[3];
        this.srlReward = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.tvNodataWarning = (android.widget.TextView) bindings[1];
        // Stores this binding on the root so it can be looked up later from the view.
        setRootTag(root);
        // Turns the all-ones initial mask into 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll until executeBindings clears the mask.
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
     * The layout declares no variables, so false is returned for any id.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Reads and clears the mask inside one synchronized block, so an invalidateAll that races with
     * it is either included in this pass or left pending.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Inflates with no parent, then runs the tag check in bind.
     */
    public static ActivityRewardListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.yeepay.mt.mammuth.R.layout.activity_reward_list, null, false), bindingComponent);
    }
    public static ActivityRewardListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRewardListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRewardListBinding)android.databinding.DataBindingUtil.<ActivityRewardListBinding>inflate(inflater, com.yeepay.mt.mammuth.R.layout.activity_reward_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityRewardListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException with the found tag when it is not TAG_LAYOUT_ACTIVITY_REWARD_LIST,
     * including when the tag is null.
     */
    public static ActivityRewardListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!TAG_LAYOUT_ACTIVITY_REWARD_LIST.equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRewardListBinding(bindingComponent, view);
    }
    public static ActivityRewardListBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    private static final String TAG_LAYOUT_ACTIVITY_REWARD_LIST = "layout/activity_reward_list_0";
}
