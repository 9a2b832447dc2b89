/*
 * Drives the VIP purchase screen: it loads the VIP products, lets the user pick a duration and a
 * coupon, then runs the purchase through a chain of requests whose replies come back to onSuccess
 * and onFail keyed by request path. The constructor binds the list and buttons, reads an optional
 * couponId from the Intent and sends the product query; its reply fills productList, preselects an
 * item, builds couponList and renders the fee info. Tapping buy sends the front check, whose reply
 * sends the order create; a bind-card reply code instead routes to card binding, after which
 * continueAfterBindCard resumes. A created order opens the cashier and sets waitingPayResult,
 * which checkPendingOrder turns into an order-status query whose result either opens the VIP
 * center or closes the flow. The fields below are the state shared across these steps.
 */
package com.peltero.cp.vip;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.ActivityMgr;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityBuyVipBinding;
import com.peltero.cp.databinding.ItemBuyVipListBinding;
import com.peltero.cp.databinding.ItemSelectCouponListBinding;
import com.peltero.cp.collect.model.BindcardAuthBean;
import com.peltero.cp.collect.model.CollectFront;
import com.peltero.cp.model.OrderStatus;
import com.peltero.cp.model.Vip;
import com.peltero.cp.ui.BuyVipActivity;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.DeviceUtils;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.NetUtil;
import com.peltero.cp.utils.StringUtil;
import com.peltero.cp.utils.view.RecycleViewClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * VIP开通页的功能方法整合
 */

public class BuyVipPresenter extends BasePresenter{
    /**
     * Filled from defaultSettleCardId in the front-check reply and passed into the order-create
     * request.
     */
    private String settleCardId;//默认结算卡ID
    /**
     * Taken from the orderId key of the order-create reply; queryOrder sends it to the
     * order-status query.
     */
    private String orderId;//VIP支付中的订单ID
    private Vip vipInfo;
    /**
     * The same list object is handed to VipAdapter, so items are added to it and flipped in place,
     * never replaced, and the adapter is then notified.
     */
    private List<Vip.VipModelInfosBean.ProductInfosBean> productList=new ArrayList<>();
    private VipAdapter adapter;
    /**
     * Stays null until the product query succeeds or the user taps an item; the buy button refuses
     * to proceed while it is null, and both order-create calls read its pattern id and coupon id.
     */
    private Vip.VipModelInfosBean.ProductInfosBean selectedProduct;
    /**
     * Reset to an empty string on each buy tap, and set from the bind-card result in
     * continueAfterBindCard, so only a purchase resumed after binding carries a bind id.
     */
    private String bindId;
    /**
     * Set only from a non-zero couponId Intent extra; while it is 0 the product query reply
     * preselects the first product.
     */
    private long couponId;//优惠券ID,初始为0

    /**
     * Set true once the cashier is opened for a created order, and consumed by checkPendingOrder
     * so the result prompt appears once per order.
     */
    private boolean waitingPayResult = false;

    /**
     * The binding and activity are held weakly; each use calls get() directly, so these paths
     * assume the screen is still alive when a reply arrives.
     */
    private WeakReference<ActivityBuyVipBinding> bindingRef;

    private final WeakReference<BuyVipActivity> activityRef;

    /**
     * Null until the product query succeeds; it holds new beans copied from the products that
     * carry a coupon, not the product objects themselves.
     */
    private List<Vip.VipModelInfosBean.ProductInfosBean> couponList;//可用的优惠券列表
    /**
     * Created on the first showCouponDialog call and reused after that.
     */
    private Dialog couponDialog;
    /**
     * bindViews runs before loadIntentAndQuery so the adapter and listeners exist before the query
     * is sent, since onSuccess calls adapter.notifyDataSetChanged.
     */
    public BuyVipPresenter(BuyVipActivity activity, ActivityBuyVipBinding binding) {
        super(activity);
        this.bindingRef = new WeakReference<>(binding);
        this.activityRef=new WeakReference<>(activity);
        bindViews();
        loadIntentAndQuery();
    }

    /**
     * Builds a dialog with the BottomShowDialog style, pinned to the bottom and closed by an
     * outside touch. The width is the full screen width and the height is four sevenths of the
     * screen height with integer division; a 1920 pixel tall screen gives 1920 * 4 / 7 = 1097.
     */
    public static Dialog createBottomDialog(Context context, View contentView) {
        Dialog dialog = new Dialog(context, AppResourceIds.style.BottomShowDialog);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        lp.height = context.getResources().getDisplayMetrics().heightPixels * 4 / 7;
        return dialog;
    }

