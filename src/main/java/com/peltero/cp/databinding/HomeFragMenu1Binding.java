/*
 * Exposes the four LinearLayout children of the home_frag_menu1 layout as fields, and lets callers
 * inflate that layout or bind an existing view of it. The constructor runs a single mapBindings
 * pass into a 5-slot array, then casts each slot. The id table supplies slots 1 to 4 and the root
 * tag supplies slot 0. There are no variables to set, so the dirty flag is the only changing
 * state: invalidateAll sets it and executeBindings clears it.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yeepay.mt.mammuth.R;

public class HomeFragMenu1Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout fragHomeActivity;
    public final LinearLayout fragHomeApplyCard;
    public final LinearLayout fragHomeCollect;
    public final LinearLayout fragHomeInvite;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers here are the indices the constructor reads back. For example,
        // frag_home_apply_card at 4 becomes fragHomeApplyCard.
        sparseIntArray.put(R.id.frag_home_collect, 1);
        sViewsWithIds.put(R.id.frag_home_invite, 2);
        sViewsWithIds.put(R.id.frag_home_activity, 3);
        sViewsWithIds.put(R.id.frag_home_apply_card, 4);
    }

    public HomeFragMenu1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 plus the four id-mapped views at 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.fragHomeActivity = (LinearLayout) bindings[3];
        this.fragHomeApplyCard = (LinearLayout) bindings[4];
        this.fragHomeCollect = (LinearLayout) bindings[1];
        this.fragHomeInvite = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this, the root no longer carries the layout tag, so calling bind(view) again on
        // this same view would throw.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Rejects every variable id with false, since the layout declares none.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Swaps the flag to 0 under the lock. From then on, hasPendingBindings returns false until
        // the next invalidateAll.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static HomeFragMenu1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (HomeFragMenu1Binding) DataBindingUtil.inflate(inflater, R.layout.home_frag_menu1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragMenu1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeFragMenu1Binding) DataBindingUtil.inflate(inflater, R.layout.home_frag_menu1, root, attachToRoot, bindingComponent);
    }

    public static HomeFragMenu1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragMenu1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.home_frag_menu1, null, false), bindingComponent);
    }

    public static HomeFragMenu1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragMenu1Binding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's marker string. Any other view, such
        // as the root of home_frag_menu2, reaches the RuntimeException below.
        if ("layout/home_frag_menu1_0".equals(view.getTag())) {
            return new HomeFragMenu1Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
