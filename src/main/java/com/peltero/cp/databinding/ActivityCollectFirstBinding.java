/*
 * Exposes the views of activity_collect_first as typed fields: an EditText, a RelativeLayout, a
 * TextView and the root. The static inflate and bind overloads all reach the constructor. The
 * constructor maps the view tree into a 4-slot array using the id table and casts each slot. No
 * variables or observed fields exist, so the dirty mask is only set by invalidateAll and cleared
 * by executeBindings.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ActivityCollectFirstBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 1 to 3 are listed here; slot 0 is not in the table.
     */
    private static final SparseIntArray sViewsWithIds;

    public final RelativeLayout activityCollectFirst;
    public final EditText etCollect;
    public final RelativeLayout rlInputAmount;
    public final View titleBar;
    public final TextView tvAmountCaps;

    /**
     * The initial -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_input_amount, 1);
        sViewsWithIds.put(R.id.et_collect, 2);
        sViewsWithIds.put(R.id.tv_amount_caps, 3);
    }

    public ActivityCollectFirstBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A count of 4 covers slots 0 to 3; adding an id at slot 4 to the table needs a count of
        // 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityCollectFirst = (RelativeLayout) bindings[0];
        this.activityCollectFirst.setTag(null);
        // Casts follow the table: et_collect sits at slot 2, so bindings[2] must be an EditText or
        // construction throws ClassCastException.
        this.etCollect = (EditText) bindings[2];
        this.rlInputAmount = (RelativeLayout) bindings[1];
        this.titleBar = (View) bindings[0];
        this.titleBar.setTag(null);
        this.tvAmountCaps = (TextView) bindings[3];
        // Stores the binding on the root, then marks it dirty so one rebind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The single dirty bit is written under the lock before requestRebind, so the scheduled pass
     * sees it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending exactly while the mask is nonzero.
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
     * No variables exist, so every id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the mask under the lock; no view is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default component kept by DataBindingUtil.
     */
    public static ActivityCollectFirstBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCollectFirstBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCollectFirstBinding)DataBindingUtil.<ActivityCollectFirstBinding>inflate(inflater, R.layout.activity_collect_first, root, attachToRoot, bindingComponent);
    }
    public static ActivityCollectFirstBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and passes the view through bind, so the tag check still applies.
     */
    public static ActivityCollectFirstBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_collect_first, null, false), bindingComponent);
    }
    public static ActivityCollectFirstBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the tag equals the layout's marker string; a null tag also
     * fails.
     */
    public static ActivityCollectFirstBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_collect_first_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCollectFirstBinding(bindingComponent, view);
    }
}