    /**
     * 选择优惠券，在vip产品列表中选中优惠券id对应的选项，其余取消选中
     */
    private void selectCouponById(long couponId){
        // Marks every product whose coupon id equals the argument as checked and clears the rest.
        // If several match, the last one becomes selectedProduct and sets the pay label. An empty
        // or null list returns before touching the adapter.
        if(productList ==null){
            return;
        }
        if(productList.isEmpty()){
            return;
        }

        // The argument comes from couponList, which holds no 0 ids, so products without a coupon
        // are unchecked here rather than matched.
        for(Vip.VipModelInfosBean.ProductInfosBean info: productList){
            if(info.getCouponId()==couponId){
                info.setCheck(true);
                selectedProduct=info;
                bindingRef.get().vipBuy.setText("立即支付¥" + info.getCurrentPrice());
            }else {
                info.setCheck(false);
            }
        }
        // Redraws the whole list, because the check flags of every item may have changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * 快速到账手续费等支付渠道信息展示
     */
    private void showVipInfo(Vip vipInfo){
        // Renders the fee rows and the quick arrival fee from the first VIP model only. Any
        // exception, such as an empty model list, is printed and stops the rest of the rendering
        // without failing the reply handler.
        try {
            bindingRef.get().buyVipVipTitle.setText("——— VIP会员特权 ———");
            // Only the first VIP model is read; later models are ignored here and in onSuccess.
            List<Vip.VipModelInfosBean.vipFeeInfoBean> vipFeeInfoBeanList=vipInfo.getVipModelInfos().get(0).getVipFeeInfoList();
            if(vipFeeInfoBeanList!=null&&!vipFeeInfoBeanList.isEmpty()){
                for(int i=0;i<vipFeeInfoBeanList.size();i++){
                    Vip.VipModelInfosBean.vipFeeInfoBean vipFeeInfoBean=vipFeeInfoBeanList.get(i);
                    // Each fee entry gets its own inflated row with name, rate and an icon,
                    // appended to buyVipLl.
                    LinearLayout layout= (LinearLayout) activityRef.get().getLayoutInflater().inflate(AppResourceIds.Layout.item_vip_pay_way,null);
                    ((TextView) layout.findViewById(AppResourceIds.Id.buy_vip_pay_way_name)).setText(vipFeeInfoBean.getFeeProductName());
                    ((TextView) layout.findViewById(AppResourceIds.Id.buy_vip_pay_way_feerate)).setText(vipFeeInfoBean.getFeeRate());
                    // The icon is looked up by drawable name at runtime, using the name BizUtil
                    // maps from the fee product code, in the activity's own package.
                    int id = activityRef.get().getResources().getIdentifier(BizUtil.getPayWayIconDrawableName(vipFeeInfoBean.getFeeProduct()), "drawable", activityRef.get().getPackageName());
                    ((ImageView) layout.findViewById(AppResourceIds.Id.buy_vip_pay_way_icon)).setBackgroundResource(id);
                    // Width 0 with weight 1 shares buyVipLl equally among the rows; three rows on
                    // a 1080 pixel row get 360 pixels each.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                    params.weight = 1.0f;
                    bindingRef.get().buyVipLl.addView(layout, params);
                }
            }

            //快速到账信息，只取了第一条
            int allPadding = DeviceUtils.getScreenWidth(activityRef.get()) / 4 - DeviceUtils.dip2Px(activityRef.get(), 40);
            // allPadding is a quarter of the screen width minus 40dp. On a 1080 pixel screen at
            // density 3 that is 270 - 120 = 150, so the left padding is 75 pixels, while the other
            // three sides use a fixed 15dp.
            int paddingLR = allPadding / 2;
            bindingRef.get().buyVipQuickFeeAmount.setText("快速到账：" + vipInfo.getVipModelInfos().get(0).getPayFeeAmount() + "元/笔");
            bindingRef.get().buyVipQuickFeeAmount.setPadding(paddingLR, DeviceUtils.dip2Px(activityRef.get(), 15), DeviceUtils.dip2Px(activityRef.get(), 15), DeviceUtils.dip2Px(activityRef.get(), 15));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows msg in a dialog whose positive button finishes the screen; the negative button does
     * nothing.
     */
    private void showErrorAndFinish(String msg) {
        dialogAlertCallback(msg, false, new OnDialogClickListener() {
            @Override
            public void onPositiveClick() {
                finish();
            }
            @Override
            public void onNegativeClick() {
            }
        });
    }

    /**
     * 从产品列表中取出带优惠券的项，生成优惠券业务实体数组
     */
    private void buildCouponList(List<Vip.VipModelInfosBean.ProductInfosBean> vipProductInfos) {
        // A fresh list is made on each call, so running it again replaces the previous coupons
        // rather than appending to them.
        couponList = new ArrayList<>();
        for (Vip.VipModelInfosBean.ProductInfosBean vipProductInfo : vipProductInfos) {
            // A coupon id of 0 means the product has no coupon; products with ids [0, 12, 0] yield
            // a single coupon entry for id 12.
            if(vipProductInfo.getCouponId()== 0) {
                continue;
            }
            // Only the fields the coupon dialog shows, plus the id used to map a tap back to a
            // product, are copied onto the new bean.
            Vip.VipModelInfosBean.ProductInfosBean couponItem = new Vip.VipModelInfosBean.ProductInfosBean();
            couponItem.setDiscount(vipProductInfo.getDiscount());
            couponItem.setDiscountAmount(vipProductInfo.getDiscountAmount());//优惠多少元
            couponItem.setProductPattern(vipProductInfo.getProductPattern());
            couponItem.setCouponExpireDate(vipProductInfo.getCouponExpireDate());//过期时间
            couponItem.setCouponId(vipProductInfo.getCouponId());
            couponList.add(couponItem);
        }
    }

    /**
     * 绑定vip页视图
     */
    private void bindViews(){
        // Sets up the vertical product list over the shared productList, the buy button, the tap
        // handler for product rows and the coupon entry.
        bindingRef.get().rcvBuyVip.setLayoutManager(new LinearLayoutManager(activityWeakReference.get(), LinearLayoutManager.VERTICAL, false));
        adapter = new VipAdapter(activityWeakReference.get(),bindingRef.get().rcvBuyVip,productList);
        bindingRef.get().rcvBuyVip.setAdapter(adapter);

        bindingRef.get().vipBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buying needs a selected product; the first step is the front-check request,
                // whose reply carries the settle card id that the order create needs.
                if(selectedProduct ==null){
                    showToast("请选择VIP开通时长");
                }else {
                    // Clears any bind id left from an earlier bind-card flow, so a plain buy
                    // creates the order without one.
                    bindId = "";
                    send(ApiUtil.collectFront());
                }
            }
        });

        //选中开通VIP的时长项
        bindingRef.get().rcvBuyVip.addOnItemTouchListener(new RecycleViewClickListener(bindingRef.get().rcvBuyVip, new RecycleViewClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The tapped product becomes the selection at once, and the pay label and discount
                // text are redrawn from it before the others are unchecked.
                selectedProduct = productList.get(pos);//选中当前项目
                selectedProduct.setCheck(true);//设置为true
                //如果存在优惠券
                if(selectedProduct.getCouponId()!=0){
                    // A product with a coupon shows its current price and the discount amount; one
                    // without a coupon shows its original price and clears the discount text.
                    bindingRef.get().vipBuy.setText("立即支付¥"+selectedProduct.getCurrentPrice());
                    bindingRef.get().buyVipMyCouponPrice.setText("优惠 " + selectedProduct.getDiscountAmount() + " 元");
                }else {
                    bindingRef.get().vipBuy.setText("立即支付¥" + selectedProduct.getOriginalPrice());
                    bindingRef.get().buyVipMyCouponPrice.setText("");
                }
                // Items are unchecked by comparing product pattern ids rather than by position.
                for (Vip.VipModelInfosBean.ProductInfosBean vipProduct : productList) {//取消其他项的选中
                    if (vipProduct.getProductPatternId() != selectedProduct.getProductPatternId()) {
                        vipProduct.setCheck(false);
                    }
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int pos) {
                //不做长按处理
            }
        }));

