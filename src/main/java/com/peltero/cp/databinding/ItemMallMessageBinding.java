/*
 * Exposes the views of the item_mall_message layout as typed fields: a header date, a top
 * RelativeLayout holding a pay icon, a title and an amount, two LinearLayout containers, a preview
 * text and a details RelativeLayout. The constructor resolves all of them in one mapBindings pass
 * over the inflated tree and keeps them for the life of the binding. Instances come from the
 * inflate overloads, which either inflate through DataBindingUtil or inflate unattached and then
 * call bind, and bind checks the root tag first. No data is bound, so the pending-bindings flag is
 * the only state that changes after construction.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ItemMallMessageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keyed by view id, with values 1 to 9 giving each view's index in the mapBindings array;
     * index 0 is never listed because it belongs to the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_header_date, 1);
        sViewsWithIds.put(R.id.rl_top, 2);
        sViewsWithIds.put(R.id.tv_pay_icon, 3);
        sViewsWithIds.put(R.id.tv_pay_title, 4);
        // tv_pay_amount is looked up in the base module's resource class, unlike the other ids
        // here.
        sViewsWithIds.put(com.peltero.cp.base.R.id.tv_pay_amount, 5);
        sViewsWithIds.put(R.id.ll_msg_content, 6);
        sViewsWithIds.put(R.id.tv_mall_pre, 7);
        sViewsWithIds.put(R.id.ll_msg_child, 8);
        sViewsWithIds.put(R.id.msg_rl_details, 9);
    }

    private final LinearLayout rootLayout;
    public final LinearLayout llMsgChild;
    public final LinearLayout llMsgContent;
    public final RelativeLayout msgRlDetails;
    public final RelativeLayout rlTop;
    public final TextView tvHeaderDate;
    public final TextView tvMallPre;
    public final TextView tvPayAmount;
    public final ImageView tvPayIcon;
    public final TextView tvPayTitle;

    private long mDirtyFlags = -1;

    public ItemMallMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Ten slots: the root at 0 and the nine mapped views at 1 to 9. Each slot's cast below
        // must agree with the widget type in item_mall_message.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.llMsgChild = (LinearLayout) bindings[8];
        this.llMsgContent = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag is cleared here, after the root has been captured into slot 0, and
        // setRootTag below then attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.msgRlDetails = (RelativeLayout) bindings[9];
        this.rlTop = (RelativeLayout) bindings[2];
        this.tvHeaderDate = (TextView) bindings[1];
        this.tvMallPre = (TextView) bindings[7];
        this.tvPayAmount = (TextView) bindings[5];
        this.tvPayIcon = (ImageView) bindings[3];
        this.tvPayTitle = (TextView) bindings[4];
        setRootTag(root);
        // Leaves the flag at 1 and asks for a rebind, so a fresh binding always starts with work
        // pending.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;

        // No variable ids are recognised, so this returns false for every call.
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, either 1 after invalidateAll or -1 before it runs, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                break;
        }
        // Always false, since this layout observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Sets the flag to 0 and touches no views, so hasPendingBindings returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public static ItemMallMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMallMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent given, the parent's layout params apply to the root, and attachToRoot
        // decides whether the root is also added to that parent.
        return (ItemMallMessageBinding) DataBindingUtil.<ItemMallMessageBinding>inflate(inflater, R.layout.item_mall_message, root, attachToRoot, bindingComponent);
    }

    public static ItemMallMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMallMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The null parent means the returned root is not attached anywhere; the caller must add
        // binding.getRoot() to a container itself.
        return bind(inflater.inflate(R.layout.item_mall_message, null, false), bindingComponent);
    }

    public static ItemMallMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMallMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The check is an exact string match, so a view inflated from any other layout, or one
        // whose tag has been overwritten, throws a RuntimeException.
        if (!"layout/item_mall_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMallMessageBinding(bindingComponent, view);
    }

}
