/*
 * Binds the activity_sale_job layout. Every inflate overload and bind(View) end in the
 * constructor, which maps the inflated tree into a one-slot array and keeps the root LinearLayout
 * from slot 0. A long of dirty flags, guarded by the instance lock, is set by invalidateAll,
 * reported by hasPendingBindings and zeroed by executeBindings.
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
import android.widget.LinearLayout;

import com.yeepay.mt.mammuth.R;

/**
 * Binding for activity_sale_job. No code reads a view of it, so only the root is bound.
 */
public class ActivitySaleJobBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Pending-change bits; after construction only 0x1 is ever set, and zero means no rebind is
     * due.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // No view has an id or a binding tag, so the root is the only slot.
        sViewsWithIds = null;
    }

    public ActivitySaleJobBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells ViewDataBinding there are no observable local fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // All bits start set; invalidateAll below narrows them to 0x1 and schedules the first
        // pass.
        mDirtyFlags = -1L;
        // Walks the tree from root into an array of size 1; with no includes and no id map only
        // the root, in slot 0, is filled.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means bind refuses this same view a second time, since
        // the tag no longer matches.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivitySaleJobBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySaleJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root is inflated detached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_sale_job, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySaleJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySaleJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySaleJobBinding>inflate(inflater, R.layout.activity_sale_job, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySaleJobBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySaleJobBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_sale_job_0 is accepted; a view of another layout, or
        // one already bound here whose tag was cleared, throws.
        if (!"layout/activity_sale_job_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySaleJobBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no binding expressions, so this only clears the flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
