/*
 * Turns the frag_sale_merchant layout into typed view references. The static id table places the
 * hint text, the refresh layout and the recycler at slots 1 to 3, and the constructor casts the
 * matching entries of the mapped array into its fields. The inflate overloads either inflate
 * without a parent and call bind(), which verifies the layout tag, or defer to the library's
 * inflate. The dirty flag is the only state: it is set at construction and by invalidateAll, and
 * cleared by executeBindings under the same lock, with no view updates because the layout binds no
 * variables.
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

public class FragSaleMerchantBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers pair with casts in the constructor: srl_sale_merchant at 2 is cast to
        // SwipeRefreshLayout from bindings[2], so a number changed here alone breaks that cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sale_merchant_hint, 1);
        sViewsWithIds.put(R.id.srl_sale_merchant, 2);
        sViewsWithIds.put(R.id.rcv_sale_merchant, 3);
    }
    @NonNull
    public final MyRecyclerView rcvSaleMerchant;
    @NonNull
    public final SwipeRefreshLayout srlSaleMerchant;
    @NonNull
    public final TextView tvSaleMerchantHint;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * All bits are set at start, so the binding reports pending work until executeBindings zeroes
     * the flag.
     */
    private long mDirtyFlags = -1L;

    public FragSaleMerchantBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the top RelativeLayout at 0 plus the three ids above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Once the slot-0 tag is cleared, the view no longer passes bind()'s tag test if it is the
        // root, so rebinding it throws.
        this.mboundView0.setTag((Object) null);
        this.rcvSaleMerchant = (MyRecyclerView) bindings[3];
        this.srlSaleMerchant = (SwipeRefreshLayout) bindings[2];
        this.tvSaleMerchantHint = (TextView) bindings[1];
        // Records this binding on the root so the library can return it for that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FragSaleMerchantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSaleMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A parentless, unattached inflate; bind() then requires the root to carry the layout tag.
        return bind(inflater.inflate(R.layout.frag_sale_merchant, null, false), component);
    }

    @NonNull
    public static FragSaleMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSaleMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library maps the layout to its binding class, and this cast assumes that class is
        // this one.
        return (FragSaleMerchantBinding) DataBindingUtil.inflate(inflater, R.layout.frag_sale_merchant, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragSaleMerchantBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSaleMerchantBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // equals is false for a null tag as well as for a foreign one, so both cases reach the
        // exception below.
        if ("layout/frag_sale_merchant_0".equals(view.getTag())) {
            return new FragSaleMerchantBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observed fields were registered, because super received a count of 0, so this always
        // reports false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With a single flag bit, assignment resets any prior value to exactly 1.
            this.mDirtyFlags = 1L;
        }
        // Triggers a rebind pass, which for this layout only clears the flag.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Shares the lock with executeBindings, so the result is either the flags before the
            // swap or 0.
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
            // The read and the zeroing stay in one locked block so that a concurrent invalidateAll
            // survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False for every id; there is no variable to store.
        return false;
    }

}
