/*
 * Gives the message-detail layout typed access to its title, date and content text views, which
 * the constructor resolves once from an id-to-slot table. Callers get an instance through bind,
 * which requires the layout's root tag, or through inflate, which ends in bind or DataBindingUtil.
 * Rebinding only toggles a dirty flag, because nothing in the layout is data-bound.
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
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ActivityMsgDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Three ids occupy slots 1 to 3. With the root in slot 0, the constructor asks mapBindings for
     * 4 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_msg_title, 1);
        sViewsWithIds.put(R.id.tv_msg_date, 2);
        sViewsWithIds.put(R.id.tv_msg_content, 3);
    }

    private final LinearLayout mboundView0;

    /**
     * -1L sets every bit, so a pending rebind is reported from the moment the object exists.
     */
    private long mDirtyFlags = -1L;

    public final View tbMessageDetail;

    public final TextView tvMsgContent;

    public final TextView tvMsgDate;

    public final TextView tvMsgTitle;

    public ActivityMsgDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Example: tv_msg_date is registered at slot 2, so bindings[2] becomes tvMsgDate. The
        // title and content follow the same way from slots 1 and 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the root's layout tag nulled, a second bind on this view would throw at the tag
        // check.
        this.mboundView0.setTag(null);
        this.tbMessageDetail = (View) bindings[0];
        this.tbMessageDetail.setTag(null);
        this.tvMsgContent = (TextView) bindings[3];
        this.tvMsgDate = (TextView) bindings[2];
        this.tvMsgTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityMsgDetailBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMsgDetailBinding bind(View root,
            DataBindingComponent bindingComponent) {
        // Rejects a root from any other layout, or one with no tag, by throwing instead of
        // returning a binding.
        if (!"layout/activity_msg_detail_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityMsgDetailBinding(bindingComponent, root);
    }

    public static ActivityMsgDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMsgDetailBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // The null parent means no parent layout params are applied to the inflated root.
        return bind(inflater.inflate(R.layout.activity_msg_detail, null, false), bindingComponent);
    }

    public static ActivityMsgDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMsgDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityMsgDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_msg_detail, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Always false, since this binding declares no variables to accept.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked block keeps a concurrent invalidateAll from
        // being lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since callers only test whether the value is nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock also matters because Java does not guarantee that a plain long write is atomic.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id: nothing is observed, so no field change marks the
        // binding dirty.
        return false;
    }

}
