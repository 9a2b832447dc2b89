/*
 * Binds the activity_certify_name layout: two EditText fields, a TextView and a root LinearLayout,
 * exposed as final fields. Each factory reaches the constructor, which maps the views by id into
 * array slots, tags the root with this binding and queues one rebind. With no variables in the
 * layout, that rebind only clears the dirty flags.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ActivityCertifyNameBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * Set from slot 0, so it is the same object as mboundView0, the root LinearLayout.
     */
    public final View cerStatusTitle;

    public final EditText certifyNameEt;
    public final EditText certifyNameIdcardNumber;
    public final TextView certifyNameSubmit;
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.certify_name_idcard_number maps to 2, so certifyNameIdcardNumber is
        // cast from bindings[2].
        sViewsWithIds.put(R.id.certify_name_et, 1);
        sViewsWithIds.put(R.id.certify_name_idcard_number, 2);
        sViewsWithIds.put(R.id.certify_name_submit, 3);
    }

    public ActivityCertifyNameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Every bit is set until invalidateAll at the end of the constructor replaces this with 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cerStatusTitle = (View) bindings[0];
        this.cerStatusTitle.setTag(null);
        this.certifyNameEt = (EditText) bindings[1];
        this.certifyNameIdcardNumber = (EditText) bindings[2];
        this.certifyNameSubmit = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Reports true until executeBindings has reset the flags to 0.
     */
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Always false: no observable fields are registered, so no change can dirty the binding.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static ActivityCertifyNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCertifyNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCertifyNameBinding) DataBindingUtil.inflate(inflater, R.layout.activity_certify_name, root, attachToRoot, bindingComponent);
    }

    public static ActivityCertifyNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCertifyNameBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes wait until the view is added
        // to a parent; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.activity_certify_name, null, false), bindingComponent);
    }

    public static ActivityCertifyNameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCertifyNameBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root inflated from activity_certify_name carries this tag; any other view ends
        // in a RuntimeException.
        if ("layout/activity_certify_name_0".equals(view.getTag())) {
            return new ActivityCertifyNameBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
