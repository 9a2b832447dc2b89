/*
 * Binds the activity_ocr_idcard layout, a FrameLayout root that holds camera controls, a
 * SurfaceView and a ViewfinderView, to typed fields. mapBindings walks the inflated tree and fills
 * a 12-slot array: the root goes in slot 0, and the eleven ids listed in viewsWithIds go in slots
 * 1 to 11. The constructor then casts each slot into its field, clears the root tag and registers
 * the binding on the root. Callers get an instance from inflate or bind, and bind accepts only a
 * view that still carries this layout's tag. There are no bound variables, so executeBindings only
 * clears the dirty flags.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kernal.passport.sdk.view.ViewfinderView;
import com.yeepay.mt.mammuth.R;

public class ActivityOcrIdcardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each entry pairs a view id with an array slot; R.id.viewfinder_view → 10 means bindings[10]
     * becomes viewfinderView.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * -1 sets all bits, so a pending rebind is reported from the moment of construction.
     */
    private long mDirtyFlags = -1L;
    public final ImageButton imbtnCameraBack;
    public final ImageButton imbtnEject;
    public final ImageButton imbtnFlash;
    public final ImageView imbtnSpotDection;
    public final ImageButton imbtnTakepic;
    public final ImageView ivExample;
    public final RelativeLayout relativeLayouttotal;
    private final FrameLayout rootLayout;
    public final SurfaceView surfaceView;
    public final TextView tvCameraDoctype;
    public final TextView tvRejectRecog;
    public final ViewfinderView viewfinderView;

    static {
        viewsWithIds.put(R.id.relativeLayouttotal, 1);
        viewsWithIds.put(R.id.surfaceView, 2);
        viewsWithIds.put(R.id.imbtn_flash, 3);
        viewsWithIds.put(R.id.iv_example, 4);
        viewsWithIds.put(R.id.tv_camera_doctype, 5);
        viewsWithIds.put(R.id.imbtn_camera_back, 6);
        viewsWithIds.put(R.id.imbtn_takepic, 7);
        viewsWithIds.put(R.id.imbtn_eject, 8);
        viewsWithIds.put(R.id.imbtn_spot_dection, 9);
        viewsWithIds.put(R.id.viewfinder_view, 10);
        viewsWithIds.put(R.id.tv_reject_recog, 11);
    }

    public ActivityOcrIdcardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size must exceed the largest slot used, 11, so 12 leaves room for the root at index
        // 0.
        Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.imbtnCameraBack = (ImageButton) bindings[6];
        this.imbtnEject = (ImageButton) bindings[8];
        this.imbtnFlash = (ImageButton) bindings[3];
        // imbtnSpotDection is cast to ImageView, not ImageButton, so the view behind that id only
        // needs to be an ImageView.
        this.imbtnSpotDection = (ImageView) bindings[9];
        this.imbtnTakepic = (ImageButton) bindings[7];
        this.ivExample = (ImageView) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
        // The root tag held the layout marker; once it is null, bind on this view fails its tag
        // check.
        this.rootLayout.setTag((Object) null);
        this.relativeLayouttotal = (RelativeLayout) bindings[1];
        this.surfaceView = (SurfaceView) bindings[2];
        this.tvCameraDoctype = (TextView) bindings[5];
        this.tvRejectRecog = (TextView) bindings[11];
        this.viewfinderView = (ViewfinderView) bindings[10];
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it schedules sees a fully built
        // binding.
        invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        // False tells callers that no variable id applies to this layout.
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means invalidateAll ran after the last executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only the flag reset takes effect; the copied value is not used afterwards.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityOcrIdcardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOcrIdcardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The root is used as the parent for layout parameters and is attached only when
        // attachToRoot is true; the cast relies on the layout mapping to this class.
        return (ActivityOcrIdcardBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ocr_idcard, root, attachToRoot, bindingComponent);
    }

    public static ActivityOcrIdcardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOcrIdcardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A parentless inflate, so the result needs the tag check in bind before it is wrapped.
        return bind(inflater.inflate(R.layout.activity_ocr_idcard, null, false), bindingComponent);
    }

    public static ActivityOcrIdcardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOcrIdcardBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_ocr_idcard_0".equals(view.getTag())) {
            return new ActivityOcrIdcardBinding(bindingComponent, view);
        }
        // The message includes the actual tag, which is null when the view was bound before.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
