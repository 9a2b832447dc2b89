/*
 * Wraps the inflated activity_open_invite layout and exposes its views as fields of fixed types.
 * mapBindings returns an 8-slot array: slot 0 is the root, and slots 1 to 7 come from the static
 * id table. The constructor casts each slot into a field, clears the root tag, registers itself on
 * the root and marks itself dirty. All four inflate overloads and both bind overloads funnel into
 * the constructor. Because the layout has no variables or observed fields, setVariable and
 * onFieldChange always return false.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ActivityOpenInviteBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Built once in the static block, and read by mapBindings to route each tagged child into its
     * slot; R.id.tv_show_reward → 1 fills tvShowReward.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Every bit is set at first; invalidateAll then narrows the value to 1.
     */
    private long mDirtyFlags = -1L;
    public final View barTitle;
    public final Button btnOpenInviteSubmit;
    public final ImageView ivAuthStatus;
    public final ImageView ivWalletStatus;
    public final TextView openInviteProtocal;
    private final RelativeLayout rootLayout;
    public final TextView tvAuthStatus;
    public final TextView tvShowReward;
    public final TextView tvWalletOpen;

    static {
        viewsWithIds.put(R.id.tv_show_reward, 1);
        viewsWithIds.put(R.id.tv_auth_status, 2);
        viewsWithIds.put(R.id.iv_auth_status, 3);
        viewsWithIds.put(R.id.tv_wallet_open, 4);
        viewsWithIds.put(R.id.iv_wallet_status, 5);
        viewsWithIds.put(R.id.btn_open_invite_submit, 6);
        viewsWithIds.put(R.id.open_invite_protocal, 7);
    }

    public ActivityOpenInviteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at index 0 plus the seven ids up to open_invite_protocal at 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.barTitle = (View) bindings[0];
        // barTitle is the root itself (slot 0), so this clears the same tag that the rootLayout
        // line clears again.
        this.barTitle.setTag((Object) null);
        this.btnOpenInviteSubmit = (Button) bindings[6];
        this.ivAuthStatus = (ImageView) bindings[3];
        this.ivWalletStatus = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.openInviteProtocal = (TextView) bindings[7];
        this.tvAuthStatus = (TextView) bindings[2];
        this.tvShowReward = (TextView) bindings[1];
        this.tvWalletOpen = (TextView) bindings[4];
        // Attaches this binding to the root so a later lookup from the view returns it.
        setRootTag(root);
        // Leaves the binding dirty and queues executeBindings.
        invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist, so every call is rejected.
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag inside the lock keeps it consistent with hasPendingBindings and
            // executeBindings, which read it under the same lock.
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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change in an observed object ever triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clears the pending state; there are no bound expressions to evaluate.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityOpenInviteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOpenInviteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds the binding class that belongs to
        // R.layout.activity_open_invite.
        return (ActivityOpenInviteBinding) DataBindingUtil.inflate(inflater, R.layout.activity_open_invite, root, attachToRoot, bindingComponent);
    }

    public static ActivityOpenInviteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOpenInviteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Goes through bind rather than the constructor, so a tag mismatch is reported instead of
        // producing bad casts.
        return bind(inflater.inflate(R.layout.activity_open_invite, null, false), bindingComponent);
    }

    public static ActivityOpenInviteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOpenInviteBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag, named after the layout, is what identifies a view as this layout's root.
        if ("layout/activity_open_invite_0".equals(view.getTag())) {
            return new ActivityOpenInviteBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
