/*
 * Holds typed references to the views of the activity_confirm_bank layout and offers static
 * inflate and bind entry points that build an instance from an inflated view. Every inflate path
 * ends in the constructor. It asks mapBindings to collect the root plus eleven id-bearing views
 * into a twelve-slot array, casts each slot into a final field, then tags the root and marks the
 * binding dirty. The layout declares no variables or observed fields, so the dirty flag is the
 * only mutable state. invalidateAll sets it, hasPendingBindings reads it, and executeBindings
 * clears it without touching any view.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltero.cp.utils.view.ClearableEditText;
import com.yeepay.mt.mammuth.R;

public class ActivityConfirmBankBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings resolves only the root and the views listed in
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each resource id to its slot in the array that mapBindings returns. Slot 0 is kept for
     * the root, so the numbers here run 1 to 11, and the constructor reads the same slots back.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cer_confirm_bank_hint, 1);
        sViewsWithIds.put(R.id.cer_confirm_bank_account, 2);
        sViewsWithIds.put(R.id.cer_bank_account, 3);
        sViewsWithIds.put(R.id.cer_confirm_bank_card, 4);
        sViewsWithIds.put(R.id.cer_bank_card, 5);
        sViewsWithIds.put(R.id.cer_card_photo, 6);
        sViewsWithIds.put(R.id.cer_confirm_bank_name, 7);
        sViewsWithIds.put(R.id.cer_bank_name, 8);
        sViewsWithIds.put(R.id.cer_bank_code, 9);
        sViewsWithIds.put(R.id.bindcard_tv_warnings, 10);
        sViewsWithIds.put(R.id.btn_cer_confirm, 11);
    }

    // views
    @NonNull
    public final TextView bindcardTvWarnings;
    @NonNull
    public final android.widget.Button btnCerConfirm;
    @NonNull
    public final EditText cerBankAccount;
    @NonNull
    public final ClearableEditText cerBankCard;
    @NonNull
    public final TextView cerBankCode;
    @NonNull
    public final TextView cerBankName;
    @NonNull
    public final ImageView cerCardPhoto;
    @NonNull
    public final FrameLayout cerConfirmBankAccount;
    @NonNull
    public final FrameLayout cerConfirmBankCard;
    @NonNull
    public final TextView cerConfirmBankHint;
    @NonNull
    public final FrameLayout cerConfirmBankName;
    @NonNull
    public final android.view.View cerConfirmBankTitle;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with every bit set, so a fresh binding reports pending work; invalidateAll then
     * narrows it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public ActivityConfirmBankBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 12 is the root in slot 0 plus the eleven ids registered in the static block. A view
        // whose class does not match its cast below fails here with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bindcardTvWarnings = (TextView) bindings[10];
        this.btnCerConfirm = (android.widget.Button) bindings[11];
        this.cerBankAccount = (EditText) bindings[3];
        this.cerBankCard = (ClearableEditText) bindings[5];
        this.cerBankCode = (TextView) bindings[9];
        this.cerBankName = (TextView) bindings[8];
        this.cerCardPhoto = (ImageView) bindings[6];
        this.cerConfirmBankAccount = (FrameLayout) bindings[2];
        this.cerConfirmBankCard = (FrameLayout) bindings[4];
        this.cerConfirmBankHint = (TextView) bindings[1];
        this.cerConfirmBankName = (FrameLayout) bindings[7];
        // Slot 0 is the root, so this field and mboundView0 hold the same object; clearing its tag
        // removes the layout marker that bind checks for.
        this.cerConfirmBankTitle = (android.view.View) bindings[0];
        this.cerConfirmBankTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which will only clear the flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with invalidateAll and executeBindings, which change
        // mDirtyFlags under the same monitor.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No layout variables exist, so every id is rejected and the result is always false.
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

    /**
     * Nothing is observed (the super call registers 0 local fields), so no field change ever asks
     * for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock; with no expressions to evaluate, the copy is
        // not used further.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityConfirmBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout under the given parent; the binding it returns
        // is cast to this type.
        return (ActivityConfirmBankBinding) android.databinding.DataBindingUtil.<ActivityConfirmBankBinding>inflate(inflater, R.layout.activity_confirm_bank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConfirmBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then runs the tag check in bind before
        // constructing.
        return bind(inflater.inflate(R.layout.activity_confirm_bank, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityConfirmBankBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmBankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal comes first, so a view with a null tag fails the check instead of throwing
        // NullPointerException; the message then reads "view tag isn't correct on view:null".
        if (!"layout/activity_confirm_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfirmBankBinding(bindingComponent, view);
    }
}
