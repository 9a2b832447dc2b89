/*
 * Binds the reward tab layout: the constructor finds the root LinearLayout and two TextViews, and
 * callers set the text views' contents directly. The layout has no variables or expressions, so
 * setVariable rejects every id and executeBindings only clears the dirty flag. Callers get an
 * instance through bind or inflate, and bind checks the root's layout tag before building.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yeepay.mt.mammuth.R;

public class TabRewardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two text views are found by their ids rather than by binding tags. The values 1 and 2
     * are the slots that the constructor reads from the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title_amount, 1);
        sViewsWithIds.put(R.id.tv_title_warning, 2);
    }
    // views
    public final android.widget.TextView tvTitleAmount;
    public final android.widget.TextView tvTitleWarning;
    private final android.widget.LinearLayout mboundView0;

    public TabRewardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the text views are found by id, so they carry no binding
        // tag to remove.
        this.mboundView0.setTag(null);
        this.tvTitleAmount = (android.widget.TextView) bindings[1];
        this.tvTitleWarning = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static TabRewardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TabRewardBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout fails this tag check and throws before construction.
        if (!"layout/tab_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabRewardBinding(bindingComponent, view);
    }

    public static TabRewardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TabRewardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.tab_reward, null, false), bindingComponent);
    }

    public static TabRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TabRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (TabRewardBinding) DataBindingUtil.inflate(inflater, R.layout.tab_reward, root, attachToRoot,
                bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is nothing to bind; it only makes
            // hasPendingBindings report true until the next pass.
            mDirtyFlags = 0x1L;
        }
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags so hasPendingBindings turns false; no view is updated.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
