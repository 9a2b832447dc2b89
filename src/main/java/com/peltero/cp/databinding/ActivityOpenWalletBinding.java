/*
 * Maps the activity_open_wallet layout's views onto typed fields: a submit button, an auth-status
 * icon and text, an about text and a protocol text. The static table assigns five ids to slots 1
 * to 5. mapBindings fills a 6-slot array with the root at 0, which becomes both barTitle and
 * rootLayout. The constructor casts the slots, clears the root tag, registers the binding on the
 * root and invalidates it. The inflate and bind factories all reach that constructor, and bind
 * first checks the layout tag. With no variables, the only state is the dirty flag, which
 * executeBindings resets.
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

public class ActivityOpenWalletBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Routes each child id to a fixed slot; R.id.btn_open_wallet_submit → 4 becomes
     * btnOpenWalletSubmit.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * All bits set initially, so hasPendingBindings is true even before invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public final Button btnOpenWalletSubmit;
    public final ImageView ivAuthStatus;
    public final View barTitle;
    private final RelativeLayout rootLayout;
    public final TextView openWalletProtocal;
    public final TextView tvAboutWallet;
    public final TextView tvAuthStatus;

    static {
        viewsWithIds.put(R.id.tv_about_wallet, 1);
        viewsWithIds.put(R.id.tv_auth_status, 2);
        viewsWithIds.put(R.id.iv_auth_status, 3);
        viewsWithIds.put(R.id.btn_open_wallet_submit, 4);
        viewsWithIds.put(R.id.open_wallet_protocal, 5);
    }

    public ActivityOpenWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five ids above at 1 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.barTitle = (View) bindings[0];
        // The uncast null still resolves to setTag(Object), the only one-argument setTag, and
        // clears the root's layout tag.
        this.barTitle.setTag(null);
        this.btnOpenWalletSubmit = (Button) bindings[4];
        this.ivAuthStatus = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.openWalletProtocal = (TextView) bindings[5];
        this.tvAboutWallet = (TextView) bindings[1];
        this.tvAuthStatus = (TextView) bindings[2];
        // Records this binding on the root view so the binding can be found from the view.
        setRootTag(root);
        // Marks every binding dirty and schedules a rebind.
        invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are defined for this layout, so the answer is always false.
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
            // Any non-zero flag, whether the initial -1 or the 1 from invalidateAll, counts as
            // pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever needs a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flag is the whole effect; no view is updated.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityOpenWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOpenWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates inflation and binding creation to DataBindingUtil using the given component.
        return (ActivityOpenWalletBinding) DataBindingUtil.inflate(inflater, R.layout.activity_open_wallet, root, attachToRoot, bindingComponent);
    }

    public static ActivityOpenWalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOpenWalletBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the tag in bind before building the binding.
        return bind(inflater.inflate(R.layout.activity_open_wallet, null, false), bindingComponent);
    }

    public static ActivityOpenWalletBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOpenWalletBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_open_wallet_0".equals(view.getTag())) {
            return new ActivityOpenWalletBinding(bindingComponent, view);
        }
        // Thrown for a view from another layout, or for one already bound, since its tag was set
        // to null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
