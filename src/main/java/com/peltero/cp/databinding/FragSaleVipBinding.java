/*
 * Turns the frag_sale_vip layout into typed view references. The static id table puts the hint
 * text, the refresh layout and the recycler at slots 1 to 3, and the constructor casts those slots
 * into public fields. The inflate overloads either inflate with no parent and call bind(), which
 * tests the layout tag, or defer to the library's inflate. The only state is the dirty flag, set
 * at construction and by invalidateAll and cleared by executeBindings under one lock; no views
 * change, because the layout binds no variables.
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

public class FragSaleVipBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each value is a constructor array index: tv_sale_vip_hint at 1 is cast from bindings[1]
        // to TextView, so a change here needs the same change there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sale_vip_hint, 1);
        sViewsWithIds.put(R.id.srl_sale_vip, 2);
        sViewsWithIds.put(R.id.rcv_sale_vip, 3);
    }
    @NonNull
    public final MyRecyclerView rcvSaleVip;
    @NonNull
    public final SwipeRefreshLayout srlSaleVip;
    @NonNull
    public final TextView tvSaleVipHint;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Every bit starts set, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragSaleVipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 for the RelativeLayout, then one for each table id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // With the slot-0 tag cleared, the root, if that is this view, no longer matches bind()'s
        // string, so rebinding throws.
        this.mboundView0.setTag((Object) null);
        this.rcvSaleVip = (MyRecyclerView) bindings[3];
        this.srlSaleVip = (SwipeRefreshLayout) bindings[2];
        this.tvSaleVipHint = (TextView) bindings[1];
        // Associates this binding with the root view for later lookup.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FragSaleVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSaleVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Detached inflate: no parent and no attach, followed by bind()'s tag check.
        return bind(inflater.inflate(R.layout.frag_sale_vip, null, false), component);
    }

    @NonNull
    public static FragSaleVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSaleVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Holds only while the library maps frag_sale_vip to this class.
        return (FragSaleVipBinding) DataBindingUtil.inflate(inflater, R.layout.frag_sale_vip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragSaleVipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSaleVipBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A null tag or another layout's tag fails here and throws, printing what was found.
        if ("layout/frag_sale_vip_0".equals(view.getTag())) {
            return new FragSaleVipBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No fields were registered with super (count 0), so this never reports a change.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit, so it is assigned rather than combined.
            this.mDirtyFlags = 1L;
        }
        // Requests a pass that does nothing except clear the flag.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Locked like the writers, so the flag is never read mid-reset.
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
            // The swap is done under the lock so that a concurrent invalidateAll is not erased.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id because the layout has no variables.
        return false;
    }

}
