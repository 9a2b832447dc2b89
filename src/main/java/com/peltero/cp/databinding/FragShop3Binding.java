/*
 * Holds direct references to the views of the frag_shop3 layout, so callers can reach them without
 * repeated view lookups. The constructor asks mapBindings to walk the inflated tree once and fill
 * a 45-slot array using the static id table, then casts each slot into a field. All inflate and
 * bind factories end in either the tag-checking bind or DataBindingUtil, and both construct this
 * class. The layout declares no variables and no observed fields, so the dirty-flag methods only
 * record whether a rebind is pending, and executeBindings writes nothing to the views.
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

public class FragShop3Binding extends ViewDataBinding {

  @SuppressWarnings("unused")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @SuppressWarnings("unused")
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_shop_top, 1);
    sViewsWithIds.put(R.id.msg_app_bar, 2);
    sViewsWithIds.put(R.id.msg_bar, 3);
    sViewsWithIds.put(R.id.msg_back_ic, 4);
    sViewsWithIds.put(R.id.msg_title, 5);
    sViewsWithIds.put(R.id.msg_right, 6);
    sViewsWithIds.put(R.id.tv_trade_count, 7);
    // This id comes from a different package's R class than the others but shares the same table.
    // It fills slot 8, which is read into tvQian.
    sViewsWithIds.put(com.peltero.cp.base.R.id.tv_qian, 8);
    sViewsWithIds.put(R.id.tv_trade_amount, 9);
    sViewsWithIds.put(R.id.rl_vip_status, 10);
    sViewsWithIds.put(R.id.iv_vip_status, 11);
    sViewsWithIds.put(R.id.tv_vip_status, 12);
    sViewsWithIds.put(R.id.btn_vip_status, 13);
    sViewsWithIds.put(R.id.rl_shop_status, 14);
    sViewsWithIds.put(R.id.iv_shop_status, 15);
    sViewsWithIds.put(R.id.tv_shop_status, 16);
    sViewsWithIds.put(R.id.btn_shop_status, 17);
    sViewsWithIds.put(R.id.rl_order_top, 18);
    sViewsWithIds.put(R.id.iv_right, 19);
    sViewsWithIds.put(R.id.ll_order_status, 20);
    sViewsWithIds.put(R.id.ll_order_to_collect, 21);
    sViewsWithIds.put(R.id.ll_order_send, 22);
    sViewsWithIds.put(R.id.ll_order_confirm, 23);
    sViewsWithIds.put(R.id.ll_order_complete, 24);
    sViewsWithIds.put(R.id.ll_shop_menu1, 25);
    sViewsWithIds.put(R.id.rl_menu_collect, 26);
    sViewsWithIds.put(R.id.iv_item_collect, 27);
    sViewsWithIds.put(R.id.iv_collect_status, 28);
    sViewsWithIds.put(R.id.rl_menu_goods, 29);
    sViewsWithIds.put(R.id.iv_item_goods, 30);
    sViewsWithIds.put(R.id.rl_menu_shop, 31);
    sViewsWithIds.put(R.id.iv_item_shop, 32);
    sViewsWithIds.put(R.id.ll_shop_menu2, 33);
    sViewsWithIds.put(R.id.rl_menu_order, 34);
    sViewsWithIds.put(R.id.iv_item_order, 35);
    sViewsWithIds.put(R.id.rl_menu_activity, 36);
    sViewsWithIds.put(R.id.iv_item_activity, 37);
    sViewsWithIds.put(R.id.rl_menu_rights, 38);
    sViewsWithIds.put(R.id.iv_item_rights, 39);
    sViewsWithIds.put(R.id.rl_layout_pos, 40);
    sViewsWithIds.put(R.id.rl_menu_pos, 41);
    sViewsWithIds.put(R.id.iv_item_pos, 42);
    sViewsWithIds.put(R.id.iv_item_2, 43);
    // Slot 44 is the highest, which is why 45 slots are requested. Adding a view means adding an
    // entry here, raising that count and assigning its field.
    sViewsWithIds.put(R.id.rl_menu_3, 44);
  }
  // views
  private final android.widget.ScrollView mboundView0;
  public final android.widget.Button btnShopStatus;
  public final android.widget.Button btnVipStatus;
  @NonNull
  public final android.widget.FrameLayout flShopTop;
  public final android.widget.ImageView ivCollectStatus;
  public final android.widget.ImageView ivItem2;
  public final android.widget.ImageView ivItemActivity;
  public final android.widget.ImageView ivItemCollect;
  public final android.widget.ImageView ivItemGoods;
  public final android.widget.ImageView ivItemOrder;
  public final android.widget.ImageView ivItemPos;
  public final android.widget.ImageView ivItemRights;
  public final android.widget.ImageView ivItemShop;
  @NonNull
  public final android.widget.ImageView ivRight;
  public final android.widget.ImageView ivShopStatus;
  public final android.widget.ImageView ivVipStatus;
  @NonNull
  public final android.widget.LinearLayout llOrderComplete;
  @NonNull
  public final android.widget.LinearLayout llOrderConfirm;
  @NonNull
  public final android.widget.LinearLayout llOrderSend;
  @NonNull
  public final android.widget.LinearLayout llOrderStatus;
  @NonNull
  public final android.widget.LinearLayout llOrderToCollect;
  @NonNull
  public final android.widget.LinearLayout llShopMenu1;
  @NonNull
  public final android.widget.LinearLayout llShopMenu2;
  @NonNull
  public final android.support.design.widget.AppBarLayout msgAppBar;
  @NonNull
  public final android.widget.ImageView msgBackIc;
  @NonNull
  public final android.support.v7.widget.Toolbar msgBar;
  @NonNull
  public final android.widget.TextView msgRight;
  @NonNull
  public final android.widget.TextView msgTitle;
  @NonNull
  public final android.widget.LinearLayout rlLayoutPos;
  public final android.widget.ImageView rlMenu3;
  @NonNull
  public final android.widget.RelativeLayout rlMenuActivity;
  @NonNull
  public final android.widget.RelativeLayout rlMenuCollect;
  @NonNull
  public final android.widget.RelativeLayout rlMenuGoods;
  @NonNull
  public final android.widget.RelativeLayout rlMenuOrder;
  @NonNull
  public final android.widget.RelativeLayout rlMenuPos;
  @NonNull
  public final android.widget.RelativeLayout rlMenuRights;
  @NonNull
  public final android.widget.RelativeLayout rlMenuShop;
  @NonNull
  public final android.widget.RelativeLayout rlOrderTop;
  public final android.widget.RelativeLayout rlShopStatus;
  public final android.widget.RelativeLayout rlVipStatus;
  public final android.widget.TextView tvQian;
  public final android.widget.TextView tvShopStatus;
  public final android.widget.TextView tvTradeAmount;
  public final android.widget.TextView tvTradeCount;
  public final android.widget.TextView tvVipStatus;
  /**
   * Pending-rebind bits, guarded by synchronized(this). The value starts at -1 (all bits set), the
   * constructor's invalidateAll narrows it to 0x1, and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public FragShop3Binding(DataBindingComponent bindingComponent, View root) {
    // The 0 is the count of observable local fields, which matches the empty switch in
    // onFieldChange.
    super(bindingComponent, root, 0);
    // Slots follow the table. For example, R.id.btn_shop_status maps to 17, so bindings[17]
    // becomes btnShopStatus on the next line.
    final Object[] bindings = mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds);
    // Each cast must match the view class the layout declares for that id; otherwise a
    // ClassCastException is thrown while the binding is being built.
    this.btnShopStatus = (android.widget.Button) bindings[17];
    this.btnVipStatus = (android.widget.Button) bindings[13];
    this.flShopTop = (android.widget.FrameLayout) bindings[1];
    this.ivCollectStatus = (android.widget.ImageView) bindings[28];
    this.ivItem2 = (android.widget.ImageView) bindings[43];
    this.ivItemActivity = (android.widget.ImageView) bindings[37];
    this.ivItemCollect = (android.widget.ImageView) bindings[27];
    this.ivItemGoods = (android.widget.ImageView) bindings[30];
    this.ivItemOrder = (android.widget.ImageView) bindings[35];
    this.ivItemPos = (android.widget.ImageView) bindings[42];
    this.ivItemRights = (android.widget.ImageView) bindings[39];
    this.ivItemShop = (android.widget.ImageView) bindings[32];
    this.ivRight = (android.widget.ImageView) bindings[19];
    this.ivShopStatus = (android.widget.ImageView) bindings[15];
    this.ivVipStatus = (android.widget.ImageView) bindings[11];
    this.llOrderComplete = (android.widget.LinearLayout) bindings[24];
    this.llOrderConfirm = (android.widget.LinearLayout) bindings[23];
    this.llOrderSend = (android.widget.LinearLayout) bindings[22];
    this.llOrderStatus = (android.widget.LinearLayout) bindings[20];
    this.llOrderToCollect = (android.widget.LinearLayout) bindings[21];
    this.llShopMenu1 = (android.widget.LinearLayout) bindings[25];
    this.llShopMenu2 = (android.widget.LinearLayout) bindings[33];
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Clearing the root's tag removes the layout marker that bind checks. A second bind on the
    // same view then sees null and throws.
    this.mboundView0.setTag(null);
    this.msgAppBar = (android.support.design.widget.AppBarLayout) bindings[2];
    this.msgBackIc = (android.widget.ImageView) bindings[4];
    this.msgBar = (android.support.v7.widget.Toolbar) bindings[3];
    this.msgRight = (android.widget.TextView) bindings[6];
    this.msgTitle = (android.widget.TextView) bindings[5];
    this.rlLayoutPos = (android.widget.LinearLayout) bindings[40];
    this.rlMenu3 = (android.widget.ImageView) bindings[44];
    this.rlMenuActivity = (android.widget.RelativeLayout) bindings[36];
    this.rlMenuCollect = (android.widget.RelativeLayout) bindings[26];
    this.rlMenuGoods = (android.widget.RelativeLayout) bindings[29];
    this.rlMenuOrder = (android.widget.RelativeLayout) bindings[34];
    this.rlMenuPos = (android.widget.RelativeLayout) bindings[41];
    this.rlMenuRights = (android.widget.RelativeLayout) bindings[38];
    this.rlMenuShop = (android.widget.RelativeLayout) bindings[31];
    this.rlOrderTop = (android.widget.RelativeLayout) bindings[18];
    this.rlShopStatus = (android.widget.RelativeLayout) bindings[14];
    this.rlVipStatus = (android.widget.RelativeLayout) bindings[10];
    this.tvQian = (android.widget.TextView) bindings[8];
    this.tvShopStatus = (android.widget.TextView) bindings[16];
    this.tvTradeAmount = (android.widget.TextView) bindings[9];
    this.tvTradeCount = (android.widget.TextView) bindings[7];
    this.tvVipStatus = (android.widget.TextView) bindings[12];
    // Records this binding on the root view so it can later be found from the view itself.
    setRootTag(root);
    // Marks a rebind as pending immediately, so hasPendingBindings reports true until the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * The layout declares no variables, so every id falls to default, and false tells the caller the
   * variable was not accepted.
   */
  public boolean setVariable(int variableId, Object variable) {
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
  public static FragShop3Binding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragShop3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      return bind(inflater.inflate(R.layout.frag_shop3, null, false), bindingComponent);
  }
  @NonNull
  public static FragShop3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragShop3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      return DataBindingUtil.<FragShop3Binding>inflate(inflater, R.layout.frag_shop3, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragShop3Binding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragShop3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      if (!"layout/frag_shop3_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new FragShop3Binding(bindingComponent, view);
  }
}
