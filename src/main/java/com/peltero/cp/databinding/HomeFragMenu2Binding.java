/*
 * Wraps the home_frag_menu2 layout, exposing its two LinearLayouts as fields, and builds itself
 * through the static inflate and bind methods. One mapBindings pass fills a 3-slot array that the
 * constructor casts in place. The array holds the root at slot 0 and the id-mapped views at slots
 * 1 and 2. Its only changing state is a single long dirty flag, guarded by the binding's own
 * monitor.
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

public class HomeFragMenu2Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout fragHomeFind;
    public final LinearLayout fragHomeLoan;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // frag_home_loan goes to slot 1 and frag_home_find to slot 2. The constructor reads them
        // back by these indices, not in field order.
        sparseIntArray.put(R.id.frag_home_loan, 1);
        sViewsWithIds.put(R.id.frag_home_find, 2);
    }

    public HomeFragMenu2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fragHomeFind = (LinearLayout) bindings[2];
        this.fragHomeLoan = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared. Slots 1 and 2 were found by id, so their tags are not
        // touched.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 marks a full rebind as due; hasPendingBindings treats any nonzero value as
            // pending.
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

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field id, since nothing observable was registered that could
        // trigger it.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static HomeFragMenu2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Casts the result of DataBindingUtil.inflate, which returns the binding registered for
        // R.layout.home_frag_menu2.
        return (HomeFragMenu2Binding) DataBindingUtil.inflate(inflater, R.layout.home_frag_menu2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragMenu2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeFragMenu2Binding) DataBindingUtil.inflate(inflater, R.layout.home_frag_menu2, root, attachToRoot, bindingComponent);
    }

    public static HomeFragMenu2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragMenu2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.home_frag_menu2, null, false), bindingComponent);
    }

    public static HomeFragMenu2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragMenu2Binding bind(View view, DataBindingComponent bindingComponent) {
        // A view with a null tag fails the equals check and reaches the throw.
        if ("layout/home_frag_menu2_0".equals(view.getTag())) {
            return new HomeFragMenu2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
