/*
 * Gives typed access to the reward-details layout: unrewarded and rewarded rows with their amount
 * texts, a warning title and a ViewPager for content. mapBindings fills a seven-slot array from
 * the static id table, with the root first. The constructor casts the slots into fields, then
 * stores the binding on the root. The dirty mask, read and written under this instance's lock, is
 * the only state its methods share.
 */
package com.peltero.cp.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityRewardDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 6; for example vp_content maps to 6 and is cast to ViewPager as
     * vpContent.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.ll_unreward, 1);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.tv_unreward_amount, 2);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.tv_title_warning, 3);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.ll_rewarded, 4);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.tv_rewarded_amount, 5);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.vp_content, 6);
    }
    // views
    public final android.view.View barTitle;
    public final android.widget.LinearLayout llRewarded;
    public final android.widget.LinearLayout llUnreward;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvRewardedAmount;
    public final android.widget.TextView tvTitleWarning;
    public final android.widget.TextView tvUnrewardAmount;
    public final android.support.v4.view.ViewPager vpContent;

    public ActivityRewardDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 7 is the root slot plus six ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // barTitle and mboundView0 are one object, the root from slot 0.
        this.barTitle = (android.view.View) bindings[0];
        // Clearing the marker tag makes a repeat bind on the root fail the tag check.
        this.barTitle.setTag(null);
        this.llRewarded = (android.widget.LinearLayout) bindings[4];
        this.llUnreward = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRewardedAmount = (android.widget.TextView) bindings[5];
        this.tvTitleWarning = (android.widget.TextView) bindings[3];
        this.tvUnrewardAmount = (android.widget.TextView) bindings[2];
        this.vpContent = (android.support.v4.view.ViewPager) bindings[6];
        setRootTag(root);
        // Lowers the all-ones initial mask to 0x1 and schedules the first executeBindings.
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
     * True whenever the mask is non-zero; only executeBindings sets it back to zero.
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
     * Every variable id is refused with false, because none is declared here.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * The empty switch means no observed field ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed together under the lock, which ends the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Inflates with no parent and no attach, then validates through bind.
     */
    public static ActivityRewardDetailsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.yeepay.mt.mammuth.R.layout.activity_reward_details, null, false), bindingComponent);
    }
    public static ActivityRewardDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates into the given root through DataBindingUtil, attaching only if attachToRoot is
     * true.
     */
    public static ActivityRewardDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRewardDetailsBinding)android.databinding.DataBindingUtil.<ActivityRewardDetailsBinding>inflate(inflater, com.yeepay.mt.mammuth.R.layout.activity_reward_details, root, attachToRoot, bindingComponent);
    }
    public static ActivityRewardDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException that names the found tag when it differs from
     * TAG_LAYOUT_ACTIVITY_REWARD_DETAILS, including when the tag is null.
     */
    public static ActivityRewardDetailsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!TAG_LAYOUT_ACTIVITY_REWARD_DETAILS.equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRewardDetailsBinding(bindingComponent, view);
    }
    public static ActivityRewardDetailsBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    private static final String TAG_LAYOUT_ACTIVITY_REWARD_DETAILS = "layout/activity_reward_details_0";
}
