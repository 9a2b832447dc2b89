/*
 * Builds the data binding object for frag_mall and gives callers direct fields for its progress
 * bar and its WebView. The static inflate and bind methods lead to the constructor, which walks
 * the view tree once and sorts views into three slots: the root by its layout tag, the other two
 * by their ids. After the fields are filled, the root's marker tag is replaced by the binding and
 * a rebind is requested. mDirtyFlags is the only mutable state; three methods share it under the
 * instance lock, and with no expressions a rebind just sets it to zero.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.yeepay.mt.mammuth.R;

/**
 * Binding for frag_mall: the progress bar and the WebView of the mall tab. The error view
 * h5_web_err in the same layout is found by id, not bound.
 */
public class FragMallBinding extends ViewDataBinding {

    /**
     * No include layouts are bound, so no slot holds a nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots so that views without binding tags can still be collected.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final WebView h5FragWv;
    @NonNull
    public final ProgressBar pbHome;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero while a rebind is owed, and cleared by executeBindings.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root; each id below takes the slot its field is read from.
        sViewsWithIds = new SparseIntArray();
        // Example: when mapBindings meets the view whose id is R.id.pb_home it stores it at index
        // 1, the index pbHome reads.
        sViewsWithIds.put(R.id.pb_home, 1);
        // A view with an id not in this map is passed over and gets no field.
        sViewsWithIds.put(R.id.h5_frag_wv, 2);
    }

    public FragMallBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 counts observed local fields, so no observable can mark this binding dirty.
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // The array size 3 must exceed the largest slot in sViewsWithIds, which is 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Each cast must match the view type at that slot in the layout, or a ClassCastException
        // is thrown here.
        this.h5FragWv = (WebView) bindings[2];
        this.pbHome = (ProgressBar) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carried a marker tag; the id-mapped views keep their own tags.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, where DataBindingUtil.getBinding finds it later.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragMallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and false the view is not attached, and its root layout_ attributes
        // are not applied.
        return bind(inflater.inflate(R.layout.frag_mall, null, false), bindingComponent);
    }

    @NonNull
    public static FragMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // If attachToRoot is true, the layout is added to root before it is bound.
        return DataBindingUtil.<FragMallBinding>inflate(inflater, R.layout.frag_mall, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragMallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragMallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a root inflated from frag_msg_new carries "layout/frag_msg_new_0", fails this
        // test and throws.
        if (!"layout/frag_mall_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragMallBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Defers executeBindings, so the flags stay set until the scheduled rebind runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Both -1 from the constructor and 0x1 from invalidateAll count as pending.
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
        return false;
    }

    /**
     * There are no binding expressions, so this only clears the flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The read and the reset share one lock with invalidateAll, so no flag set meanwhile
            // is lost.
            mDirtyFlags = 0;
        }
    }
}
