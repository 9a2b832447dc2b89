/*
 * Binds the save_qrcode_view layout, whose root RelativeLayout holds a QR image, an avatar image
 * and a name text. The static inflate and bind methods end in the constructor, where mapBindings
 * fills a four-slot array and each field is cast from its slot. The root itself is exposed as the
 * public field saveInfoLayout, read from slot 0. No variables are bound, so the dirty flag only
 * tells whether a rebind is pending.
 */
package com.peltero.cp.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yeepay.mt.mammuth.R;

public class SaveQrcodeViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and needs no entry. iv_save_qrcode maps to 1, so ivSaveQrcode reads
     * bindings[1]; tv_save_name maps to 3 for tvSaveName.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_save_qrcode, 1);
        sViewsWithIds.put(R.id.iv_save_head, 2);
        sViewsWithIds.put(R.id.tv_save_name, 3);
    }
    // views
    public final android.widget.ImageView ivSaveHead;
    public final android.widget.ImageView ivSaveQrcode;
    public final android.widget.RelativeLayout saveInfoLayout;
    public final android.widget.TextView tvSaveName;

    /**
     * All bits are set at first; invalidateAll in the constructor reduces the value to 1.
     */
    private long mDirtyFlags = -1L;

    public SaveQrcodeViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids in the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivSaveHead = (android.widget.ImageView) bindings[2];
        this.ivSaveQrcode = (android.widget.ImageView) bindings[1];
        this.saveInfoLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag then stores this binding
        // on it.
        this.saveInfoLayout.setTag(null);
        this.tvSaveName = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings has run once, since invalidateAll
            // leaves the flag at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing mDirtyFlags under the lock is what ends the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // Every variable id is refused.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static SaveQrcodeViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SaveQrcodeViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then passes the root through bind's tag check.
        return bind(inflater.inflate(R.layout.save_qrcode_view, null, false), bindingComponent);
    }

    public static SaveQrcodeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SaveQrcodeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SaveQrcodeViewBinding>inflate(inflater, R.layout.save_qrcode_view, root, attachToRoot, bindingComponent);
    }

    public static SaveQrcodeViewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SaveQrcodeViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from save_qrcode_view lacks this tag and throws; a null view fails
        // on getTag.
        if (!"layout/save_qrcode_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SaveQrcodeViewBinding(bindingComponent, view);
    }
}
