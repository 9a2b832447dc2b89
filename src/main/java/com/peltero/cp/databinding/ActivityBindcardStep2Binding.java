/*
 * Exposes typed fields for the second bind-card step: read-only rows for name, card number and
 * card type, then entry fields for validity date, CVV2, phone and verification code, plus a
 * send-code button, a warnings text and a next button. Twenty-five slots are filled by
 * mapBindings, with slot 0 for the root and slots 1 to 24 taken from sViewsWithIds, and the
 * constructor casts each slot into its field. The binding declares no variables, so invalidateAll,
 * hasPendingBindings and executeBindings only manage one dirty bit. Instances come from the
 * inflate overloads or bind, and every path checks the layout tag before the constructor runs.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltero.cp.utils.view.ClearableEditText;
import com.yeepay.mt.mammuth.R;

public class ActivityBindcardStep2Binding extends ViewDataBinding {

    /**
     * Null because no other layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids get slots 1 to 24 in layout order; each number is the index the constructor later
        // reads for that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bindcard_name_hint, 1);
        sViewsWithIds.put(R.id.bindcard_tv_name, 2);
        sViewsWithIds.put(R.id.bindcard_name_divider, 3);
        sViewsWithIds.put(R.id.bindcard_cardno_hint, 4);
        sViewsWithIds.put(R.id.bindcard_tv_cardno, 5);
        sViewsWithIds.put(R.id.bindcard_cardno_divider, 6);
        sViewsWithIds.put(R.id.bindcard_cardtype_hint, 7);
        sViewsWithIds.put(R.id.bindcard_tv_cardtype, 8);
        sViewsWithIds.put(R.id.bindcard_cardtype_divider, 9);
        // Each input group takes three consecutive slots: container, entry field and hint, as 10,
        // 11 and 12 for the validity date.
        sViewsWithIds.put(R.id.bindcard_fr_validdate, 10);
        sViewsWithIds.put(R.id.bindcard_et_validdate, 11);
        sViewsWithIds.put(R.id.bindcard_validdate_hint, 12);
        sViewsWithIds.put(R.id.bindcard_fr_cvv2, 13);
        sViewsWithIds.put(R.id.bindcard_et_cvv2, 14);
        sViewsWithIds.put(R.id.bindcard_cvv2_hint, 15);
        sViewsWithIds.put(R.id.bindcard_fr_phone, 16);
        sViewsWithIds.put(R.id.bindcard_et_phone, 17);
        sViewsWithIds.put(R.id.bindcard_phone_hint, 18);
        sViewsWithIds.put(R.id.bindcard_fr_verifycode, 19);
        sViewsWithIds.put(R.id.bindcard_et_verifycode, 20);
        sViewsWithIds.put(R.id.bindcard_verifycode_hint, 21);
        // The send-code button sits at 22, between the verification-code hint at 21 and the
        // warnings text at 23.
        sViewsWithIds.put(R.id.bindcard_send_verify, 22);
        sViewsWithIds.put(R.id.bindcard_tv_warnings, 23);
        sViewsWithIds.put(R.id.bindcard_step2_next, 24);
    }
    // views
    @NonNull
    public final View bindcardCardnoDivider;
    @NonNull
    public final TextView bindcardCardnoHint;
    @NonNull
    public final View bindcardCardtypeDivider;
    @NonNull
    public final TextView bindcardCardtypeHint;
    @NonNull
    public final TextView bindcardCvv2Hint;
    /**
     * A plain EditText, unlike the phone field below, which the layout must declare as
     * ClearableEditText.
     */
    @NonNull
    public final EditText bindcardEtCvv2;
    /**
     * Cast from slot 17, so the layout's phone field has to be a ClearableEditText.
     */
    @NonNull
    public final ClearableEditText bindcardEtPhone;
    @NonNull
    public final EditText bindcardEtValiddate;
    @NonNull
    public final EditText bindcardEtVerifycode;
    @NonNull
    public final FrameLayout bindcardFrCvv2;
    @NonNull
    public final FrameLayout bindcardFrPhone;
    @NonNull
    public final FrameLayout bindcardFrValiddate;
    @NonNull
    public final FrameLayout bindcardFrVerifycode;
    @NonNull
    public final View bindcardNameDivider;
    @NonNull
    public final TextView bindcardNameHint;
    @NonNull
    public final TextView bindcardPhoneHint;
    @NonNull
    public final Button bindcardSendVerify;
    @NonNull
    public final Button bindcardStep2Next;
    @NonNull
    public final TextView bindcardTvCardno;
    @NonNull
    public final TextView bindcardTvCardtype;
    @NonNull
    public final TextView bindcardTvName;
    @NonNull
    public final TextView bindcardTvWarnings;
    @NonNull
    public final TextView bindcardValiddateHint;
    @NonNull
    public final TextView bindcardVerifycodeHint;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final View titleBar;

    public ActivityBindcardStep2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 25 is the root slot plus the 24 registered ids; a larger index would fall
        // outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order: for example, bindcardCardnoDivider
        // comes from slot 6 because bindcard_cardno_divider was put at 6.
        this.bindcardCardnoDivider = (View) bindings[6];
        this.bindcardCardnoHint = (TextView) bindings[4];
        this.bindcardCardtypeDivider = (View) bindings[9];
        this.bindcardCardtypeHint = (TextView) bindings[7];
        this.bindcardCvv2Hint = (TextView) bindings[15];
        // The CVV2 field is read from 14, and its container and hint from 13 and 15.
        this.bindcardEtCvv2 = (EditText) bindings[14];
        this.bindcardEtPhone = (ClearableEditText) bindings[17];
        this.bindcardEtValiddate = (EditText) bindings[11];
        this.bindcardEtVerifycode = (EditText) bindings[20];
        this.bindcardFrCvv2 = (FrameLayout) bindings[13];
        this.bindcardFrPhone = (FrameLayout) bindings[16];
        this.bindcardFrValiddate = (FrameLayout) bindings[10];
        this.bindcardFrVerifycode = (FrameLayout) bindings[19];
        this.bindcardNameDivider = (View) bindings[3];
        this.bindcardNameHint = (TextView) bindings[1];
        this.bindcardPhoneHint = (TextView) bindings[18];
        // The send-code and next buttons sit at slots 22 and 24, with the warnings text between
        // them at 23.
        this.bindcardSendVerify = (Button) bindings[22];
        this.bindcardStep2Next = (Button) bindings[24];
        this.bindcardTvCardno = (TextView) bindings[5];
        this.bindcardTvCardtype = (TextView) bindings[8];
        this.bindcardTvName = (TextView) bindings[2];
        this.bindcardTvWarnings = (TextView) bindings[23];
        this.bindcardValiddateHint = (TextView) bindings[12];
        this.bindcardVerifycodeHint = (TextView) bindings[21];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that bind matched against this layout's name.
        this.rootLayout.setTag(null);
        // Slot 0 once more, so titleBar is the same root view as rootLayout.
        this.titleBar = (View) bindings[0];
        this.titleBar.setTag(null);
        // Records this binding on the root so DataBindingUtil can retrieve it from the view.
        setRootTag(root);
        // Runs after the field initializer's all-ones value, setting the flags to 0x1 and
        // requesting the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, since the layout binds no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a binding pass has been requested but has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the method returns false for every id.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields bound, it always reports that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are captured and zeroed inside the lock that invalidateAll also holds, so the two
        // cannot interleave.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityBindcardStep2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindcardStep2Binding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates the step-two layout with no parent and without attaching it, then hands the
        // view to bind.
        return bind(inflater.inflate(R.layout.activity_bindcard_step2, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindcardStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindcardStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // Here the caller picks the parent and whether to attach, and DataBindingUtil builds the
        // binding.
        return DataBindingUtil.<ActivityBindcardStep2Binding>inflate(inflater, R.layout.activity_bindcard_step2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindcardStep2Binding bind(@NonNull View view) {
        // Uses the default component, which may be null when none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindcardStep2Binding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Any view lacking the step-two tag fails, for example one inflated from the step-one
        // layout.
        if (!"layout/activity_bindcard_step2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindcardStep2Binding(bindingComponent, view);
    }
}
