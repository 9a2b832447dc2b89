/*
 * Turns the frag_reward layout, whose top view is a LinearLayout, into typed references. A static
 * table maps the no-data text, the refresh layout and a plain RecyclerView to slots 1 to 3. The
 * constructor fills those fields from the array that mapBindings builds from the root. The
 * factories reach the constructor either through bind(), which first checks the root's layout tag,
 * or through the library's inflate. A single dirty flag, guarded by this object's lock, records
 * whether a rebind is pending; the rebind only clears it, as no variables are bound.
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

public class FragRewardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The numbers are array indexes read in the constructor: tv_nodata_warning at 1 becomes
        // tvNodataWarning through bindings[1], so both sides must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_nodata_warning, 1);
        sViewsWithIds.put(R.id.srl_reward, 2);
        sViewsWithIds.put(R.id.rcv_reward, 3);
    }
    @NonNull

    public final RecyclerView rcvReward;
    public final  SwipeRefreshLayout srlReward;

    public final TextView tvNodataWarning;


    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 has every bit set, so the binding is pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragRewardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Builds four slots: index 0 for the LinearLayout and one for each table id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the slot-0 tag cleared, the root no longer carries the string bind() matches, so
        // binding it a second time throws.
        this.mboundView0.setTag((Object) null);
        this.rcvReward =  (RecyclerView) bindings[3];
        this.srlReward = (SwipeRefreshLayout) bindings[2];
        this.tvNodataWarning =(TextView) bindings[1];
        // Attaches this binding to the root view for later lookup through the library.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FragRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached, with no parent and no attach, then hands the root to bind() for the
        // tag check.
        return bind(inflater.inflate(R.layout.frag_reward, null, false), component);
    }

    @NonNull
    public static FragRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library decides which binding class frag_reward produces; the cast holds only while
        // that is this class.
        return (FragRewardBinding) DataBindingUtil.inflate(inflater, R.layout.frag_reward, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragRewardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragRewardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A null tag or any other layout's tag fails this test and throws, naming the tag it
        // found.
        if ("layout/frag_reward_0".equals(view.getTag())) {
            return new FragRewardBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The super constructor was told of zero observed fields, so there is never a field change
        // to handle.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 exists, so the flag is assigned rather than OR-ed.
            this.mDirtyFlags = 1L;
        }
        // Asks for executeBindings to run; until then hasPendingBindings stays true.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Locked like the writers, so it never sees a half-finished reset.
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
            // Taking and zeroing the flags in one locked step means an invalidation during the
            // pass is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id gets false; the layout has nothing to set.
        return false;
    }

}
