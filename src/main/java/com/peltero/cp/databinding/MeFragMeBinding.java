/*
 * Binds the profile page layout, exposing fifteen views found by resource id, including login,
 * avatar, wallet, task, invitation and several menu rows, under a root RelativeLayout. The binding
 * carries no variables or expressions. Callers get typed view references after bind confirms the
 * root tag, and executeBindings only clears the dirty flags that invalidateAll sets. Any text or
 * click handling on these views has to be set by the caller through the public fields.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class MeFragMeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView fragMeHead;
    @NonNull
    public final RelativeLayout fragMeHeadLayout;
    @NonNull
    public final TextView fragMeInviate;
    @NonNull
    public final LinearLayout fragMeInviateLayout;
    @NonNull
    public final RelativeLayout fragMeLoginLayout;
    @NonNull
    public final RelativeLayout fragMeMyAddress;
    @NonNull
    public final RelativeLayout fragMeMyAgentWithdraw;
    @NonNull
    public final RelativeLayout fragMeMyOrder;
    @NonNull
    public final RelativeLayout fragMeMyProtocal;
    @NonNull
    public final RelativeLayout fragMeMySetting;
    @NonNull
    public final TextView fragMeName;
    @NonNull
    public final TextView fragMeNameStatus;
    @NonNull
    public final LinearLayout fragMeTaskLayout;
    @NonNull
    public final TextView fragMeWallet;
    @NonNull
    public final LinearLayout fragMeWalletLayout;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        // Assigns slots 1 to 15 in the listed order; slot 0 stays free for the root. The
        // constructor reads each view back from the slot given here, so a slot number must not be
        // reused.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frag_me_login_layout, 1);
        sViewsWithIds.put(R.id.frag_me_name, 2);
        sViewsWithIds.put(R.id.frag_me_name_status, 3);
        sViewsWithIds.put(R.id.frag_me_head_layout, 4);
        sViewsWithIds.put(R.id.frag_me_head, 5);
        sViewsWithIds.put(R.id.frag_me_wallet_layout, 6);
        sViewsWithIds.put(R.id.frag_me_wallet, 7);
        sViewsWithIds.put(R.id.frag_me_task_layout, 8);
        sViewsWithIds.put(R.id.frag_me_inviate_layout, 9);
        sViewsWithIds.put(R.id.frag_me_inviate, 10);
        sViewsWithIds.put(R.id.frag_me_my_agent_withdraw, 11);
        sViewsWithIds.put(R.id.frag_me_my_order, 12);
        sViewsWithIds.put(R.id.frag_me_my_address, 13);
        sViewsWithIds.put(R.id.frag_me_my_protocal, 14);
        sViewsWithIds.put(R.id.frag_me_my_setting, 15);
    }

    public MeFragMeBinding(DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        mDirtyFlags = -1L;
        // 16 is the slot count: the root plus the fifteen id-mapped views. Views found by id keep
        // their tags, and only the root's binding tag is cleared.
        final Object[] bindings = mapBindings(component, root, 16, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout. For example, slot 5 must hold an
        // ImageView and slot 4 a RelativeLayout, or a ClassCastException is thrown here.
        this.fragMeHead = (ImageView) bindings[5];
        this.fragMeHeadLayout = (RelativeLayout) bindings[4];
        this.fragMeInviate = (TextView) bindings[10];
        this.fragMeInviateLayout = (LinearLayout) bindings[9];
        this.fragMeLoginLayout = (RelativeLayout) bindings[1];
        this.fragMeMyAddress = (RelativeLayout) bindings[13];
        this.fragMeMyAgentWithdraw = (RelativeLayout) bindings[11];
        this.fragMeMyOrder = (RelativeLayout) bindings[12];
        this.fragMeMyProtocal = (RelativeLayout) bindings[14];
        this.fragMeMySetting = (RelativeLayout) bindings[15];
        this.fragMeName = (TextView) bindings[2];
        this.fragMeNameStatus = (TextView) bindings[3];
        this.fragMeTaskLayout = (LinearLayout) bindings[8];
        this.fragMeWallet = (TextView) bindings[7];
        this.fragMeWalletLayout = (LinearLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil can return it for that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static MeFragMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MeFragMeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root inflated from this layout carries this tag; any other view causes a
        // RuntimeException that shows its actual tag.
        if (!"layout/me_frag_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeFragMeBinding(bindingComponent, view);
    }

    @NonNull
    public static MeFragMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MeFragMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the tag and binds.
        return bind(inflater.inflate(R.layout.me_frag_me, null, false), bindingComponent);
    }

    @NonNull
    public static MeFragMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MeFragMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflation and builds the binding; with attachToRoot true,
        // the view is also added to root.
        return (MeFragMeBinding) DataBindingUtil.inflate(inflater, R.layout.me_frag_me, root, attachToRoot, bindingComponent);
    }

    protected void executeBindings() {
        synchronized (this) {
            // Consumes the pending flags under the lock without applying anything, since no values
            // are bound.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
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
        synchronized (this) {
            // Value 1 only marks that a pass is pending; requestRebind then schedules
            // executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered (the constructor passes 0 to super), so this always
     * returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, so every id is refused with false.
        return false;
    }
}
