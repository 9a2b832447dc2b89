/*
 * Builds the data binding object for frag_msg_op and exposes its empty hint TextView, its
 * SwipeRefreshLayout and its RecyclerView as final fields. The inflate overloads and bind all lead
 * to the constructor, and bind first refuses any root not tagged with this layout's marker. In one
 * pass over the view tree, the root goes to slot 0 by its tag and the other three views go to
 * slots 1 to 3 by the id map, and then each slot is cast into its field. The root tag is then
 * handed to the binding and a first rebind is requested; with no expressions, that rebind only
 * zeroes the flags.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

/**
 * Binding for frag_msg_op, the system message tab: the empty hint, the pull to refresh and the list.
 */
public class FragMsgOpBinding extends ViewDataBinding {

    /**
     * Null, since no included layout carries a binding of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Collects views by id, since none of the three field views has a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvNodataWarning;
    @NonNull
    public final SwipeRefreshLayout srlMessage;
    @NonNull
    public final RecyclerView rcvMessage;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero while a rebind is scheduled; executeBindings resets it.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root; each id below takes the slot its field is read from.
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id R.id.tv_nodata_warning is placed at index 1, and
        // tvNodataWarning reads it back from there.
        sViewsWithIds.put(R.id.tv_nodata_warning, 1);
        sViewsWithIds.put(R.id.srl_message, 2);
        // Slot 3 is the highest, which sets the slot count of 4 passed to mapBindings.
        sViewsWithIds.put(R.id.rcv_message, 3);
    }

    public FragMsgOpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No local fields are observed, so only invalidateAll marks this binding dirty.
        super(bindingComponent, root, 0);
        // All bits start set; invalidateAll narrows this to 0x1, and both values read as pending.
        mDirtyFlags = -1L;
        // Four entries: the root at 0 and the three id-mapped views at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.tvNodataWarning = (TextView) bindings[1];
        this.srlMessage = (SwipeRefreshLayout) bindings[2];
        // The cast assumes the view with id rcv_message is a RecyclerView; any other type throws
        // here.
        this.rcvMessage = (RecyclerView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root had the layout marker, so only its tag is cleared.
        this.mboundView0.setTag(null);
        // Puts this binding into the root's tag, where the library looks it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragMsgOpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragMsgOpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the view stays detached and its root layout_ attributes create no
        // LayoutParams.
        return bind(inflater.inflate(R.layout.frag_msg_op, null, false), bindingComponent);
    }

    @NonNull
    public static FragMsgOpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragMsgOpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, adding the view if attachToRoot is true, and builds
        // the binding.
        return DataBindingUtil.<FragMsgOpBinding>inflate(inflater, R.layout.frag_msg_op, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragMsgOpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragMsgOpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a root from frag_msg_invite has matching ids, but its tag
        // "layout/frag_msg_invite_0" fails this test and it throws.
        if (!"layout/frag_msg_op_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragMsgOpBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the rebind instead of running it, so the flags stay set until it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Both -1 and 0x1 are nonzero, so a new binding reports pending work.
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
        // No field is observed, so this has no change to report.
        return false;
    }

    /**
     * There are no binding expressions, so this only clears the flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The read and the reset happen under one lock, so an invalidateAll racing in from
            // another thread is either consumed or left pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
