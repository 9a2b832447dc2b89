/*
 * Drives a shop screen: it sets up the views, wires menu and status clicks to routed pages, then
 * requests the shop's receipt info and renders it. The response arrives in onSuccess, which caches
 * the raw JSON in UserInstance and passes it to showData. refreshData either sends the request
 * again without a spinner or re-renders the cached JSON. showData sets vipActive, and the
 * rights-menu click reads it to pick a destination. loadingEnabled is what onPreExectue checks to
 * decide whether to show the loading spinner. checkNewActivity is a separate request that answers
 * through its own callback.
 */
package com.peltero.cp.shop.presenter;

import android.util.Pair;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.CustomerServiceAnimUtil;
import com.peltero.cp.base.MerchantUtil;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.ActivityBean;
import com.peltero.cp.base.bean.ShopVip;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.FragShop3Binding;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.shop.ui.FragShop3;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.DateUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;

public class FragShopPresenter3 extends BasePresenter {

    /**
     * Set to true for the first load and to false for a network refresh; only onPreExectue reads
     * it, and checkNewActivity ignores it.
     */
    private boolean loadingEnabled = false;

    /**
     * Last parsed receipt response; replaced each time showData gets non-empty JSON.
     */
    private ShopVip shopVip;

    /**
     * Weak references let the presenter hold the binding and fragment without keeping them
     * reachable.
     */
    private WeakReference<FragShop3Binding> bindingRef;
    private WeakReference<FragShop3> fragmentRef;



    /**
     * The fragment's activity is cast to BaseActivity, so the fragment must already be attached to
     * such an activity. initViews runs before loadData, so every listener is in place before the
     * request is sent.
     */
    public FragShopPresenter3(FragShop3 fragment, FragShop3Binding binding) {
        super((BaseActivity)fragment.getActivity());
        this.bindingRef = new WeakReference<>(binding);
        this.fragmentRef = new WeakReference<>(fragment);

        // init
        initViews();
        loadData();
    }

