/*
 * Wraps the activity_confirm_id layout by collecting the root and eight id-bearing views into a
 * nine-slot array via mapBindings and keeping them in typed final fields. Those fields include
 * three EditText inputs and a Button. The static inflate overloads either inflate through
 * DataBindingUtil under a parent, or inflate unattached and pass the view to bind, which checks
 * the layout tag before constructing. With no variables or observed fields, executeBindings only
 * clears the dirty flag that invalidateAll sets and hasPendingBindings reads.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ActivityConfirmIdBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to array slot; numbering starts at 1 because slot 0 is the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cer_guide_hint, 1);
        sViewsWithIds.put(R.id.cer_fr_name, 2);
        sViewsWithIds.put(R.id.cer_et_name, 3);
        sViewsWithIds.put(R.id.cer_fr_id, 4);
        sViewsWithIds.put(R.id.cer_tv_id, 5);
        sViewsWithIds.put(R.id.cer_fr_phone, 6);
        sViewsWithIds.put(R.id.cer_et_phone, 7);
        sViewsWithIds.put(R.id.btn_cer_next, 8);
    }

    // views
    @NonNull
    public final Button btnCerNext;
    @NonNull
    public final View cerConfirmIdTitle;
    @NonNull
    public final EditText cerEtName;
    @NonNull
    public final EditText cerEtPhone;
    @NonNull
    public final FrameLayout cerFrId;
    @NonNull
    public final FrameLayout cerFrName;
    @NonNull
    public final FrameLayout cerFrPhone;
    @NonNull
    public final TextView cerGuideHint;
    /**
     * Holds slot 5 cast to EditText, so the view carrying cer_tv_id must be an EditText or the
     * constructor throws ClassCastException.
     */
    @NonNull
    public final EditText cerTvId;
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * -1 sets all bits, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityConfirmIdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 and the eight ids registered above at 1 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnCerNext = (Button) bindings[8];
        // Both this field and mboundView0 come from slot 0, so they refer to the same root object.
        this.cerConfirmIdTitle = (View) bindings[0];
        this.cerConfirmIdTitle.setTag(null);
        this.cerEtName = (EditText) bindings[3];
        this.cerEtPhone = (EditText) bindings[7];
        this.cerFrId = (FrameLayout) bindings[4];
        this.cerFrName = (FrameLayout) bindings[2];
        this.cerFrPhone = (FrameLayout) bindings[6];
        this.cerGuideHint = (TextView) bindings[1];
        this.cerTvId = (EditText) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root tag drops the layout marker now that the binding exists; setRootTag
        // below attaches this binding to the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false, since the layout has no variables to accept.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the value 1 is ever set here; executeBindings is what brings it back to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags to 0 under the lock; nothing in the layout depends on them, so no view
        // is updated.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityConfirmIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; the generic result is cast
        // to this binding type.
        return (ActivityConfirmIdBinding) android.databinding.DataBindingUtil.<ActivityConfirmIdBinding>inflate(inflater, R.layout.activity_confirm_id, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConfirmIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false leaves the view unattached, and no parent layout params are
        // applied to it.
        return bind(inflater.inflate(R.layout.activity_confirm_id, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityConfirmIdBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmIdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a freshly inflated activity_confirm_id root carries this tag. A root already bound
        // had its tag cleared in the constructor, so binding it again throws here.
        if (!"layout/activity_confirm_id_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfirmIdBinding(bindingComponent, view);
    }
}