        //选择优惠券
        bindingRef.get().buyVipMyCouponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCouponDialog();
            }
        });
    }


    /**
     * 读取过来时带的参数
     */
    private void loadIntentAndQuery() {
        // couponId is taken only when the extra is non-zero, so a later call without the extra
        // keeps the earlier value. Without a network the query is not sent, and an error dialog
        // lets the user leave the screen.
        if(activityWeakReference.get() !=null){
            Intent intent = activityWeakReference.get().getIntent();
            if(intent !=null){
                if(intent.getLongExtra("couponId",0)!=0){
                    couponId=intent.getLongExtra("couponId",0);
                }
            }
        }

        //无网络时不走后面的流程
        if (!NetUtil.isNetworkAvailable(activityWeakReference.get())) {
            // The message comes from the net_unavailable string resource.
            showErrorAndFinish(activityWeakReference.get().getResources().getString(AppResourceIds.string.net_unavailable));
        }else {
            send(ApiUtil.vipQuery());
        }
    }

    /**
     * Asks for the status of the order stored in orderId; the reply is handled in both onSuccess
     * and onFail under the vipOrder/query path.
     */
    private void queryOrder() {
        send(ApiUtil.vipOrderQuery(orderId));
    }

    /**
     * Does nothing unless an order was sent to the cashier. The flag is cleared before the prompt,
     * so calling this again does not show a second prompt for the same order.
     */
    public void checkPendingOrder() {
        if (waitingPayResult) {
            waitingPayResult = false;
            // Both buttons, labelled paid and not paid, send the same status query; the server
            // reply decides the outcome, not the user's answer.
            dialogConfirm2("订单结果查询", false, new OnDialogClickListener2() {
                @Override
                public void onPositiveClick() {
                    queryOrder();
                }

                @Override
                public void onNegativeClick() {
                    queryOrder();
                }

                @Override
                public String getNegative() {
                    return "未完成支付";
                }

                @Override
                public String getPositive() {
                    return "已完成支付";
                }
            });
        }
    }

    /**
     * 绑定银行卡后继续支付
     * VIP信息为空时重新请求VIP信息
     */
    public void continueAfterBindCard() {
        // If the product query has not succeeded yet, it re-runs the Intent read and query and
        // stops, since the order needs a selected product. Otherwise it reads the bind-card result
        // JSON from the bindCardBean extra of the activity's current Intent and resumes the
        // purchase.
        if(vipInfo==null){
            loadIntentAndQuery();
            return;
        }
        if(activityWeakReference.get()==null){
            return;
        }
        Intent intent = activityWeakReference.get().getIntent();
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        //解析绑卡结果
        BindcardAuthBean bindCardBean = JsonConverter.fromJson(bundle.getString("bindCardBean",""), BindcardAuthBean.class);
        // Storing the bind id here lets the front-check reply pass it on to the order create.
        bindId = bindCardBean.getBindId();
        // gotoVipBuy is set when the front check returned TR15001, so the purchase restarts at the
        // front check; otherwise the order is created straight away with the settle card id
        // already held.
        if(UserInstance.gotoVipBuy){
            send(ApiUtil.collectFront());
        }
        //VIP支付
        else {
            //请求创建VIP订单
            send(ApiUtil.vipCreate(""+selectedProduct.getProductPatternId(), ""+selectedProduct.getCouponId(), bindCardBean.getBindId(), settleCardId));
        }

    }

    /**
     * 显示可使用的优惠券列表
     */
    public void showCouponDialog() {
        // The dialog and its list are built only on the first call; later calls show the same
        // dialog again, so its contents reflect couponList as it was at that first call.
        if (couponDialog == null) {
            View contentView = View.inflate(activityRef.get(), AppResourceIds.Layout.select_coupon,null );
            couponDialog = createBottomDialog(activityRef.get(), contentView);

            ImageView close = (ImageView) contentView.findViewById(AppResourceIds.Id.select_close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    couponDialog.dismiss();
                }
            });

            RecyclerView recy = (RecyclerView) contentView.findViewById(AppResourceIds.Id.select_coupon_recy);
            LinearLayout noDataLayout = (LinearLayout) contentView.findViewById(AppResourceIds.Id.select_coupon_no_data);

            //如果没有优惠券可以使用
            if(couponList==null){
                // Both a null list, before the product query has succeeded, and an empty one show
                // the no-data layout instead of the list.
                recy.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }else {
                //没有可用优惠券
                if(couponList.isEmpty()){
                    recy.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }else {
                    //有可用优惠券
                    CouponAdapter couponAdapter = new CouponAdapter(activityRef.get(), couponList);
                    //优惠券列表的点击和长按处理
                    recy.addOnItemTouchListener(new RecycleViewClickListener(recy, new RecycleViewClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            //显示选中优惠券的优惠金额
                            bindingRef.get().buyVipMyCouponPrice.setText("优惠 " + couponList.get(position).getDiscountAmount() + " 元");
                            //依据优惠券ID选择优惠券
                            selectCouponById(couponList.get(position).getCouponId());
                            // Closes the dialog only after the discount text and the product
                            // selection have been updated.
                            couponDialog.dismiss();
                        }
                        @Override
                        public void onItemLongClick(View view, int pos) {
                            //不做长按处理
                        }
                    }));
                    // The adapter draws from the same couponList, so a tap position maps straight
                    // to the coupon read in onItemClick.
                    recy.setLayoutManager(new LinearLayoutManager(activityRef.get()));
                    recy.setAdapter(couponAdapter);
                }
            }
        }
        couponDialog.show();
    }

    @Override
    protected void onFail(String procode, Pair<String, String> result) {
        // Handles a failed reply by request path; the pair holds a result code first and a message
        // second.
        switch (procode){
            //查询
            case "/rest/v1.0/mt-marketing/vipProduct/query":
                dialogAlert(result.second);
                break;
            case "/rest/v1.0/mt-tradecenter/frontcheck":
                // TR15000 is left without any handling.
                if("TR15000".equals(result.first)){

                }
                else if("TR15001".equals(result.first)){
                    // TR15001 opens the bind-card screen and sets gotoVipBuy, which tells
                    // continueAfterBindCard to restart at the front check.
                    navigation("/collect/BindCardStepOneVC");
                    UserInstance.gotoVipBuy = true;
                }
                //其他
                else {
                    dialogAlert(result.second);
                }
                break;
            //创建订单
            case "/rest/v1.0/mt-marketing/vip/deal/create":
                dialogAlert(result.second);
                // A failed order create clears gotoVipBuy, so a later bind-card return creates the
                // order directly.
                UserInstance.gotoVipBuy=false;
                break;
            //查询订单状态
            case "/rest/v1.0/mt-marketing/vipOrder/query":
                // A failed status query ends the whole purchase: the positive button closes the
                // VipActivity and CollectNewActivity screens by class name and then this one.
                dialogAlertCallback(result.second,false, new OnDialogClickListener() {
                    @Override
                    public void onPositiveClick() {
                        ActivityMgr.getActivityMgr().finishActivity("com.peltero.cp.ui.VipActivity");
                        ActivityMgr.getActivityMgr().finishActivity("com.peltero.cp.collect.ui.CollectNewActivity");
                        finish();
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSuccess(String procode, String result) {
        // The base class handles the reply first; then each request path advances the purchase one
        // step.
        super.onSuccess(procode, result);
        switch (procode){
            case "/rest/v1.0/mt-marketing/vipProduct/query":
                //普通VIP信息
                vipInfo = JsonConverter.fromJson(result, Vip.class);
                // Only the first VIP model is read. With no couponId, the first product is
                // selected; with one, every product holding that coupon is checked and the last
                // match is selected, falling back to the first product when none matches. The pay
                // label shows the current price for a product with a coupon and the original price
                // otherwise.
                if(vipInfo!=null&&vipInfo.getVipModelInfos()!=null){
                    //设置当前的VIP信息的产品信息不能为空
                    if(vipInfo.getVipModelInfos().get(0).getProductInfos()!=null&&!vipInfo.getVipModelInfos().get(0).getProductInfos().isEmpty()){
                        //添加到当前页的产品列表中
                        productList.addAll(vipInfo.getVipModelInfos().get(0).getProductInfos());
                        //没有传递优惠券ID
                        if(couponId==0){
                            //选择第一项
                            productList.get(0).setCheck(true);
                            //第一项为当前项
                            selectedProduct=productList.get(0);
                            //第一项存在优惠券
                            if(productList.get(0).getCouponId()!=0){
                                //优惠金额
                                bindingRef.get().buyVipMyCouponPrice.setText("优惠 " + productList.get(0).getDiscountAmount() + " 元");
                                //优惠后价格
                                bindingRef.get().vipBuy.setText("立即支付¥" + productList.get(0).getCurrentPrice());
                            }else {
                                //没有优惠券，价格为原价
                                bindingRef.get().vipBuy.setText("立即支付¥" + productList.get(0).getOriginalPrice());
                            }
                        }
                        //传递了优惠券ID
                        else {
                            // The match loop checks products but does not set the pay label; the
                            // branch after it does so for whichever product ended up selected.
                            for(Vip.VipModelInfosBean.ProductInfosBean productInfosBean :productList){
                                //依据优惠券ID在列表下选择优惠券
                                if(productInfosBean.getCouponId()==couponId){
                                    productInfosBean.setCheck(true);
                                    selectedProduct=productInfosBean;
                                }
                            }
                            //如果选择完成后，还没有选中项
                            if(selectedProduct==null){
                                //选择第一项
                                productList.get(0).setCheck(true);
                                //第一项为当前产品
                                selectedProduct=productList.get(0);
                                //如果第一项有优惠券
                                if(productList.get(0).getCouponId()!=0){
                                    //优惠金额
                                    bindingRef.get().buyVipMyCouponPrice.setText("优惠 " + productList.get(0).getDiscountAmount() + " 元");
                                    //优惠后价格
                                    bindingRef.get().vipBuy.setText("立即支付¥" + productList.get(0).getCurrentPrice());
                                }else {
                                    //没有优惠券，原价支付vip
                                    bindingRef.get().vipBuy.setText("立即支付¥" + productList.get(0).getOriginalPrice());
                                }
                            }else {
                                //优惠后
                                bindingRef.get().buyVipMyCouponPrice.setText("优惠 " + selectedProduct.getDiscountAmount() + " 元");
                                //支付价格
                                bindingRef.get().vipBuy.setText("立即支付¥" + selectedProduct.getCurrentPrice());
                            }
                        }
                        //目前可以使用的优惠券列表
                        buildCouponList(vipInfo.getVipModelInfos().get(0).getProductInfos());
                    }

                    //渲染VIP信息
                    showVipInfo(vipInfo);
                }
                //更新列表
                adapter.notifyDataSetChanged();
                break;
            case "/rest/v1.0/mt-tradecenter/frontcheck":
                CollectFront front = JsonConverter.fromJson(result, CollectFront.class);
                // A missing front-check body leaves settleCardId unchanged; the order create is
                // sent either way, with the selected product and whatever bindId holds, which is
                // empty for a plain buy.
                if (front != null) {
                    settleCardId = front.getDefaultSettleCardId();//获取结算卡信息
                }
                //结果正常回调买VIP逻辑
                send(ApiUtil.vipCreate(""+selectedProduct.getProductPatternId(), ""+selectedProduct.getCouponId(), bindId, ""+settleCardId));
                break;
            case "/rest/v1.0/mt-marketing/vip/deal/create":
                // The reply is parsed as a map to pick out orderId, and the whole raw reply is
                // passed to the cashier as wallet_pay_params.
                Map map = JsonConverter.fromJson(result, Map.class);
                LogUtil.e("order = ",result);
                orderId = ""+ map.get("orderId");
                //跳转到收银台支付
                navigation(build("/invite/walletPre").withString("wallet_cmd", "wallet_cmd_pay").withString("wallet_pay_params", result));
                // Set after navigating so checkPendingOrder can ask for the result when called
                // later.
                waitingPayResult = true;
                break;
            case "/rest/v1.0/mt-marketing/vipOrder/query":
                // Only the status text SUCCESS counts as paid; any other value takes the failure
                // dialog branch.
                String status=JsonConverter.fromJson(result, OrderStatus.class).getOrderStatus();
                if("SUCCESS".equals(status)){//交易成功后跳转到VIP界面
                    // On success it opens the VIP center with single-top, sends the two refresh
                    // broadcasts, closes the collect screen and finishes this one.
                    build("/vip/VIPCenterVC").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(activityRef.get());
                    //发送广播,刷新界面
                    activityRef.get().sendBroadcast(new Intent("broad_cast_me_refresh"));
                    activityRef.get().sendBroadcast(new Intent("broad_cast_me_coupon_refresh"));
                    ActivityMgr.getActivityMgr().finishActivity("com.peltero.cp.collect.ui.CollectNewActivity");
                    finish();
                }else {
                    // Any status other than SUCCESS shows the vip_order_query_fail message and, on
                    // the positive button, closes the same screens as a failed query.
                    dialogAlertCallback(activityRef.get().getResources().getString(AppResourceIds.string.vip_order_query_fail), false, new OnDialogClickListener() {
                        @Override
                        public void onPositiveClick() {
                            ActivityMgr.getActivityMgr().finishActivity("com.peltero.cp.ui.VipActivity");
                            ActivityMgr.getActivityMgr().finishActivity("com.peltero.cp.collect.ui.CollectNewActivity");
                            finish();
                        }
                        @Override
                        public void onNegativeClick() {

                        }
                    });

                }
                break;
            default:
                break;
        }
    }

    /**
     * VIP产品列表适配器
     */
    class VipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Holds the presenter's productList itself, so changes made by the presenter show after
         * notifyDataSetChanged.
         */
        private List<Vip.VipModelInfosBean.ProductInfosBean> products;
        private Context context;
        /**
         * Kept only as the binding of the last row bound; each bind overwrites it.
         */
        private ItemBuyVipListBinding itemBinding;//item数据绑定

        public VipAdapter(Context context, RecyclerView recyclerView, List<Vip.VipModelInfosBean.ProductInfosBean> products) {
            this.context = context;
            this.products = products;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row layout is inflated through data binding, and the binding is kept in the
            // holder for binding the row later.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), AppResourceIds.Layout.item_buy_vip_list, parent, false);
            if(binding!=null)
                return new VipViewHolder(binding);
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The holder is cast to VipViewHolder, so this adapter relies on every holder coming
            // from its own onCreateViewHolder.
            final ViewDataBinding binding = ((VipViewHolder)holder).getBinding();
            if(binding instanceof ItemBuyVipListBinding){
                Vip.VipModelInfosBean.ProductInfosBean item=products.get(position);
                itemBinding=((ItemBuyVipListBinding)binding);
                // The row shows the original price and the check state; the pay label elsewhere
                // may show the discounted current price.
                itemBinding.itemVipBuyCurrentPrice.setText("¥"+item.getOriginalPrice());
                itemBinding.itemVipBuyTime.setText(item.getProductPattern());
                itemBinding.itemVipBuyCheckbox.setChecked(item.isCheck());
            }
        }

        @Override
        public int getItemCount() {
            return products.size();
        }

        /**
         * VIP产品列表ViewHolder
         */
        final class VipViewHolder extends RecyclerView.ViewHolder{
            private ViewDataBinding binding;

            public VipViewHolder(@NonNull ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
            public ViewDataBinding getBinding() {
                return binding;
            }
        }
    }

    /**
     * 优惠券列表适配器
     */
    class CouponAdapter extends RecyclerView.Adapter {
        /**
         * Constructed with the presenter's couponList, which bindCoupon also reads directly, so
         * both refer to the same list.
         */
        private List<Vip.VipModelInfosBean.ProductInfosBean> coupons;
        private Context context;
        public CouponAdapter(Context context, List<Vip.VipModelInfosBean.ProductInfosBean> coupons) {
            this.context=context;
            this.coupons=coupons;
        }
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The holder is cast to CouponViewHolder, which inflateViewHolder creates for every
            // row.
            bindCoupon(((CouponViewHolder)holder), position);
        }


        public CouponViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            // Each row is inflated from item_select_coupon_list through data binding.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), AppResourceIds.Layout.item_select_coupon_list, parent, false);
            if(binding!=null)
                return new CouponViewHolder(binding);
            return null;
        }

        public void bindCoupon(CouponViewHolder holder, final int pos) {
            final ViewDataBinding binding = holder.getBinding();
            if(binding instanceof ItemSelectCouponListBinding) {
                try {
                    // Any exception while filling a row is printed and the row is left as
                    // inflated. The discount text is formatted by StringUtil.spanText, and the
                    // coupon type label is fixed.
                    Vip.VipModelInfosBean.ProductInfosBean item = couponList.get(pos);
                    if(item != null){
                        ItemSelectCouponListBinding item_binding = (ItemSelectCouponListBinding) binding;
                        item_binding.itemMyCouponDiscount.setText(StringUtil.spanText(item.getDiscount()));
                        item_binding.itemMyCouponName.setText("开通" + item.getProductPattern() + "会员可用");
                        item_binding.itemMyCouponTime.setText(item.getCouponExpireDate() + "过期");
                        item_binding.itemMyCouponType.setText("折扣券");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public int getItemCount() {
            // The row count follows the list given to the constructor, which here is couponList.
            return coupons.size();
        }

        public class CouponViewHolder extends RecyclerView.ViewHolder {

            private ViewDataBinding binding;

            public CouponViewHolder(@NonNull ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public ViewDataBinding getBinding() {

                return binding;
            }
        }
    }
}
