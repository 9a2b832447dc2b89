/*
 * Holds typed references to the views of the h5_act_h5 layout, and provides static inflate and
 * bind methods that build it. The constructor walks the inflated tree once through mapBindings.
 * The static id table places each view in a fixed slot of an 11-slot array, and the constructor
 * then casts each slot into a public field. The layout has no variables or observed fields, so the
 * dirty flag only records that a rebind pass is due: invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings reports it. The parentless inflate overloads end in bind, which
 * rejects a root whose tag does not match this layout.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class H5ActH5Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout flRight;
    public final WebView h5ActWv;
    public final Button h5BtnBottom;
    public final FrameLayout h5FlParent;
    public final RelativeLayout h5RlParent;
    public final ImageView ibBackIc;
    public final ImageView ivRight;
    public final TextView msgRight;
    /**
     * Starts nonzero, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    public final ProgressBar pbHome;
    public final Toolbar titleBar;
    public final TextView tvTitle;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps each view id to its slot in the bindings array. For example, R.id.h5_act_wv goes to
        // slot 8, which the constructor casts to WebView. The back icon and title ids come from
        // the other R class, named here in full.
        sparseIntArray.put(R.id.title_bar, 2);
        sViewsWithIds.put(com.peltero.cp.base.R.id.ib_back_ic, 3);
        sViewsWithIds.put(com.peltero.cp.base.R.id.tv_title, 4);
        sViewsWithIds.put(R.id.fl_right, 5);
        sViewsWithIds.put(R.id.msg_right, 6);
        sViewsWithIds.put(R.id.iv_right, 7);
        sViewsWithIds.put(R.id.h5_act_wv, 8);
        sViewsWithIds.put(R.id.pb_home, 9);
        sViewsWithIds.put(R.id.h5_btn_bottom, 10);
    }

    public H5ActH5Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 and 1 are not in the id table, so mapBindings finds the root RelativeLayout and
        // the inner FrameLayout by their tags. A view whose type differs from a cast below fails
        // here with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.flRight = (FrameLayout) bindings[5];
        this.h5ActWv = (WebView) bindings[8];
        this.h5BtnBottom = (Button) bindings[10];
        this.h5FlParent = (FrameLayout) bindings[1];
        // Clears the tag that located this view, so it no longer carries a binding marker.
        this.h5FlParent.setTag(null);
        this.h5RlParent = (RelativeLayout) bindings[0];
        this.h5RlParent.setTag(null);
        this.ibBackIc = (ImageView) bindings[3];
        this.ivRight = (ImageView) bindings[7];
        this.msgRight = (TextView) bindings[6];
        this.pbHome = (ProgressBar) bindings[9];
        this.titleBar = (Toolbar) bindings[2];
        this.tvTitle = (TextView) bindings[4];
        // Records this binding on the root so DataBindingUtil.getBinding(root) can return it.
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

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static H5ActH5Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (H5ActH5Binding) DataBindingUtil.inflate(inflater, R.layout.h5_act_h5, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static H5ActH5Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (H5ActH5Binding) DataBindingUtil.inflate(inflater, R.layout.h5_act_h5, root, attachToRoot, bindingComponent);
    }

    public static H5ActH5Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static H5ActH5Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.h5_act_h5, null, false), bindingComponent);
    }

    public static H5ActH5Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static H5ActH5Binding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/h5_act_h5_0".equals(view.getTag())) {
            return new H5ActH5Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