    private void initViews() {

        // The POS row is visible only when MerchantUtil.isMamMuth() is true.
        if(MerchantUtil.isMamMuth()){
            bindingRef.get().rlLayoutPos.setVisibility(View.VISIBLE);
        }else{
            bindingRef.get().rlLayoutPos.setVisibility(View.GONE);
        }
        CustomerServiceAnimUtil.creatWindow(fragmentRef.get().getActivity());

        // Both status rows start hidden; showData later shows one of them depending on the shop
        // status.
        bindingRef.get().rlVipStatus.setVisibility(View.GONE);
        bindingRef.get().rlShopStatus.setVisibility(View.GONE);

        bindingRef.get().btnVipStatus.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                // Every click handler here reports the click to VdsAgent before it navigates.
                VdsAgent.onClick(this, v);
                navigation("/vip/OpenVIPVC");
            }
        });

        bindingRef.get().btnShopStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation("/certify/OpenShopVC");
            }
        });

        bindingRef.get().rlMenuRights.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // vipActive is false until a response with a VIP expiry time has been rendered, so
                // taps before that open the web page instead of the VIP center.
                if(vipActive){
                    navigation("/vip/VIPCenterVC");
                }else{
                    // The address from WebAddressUtil is serialized with JsonConverter and passed
                    // to the web page as the H5_ADDRESS extra, as the other web entries below also
                    // do.
                    String url = JsonConverter.toJson(WebAddressUtil.getMemberCenter());
                    navigation(build("/webact/MTNeedOpenShopVC")
                            .withString("H5_ADDRESS", url));
                }
            }
        });

        bindingRef.get().rlMenuActivity.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                String url = JsonConverter.toJson(WebAddressUtil.getActivityHome());
                navigation(build("/webact/MTWebviewVC")
                        .withString("H5_ADDRESS", url));
            }
        });

        bindingRef.get().rlMenuOrder.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Unlike the other handlers, this one passes the fragment's activity to navigation
                // and tags the order page with the shop entrance.
                build("/trade/EssayTradeVC").withString("ORDER_ENTRANCE", "ORDER_ENTRANCE_SHOP").navigation(fragmentRef.get().getActivity());

            }
        });

        bindingRef.get().rlMenuCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation(build("/collect/DealVC"));
            }
        });

        bindingRef.get().rlMenuGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                String url = JsonConverter.toJson(WebAddressUtil.getMyGoods());
                navigation(build("/webact/MTMallWebviewVC")
                        .withString("H5_ADDRESS", url));
            }
        });

        bindingRef.get().rlMenuShop.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation("/shop/MTShopInfoVC");
            }
        });

        bindingRef.get().rlOrderTop.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation("/shop/MTShopOrder");
            }
        });

        // The four order shortcuts open the same route with intent_order_index 1 to 4, while
        // rlOrderTop opens it with no index.
        bindingRef.get().llOrderToCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation(build("/shop/MTShopOrder").withInt("intent_order_index", 1));
            }
        });

        bindingRef.get().llOrderSend.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation(build("/shop/MTShopOrder").withInt("intent_order_index", 2));
            }
        });

        bindingRef.get().llOrderConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation(build("/shop/MTShopOrder").withInt("intent_order_index", 3));
            }
        });

        bindingRef.get().llOrderComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation(build("/shop/MTShopOrder").withInt("intent_order_index", 4));
            }
        });

        bindingRef.get().rlMenuPos.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // The POS market address uses the same JSON-string convention as the other web
                // entries but opens the static web page.
                String posUrl = JsonConverter.toJson(WebAddressUtil.getPosMarket());
                navigation(build("/webact/MTStaticWebVC")
                        .withString("H5_ADDRESS", posUrl));

            }
        });
    }

    /**
     * Set to true by showData when a completed shop has a non-empty VIP expiry time; the
     * rights-menu click reads it.
     */
    private boolean vipActive = false;
    /**
     * Null or empty JSON changes nothing, so the views keep their previous state. Otherwise
     * shopStatus is compared case-insensitively: COMPLETED, SETTLED, and anything else (including
     * null) falls into the last branch.
     */
    private void showData(String json) {

        LogUtil.i("showData start "+System.currentTimeMillis());
        if(!StringUtil.isEmpty(json)){

            shopVip = JsonConverter.fromJson(json, ShopVip.class);



            // The receipt count is placed inside the fixed label text.
            bindingRef.get().tvTradeCount.setText("\u4eca\u65e5\u6536\u6b3e "+shopVip.getReceiptNum()+" \u7b14\uff0c\u5408\u8ba1");

            String amount = BizUtil.getAmount(shopVip.getReceiptAmount());

            // An empty formatted amount is shown as "0.00", so a missing or zero-length value
            // never leaves the field blank.
            if (StringUtil.isEmpty(amount)) {
                amount = "0.00";
            }
            bindingRef.get().tvTradeAmount.setText(amount);


            // A completed shop shows the VIP row instead of the shop row and hides the collect
            // icon.
            if("COMPLETED".equalsIgnoreCase(shopVip.getShopStatus())){

                bindingRef.get().ivCollectStatus.setVisibility(View.GONE);

                bindingRef.get().rlShopStatus.setVisibility(View.GONE);
                bindingRef.get().rlVipStatus.setVisibility(View.VISIBLE);

                // vip 状态
                if(shopVip.getParentOpenVip() == 1){
                    // When parentOpenVip is 1, the button is always shown; its label depends on
                    // whether an expiry time exists.
                    if (!StringUtil.isEmpty(shopVip.getVipExpireTime())) {
                        // 有VIP
                        vipActive = true;
                        bindingRef.get().btnVipStatus.setText("\u7eed\u8d39");
                        bindingRef.get().btnVipStatus.setVisibility(View.VISIBLE);
                        // If DateUtil.parse2 throws, the raw expiry string is shown after a
                        // slightly different prefix instead.
                        try {
                            bindingRef.get().tvVipStatus.setText("\u6709\u6548\u671f\u81f3:" + DateUtil.parse2(shopVip.getVipExpireTime()));
                        } catch (Exception e) {
                            bindingRef.get().tvVipStatus.setText("\u6709\u6548\u671f\u81f3" + shopVip.getVipExpireTime());
                        }
                    } else {
                        // 无VIP
                        bindingRef.get().btnVipStatus.setText("\u5f00\u901a");
                        bindingRef.get().btnVipStatus.setVisibility(View.VISIBLE);
                        bindingRef.get().tvVipStatus.setText("\u5f00\u901aVIP\uff0c\u5c0a\u4eab\u8d85\u4f4e\u4ea4\u6613\u624b\u7eed\u8d39");
                    }
                }else{
                    // 不可开通VIP时仅展示已有VIP
                    if (!StringUtil.isEmpty(shopVip.getVipExpireTime())) {
                        // When parentOpenVip is not 1, no button is shown. The row shows an
                        // existing VIP's expiry, or is hidden entirely when there is no expiry
                        // time.
                        vipActive = true;
                        // 有VIP
                        bindingRef.get().btnVipStatus.setVisibility(View.GONE);
                        try {
                            bindingRef.get().tvVipStatus.setText("\u6709\u6548\u671f\u81f3:" + DateUtil.parse2(shopVip.getVipExpireTime()));
                        } catch (Exception e) {
                            bindingRef.get().tvVipStatus.setText("\u6709\u6548\u671f\u81f3" + shopVip.getVipExpireTime());
                        }
                    }else{
                        bindingRef.get().rlVipStatus.setVisibility(View.GONE);
                    }
                }
                LogUtil.i("showData end "+System.currentTimeMillis());
            } else if("SETTLED".equalsIgnoreCase(shopVip.getShopStatus())){

                // A settled shop shows the shop row with its button hidden and the i_shop_view
                // icon; the VIP row keeps its earlier visibility.
                bindingRef.get().rlShopStatus.setVisibility(View.VISIBLE);

                bindingRef.get().btnShopStatus.setVisibility(View.GONE);
                bindingRef.get().tvShopStatus.setText("\u6536\u6b3e\u670d\u52a1\u52a0\u6025\u5f00\u901a\u4e2d\uff0c\u8bf7\u7a0d\u540e");
                bindingRef.get().ivCollectStatus.setImageResource(AppResourceIds.Mipmap.i_shop_view);
                bindingRef.get().ivCollectStatus.setVisibility(View.VISIBLE);

            }else {

                //未开通
                bindingRef.get().ivCollectStatus.setImageResource(AppResourceIds.Mipmap.i_shop_unopen);

                // For any other status, the shop row, its text and the i_shop_unopen icon are
                // shown, and the button is given its open label.
                bindingRef.get().ivCollectStatus.setVisibility(View.VISIBLE);
                bindingRef.get().rlShopStatus.setVisibility(View.VISIBLE);
                bindingRef.get().tvShopStatus.setVisibility(View.VISIBLE);
                bindingRef.get().btnShopStatus.setText("\u5f00\u901a");
                bindingRef.get().tvShopStatus.setText("\u5f00\u901a\u6536\u6b3e\uff0c\u8f7b\u8f7b\u677e\u677e\u5f53\u638c\u67dc");
            }
        }
    }


    /**
     * Receives true only when the activity list marks the user with newBieFlag 1.
     */
    public interface CheckNewActivityListener {
        void callback(boolean isNewActivity);
    }
    /**
     * Always shows the loading spinner, whatever loadingEnabled is. On failure the spinner is
     * closed and the listener is called with false.
     */
    public void checkNewActivity(final CheckNewActivityListener listener) {
        // This goes through HttpUtil.send with its own YListener rather than the presenter's send.
        // As a result, onPreExectue and onSuccess are not involved and nothing is cached in
        // UserInstance.
        HttpUtil.send(ApiUtil.getActivityList(), new YListener() {
            @Override
            public void preExecute(String tag) {
                showLoading(true, tag);
            }

            @Override
            public void postExecute(String tag, String data) {
                closeLoading();
                //"newBieFlag":0  0 非新手  1 新手
                ActivityBean activityBean = JsonConverter.fromJson(data, ActivityBean.class);
                // A failed parse (null bean) or any flag other than 1 yields false; for example,
                // newBieFlag 0 gives callback(false).
                if(activityBean != null && activityBean.getNewBieFlag() == 1) {
                    listener.callback(true);
                }else{
                    listener.callback(false);
                }
            }

            @Override
            public void postExecuteFail(String tag, Pair<String, String> error) {
                closeLoading();
                listener.callback(false);

            }
        });
    }

    /**
     * Overrides the base pre-request hook so the spinner appears only while loadingEnabled is
     * true.
     */
    @Override
    protected void onPreExectue(String netTag, boolean refreshTokenRequest) {
        if(loadingEnabled){
            showLoading(true, netTag);
        }
    }

    /**
     * 加载店铺收款信息
     */
    private void loadData() {
        // The flag is raised here so that the first receipt request shows the spinner.
        loadingEnabled = true;
        send(ApiUtil2.getShopReceiptInfo());
    }

    @Override
    protected void onSuccess(String netTag, String data) {
        // The base handling runs first; then the raw JSON is cached before it is rendered, and
        // refreshData(false) later re-renders from that cache.
        super.onSuccess(netTag, data);
        UserInstance.get().setShopVip(data);
        showData(data);
    }

    public void refreshData(boolean netRequrest) {
        // true sends the receipt request again with the spinner suppressed, and its response flows
        // through onSuccess. false re-renders the cached JSON with no request, which does nothing
        // if the cache is empty.
        if (netRequrest) {
            loadingEnabled = false;
            send(ApiUtil2.getShopReceiptInfo());
        } else {
            String json = UserInstance.get().getShopVip();
            showData(json);
        }
    }
}
