/*
 * Binds the views of the activity_change_settle_card layout to public final fields, so callers
 * reach them without findViewById. Every static inflate and bind overload ends in the constructor.
 * The constructor has mapBindings walk the view tree once into a 10-slot array laid out by the
 * id-to-slot table, then casts each slot into its field. The binding accepts no variables and
 * observes no fields, so the dirty-flag cycle (invalidateAll, requestRebind, executeBindings) only
 * sets and clears one bit and never writes to a view.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltero.cp.utils.view.ClearableEditText;
import com.yeepay.mt.mammuth.R;

public class ActivityChangeSettleCardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view resource id its slot in the array mapBindings returns; slot 0 is not listed,
     * so these nine ids take slots 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds;

    public final FrameLayout activityChangeSettleCardAccount;
    public final FrameLayout activityChangeSettleCardCard;
    public final TextView activityChangeSettleCardHint;
    public final TextView activityChangeSettleCardName;
    public final View activityChangeSettleCardTitle;
    public final TextView bindcardTvWarnings;
    public final Button btnChangeSettleCardConfirm;
    public final ClearableEditText changeSettleCardBankCard;
    public final LinearLayout changeSettleCardSuccess;
    public final View changeSettleCardView;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports pending until
     * executeBindings first clears it; each read and write of it happens under synchronized(this).
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_change_settle_card_hint, 1);
        sViewsWithIds.put(R.id.activity_change_settle_card_account, 2);
        sViewsWithIds.put(R.id.activity_change_settle_card_name, 3);
        sViewsWithIds.put(R.id.activity_change_settle_card_card, 4);
        sViewsWithIds.put(R.id.change_settle_card_bank_card, 5);
        sViewsWithIds.put(R.id.bindcard_tv_warnings, 6);
        sViewsWithIds.put(R.id.btn_change_settle_card_confirm, 7);
        sViewsWithIds.put(R.id.change_settle_card_view, 8);
        sViewsWithIds.put(R.id.change_settle_card_success, 9);
    }

    public ActivityChangeSettleCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 10 must cover the highest slot in sViewsWithIds (9) plus one, and must grow
        // if a view with a higher slot is added.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each index matches the slot given in the static table:
        // R.id.activity_change_settle_card_account was put at 2, so it is read from bindings[2]. A
        // view whose type no longer matches its cast makes the constructor throw
        // ClassCastException.
        this.activityChangeSettleCardAccount = (FrameLayout) bindings[2];
        this.activityChangeSettleCardCard = (FrameLayout) bindings[4];
        this.activityChangeSettleCardHint = (TextView) bindings[1];
        this.activityChangeSettleCardName = (TextView) bindings[3];
        this.activityChangeSettleCardTitle = (View) bindings[0];
        this.activityChangeSettleCardTitle.setTag(null);
        this.bindcardTvWarnings = (TextView) bindings[6];
        this.btnChangeSettleCardConfirm = (Button) bindings[7];
        this.changeSettleCardBankCard = (ClearableEditText) bindings[5];
        this.changeSettleCardSuccess = (LinearLayout) bindings[9];
        this.changeSettleCardView = (View) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the mask to its single bit under the lock, then schedules a rebind; since
     * executeBindings writes nothing to the views, this only drives the flag back to zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rejects every variable id by returning false, since the binding holds no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * Nothing is observed, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the mask in one locked step, so an invalidateAll that arrives after the
     * clear sets a fresh bit; with no bound expressions, nothing else follows.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Passes on the default DataBindingComponent held by DataBindingUtil.
     */
    public static ActivityChangeSettleCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate inflates R.layout.activity_change_settle_card under root and returns
     * its binding, adding the view to root only when attachToRoot is true.
     */
    public static ActivityChangeSettleCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityChangeSettleCardBinding)DataBindingUtil.<ActivityChangeSettleCardBinding>inflate(inflater, R.layout.activity_change_settle_card, root, attachToRoot, bindingComponent);
    }
    public static ActivityChangeSettleCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the layout root gets no layout params from a parent, then goes
     * through bind and its tag check.
     */
    public static ActivityChangeSettleCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_change_settle_card, null, false), bindingComponent);
    }
    public static ActivityChangeSettleCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view not inflated from this layout fails the check, and so does an untagged one, because
     * equals on the literal is false for null; the exception message carries the tag actually
     * found.
     */
    public static ActivityChangeSettleCardBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_change_settle_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangeSettleCardBinding(bindingComponent, view);
    }
}
