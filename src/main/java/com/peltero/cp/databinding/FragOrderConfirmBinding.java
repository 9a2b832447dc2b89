/*
 * Turns the frag_order_confirm layout into typed view references. A static id table gives the hint
 * text, the refresh layout and the recycler slots 1 to 3. The constructor walks the inflated tree
 * into a four-slot array and casts each slot to its field. Every inflate and bind factory ends in
 * that constructor or in the library's own inflate. With no variables or observed fields, the
 * dirty flag is the only state: construction and invalidateAll set it, hasPendingBindings reports
 * it, and executeBindings clears it under the same lock without touching any view.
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

public class FragOrderConfirmBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the indexes cast in the constructor: srl_order_confirm goes to
        // 2, so bindings[2] becomes srlOrderConfirm, and changing a number here without changing
        // the cast makes that cast fail.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_confirm_hint, 1);
        sViewsWithIds.put(R.id.srl_order_confirm, 2);
        sViewsWithIds.put(R.id.rcv_order_confirm, 3);
    }
    @NonNull
    public final MyRecyclerView rcvOrderConfirm;
    @NonNull
    public final SwipeRefreshLayout srlOrderConfirm;
    @NonNull
    public final TextView tvOrderConfirmHint;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before invalidateAll
     * runs; only 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public FragOrderConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 4 is slot 0 for the top view plus the three ids in the table above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag on the slot-0 view; when that is the root given to bind(), the tag bind()
        // compares is gone, so binding the same view again throws.
        this.mboundView0.setTag((Object) null);
        this.rcvOrderConfirm = (MyRecyclerView) bindings[3];
        this.srlOrderConfirm = (SwipeRefreshLayout) bindings[2];
        this.tvOrderConfirmHint = (TextView) bindings[1];
        // Registers this binding on the root view so the library can find it from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FragOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so no parent layout params apply; bind()
        // then checks the root's tag.
        return bind(inflater.inflate(R.layout.frag_order_confirm, null, false), component);
    }

    @NonNull
    public static FragOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library picks the binding class for the layout itself; the cast holds only while
        // this layout maps to this class.
        return (FragOrderConfirmBinding) DataBindingUtil.inflate(inflater, R.layout.frag_order_confirm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragOrderConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragOrderConfirmBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A null or different tag fails equals, so a view from another layout throws here, with
        // the tag text, or "null", in the message.
        if ("layout/frag_order_confirm_0".equals(view.getTag())) {
            return new FragOrderConfirmBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Always false, because the super constructor registered zero observed fields.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed because bit 0 is the only flag; an earlier -1 collapses
            // to 1 here.
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings; until it runs, hasPendingBindings reports true.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Read and reset happen in one locked block, so an invalidateAll that lands during the
            // swap is kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so no variable can be set on this layout; callers get false
        // rather than an exception.
        return false;
    }

}
