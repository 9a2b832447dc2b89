/*
 * Binds the receivables-services layout, a RelativeLayout root with a LinearLayout and a fee
 * TextView, to typed fields. The constructor has mapBindings fill three slots, 0 for the root and
 * 1 and 2 from sViewsWithIds, casts them into fields and schedules the first rebind. Callers enter
 * through the inflate or bind overloads, which either check the layout tag or hand the layout id
 * to DataBindingUtil. No variables or observed fields are declared, so executeBindings only clears
 * the dirty bit.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ActivityShopReceivablesServicesBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Two ids map to slots 1 and 2, with slot 0 kept for the root, matching the count of 3 given
     * to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shop_receivables_services_ll, 1);
        sViewsWithIds.put(R.id.shop_receivables_services_quick_fee, 2);
    }
    // views
    public final View barTitle;
    public final LinearLayout shopReceivablesServicesLl;
    public final TextView shopReceivablesServicesQuickFee;
    private final RelativeLayout mboundView0;

    public ActivityShopReceivablesServicesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // barTitle and mboundView0 both come from slot 0 and are the same root, which must be a
        // RelativeLayout for the second cast to succeed.
        this.barTitle = (View) bindings[0];
        // With the plain tag cleared, bind rejects this view if it is called again.
        this.barTitle.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shopReceivablesServicesLl = (LinearLayout) bindings[1];
        this.shopReceivablesServicesQuickFee = (TextView) bindings[2];
        setRootTag(root);
        // Leaves only bit 0 of the all-ones initial flags set and requests executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        {
            // No variables exist for this layout, so the result is always false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under one lock keeps the clear atomic with invalidateAll's
            // write.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityShopReceivablesServicesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopReceivablesServicesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopReceivablesServicesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind enforces the tag.
        return bind(inflater.inflate(R.layout.activity_shop_receivables_services, null, false), bindingComponent);
    }

    public static ActivityShopReceivablesServicesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityShopReceivablesServicesBinding>inflate(inflater, R.layout.activity_shop_receivables_services, root, attachToRoot, bindingComponent);
    }

    public static ActivityShopReceivablesServicesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    public static ActivityShopReceivablesServicesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for a null or mismatched tag, including that tag in the
        // message.
        if (!"layout/activity_shop_receivables_services_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopReceivablesServicesBinding(bindingComponent, view);
    }
}
