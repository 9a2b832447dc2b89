/*
 * Gives typed access to one item_my_goods row: a selection CheckBox, a product photo, name,
 * purchase-price and supplier texts, and a minus image, a count text and an add image, all inside
 * a root RelativeLayout. The constructor finds these views in one mapBindings pass, using the
 * static id-to-slot table, and keeps them as final fields. Instances are built by the inflate
 * overloads or by bind, and bind rejects any root not tagged for this layout. No variables are
 * bound, so requestRebind leads only to executeBindings clearing the dirty flag, while the
 * quantity and checked state shown in the views are left to the code that holds the fields.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ItemMyGoodsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 8 to the row's ids; slot 0 is the root. For example item_my_goods_num
     * maps to 7, so itemMyGoodsNum is cast from bindings[7].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_my_goods_check, 1);
        sViewsWithIds.put(R.id.item_my_goods_photo, 2);
        sViewsWithIds.put(R.id.item_my_goods_name, 3);
        sViewsWithIds.put(R.id.item_my_goods_purchase_price, 4);
        sViewsWithIds.put(R.id.item_my_goods_supplier, 5);
        sViewsWithIds.put(R.id.item_my_goods_minus, 6);
        sViewsWithIds.put(R.id.item_my_goods_num, 7);
        sViewsWithIds.put(R.id.item_my_goods_add, 8);
    }

    private final RelativeLayout rootLayout;
    public final ImageView itemMyGoodsAdd;
    public final CheckBox itemMyGoodsCheck;
    public final ImageView itemMyGoodsMinus;
    public final TextView itemMyGoodsName;
    public final TextView itemMyGoodsNum;
    public final ImageView itemMyGoodsPhoto;
    public final TextView itemMyGoodsPurchasePrice;
    public final TextView itemMyGoodsSupplier;

    /**
     * -1 before the constructor's invalidateAll, 1 while a rebind is pending and 0 after
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public ItemMyGoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Nine slots in total; the casts below must match the widget types in item_my_goods, for
        // example a CheckBox at slot 1, or construction fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.itemMyGoodsAdd = (ImageView) bindings[8];
        this.itemMyGoodsCheck = (CheckBox) bindings[1];
        this.itemMyGoodsMinus = (ImageView) bindings[6];
        this.itemMyGoodsName = (TextView) bindings[3];
        this.itemMyGoodsNum = (TextView) bindings[7];
        this.itemMyGoodsPhoto = (ImageView) bindings[2];
        this.itemMyGoodsPurchasePrice = (TextView) bindings[4];
        this.itemMyGoodsSupplier = (TextView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared after slot 0 is read, and setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;

        // Always false, since no variable ids are defined for this layout.
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded by this binding's monitor so that writes and reads of the flag, possibly
            // from different threads, are seen consistently.
            mDirtyFlags = 1;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                break;
        }
        // Nothing is observed, so this always returns false and never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; the checkbox state, count and prices are never written by this
            // method.
            mDirtyFlags = 0;
        }
    }

    public static ItemMyGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent given, that parent's layout params apply to the root; attachToRoot decides
        // whether the root is also added to it.
        return (ItemMyGoodsBinding) DataBindingUtil.<ItemMyGoodsBinding>inflate(inflater, R.layout.item_my_goods, root, attachToRoot, bindingComponent);
    }

    public static ItemMyGoodsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyGoodsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The root comes back unattached because the parent is null, so the caller must add
        // binding.getRoot() to a container before it is shown.
        return bind(inflater.inflate(R.layout.item_my_goods, null, false), bindingComponent);
    }

    public static ItemMyGoodsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly "layout/item_my_goods_0", including a view
        // with no tag, by throwing with the tag that was found.
        if (!"layout/item_my_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyGoodsBinding(bindingComponent, view);
    }

}
