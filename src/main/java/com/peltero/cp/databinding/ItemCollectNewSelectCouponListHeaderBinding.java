/*
 * Exposes the header banner image as a typed field on top of its LinearLayout root. Callers reach
 * it through the inflate or bind factories. bind first checks the root's layout tag; then the
 * constructor fills the field, puts the binding on the root and queues a rebind. The instance lock
 * guards mDirtyFlags, which invalidateAll sets, hasPendingBindings reads and executeBindings
 * clears.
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

import com.yeepay.mt.mammuth.R;

/**
 * Binding for item_collect_new_select_coupon_list_header: the banner above the coupon list, inside
 * the LinearLayout root that sizes it.
 */
public class ItemCollectNewSelectCouponListHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView collectNewSelectNoCoupon;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero while a rebind is owed. It starts at -1 and becomes 0x1 before the constructor
     * returns.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root; each id below takes the slot its field is read from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collect_new_select_no_coupon, 1);
    }

    public ItemCollectNewSelectCouponListHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // Two slots: the root at 0 and the one mapped id at 1. If that view is not an ImageView,
        // the cast below throws.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.collectNewSelectNoCoupon = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the layout tag removed, a repeat bind on this root fails the tag test and throws.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemCollectNewSelectCouponListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCollectNewSelectCouponListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.item_collect_new_select_coupon_list_header, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCollectNewSelectCouponListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCollectNewSelectCouponListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When root is non-null and attachToRoot is true, the inflated header is added to root
        // before the binding is returned.
        return DataBindingUtil.<ItemCollectNewSelectCouponListHeaderBinding>inflate(inflater, R.layout.item_collect_new_select_coupon_list_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCollectNewSelectCouponListHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCollectNewSelectCouponListHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this header layout carries this tag. A view already bound has
        // lost it, so it throws here too.
        if (!"layout/item_collect_new_select_coupon_list_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCollectNewSelectCouponListHeaderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings for a later frame rather than running it now, so the flag stays
        // set until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // No observable fields were registered, so false tells the caller nothing changed.
        return false;
    }

    /**
     * There are no binding expressions, so this only clears the flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
