/*
 * Binds the activity_camera_ocr layout, whose root is a FrameLayout holding a SurfaceView, a
 * ViewfinderView, image buttons, image views and text views, all exposed as final fields. The
 * constructor has mapBindings place each id-bearing view into a numbered slot from sViewsWithIds
 * and casts those slots into the fields. The static inflate overloads fill in the default
 * DataBindingComponent when none is given, and bind rejects any view whose tag does not match this
 * layout. No variables are bound, so executeBindings, setVariable and onFieldChange do no binding
 * work.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kernal.passport.sdk.view.ViewfinderView;
import com.yeepay.mt.mammuth.R;

public class ActivityCameraOcrBinding extends ViewDataBinding {

    /**
     * Null because this layout declares no included layouts that need bindings of their own.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    public final LinearLayout bgCameraDoctype;
    public final ImageButton imbtnCameraBack;
    public final ImageButton imbtnEject;
    public final ImageButton imbtnFlash;
    public final ImageView imbtnSpotDection;
    public final ImageButton imbtnTakepic;
    public final ImageView ivExample;
    /**
     * The root view, kept private; it is the only view read from slot 0.
     */
    private final FrameLayout mboundView0;
    public final RelativeLayout relativeLayouttotal;
    public final SurfaceView surfaceView;
    public final TextView tvCameraDoctype;
    public final TextView tvRejectRecog;
    public final ViewfinderView viewfinderView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayouttotal, 1);
        // For example, R.id.surfaceView maps to 2, so surfaceView below is cast from bindings[2].
        // Twelve ids fill slots 1 to 12, so mapBindings is given a size of 13.
        sViewsWithIds.put(R.id.surfaceView, 2);
        sViewsWithIds.put(R.id.imbtn_flash, 3);
        sViewsWithIds.put(R.id.bg_camera_doctype, 4);
        sViewsWithIds.put(R.id.iv_example, 5);
        sViewsWithIds.put(R.id.tv_camera_doctype, 6);
        sViewsWithIds.put(R.id.imbtn_camera_back, 7);
        sViewsWithIds.put(R.id.imbtn_takepic, 8);
        sViewsWithIds.put(R.id.imbtn_eject, 9);
        sViewsWithIds.put(R.id.imbtn_spot_dection, 10);
        sViewsWithIds.put(R.id.viewfinder_view, 11);
        sViewsWithIds.put(R.id.tv_reject_recog, 12);
    }

    public ActivityCameraOcrBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.bgCameraDoctype = (LinearLayout) bindings[4];
        this.imbtnCameraBack = (ImageButton) bindings[7];
        this.imbtnEject = (ImageButton) bindings[9];
        this.imbtnFlash = (ImageButton) bindings[3];
        this.imbtnSpotDection = (ImageView) bindings[10];
        this.imbtnTakepic = (ImageButton) bindings[8];
        this.ivExample = (ImageView) bindings[5];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout marker tag, which setRootTag then replaces by attaching this binding
        // to the root.
        this.mboundView0.setTag(null);
        this.relativeLayouttotal = (RelativeLayout) bindings[1];
        this.surfaceView = (SurfaceView) bindings[2];
        this.tvCameraDoctype = (TextView) bindings[6];
        this.tvRejectRecog = (TextView) bindings[12];
        this.viewfinderView = (ViewfinderView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    protected void executeBindings() {
        // The flags are only read and reset; with no expressions in the layout there is nothing to
        // push to the views.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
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
        // Sets one pending bit under the lock, then asks for a rebind outside the lock.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, since the layout declares no variables.
        return false;
    }

    public static ActivityCameraOcrBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCameraOcrBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes the parent to DataBindingUtil, so the root gets layout params from root even when
        // attachToRoot is false.
        return (ActivityCameraOcrBinding) DataBindingUtil.inflate(inflater, R.layout.activity_camera_ocr, root, attachToRoot, bindingComponent);
    }

    public static ActivityCameraOcrBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCameraOcrBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_camera_ocr, null, false), bindingComponent);
    }

    public static ActivityCameraOcrBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCameraOcrBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view other than this layout's tagged root ends in a RuntimeException that names the
        // tag found.
        if ("layout/activity_camera_ocr_0".equals(view.getTag())) {
            return new ActivityCameraOcrBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
