/*
 * Binds one row of the item_buy_vip_history_list layout, holding its three TextViews (name,
 * amount, time) under a LinearLayout root. The static id table gives mapBindings the slot for each
 * view, and the constructor casts the fields out of those slots. Any caller that fills rows sets
 * their text directly through the public fields, since setVariable accepts nothing. Rebind
 * bookkeeping is a single dirty flag that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears, all under the instance lock.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

/**
 * Binding for item_buy_vip_history_list: one paid VIP order (plan, amount, pay time).
 */
public class ItemBuyVipHistoryListBinding extends ViewDataBinding {

    /**
     * Null: the row includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView itemBuyVipHistoryName;
    @NonNull
    public final TextView itemBuyVipHistoryAmount;
    @NonNull
    public final TextView itemBuyVipHistoryTime;
    /**
     * Nonzero means a rebind is pending; it starts at -1L and invalidateAll sets it to 1.
     */
    private long mDirtyFlags;

    static {
        // Slot 0 is the root, so the three ids take slots 1 to 3 in the order the constructor
        // reads them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_buy_vip_history_name, 1);
        sViewsWithIds.put(R.id.item_buy_vip_history_amount, 2);
        sViewsWithIds.put(R.id.item_buy_vip_history_time, 3);
    }

    public ItemBuyVipHistoryListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields, which leaves onFieldChange with nothing to track.
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // Finds all four views in one pass; a view of the wrong type under one of these ids breaks
        // the cast below with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag that bind tests, so this root cannot be bound a second time.
        this.mboundView0.setTag(null);
        this.itemBuyVipHistoryName = (TextView) bindings[1];
        this.itemBuyVipHistoryAmount = (TextView) bindings[2];
        this.itemBuyVipHistoryTime = (TextView) bindings[3];
        // Lets DataBindingUtil find this binding again from the row's root view.
        setRootTag(root);
        // Comes after the field assignments so the rebind it schedules finds them set.
        invalidateAll();
    }

    @NonNull
    public static ItemBuyVipHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBuyVipHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the row's root layout params are not applied against any list
        // container here.
        return bind(inflater.inflate(R.layout.item_buy_vip_history_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBuyVipHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBuyVipHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Use this form with the list's parent and attach false, so the row's layout params are
        // resolved against that parent.
        return DataBindingUtil.<ItemBuyVipHistoryListBinding>inflate(inflater, R.layout.item_buy_vip_history_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBuyVipHistoryListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBuyVipHistoryListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views from other layouts, views with no tag, and roots already bound, whose tag
        // the constructor cleared.
        if (!"layout/item_buy_vip_history_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBuyVipHistoryListBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        // Shares the instance lock with executeBindings so a set and a clear cannot overlap.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any nonzero flag, including the -1L start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so false: no rebind is ever triggered from here.
        return false;
    }

    /**
     * There are no binding expressions, so this only clears the flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flag to 0 under the lock; an invalidateAll that lands afterwards stays
        // pending.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
