/*
 * Binds the shop-info layout, a RelativeLayout root holding six layout-and-status pairs, to typed
 * fields. mapBindings fills a 13-slot array, slot 0 for the root and 1 to 12 from sViewsWithIds,
 * and the constructor copies each slot into a field before scheduling its first rebind. The bind
 * overloads refuse any view that lacks this layout's tag. No variables or observable fields exist,
 * so executeBindings only clears the one dirty bit.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ActivityShopInfoBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers pair each layout id with the status id after it, 1 with 2 up to 11 with 12;
     * every slot must be unique and below the 13 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shop_info_shop_name_layout, 1);
        sViewsWithIds.put(R.id.shop_info_shop_name_status, 2);
        sViewsWithIds.put(R.id.shop_info_shop_introduce_layout, 3);
        sViewsWithIds.put(R.id.shop_info_shop_introduce_status, 4);
        sViewsWithIds.put(R.id.shop_info_shop_headimg_layout, 5);
        sViewsWithIds.put(R.id.shop_info_shop_head_img_status, 6);
        sViewsWithIds.put(R.id.shop_info_shop_certify_layout, 7);
        sViewsWithIds.put(R.id.shop_info_certify_status, 8);
        sViewsWithIds.put(R.id.shop_info_receivables_services_layout, 9);
        sViewsWithIds.put(R.id.shop_info_shop_receivables_services_status, 10);
        sViewsWithIds.put(R.id.shop_info_receivables_agreement_layout, 11);
        sViewsWithIds.put(R.id.shop_info_receivables_agreement_status, 12);
    }
    // views
    public final View barTitle;
    public final TextView shopInfoCertifyStatus;
    public final RelativeLayout shopInfoReceivablesAgreementLayout;
    public final TextView shopInfoReceivablesAgreementStatus;
    public final RelativeLayout shopInfoReceivablesServicesLayout;
    public final RelativeLayout shopInfoShopCertifyLayout;
    public final TextView shopInfoShopHeadImgStatus;
    public final RelativeLayout shopInfoShopHeadimgLayout;
    public final RelativeLayout shopInfoShopIntroduceLayout;
    public final TextView shopInfoShopIntroduceStatus;
    public final RelativeLayout shopInfoShopNameLayout;
    public final TextView shopInfoShopNameStatus;
    public final TextView shopInfoShopReceivablesServicesStatus;
    private final RelativeLayout mboundView0;

    public ActivityShopInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 13 is the root plus twelve ids, so raising a slot in sViewsWithIds past 12
        // needs this count raised too.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Slot 0 is read twice, so barTitle and mboundView0 name the same RelativeLayout root; a
        // root of another class makes the second cast throw.
        this.barTitle = (View) bindings[0];
        // Clearing the plain tag removes the layout marker, so a later bind on this view fails its
        // check.
        this.barTitle.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shopInfoCertifyStatus = (TextView) bindings[8];
        this.shopInfoReceivablesAgreementLayout = (RelativeLayout) bindings[11];
        this.shopInfoReceivablesAgreementStatus = (TextView) bindings[12];
        this.shopInfoReceivablesServicesLayout = (RelativeLayout) bindings[9];
        this.shopInfoShopCertifyLayout = (RelativeLayout) bindings[7];
        this.shopInfoShopHeadImgStatus = (TextView) bindings[6];
        this.shopInfoShopHeadimgLayout = (RelativeLayout) bindings[5];
        this.shopInfoShopIntroduceLayout = (RelativeLayout) bindings[3];
        this.shopInfoShopIntroduceStatus = (TextView) bindings[4];
        this.shopInfoShopNameLayout = (RelativeLayout) bindings[1];
        this.shopInfoShopNameStatus = (TextView) bindings[2];
        this.shopInfoShopReceivablesServicesStatus = (TextView) bindings[10];
        setRootTag(root);
        // Runs after the field initializer set every dirty bit; it leaves only bit 0 and posts a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the monitor that executeBindings and hasPendingBindings also take, so
            // a flag set here is seen there.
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
            // Nothing is bindable in this layout, so false is returned for every variableId.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies then zeroes the flags in one locked step, after which hasPendingBindings
            // returns false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field was ever registered with this binding.
        return false;
    }

    public static ActivityShopInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Unlike the overloads that take root, this inflates with a null parent, never attaches,
        // and then validates through bind.
        return bind(inflater.inflate(R.layout.activity_shop_info, null, false), bindingComponent);
    }

    public static ActivityShopInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityShopInfoBinding>inflate(inflater, R.layout.activity_shop_info, root, attachToRoot, bindingComponent);
    }

    public static ActivityShopInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    public static ActivityShopInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact tag set for this layout passes; a null or different tag throws a
        // RuntimeException naming it.
        if (!"layout/activity_shop_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopInfoBinding(bindingComponent, view);
    }
}
