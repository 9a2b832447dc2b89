/*
 * Binds the msg_frag_msg layout to typed view fields: a toolbar with a back icon, title and
 * right-hand text, a no-data warning, and a SwipeRefreshLayout around a RecyclerView. Every static
 * inflate and bind path ends in the constructor. There mapBindings walks the view tree once and
 * fills an eight-slot array from the id-to-slot table, and each field is cast from its slot. A
 * slot whose view type differs from the field's type fails with a ClassCastException. No layout
 * variables are bound; the dirty-flag methods only record whether a rebind is still pending.
 */
package com.peltero.cp.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yeepay.mt.mammuth.R;

public class MsgFragMsgBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each layout view id its slot in the array from mapBindings. Slot 0 is the root, so ids
     * start at 1; msg_bar maps to 1, which is why msgBar is read from bindings[1].
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.msg_bar, 1);
        sViewsWithIds.put(R.id.msg_back_ic, 2);
        sViewsWithIds.put(R.id.msg_title, 3);
        sViewsWithIds.put(R.id.msg_right, 4);
        sViewsWithIds.put(R.id.tv_nodata_warning, 5);
        sViewsWithIds.put(R.id.srl_message, 6);
        sViewsWithIds.put(R.id.rcv_message, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView msgBackIc;
    public final android.support.v7.widget.Toolbar msgBar;
    public final android.widget.TextView msgRight;
    public final android.widget.TextView msgTitle;
    public final android.support.v7.widget.RecyclerView rcvMessage;
    public final android.support.v4.widget.SwipeRefreshLayout srlMessage;
    public final android.widget.TextView tvNodataWarning;

    /**
     * Starts with every bit set, marking everything dirty; the constructor then narrows it to 1
     * through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MsgFragMsgBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 8 covers the root in slot 0 plus the seven ids registered in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once it has been mapped, and setRootTag then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        this.msgBackIc = (android.widget.ImageView) bindings[2];
        this.msgBar = (android.support.v7.widget.Toolbar) bindings[1];
        this.msgRight = (android.widget.TextView) bindings[4];
        this.msgTitle = (android.widget.TextView) bindings[3];
        this.rcvMessage = (android.support.v7.widget.RecyclerView) bindings[7];
        this.srlMessage = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];
        this.tvNodataWarning = (android.widget.TextView) bindings[5];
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
            // Any non-zero value, including the 1 left by invalidateAll, reports a pending rebind
            // until executeBindings clears it.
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
            // Reads and clears the flags under the same lock that invalidateAll uses, so an
            // invalidation made after the clear stays recorded.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // Returns false for every id, so no layout variable can be set through this binding.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    public static MsgFragMsgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MsgFragMsgBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.msg_frag_msg, null, false), bindingComponent);
    }

    public static MsgFragMsgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MsgFragMsgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MsgFragMsgBinding>inflate(inflater, R.layout.msg_frag_msg, root, attachToRoot, bindingComponent);
    }

    public static MsgFragMsgBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MsgFragMsgBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root inflated from msg_frag_msg carries this tag string. Any other view throws here,
        // and a null view fails on getTag.
        if (!"layout/msg_frag_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MsgFragMsgBinding(bindingComponent, view);
    }
}
