/*
 * Gives typed access to the 18 identified views of the frag_shop layout plus its RelativeLayout
 * root. The constructor fills these fields once from the 19-slot array that mapBindings builds
 * using the id table. Factories reach the constructor through either the tag check in bind or
 * DataBindingUtil. With no variables or observed fields, the flag methods only track whether a
 * rebind is pending.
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

import com.yeepay.mt.mammuth.R;

public class FragShopBinding extends ViewDataBinding {

  @SuppressWarnings("unused")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @SuppressWarnings("unused")
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frag_shop_scrollerview, 1);
    sViewsWithIds.put(R.id.shop_ll_content, 2);
    sViewsWithIds.put(R.id.shop_rl_top, 3);
    sViewsWithIds.put(R.id.fl_my_head, 4);
    sViewsWithIds.put(R.id.shop_iv_head_img, 5);
    sViewsWithIds.put(R.id.shop_vip_icon, 6);
    sViewsWithIds.put(R.id.shop_vip_bac, 7);
    sViewsWithIds.put(R.id.shop_tv_open_vip, 8);
    sViewsWithIds.put(R.id.shop_tv_user, 9);
    sViewsWithIds.put(R.id.shop_tv_vip_time, 10);
    sViewsWithIds.put(R.id.shop_information, 11);
    sViewsWithIds.put(R.id.shop_gathering, 12);
    sViewsWithIds.put(R.id.shop_record_of_receipts, 13);
    sViewsWithIds.put(R.id.shop_my_level, 14);
    sViewsWithIds.put(R.id.shop_coupon, 15);
    sViewsWithIds.put(R.id.shop_frag_item_arrow, 16);
    sViewsWithIds.put(R.id.shop_frag_coupon_num, 17);
    sViewsWithIds.put(R.id.frag_shop_banner, 18);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout flMyHead;
  @NonNull
  public final android.widget.ImageView fragShopBanner;
  @NonNull
  public final android.widget.ScrollView fragShopScrollerview;
  /**
   * The root RelativeLayout in slot 0. The ScrollView in slot 1 is a separate public field.
   */
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  public final android.widget.RelativeLayout shopCoupon;
  @NonNull
  public final android.widget.TextView shopFragCouponNum;
  @NonNull
  public final android.widget.ImageView shopFragItemArrow;
  @NonNull
  public final android.widget.RelativeLayout shopGathering;
  @NonNull
  public final android.widget.RelativeLayout shopInformation;
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView shopIvHeadImg;
  @NonNull
  public final android.widget.LinearLayout shopLlContent;
  @NonNull
  public final android.widget.RelativeLayout shopMyLevel;
  @NonNull
  public final android.widget.RelativeLayout shopRecordOfReceipts;
  @NonNull
  public final android.widget.RelativeLayout shopRlTop;
  @NonNull
  public final android.widget.ImageView shopTvOpenVip;
  @NonNull
  public final android.widget.TextView shopTvUser;
  @NonNull
  public final android.widget.TextView shopTvVipTime;
  @NonNull
  public final android.widget.ImageView shopVipBac;
  @NonNull
  public final android.widget.ImageView shopVipIcon;
  /**
   * Holds -1 until the constructor's invalidateAll sets it to 0x1. Any nonzero value means a
   * rebind is pending.
   */
  private long mDirtyFlags = -1L;

  public FragShopBinding(DataBindingComponent bindingComponent, View root) {
    // A zero observable-field count, matching onFieldChange, which never reacts.
    super(bindingComponent, root, 0);
    // Slots come from the table. For example, R.id.fl_my_head maps to 4 and is read into flMyHead.
    final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
    this.flMyHead = (android.widget.FrameLayout) bindings[4];
    this.fragShopBanner = (android.widget.ImageView) bindings[18];
    this.fragShopScrollerview = (android.widget.ScrollView) bindings[1];
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // With this tag cleared, calling bind on the same root again fails the marker check and
    // throws.
    this.mboundView0.setTag(null);
    this.shopCoupon = (android.widget.RelativeLayout) bindings[15];
    this.shopFragCouponNum = (android.widget.TextView) bindings[17];
    this.shopFragItemArrow = (android.widget.ImageView) bindings[16];
    this.shopGathering = (android.widget.RelativeLayout) bindings[12];
    this.shopInformation = (android.widget.RelativeLayout) bindings[11];
    this.shopIvHeadImg = (de.hdodenhof.circleimageview.CircleImageView) bindings[5];
    this.shopLlContent = (android.widget.LinearLayout) bindings[2];
    this.shopMyLevel = (android.widget.RelativeLayout) bindings[14];
    this.shopRecordOfReceipts = (android.widget.RelativeLayout) bindings[13];
    this.shopRlTop = (android.widget.RelativeLayout) bindings[3];
    this.shopTvOpenVip = (android.widget.ImageView) bindings[8];
    this.shopTvUser = (android.widget.TextView) bindings[9];
    this.shopTvVipTime = (android.widget.TextView) bindings[10];
    this.shopVipBac = (android.widget.ImageView) bindings[7];
    this.shopVipIcon = (android.widget.ImageView) bindings[6];
    setRootTag(root);
    // Leaves exactly the 0x1 bit set and requests a rebind, so the binding starts in the pending
    // state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The same lock guards every read and write of mDirtyFlags across this class's methods.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
      // No variables exist for this layout, so false is returned for every id.
      switch(variableId) {
        default:
        return false;
      }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static FragShopBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      // The null parent means the root is inflated without layout parameters from a container and
      // is never attached.
      return bind(inflater.inflate(R.layout.frag_shop, null, false), bindingComponent);
  }
  @NonNull
  public static FragShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      return DataBindingUtil.<FragShopBinding>inflate(inflater, R.layout.frag_shop, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragShopBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // The tag must equal this layout's marker exactly. Any other value, including null, throws
      // before a binding is created.
      if (!"layout/frag_shop_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new FragShopBinding(bindingComponent, view);
  }
}
