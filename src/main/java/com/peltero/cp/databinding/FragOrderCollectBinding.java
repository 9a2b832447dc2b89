/*
 * Binds the frag_order_collect layout by holding direct references to its hint TextView,
 * SwipeRefreshLayout and MyRecyclerView under a RelativeLayout root. The static table maps each
 * view id to the slot mapBindings fills, and the constructor casts its fields out of those slots.
 * The inflate overloads either go through bind with a detached inflate or let DataBindingUtil
 * inflate into a parent. State is a single dirty flag that invalidateAll raises,
 * hasPendingBindings reports and executeBindings lowers, each under the instance lock.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltero.cp.utils.view.MyRecyclerView;
import com.yeepay.mt.mammuth.R;

/**
 * Binding for frag_order_collect, same shape as the order-send one: root RelativeLayout, hint
 * TextView, SwipeRefreshLayout and MyRecyclerView, no variables.
 */
public class FragOrderCollectBinding extends ViewDataBinding {
    /**
     * Null: there are no included binding layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 is taken by the root, so these ids fill 1 to 3; the constructor's indices must
        // match these values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_collect_hint, 1);
        sViewsWithIds.put(R.id.srl_order_collect, 2);
        sViewsWithIds.put(R.id.rcv_order_collect, 3);
    }
    @NonNull
    public final MyRecyclerView rcvOrderCollect;
    @NonNull
    public final SwipeRefreshLayout srlOrderCollect;
    @NonNull
    public final TextView tvOrderCollectHint;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Set before mapBindings runs, so the binding starts dirty; invalidateAll later narrows it to
     * 1.
     */
    private long mDirtyFlags = -1L;

    public FragOrderCollectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Searches the tree once into 4 slots; a wrong view type under one of these ids makes its
        // cast throw ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root tag means bind will reject this view if it is passed in again.
        this.mboundView0.setTag((Object) null);
        this.rcvOrderCollect = (MyRecyclerView) bindings[3];
        this.srlOrderCollect = (SwipeRefreshLayout) bindings[2];
        this.tvOrderCollectHint = (TextView) bindings[1];
        // Links the root back to this binding for DataBindingUtil lookups.
        this.setRootTag(root);
        // Placed after all assignments so the scheduled rebind never runs on a half-built binding.
        this.invalidateAll();
    }

    @NonNull
    public static FragOrderCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragOrderCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent; bind then checks the root's tag and builds the binding.
        return bind(inflater.inflate(R.layout.frag_order_collect, null, false), component);
    }

    @NonNull
    public static FragOrderCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragOrderCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast narrows the generic result to this binding.
        return (FragOrderCollectBinding) DataBindingUtil.inflate(inflater, R.layout.frag_order_collect, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragOrderCollectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragOrderCollectBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root that still carries this exact layout tag passes; a null tag or one from
        // another layout throws below.
        if ("layout/frag_order_collect_0".equals(view.getTag())) {
            return new FragOrderCollectBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields were registered, so false: there is nothing to rebind for.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, so a plain assignment is enough.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending for any nonzero value, including the initial -1L.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes under the lock so a concurrent invalidateAll is never lost between
            // the read and the reset.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

}
