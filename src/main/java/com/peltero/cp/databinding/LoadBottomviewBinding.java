/*
 * Binds the bottom loading view: a root LinearLayout with a progress bar and a warning text found
 * by resource id. Nothing is bound from data, so after the tag check the binding only provides
 * typed access to those two views, and executeBindings simply resets the dirty flags.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class LoadBottomviewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final TextView tvLoadWarning;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Puts the progress bar in slot 1 and the warning text in slot 2; slot 0 is reserved for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_loading, 1);
        sViewsWithIds.put(R.id.tv_load_warning, 2);
    }

    public LoadBottomviewBinding(DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        mDirtyFlags = -1L;
        // Three slots in total. Only the root's binding tag is cleared, because the other two
        // views were found by id rather than by tag.
        final Object[] bindings = mapBindings(component, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbLoading = (ProgressBar) bindings[1];
        this.tvLoadWarning = (TextView) bindings[2];
        // Stores this binding on the root so DataBindingUtil can look it up from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static LoadBottomviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoadBottomviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout lacks this root tag and causes a RuntimeException
        // that shows the tag it had.
        if (!"layout/load_bottomview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoadBottomviewBinding(bindingComponent, view);
    }

    @NonNull
    public static LoadBottomviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoadBottomviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment before checking the tag and binding.
        return bind(inflater.inflate(R.layout.load_bottomview, null, false), bindingComponent);
    }

    @NonNull
    public static LoadBottomviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoadBottomviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LoadBottomviewBinding) DataBindingUtil.inflate(inflater, R.layout.load_bottomview, root, attachToRoot, bindingComponent);
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags, because there are no expressions to evaluate.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until the next
            // executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout declares no variables, so every id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
