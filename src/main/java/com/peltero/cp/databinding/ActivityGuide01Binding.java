/*
 * Binds the activity_guide01 layout's views to public final fields and defines no data variables,
 * so its work is view lookup plus dirty-flag bookkeeping. Creation goes through inflate or bind.
 * bind accepts only a root tagged with the layout's string and then runs the constructor, where
 * mapBindings sorts the tree into 26 slots following the static ID table. Slot 0 is the root and
 * backs both cerGuideTitle and mboundView0. invalidateAll and executeBindings write the flag word
 * under the instance lock, and hasPendingBindings reads it.
 */
package com.peltero.cp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.yeepay.mt.mammuth.R;

public class ActivityGuide01Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings there are no included layouts to resolve.
        sIncludes = null;
        // The IDs fill slots 1 to 25 in order. Slots 3–7, 8–12, 13–17 and 18–22 each hold one
        // group of LinearLayout, FrameLayout, View, ImageView and TextView, as the constructor's
        // casts show, and slots 23–25 close the table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_guide_hint, 1);
        sViewsWithIds.put(R.id.cer_rl_example, 2);
        sViewsWithIds.put(R.id.cer_ll_idfront, 3);
        sViewsWithIds.put(R.id.cer_fl_idfront, 4);
        sViewsWithIds.put(R.id.cer_idfront_mask, 5);
        sViewsWithIds.put(R.id.cer_idfront_sel, 6);
        sViewsWithIds.put(R.id.tv_idfront_ins, 7);
        sViewsWithIds.put(R.id.cer_ll_idback, 8);
        sViewsWithIds.put(R.id.cer_fl_idback, 9);
        sViewsWithIds.put(R.id.cer_idback_mask, 10);
        sViewsWithIds.put(R.id.cer_idback_sel, 11);
        sViewsWithIds.put(R.id.tv_idback_ins, 12);
        sViewsWithIds.put(R.id.cer_ll_handleid, 13);
        sViewsWithIds.put(R.id.cer_fl_handleid, 14);
        sViewsWithIds.put(R.id.cer_handleid_mask, 15);
        sViewsWithIds.put(R.id.cer_handleid_sel, 16);
        sViewsWithIds.put(R.id.tv_handleid_ins, 17);
        sViewsWithIds.put(R.id.cer_ll_bankcard, 18);
        sViewsWithIds.put(R.id.cer_fl_bankcard, 19);
        sViewsWithIds.put(R.id.cer_bankcard_mask, 20);
        sViewsWithIds.put(R.id.cer_bankcard_sel, 21);
        sViewsWithIds.put(R.id.tv_bankcard_ins, 22);
        sViewsWithIds.put(R.id.tv_support_banks, 23);
        sViewsWithIds.put(R.id.cer_btn_guide, 24);
        sViewsWithIds.put(R.id.certify_pro, 25);
    }
    // views
    public final android.view.View cerBankcardMask;
    public final android.widget.ImageView cerBankcardSel;
    public final android.widget.Button cerBtnGuide;
    public final android.widget.FrameLayout cerFlBankcard;
    public final android.widget.FrameLayout cerFlHandleid;
    public final android.widget.FrameLayout cerFlIdback;
    public final android.widget.FrameLayout cerFlIdfront;
    /**
     * Typed as a plain View because it is the root from slot 0, the same object as mboundView0.
     */
    public final android.view.View cerGuideTitle;
    public final android.view.View cerHandleidMask;
    public final android.widget.ImageView cerHandleidSel;
    public final android.view.View cerIdbackMask;
    public final android.widget.ImageView cerIdbackSel;
    public final android.view.View cerIdfrontMask;
    public final android.widget.ImageView cerIdfrontSel;
    public final android.widget.LinearLayout cerLlBankcard;
    public final android.widget.LinearLayout cerLlHandleid;
    public final android.widget.LinearLayout cerLlIdback;
    public final android.widget.LinearLayout cerLlIdfront;
    public final android.widget.RelativeLayout cerRlExample;
    public final android.widget.TextView certifyPro;
    public final android.widget.TextView tvBankcardIns;
    public final android.widget.TextView tvGuideHint;
    public final android.widget.TextView tvHandleidIns;
    public final android.widget.TextView tvIdbackIns;
    public final android.widget.TextView tvIdfrontIns;
    public final android.widget.TextView tvSupportBanks;
    // runtime
    private final android.widget.RelativeLayout mboundView0;
    // status

    private long mDirtyFlags = -1L;
    public ActivityGuide01Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 26 is the root slot plus the 25 registered IDs; the length must exceed the highest slot
        // number used here, which is 25.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.cerBankcardMask = (android.view.View) bindings[20];
        this.cerBankcardSel = (android.widget.ImageView) bindings[21];
        this.cerBtnGuide = (android.widget.Button) bindings[24];
        this.cerFlBankcard = (android.widget.FrameLayout) bindings[19];
        this.cerFlHandleid = (android.widget.FrameLayout) bindings[14];
        this.cerFlIdback = (android.widget.FrameLayout) bindings[9];
        this.cerFlIdfront = (android.widget.FrameLayout) bindings[4];
        this.cerGuideTitle = (android.view.View) bindings[0];
        // Clears the root tag once bind has matched it; the mboundView0 line below repeats this on
        // the same view.
        this.cerGuideTitle.setTag(null);
        this.cerHandleidMask = (android.view.View) bindings[15];
        this.cerHandleidSel = (android.widget.ImageView) bindings[16];
        this.cerIdbackMask = (android.view.View) bindings[10];
        this.cerIdbackSel = (android.widget.ImageView) bindings[11];
        this.cerIdfrontMask = (android.view.View) bindings[5];
        this.cerIdfrontSel = (android.widget.ImageView) bindings[6];
        this.cerLlBankcard = (android.widget.LinearLayout) bindings[18];
        this.cerLlHandleid = (android.widget.LinearLayout) bindings[13];
        this.cerLlIdback = (android.widget.LinearLayout) bindings[8];
        this.cerLlIdfront = (android.widget.LinearLayout) bindings[3];
        this.cerRlExample = (android.widget.RelativeLayout) bindings[2];
        this.certifyPro = (android.widget.TextView) bindings[25];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBankcardIns = (android.widget.TextView) bindings[22];
        this.tvGuideHint = (android.widget.TextView) bindings[1];
        this.tvHandleidIns = (android.widget.TextView) bindings[17];
        this.tvIdbackIns = (android.widget.TextView) bindings[12];
        this.tvIdfrontIns = (android.widget.TextView) bindings[7];
        this.tvSupportBanks = (android.widget.TextView) bindings[23];
        // Records this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so a freshly built binding reports pending
        // work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so the write cannot slip between the read and the reset done in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero value: the flags are 1 after construction or invalidateAll and
            // 0 after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // With no declared variables, every call reports that nothing was set.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was told to observe 0 fields, so there is never a change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed atomically; this class applies nothing to the views from
        // them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityGuide01Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGuide01Binding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then lets bind verify the root's tag.
        return bind(inflater.inflate(R.layout.activity_guide01, null, false), bindingComponent);
    }
    public static ActivityGuide01Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGuide01Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil handles inflation with the caller's parent and attach choice and returns
        // the binding for this layout ID.
        return android.databinding.DataBindingUtil.<ActivityGuide01Binding>inflate(inflater, R.layout.activity_guide01, root, attachToRoot, bindingComponent);
    }
    public static ActivityGuide01Binding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGuide01Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // For example, if the tag is the string for another layout, equals fails and the thrown
        // message prints that other tag; a null tag prints "null".
        if (!"layout/activity_guide01_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGuide01Binding(bindingComponent, view);
    }
}
