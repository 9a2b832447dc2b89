/*
 * Hosts the bottom tab bar and swaps one fragment per tab inside a shared content frame, and shows
 * several promotional dialogs. onCreate builds the tabs from the page config, selects the second
 * tab, binds the push alias and registers a broadcast receiver. That receiver marks the message
 * tab with a dot, re-resumes the first fragment or hides the invite dot. Tab clicks keep
 * currentFragment, currentTabIndex and currentTarget up to date for the receiver, and tabIndexMap
 * links each tab target to its position in the bar. The coupon, open-shop, activity, invite and
 * shop dialogs are all built the same way on a transparent dialog theme.
 */
package com.peltero.cp.main;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.CustomerServiceAnimUtil;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.MerchantInfo;
import com.peltero.cp.base.bean.PageConfig;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityMainBinding;
import com.peltero.cp.main.model.CouponUnReceive;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.MsgPushUtil;
import com.peltero.cp.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {

    ActivityMainBinding binding;
    FragmentManager fragmentManager;
    Fragment currentFragment;
    List<PageConfig.IndexBean> indexList;
    /**
     * Maps each tab's target route to its position in the bar; if two tabs share a target, the
     * later index wins.
     */
    Map<String, Integer> tabIndexMap = new HashMap<>();
    int currentTabIndex = 0;
    /**
     * Route of the visible tab; it starts empty, so until a tab is chosen a message broadcast
     * treats the message tab as not shown.
     */
    String currentTarget = "";
    /**
     * Registered in onCreate for the four actions listed in registerReceivers and unregistered in
     * onDestroy.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if ("broad_cast_me_refresh".equalsIgnoreCase(intent.getAction())) {
                // Binds the push alias again to the current merchant number.
                MsgPushUtil.setAlias(UserInstance.get().getUserInfo().getMerchantNo());
            } else {
                try {
                    LogUtil.i("broadcastReceiver onReceive : " + intent.getAction());
                    if ("broad_cast_msg".equals(intent.getAction())) {
                        LogUtil.i("broadcastReceiver onReceive BROAD_CAST_MSG");

                        LogUtil.i(" has MSG_FRAG " + tabIndexMap.containsKey("/message/MTNotificationVC") + " currentTarget " + currentTarget);
                        // The dot is shown only when the bar has a message tab and that tab is not
                        // the one open; opening the tab clears the dot again in the tab click
                        // handler.
                        if (tabIndexMap.containsKey("/message/MTNotificationVC")
                                && !"/message/MTNotificationVC".equalsIgnoreCase(currentTarget)) { // 如果有未读 并且现在不是消息
                            int index = tabIndexMap.get("/message/MTNotificationVC");
                            LogUtil.i("  MSG_FRAG index " + index + " currentTarget "+ currentTarget);

                            // The stored index is checked against the bar's child count before the
                            // child is looked up.
                            if (index >= 0 && index < binding.mainLlParent.getChildCount()) {
                                LogUtil.i("显示红点 ");
                                binding.mainLlParent.getChildAt(index).findViewById(AppResourceIds.id.main_iv_dot).setVisibility(View.VISIBLE);
                            }
                        }
                    } else if ("broad_cast_cash".equals(intent.getAction())) {
                        LogUtil.i("broadcastReceiver onReceive BROAD_CAST_CASH");
                        // Calls onResume directly on the first entry of the fragment manager's
                        // list.
                        fragmentManager.getFragments().get(0).onResume();
                    } else if ("broad_cast_invite".equals(intent.getAction())) {
                        // Acts only when inviteDot has been set.
                        if (null != inviteDot) {
                            if (inviteDot.getVisibility() == View.VISIBLE) {
                                inviteDot.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private boolean created;
    private ImageView inviteDot;
    /**
     * Restyles the tabs: the chosen index gets the highlight color and the selected icon, the
     * others the default color and icon. It walks only the children currently in the bar, so
     * during the first click in initTabs (index 1) only tabs 0 and 1 exist; later tabs keep the
     * default icon they were built with.
     */
    private void updateTabStates(int index) {
        int totalCount = binding.mainLlParent.getChildCount();
        for (int i = 0; i < totalCount; i++) {
            // indexList and the bar's children share positions, because initTabs adds one child
            // per list entry in order.
            PageConfig.IndexBean indexBean = indexList.get(i);
            RelativeLayout item = (RelativeLayout) binding.mainLlParent.getChildAt(i);
            // Relies on item_main's root holding the title at child 0 and the icon at child 1.
            TextView tv = (TextView) item.getChildAt(0);
            ImageView icon = (ImageView) item.getChildAt(1);
            if (i == index){
                tv.setTextColor(getResources().getColor(AppResourceIds.color.shop_yellow));
                loadTabIcon(indexBean.getIconSelected(), icon);
            }else {
                tv.setTextColor(getResources().getColor(AppResourceIds.color.main_tab_default));
                loadTabIcon(indexBean.getIconDefault(), icon);
            }
        }
    }

    private void onTabSwitch(int lastIndex, int index, FragmentTransaction transaction) {
        // NO-OP
    }

    /**
     * Shows a coupon gift dialog with the sender's name and the amount. The back key does not
     * close it. Only the close icon or a successful receive request cancels it. A failed request
     * keeps it open and toasts the server's message.
     */
    private void showCouponDialog(final CouponUnReceive.CouponPresentRecordBean bean){
        final Dialog dialog = new Dialog(this, AppResourceIds.style.sendCouponDialog);
        dialog.getWindow().getDecorView().setBackgroundColor(getResources().getColor(AppResourceIds.color.full_transparent));
        View view = LayoutInflater.from(this).inflate(AppResourceIds.layout.dialog_coupon_view,null);
        TextView to = (TextView) view.findViewById(AppResourceIds.id.tv_coupon_src);
        to.setText(bean.getPromoterMerchantName());

        TextView num = (TextView) view.findViewById(AppResourceIds.id.coupon_amount);
        // The amount is turned into a string, formatted by BizUtil.disposeAmount and prefixed with
        // the yuan sign.
        num.setText("¥ " + BizUtil.disposeAmount(bean.getCouponAmount() + ""));

        ImageView close = (ImageView) view.findViewById(AppResourceIds.id.iv_coupon_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        Button ok = (Button) view.findViewById(AppResourceIds.id.btn_coupon_receive);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpUtil.send(ApiUtil.receiveCoupon(bean.getCouponPresentId()), new YListener() {
                    @Override
                    public void preExecute(String tag) {
                        MainActivity.this.showLoading(true, tag);
                    }

                    @Override
                    public void postExecute(String tag, String result) {
                        MainActivity.this.closeLoading();
                        MainActivity.this.showToast("领取成功");
                        dialog.cancel();
                    }

                    @Override
                    public void postExecuteFail(String tag, Pair<String, String> result) {
                        MainActivity.this.closeLoading();
                        // result.second carries the message text that is shown to the user.
                        MainActivity.this.showToast(result.second);
                    }
                });
            }
        });

        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void registerReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broad_cast_cash");
        intentFilter.addAction("broad_cast_msg");
        intentFilter.addAction("broad_cast_invite");
        intentFilter.addAction("broad_cast_me_refresh");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * unregisterReceiver throws if the receiver is not registered, so the exception is caught and
     * printed and onDestroy carries on.
     */
    private void unregisterReceivers() {
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds one equal-width tab per page-config entry, records target to index, and attaches the
     * click handler that creates fragments on first use and switches between them. The tab at
     * position 1 is clicked right after it is added, so the screen opens on the second tab; with
     * fewer than two entries no tab is selected.
     */
    private void initTabs() {
        indexList = WebAddressUtil.getIndex();
        int count = indexList.size();
        for (int i = 0; i < count; i++) {
            final PageConfig.IndexBean bean = indexList.get(i);
            RelativeLayout item = (RelativeLayout) getLayoutInflater().inflate(AppResourceIds.layout
                    .item_main, null);
            TextView titleTv = (TextView) item.findViewById(AppResourceIds.id.main_item_title);
            titleTv.setText(bean.getTitle());
            ImageView titleIv = (ImageView) item.findViewById(AppResourceIds.id.main_item_iv);
            loadTabIcon(bean.getIconDefault(), titleIv);

            LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(0, ViewGroup
                    .LayoutParams.MATCH_PARENT);
            // Zero width with weight 1 splits the bar evenly; four tabs get a quarter each.
            itemLp.weight = 1.0f;
            final int tabIndex = i;
            final String target = bean.getTarget();
            tabIndexMap.put(target, tabIndex);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.logD("target " + target);
                    Fragment fragment = fragmentManager.findFragmentByTag(target);
                    // Clicking the tab that is already showing does nothing.
                    if(null != currentFragment){
                        if(currentFragment == fragment){
                            LogUtil.logD("点击同一个 ");
                            return;
                        }
                    }
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    if (fragment == null) {
                        LogUtil.logD("fragment is null");
                        // navigation is expected to return a Fragment for tab targets. A different
                        // type throws a ClassCastException here; a target with no page gets an
                        // empty frame.
                        fragment = (Fragment) navigation(target);
                        if (fragment == null) fragment = new Fragment();
                        // Tagged with its target so the next click finds it with findFragmentByTag
                        // instead of creating another one.
                        ft.add(AppResourceIds.id.main_fr_content, fragment, target);
                    }
                    // The previous fragment is hidden, not removed, so each tab keeps its state
                    // between switches.
                    if (currentFragment != null && currentFragment.isVisible()) {
                        LogUtil.logD("隐藏上一个 ");
                        ft.hide(currentFragment);
                    }
                    LogUtil.logD("fragment " + fragment.getClass().getName());
                    onTabSwitch(currentTabIndex, tabIndex, ft);
                    updateTabStates(tabIndex);
                    currentFragment = fragment;
                    currentTabIndex = tabIndex;
                    currentTarget = target;

                    ft.show(fragment).commit();
                    // The floating customer-service window exists only on the shop and account
                    // tabs and is removed on every other tab.
                    if ("/shop/MTMyShopVC".equalsIgnoreCase(target) || "/me/AccountVC".equalsIgnoreCase(target)) {
                        CustomerServiceAnimUtil.creatWindow(MainActivity.this);
                    } else {
                        CustomerServiceAnimUtil.removeWindow(MainActivity.this);
                    }
                    // Opening the message tab clears the unread dot that the receiver set.
                    if ("/message/MTNotificationVC".equalsIgnoreCase(target)) { // 如果是消息
                        item.findViewById(AppResourceIds.id.main_iv_dot).setVisibility(View.GONE);
                    }
                }
            });
            binding.mainLlParent.addView(item, itemLp);
            // currentTarget is set before the click, so it already holds this route while the
            // handler runs; the handler then stores the same value.
            if(i == 1){
                currentTarget = target;
                item.performClick();
            }
        }
    }

    /**
     * Both the button and the close icon navigate to the open-shop screen and then dismiss; a
     * touch outside dismisses without navigating.
     */
    private void showOpenShopDialog(){
        final Dialog dialog = new Dialog(this, AppResourceIds.style.sendCouponDialog);
        dialog.getWindow().getDecorView().setBackgroundColor(getResources().getColor(AppResourceIds.color.full_transparent));
        View view = LayoutInflater.from(this).inflate(AppResourceIds.layout.dialog_open_shop_guide_view,null);
        Button openShopBtn = (Button) view.findViewById(AppResourceIds.id.btn_open_shop);
        openShopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigation("/certify/OpenShopVC");
                dialog.dismiss();
            }
        });
        ImageView openShopClose = (ImageView) view.findViewById(AppResourceIds.id.iv_open_shop);
        openShopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigation("/certify/OpenShopVC");
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Uses a local drawable when getPathImage returns a non-zero resource id for the string; for
     * 0, the string is handed to Glide to load.
     */
    protected final void loadTabIcon(String url, ImageView imageView) {
        int resId = getPathImage(url);
        if(resId == 0){
            Glide.with(this).load(url).into(imageView);
        }else
            imageView.setImageResource(resId);
    }

    /**
     * Serves as the logged-in check; an empty token counts as logged out.
     */
    public boolean isAccessTokenEmpty() {
        return StringUtil.isEmpty(UserInstance.get().getUserInfo().getAccessToken());
    }

    /**
     * Requests the coupons not yet received and shows a dialog for the first record only; a null
     * result, an empty list or a failed request shows nothing.
     */
    @Override
    public void invokeCall() {
        HttpUtil.send(ApiUtil.getUnReceiveCouponList(), new YListener() {
            @Override
            public void preExecute(String tag) {

            }

            @Override
            public void postExecute(String tag, String result) {
                CouponUnReceive couponUnReceive  = JsonConverter.fromJson(result,CouponUnReceive.class);
                if(null != couponUnReceive && null != couponUnReceive.getCouponPresentRecord() && couponUnReceive.getCouponPresentRecord().size() > 0){
                    CouponUnReceive.CouponPresentRecordBean bean = couponUnReceive.getCouponPresentRecord().get(0);
                    showCouponDialog(bean);
                }
            }

            @Override
            public void postExecuteFail(String type, Pair<String, String> content) {
            }
        });
    }

    private long lastBackPressTime;

    /**
     * Double press to exit: the first press stores its time and shows a toast, and a second press
     * within 3000 ms finishes the activity. Presses at 0 ms and 2500 ms exit; presses at 0 ms and
     * 3200 ms just show the toast again and restart the window.
     */
    @Override
    public void onBackPressed() {
        long curTime = System.currentTimeMillis();
        if (curTime - lastBackPressTime < 3 * 1000) {
            finish();
        } else {
            lastBackPressTime = curTime;
            showToast("再按一次退出应用");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.logD("isVisible " + getClass().getSimpleName());
        created = true;
        // The binding and the fragment manager must be set before initTabs, because it adds
        // children to the bar and fires the first tab click, which uses the fragment manager.
        binding = DataBindingUtil.setContentView(MainActivity.this, AppResourceIds.layout.activity_main);
        fragmentManager = getSupportFragmentManager();
        initTabs();
        String merchantNo = UserInstance.get().getUserInfo().getMerchantNo();
        // The push alias is set only when a merchant number is present.
        if (merchantNo != null && !TextUtils.isEmpty(merchantNo)) {
            MsgPushUtil.setAlias(UserInstance.get().getUserInfo().getMerchantNo());
        }
        registerReceivers();
        showOpenShopGuide();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceivers in onCreate.
        unregisterReceivers();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void showActivityDialog() {
        LogUtil.i("showInviteDialog ");
        final Dialog dialog = new Dialog(this, AppResourceIds.style.sendCouponDialog);
        dialog.getWindow().getDecorView().setBackgroundColor(getResources().getColor(AppResourceIds.color.full_transparent));
        View view = LayoutInflater.from(this).inflate(AppResourceIds.layout.dialog_activity_viewing, null);
        view.findViewById(AppResourceIds.id.btn_to_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is cancelled before navigating away.
                dialog.cancel();
                // The activity-home address is serialized to JSON and passed as the H5_ADDRESS
                // extra to the web view route.
                navigation(build("/webact/MTWebviewVC").withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getActivityHome())));
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void showInviteDialog() {
        LogUtil.i("showInviteDialog ");
        final Dialog dialog = new Dialog(this, AppResourceIds.style.sendCouponDialog);
        dialog.getWindow().getDecorView().setBackgroundColor(getResources().getColor(AppResourceIds.color.full_transparent));
        View view = LayoutInflater.from(this).inflate(AppResourceIds.layout.dialog_invite_viewing, null);
        view.findViewById(AppResourceIds.id.btn_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // Same pattern, with the invite-home address and a different web view route.
                navigation(build("/webVerify/MTWebviewVC").withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getInviteHome())));
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void showOpenShopGuide() {
        if (!isAccessTokenEmpty()) {
            // 登录了.
            if (StringUtil.isEmpty(UserInstance.get().getMerchantInfoStr())) {
                // 商户信息没有获取.
                HttpUtil.send(ApiUtil2.queryOPInfo(), new YListener() {
                    @Override
                    public void preExecute(String tag) {

                    }

                    @Override
                    public void postExecute(String tag, String result) {
                        // The raw reply is cached before it is parsed, so the next call takes the
                        // cached branch.
                        UserInstance.get().setMerchantInfo(result);
                        MerchantInfo merchantInfo = JsonConverter.fromJson(result, MerchantInfo.class);
                        if (!"SETTLED".equalsIgnoreCase(merchantInfo.getOpStatus())
                                && !"COMPLETED".equalsIgnoreCase(merchantInfo.getOpStatus())) {
                            showOpenShopDialog();
                        }
                    }

                    @Override
                    public void postExecuteFail(String tag, Pair<String, String> result) {
                        // A failure with code MER10097 also leads to the dialog; any other failure
                        // shows nothing.
                        if("MER10097".equals(result.first)){
                            showOpenShopDialog();
                        }
                    }
                });
            } else { // 获取了商户信息.
                if (!"SETTLED".equalsIgnoreCase(UserInstance.get().getMerchantInfo().getOpStatus())
                        && !"COMPLETED".equalsIgnoreCase(UserInstance.get().getMerchantInfo().getOpStatus())) {
                    showOpenShopDialog();
                }
            }
        }
    }

    @Override
    public void showShopViewDialog() {
        LogUtil.i("showShopViewDialog ");
        final Dialog dialog = new Dialog(this, AppResourceIds.style.sendCouponDialog);
        dialog.getWindow().getDecorView().setBackgroundColor(getResources().getColor(AppResourceIds.color.full_transparent));
        View view = LayoutInflater.from(this).inflate(AppResourceIds.layout.dialog_shop_viewing, null);
        view.findViewById(AppResourceIds.id.iv_open_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
