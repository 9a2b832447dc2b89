/*
 * Holds direct references to the activity_guide layout's views and declares no variables. inflate
 * creates the view tree, and bind confirms the root carries this layout's tag before construction.
 * The constructor then asks mapBindings for a thirteen-slot array and casts each slot into its
 * field. The root occupies slot 0, shared by cerGuideTitle and mboundView0. invalidateAll,
 * hasPendingBindings and executeBindings cooperate through one lock-guarded flag word.
 */
package com.peltero.cp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.yeepay.mt.mammuth.R;

public class ActivityGuideBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 12 go to these IDs and slot 0 to the root, so mapBindings gets a length of
        // 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_guide_hint, 1);
        sViewsWithIds.put(R.id.cer_guide_ll1, 2);
        sViewsWithIds.put(R.id.tv_idcard_step1, 3);
        sViewsWithIds.put(R.id.tv_id_hint, 4);
        sViewsWithIds.put(R.id.iv_idcard_passed, 5);
        sViewsWithIds.put(R.id.cer_ll_idcard_warnings, 6);
        sViewsWithIds.put(R.id.cer_guide_ll2, 7);
        sViewsWithIds.put(R.id.tv_card_step2, 8);
        // This ID is read from com.peltero.cp.base.R instead of the imported R. mapBindings
        // matches whatever integer that class holds against the view IDs in the tree.
        sViewsWithIds.put(com.peltero.cp.base.R.id.tv_card_hint, 9);
        sViewsWithIds.put(R.id.tv_support_banks, 10);
        sViewsWithIds.put(R.id.cer_btn_guide, 11);
        sViewsWithIds.put(R.id.certify_pro, 12);
    }
    // views
    public final android.widget.Button cerBtnGuide;
    public final android.widget.LinearLayout cerGuideLl1;
    public final android.widget.LinearLayout cerGuideLl2;
    /**
     * The root view from slot 0, the same object as mboundView0, kept as a plain View.
     */
    public final android.view.View cerGuideTitle;
    public final android.widget.LinearLayout cerLlIdcardWarnings;
    public final android.widget.TextView certifyPro;
    public final android.widget.ImageView ivIdcardPassed;
    public final android.widget.TextView tvCardHint;
    public final android.widget.TextView tvCardStep2;
    public final android.widget.TextView tvGuideHint;
    public final android.widget.TextView tvIdHint;
    public final android.widget.TextView tvIdcardStep1;
    public final android.widget.TextView tvSupportBanks;
    // runtime
    private final android.widget.RelativeLayout mboundView0;
    // status

    private long mDirtyFlags = -1L;
    public ActivityGuideBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length must exceed the largest slot in the table, which is 12. Slot 9 is filled only
        // if the base-R ID matches a view.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.cerBtnGuide = (android.widget.Button) bindings[11];
        this.cerGuideLl1 = (android.widget.LinearLayout) bindings[2];
        this.cerGuideLl2 = (android.widget.LinearLayout) bindings[7];
        this.cerGuideTitle = (android.view.View) bindings[0];
        this.cerGuideTitle.setTag(null);
        this.cerLlIdcardWarnings = (android.widget.LinearLayout) bindings[6];
        this.certifyPro = (android.widget.TextView) bindings[12];
        this.ivIdcardPassed = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCardHint = (android.widget.TextView) bindings[9];
        this.tvCardStep2 = (android.widget.TextView) bindings[8];
        this.tvGuideHint = (android.widget.TextView) bindings[1];
        this.tvIdHint = (android.widget.TextView) bindings[4];
        this.tvIdcardStep1 = (android.widget.TextView) bindings[3];
        this.tvSupportBanks = (android.widget.TextView) bindings[10];
        // Stores the binding on the root so it can be found from that view.
        setRootTag(root);
        // Schedules the first pass: the flags are set to 1 and a rebind is requested.
        invalidateAll();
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
            // Any nonzero flags mean a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // Returns false whatever the variableId, as no variables belong to this binding.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so there is nothing to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the lock; an invalidateAll arriving afterwards leaves 1 for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityGuideBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGuideBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With no parent and no attach, the layout root itself reaches bind's tag check.
        return bind(inflater.inflate(R.layout.activity_guide, null, false), bindingComponent);
    }
    public static ActivityGuideBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGuideBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityGuideBinding>inflate(inflater, R.layout.activity_guide, root, attachToRoot, bindingComponent);
    }
    public static ActivityGuideBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGuideBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged for any other layout, or untagged, fails here, and the exception shows the
        // tag found, for example "null".
        if (!"layout/activity_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGuideBinding(bindingComponent, view);
    }
}
