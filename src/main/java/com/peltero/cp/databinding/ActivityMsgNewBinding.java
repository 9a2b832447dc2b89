/*
 * Binds the message screen's layout, which holds only the root and one FrameLayout, exposed as
 * flMsgFrag for callers that place content into it. Construction maps two slots, clears the root
 * tag and queues a rebind. bind and inflate are the static ways in, and the rebind cycle does
 * nothing beyond resetting the dirty flag.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.yeepay.mt.mammuth.R;

public class ActivityMsgNewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only one id is mapped, at slot 1, which is why the constructor requests 2 slots.
        sViewsWithIds.put(R.id.fl_msg_frag, 1);
    }

    public final FrameLayout flMsgFrag;

    private final RelativeLayout mboundView0;

    /**
     * All bits set at start, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public final View tbMessageDetail;

    public ActivityMsgNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root's hierarchy and fills slot 0 with the root and slot 1 with
        // the fl_msg_frag view.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.flMsgFrag = (FrameLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Nulling the root's layout tag means bind called again on this view fails its tag check.
        this.mboundView0.setTag(null);
        this.tbMessageDetail = (View) bindings[0];
        this.tbMessageDetail.setTag(null);
        setRootTag(root);
        // Queues the first rebind only after every field is set.
        invalidateAll();
    }

    public static ActivityMsgNewBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMsgNewBinding bind(View root,
            DataBindingComponent bindingComponent) {
        // Throws for a null tag or a tag from another layout, so a wrong root never yields a
        // binding.
        if (!"layout/activity_msg_new_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityMsgNewBinding(bindingComponent, root);
    }

    public static ActivityMsgNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMsgNewBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_msg_new, null, false), bindingComponent);
    }

    public static ActivityMsgNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMsgNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root; the result is cast to
        // this class.
        return (ActivityMsgNewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_msg_new, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Handles no variable id, so the result is false for every input.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reset under the lock shared with invalidateAll and hasPendingBindings; no
            // expressions exist to evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this never reports a change and never schedules a rebind.
        return false;
    }

}
