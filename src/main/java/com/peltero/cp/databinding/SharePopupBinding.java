/*
 * Binds the share_popup layout, where two share icons and a cancel button sit inside a root
 * LinearLayout. The static inflate and bind methods reach the constructor. There mapBindings fills
 * a four-slot array, and each field is cast from the slot that sViewsWithIds gives its id. No
 * variables are bound; the dirty flag only tracks whether a rebind is pending.
 */
package com.peltero.cp.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yeepay.mt.mammuth.R;

public class SharePopupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root is slot 0. iv_share_friendcir gets 1, iv_share_friends gets 2 and btn_cancel_share
     * gets 3, matching the casts in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_share_friendcir, 1);
        sViewsWithIds.put(R.id.iv_share_friends, 2);
        sViewsWithIds.put(R.id.btn_cancel_share, 3);
    }
    // views
    public final android.widget.Button btnCancelShare;
    public final android.widget.ImageView ivShareFriendcir;
    public final android.widget.ImageView ivShareFriends;
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1L marks everything dirty; invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public SharePopupBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus three mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCancelShare = (android.widget.Button) bindings[3];
        this.ivShareFriendcir = (android.widget.ImageView) bindings[1];
        this.ivShareFriends = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared so that setRootTag can record this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag means a rebind is still pending.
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
            // Takes and clears the flags under the lock shared with invalidateAll.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // Always false: this binding accepts no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static SharePopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SharePopupBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, and bind then checks the root's tag before building the
        // binding.
        return bind(inflater.inflate(R.layout.share_popup, null, false), bindingComponent);
    }

    public static SharePopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SharePopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SharePopupBinding>inflate(inflater, R.layout.share_popup, root, attachToRoot, bindingComponent);
    }

    public static SharePopupBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SharePopupBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a share_popup root carries this tag. Any other view throws a RuntimeException
        // naming the tag it found, and a null view fails on getTag.
        if (!"layout/share_popup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SharePopupBinding(bindingComponent, view);
    }
}
