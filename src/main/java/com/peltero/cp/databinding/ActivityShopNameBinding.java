/*
 * Binds the shop-name editing layout, a LinearLayout root with an EditText, an ImageView and two
 * plain Views, to typed fields. mapBindings fills six slots, slot 0 for the root and 1 to 5 from
 * sViewsWithIds, and the constructor copies them into fields before requesting the first rebind.
 * The layout has no variables, so this class never reads or writes the EditText's text, and
 * executeBindings just clears the dirty bit.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yeepay.mt.mammuth.R;

public class ActivityShopNameBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must be unique and below the 6 passed to mapBindings; slot 0 is kept for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shop_info_edit_name_layout, 1);
        sViewsWithIds.put(R.id.shop_name_iv, 2);
        sViewsWithIds.put(R.id.shop_name_view_1, 3);
        sViewsWithIds.put(R.id.shop_name_et, 4);
        sViewsWithIds.put(R.id.shop_name_view_2, 5);
    }
    // views
    public final View barTitle;
    public final LinearLayout shopInfoEditNameLayout;
    public final EditText shopNameEt;
    public final ImageView shopNameIv;
    /**
     * shopNameView1 and shopNameView2 are cast only to View, so any widget class in those
     * positions is accepted.
     */
    public final View shopNameView1;
    public final View shopNameView2;
    private final LinearLayout mboundView0;

    public ActivityShopNameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Slot 0 is cast twice, so barTitle and mboundView0 refer to the same LinearLayout root.
        this.barTitle = (View) bindings[0];
        // Nulling the plain tag means a second bind on this root fails the tag check.
        this.barTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shopInfoEditNameLayout = (LinearLayout) bindings[1];
        this.shopNameEt = (EditText) bindings[4];
        this.shopNameIv = (ImageView) bindings[2];
        this.shopNameView1 = (View) bindings[3];
        this.shopNameView2 = (View) bindings[5];
        setRootTag(root);
        // Reduces the all-ones initial flags to 0x1 and schedules executeBindings.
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
            // No variables are declared, so every call reports that nothing was set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Uses the same lock as invalidateAll, so reading and zeroing the flags happen as one
        // step.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never request a rebind.
        return false;
    }

    public static ActivityShopNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopNameBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then lets bind verify the tag.
        return bind(inflater.inflate(R.layout.activity_shop_name, null, false), bindingComponent);
    }

    public static ActivityShopNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityShopNameBinding>inflate(inflater, R.layout.activity_shop_name, root, attachToRoot, bindingComponent);
    }

    public static ActivityShopNameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    public static ActivityShopNameBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a null tag or a view from another layout with a RuntimeException.
        if (!"layout/activity_shop_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopNameBinding(bindingComponent, view);
    }
}
