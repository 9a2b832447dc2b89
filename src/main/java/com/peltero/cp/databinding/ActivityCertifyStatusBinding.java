/*
 * Binds the activity_certify_status layout, exposing a Button, two TextViews, an ImageView and the
 * root RelativeLayout as final fields. The constructor lets mapBindings place each view in the
 * slot given by sViewsWithIds, casts the slots into the fields and tags the root with this
 * binding. invalidateAll sets the flags and asks for a rebind, and the resulting executeBindings
 * only clears them, because the layout binds no variables.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ActivityCertifyStatusBinding extends ViewDataBinding {

    /**
     * The fields are declared before the static tables here, but the static block still runs once
     * at class load, before any constructor can read sViewsWithIds.
     */
    public final Button cerBtnConfirm;
    public final TextView cerOpenWallet;
    public final View cerStatusTitle;

    public final TextView cerStatusVal;
    public final ImageView cerSuccess;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.cer_success maps to 1, so cerSuccess is cast from bindings[1].
        sViewsWithIds.put(R.id.cer_success, 1);
        sViewsWithIds.put(R.id.cer_status_val, 2);
        sViewsWithIds.put(R.id.cer_open_wallet, 3);
        sViewsWithIds.put(R.id.cer_btn_confirm, 4);
    }

    public ActivityCertifyStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The size is 5: the root in slot 0 plus four id slots.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cerBtnConfirm = (Button) bindings[4];
        this.cerOpenWallet = (TextView) bindings[3];
        // Read from slot 0, so cerStatusTitle and mboundView0 refer to the same root view.
        this.cerStatusTitle = (View) bindings[0];
        this.cerStatusTitle.setTag(null);
        this.cerStatusVal = (TextView) bindings[2];
        this.cerSuccess = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reads and resets the flags under the lock; no view is updated, since the layout has
            // no expressions.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending bit under the lock; requestRebind then runs outside the lock.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for any id, because no variables are declared.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static ActivityCertifyStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCertifyStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with the given parent, which supplies the root's layout
        // params even when attachToRoot is false.
        return (ActivityCertifyStatusBinding) DataBindingUtil.inflate(inflater, R.layout.activity_certify_status, root, attachToRoot, bindingComponent);
    }

    public static ActivityCertifyStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCertifyStatusBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_certify_status, null, false), bindingComponent);
    }

    public static ActivityCertifyStatusBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCertifyStatusBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check rejects any view from another layout with a RuntimeException that names
        // the tag found.
        if ("layout/activity_certify_status_0".equals(view.getTag())) {
            return new ActivityCertifyStatusBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
