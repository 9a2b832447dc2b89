/*
 * Turns the frag_sale_trade layout into typed view references. A static id table assigns the hint
 * text, the refresh layout and the recycler to slots 1 to 3. The constructor turns the four-slot
 * array from mapBindings into final fields. All factories lead to that constructor, either through
 * bind() after a tag check or through the library's inflate. One dirty flag, guarded by the
 * object's lock, tracks pending work; invalidateAll sets it, and executeBindings clears it without
 * updating views, since nothing is bound to them.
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

public class FragSaleTradeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Table values are indexes into the constructor's array: rcv_sale_trade at 3 is read as
        // bindings[3] into rcvSaleTrade, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sale_trade_hint, 1);
        sViewsWithIds.put(R.id.srl_sale_trade, 2);
        sViewsWithIds.put(R.id.rcv_sale_trade, 3);
    }
    @NonNull
    public final MyRecyclerView rcvSaleTrade;
    @NonNull
    public final SwipeRefreshLayout srlSaleTrade;
    @NonNull
    public final TextView tvSaleTradeHint;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * -1 means every bit is set, so a fresh binding reports pending bindings.
     */
    private long mDirtyFlags = -1L;

    public FragSaleTradeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four entries: the top view at 0, then the three table ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the slot-0 tag; if that view is the root, a second bind() on it fails the tag
        // comparison.
        this.mboundView0.setTag((Object) null);
        this.rcvSaleTrade = (MyRecyclerView) bindings[3];
        this.srlSaleTrade = (SwipeRefreshLayout) bindings[2];
        this.tvSaleTradeHint = (TextView) bindings[1];
        // Stores this binding on the root view for library lookup.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FragSaleTradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSaleTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated with no parent and not attached, then checked by bind() for the layout tag.
        return bind(inflater.inflate(R.layout.frag_sale_trade, null, false), component);
    }

    @NonNull
    public static FragSaleTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSaleTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on the library producing this class for frag_sale_trade.
        return (FragSaleTradeBinding) DataBindingUtil.inflate(inflater, R.layout.frag_sale_trade, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragSaleTradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSaleTradeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A missing tag compares unequal just like a wrong one, and both throw with the tag shown
        // in the message.
        if ("layout/frag_sale_trade_0".equals(view.getTag())) {
            return new FragSaleTradeBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The 0 given to super means there are no observed fields, so this always returns false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the sole flag, so it is assigned directly.
            this.mDirtyFlags = 1L;
        }
        // Schedules a rebind; until it runs, hasPendingBindings returns true.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Locked so it sees either the full flag value or the 0 written by executeBindings.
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
            // One locked swap keeps any invalidation raised mid-pass for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is rejected with false.
        return false;
    }

}
