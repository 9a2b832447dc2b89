/*
 * Runs the new-collection screen. It takes an amount from a custom keypad, asks the server for a
 * front check, per-way limits and fees, marks each pay-way row as usable, over its limit or
 * time-limited, and then creates a trade. Server replies arrive in onSuccess keyed by service
 * path, and each branch fills fields such as tradeType, payType, productLimitMap, feeInfoMap and
 * calculateBean that later calls read. Pay-way rows are children of collectNewPayWayLayout tagged
 * with their code, followed by a trailing placeholder row that the validity loops leave out by
 * stopping at childCount - 1; the layout's own tag holds the selected code. After creation, a
 * flat-account wallet trade opens a wallet page, an online trade is shared to WeChat, and other
 * trades show a QR code while a timer polls the trade status every three seconds until it reports
 * success.
 */
package com.peltero.cp.collect.presenter;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.MyApplication;
import com.peltero.cp.base.R;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.MerchantInfo;
import com.peltero.cp.base.bean.MyGood;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.base.bean.WebAddress;
import com.peltero.cp.collect.adapter.CouponItemDecoration;
import com.peltero.cp.collect.model.BindcardAuthBean;
import com.peltero.cp.collect.model.CalculateBathBean;
import com.peltero.cp.collect.model.CollectConfirm;
import com.peltero.cp.collect.model.CollectFront;
import com.peltero.cp.collect.model.CollectOrder;
import com.peltero.cp.collect.model.PayWayBean;
import com.peltero.cp.shop.model.ShopInfo;
import com.peltero.cp.collect.ui.AmountKeyboard;
import com.peltero.cp.collect.ui.CollectNewActivity;
import com.peltero.cp.databinding.ActivityCollectNewBinding;
import com.peltero.cp.databinding.ItemCollectNewSelectCouponListBinding;
import com.peltero.cp.databinding.ItemCollectNewSelectCouponListHeaderBinding;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.BrandUtils;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.NetUtil;
import com.peltero.cp.utils.QRCodeUtil;
import com.peltero.cp.utils.ShareUtils;
import com.peltero.cp.utils.StringUtil;
import com.peltero.cp.utils.YLocationManager;
import com.peltero.cp.utils.view.RecycleViewClickListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

/**
 * Serves as both the TextWatcher of the amount field and the keypad's KeyboardListener, so typed
 * text reaches onTextChanged and a confirmed amount reaches onAmountConfirm on this same object.
 */
public class CollectNewPresenter extends BasePresenter
        implements TextWatcher, AmountKeyboard.KeyboardListener {

    /**
     * Held weakly so the presenter does not keep the screen alive; every use dereferences it with
     * get() at the moment it is needed.
     */
    private WeakReference<CollectNewActivity> activityRef;
    private WeakReference<ActivityCollectNewBinding> bindingRef;
    private AmountKeyboard keyboard;
    /**
     * Last reply of the fee calculation; refreshFeeDisplay and the coupon dialog read their fee
     * entries and coupon lists from it.
     */
    private CalculateBathBean calculateBean;
    /**
     * Created lazily by refreshFeeDisplay or selectDiscount; it collects fee, pay and receive
     * amounts, and on submit the settle card and coupon id, which createTrade then sends.
     */
    private CollectConfirm collectConfirm;
    /**
     * Set by onFail for the front-check service and cleared by handleNewIntent; onPageResume
     * replays it through handleTradeError.
     */
    private String pendingRequest;    //前置校验返回的错误码，页面恢复时重新处理
    /**
     * Keyed by pay-way code; each value is itself a map whose "singleLimit" entry is read as text
     * with an unchecked cast.
     */
    private Map<String,Object> productLimitMap;  //单笔限额Map
    private CollectFront collectFront;
    private boolean frontProductFlag;  //是否支持快速通道

    /**
     * Their relation depends on chargeInner. With an amount of 100.00 and a fee of 0.60, inner
     * charging gives pay 100.00 and receive 99.40, while outer charging gives pay 100.60 and
     * receive 100.00.
     */
    private String payAmount,receiveAmount;
    /**
     * chargeInner is true when the front check's charge type is "INNER"; noAvailableCoupon is
     * decided while the coupon dialog is built and passed to its item decoration.
     */
    private boolean chargeInner,noAvailableCoupon;
    private CalculateBathBean.OrderDiscountInfo selectedDiscount;   //选中的优惠券
    /**
     * Both dialogs are built on first use and shown again afterwards; the coupon dialog is dropped
     * after each fee reply so it is rebuilt with the new coupon lists.
     */
    private Dialog couponDialog,tradeTypeDialog;
    /**
     * Request number of the trade shown as a QR code; the polling timer queries this number.
     */
    private String requestNo;
    private IWXAPI wxApi;

    /**
     * Keyed by pay-way code; each value holds "feeRate" and "feeAmount", used for the fee text
     * while no amount has been entered.
     */
    private Map<String,Object> feeInfoMap;   //费率Map
    private CollectOrder collectOrder;
    /**
     * Text form of the selected way's single-transaction limit, copied from productLimitMap
     * whenever the way or trade type changes.
     */
    private String singleLimit = "0";
    /**
     * Holds the confirmed amount with two decimals, for example "12.30"; it is "0" after an empty
     * confirmation.
     */
    private String inputAmount = "0";
    private List<CalculateBathBean.OrderDiscountInfo> discountList;
    /**
     * Total purchase cost of the chosen goods; checkAmountValid shows a notice when the amount is
     * below it, without blocking the trade.
     */
    private BigDecimal productCost = new BigDecimal(0);  //商品选择成本

    /**
     * JSON list of the picked goods with just id and count, built in createTrade and sent with the
     * trade.
     */
    String goodsJson = "";
    private List<MyGood.GoodsInfo> checkedGoods;
    /**
     * One of "FLAT_ACCOUNT", "ONLINE" or "FACE". The constructor starts with flat account; later
     * it only changes when a product-limit reply arrives.
     */
    private String tradeType = "";
    /**
     * Either "QUICK_PAY_STANDARD" or "PAY_STANDARD", chosen by the quick-pay checkbox or forced by
     * the server's quick-pay flag; it is sent with fee and trade requests.
     */
    private String payType = "";
    /**
     * Taken from the time-limited rows in buildPayWayViews; with more than one such row the last
     * one's time is kept.
     */
    private String payWayTime;  //支付方式可用时间
    /**
     * The quick-pay listener and the product-limit reply read this field, while fee and trade
     * requests read the layout tag; selectPayWay keeps both in step.
     */
    private String selectedPayWay = "MT_WALLET"; //默认选择钱包

    private List<PayWayBean> payWays; //支付方式列表
    /**
     * Static, so a position found on one screen is reused by later screens; location callbacks
     * fill it and createTrade passes it on.
     */
    private static String[] location = null;  //定位信息

    private Dialog qrDialog;  //二维码支付Dialog

    private Timer pollTimer; //轮循

    /**
     * Set in buildPayWayViews when a row carries a time restriction; updatePayWayView then gives
     * the UPOP row the same time label.
     */
    private boolean hasTimeLimitedWay = false;  //是否有限定可用时间的支付方式
    /**
     * Replaced by the server's quick-pay message when a product-limit reply says quick pay is
     * unavailable; shown as a toast when the user ticks quick pay.
     */
    private String quickFeeHint = "快速到账可用时间为早8点至晚10点";

    /**
     * The polling timer runs on its own thread; posting message 0 here moves the trade query onto
     * the thread whose Looper this Handler was created with.
     */
    private Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                queryUpopTrade(requestNo);
            }
        }
    };

    /**
     * Closes the screen when any component broadcasts "broad_cast_collect_new"; registered in the
     * constructor and removed by unregisterCloseReceiver.
     */
    BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "broad_cast_collect_new":
                    finish();
                    break;
            }
        }
    };

    /**
     * The references are stored before anything else because the keyboard, the text listener and
     * initViews all read them. initViews sends the front check, and the default trade type is then
     * set to flat account with its label.
     */
    public CollectNewPresenter(CollectNewActivity context, ActivityCollectNewBinding binding) {
        super(context);
        LogUtil.i("CollectNewPresenter new ");

        bindingRef = new WeakReference<>(binding);
        activityRef = new WeakReference<>(context);
        keyboard = new AmountKeyboard(context,binding.collectNewInputAmount,this);
        bindingRef.get().collectNewInputAmount.addTextChangedListener(this);
        initViews();
        bindingRef.get().collectNewTradeType.setText("现金收款平账");
        tradeType = "FLAT_ACCOUNT";
        registerCloseReceiver();

    }

    /**
     * Rounds to two decimals with String.format, so 99.4 becomes "99.40" and 0.6 becomes "0.60".
     */
    private String formatAmount(double amount) {
        return String.format("%.2f",amount);
    }



    /**
     * Re-derives one row's state and feeds the counters read by refreshPayWayState. A row already
     * titled "可用时间" counts as unusable; the UPOP row gets that time label and is counted when some
     * way is time-limited; any other row is returned to the usable look.
     */
    private void updatePayWayView(View childView) {

        TextView limitTitle = (TextView) childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_limit_title);

        if (limitTitle.getVisibility() == View.VISIBLE && "可用时间".equalsIgnoreCase(limitTitle.getText().toString())) {
            hasNoUsePayWay = true;
            noUsePayWayNum+=1;
        } else if ("UPOP".equalsIgnoreCase("" + childView.getTag()) && hasTimeLimitedWay) {
            childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_limit_view).setVisibility(View.VISIBLE);
            childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_limit_title).setVisibility(View.VISIBLE);
            childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_limit_content).setVisibility(View.VISIBLE);
            childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_no_use).setVisibility(View.GONE);
            ((TextView)childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_limit_title)).setText("可用时间");
            ((TextView)childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_limit_content)).setText(payWayTime);
            noUsePayWayNum+=1;
        } else {
            childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_limit_view).setVisibility(View.GONE);
            childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_limit_title).setVisibility(View.GONE);
            childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_limit_content).setVisibility(View.GONE);
            childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_no_use).setVisibility(View.GONE);
            // Restores the checkbox and clickability that showPayWayStatus removes, so a row that
            // fell back under its limit can be selected again.
            childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_check).setVisibility(View.VISIBLE);
            childView.setClickable(true);
        }

    }

    private void showPayWayStatus(View childView, String status) {

        // OVER_LIMIT shows the limit text. Any other status shows the "not usable" label. Both
        // hide the checkbox and make the row unclickable, so autoCheckOtherPayWay will skip it.
        if ("OVER_LIMIT".equalsIgnoreCase(status)) {
            LogUtil.i("限额要显示啦");
            childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_limit_view).setVisibility(View.VISIBLE);
            childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_limit_content).setVisibility(View.VISIBLE);
            childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_no_use).setVisibility(View.GONE);
        } else {
            LogUtil.i("不可用要显示啦");
            childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_no_use).setVisibility(View.VISIBLE);
            childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_limit_view).setVisibility(View.GONE);
            childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_limit_content).setVisibility(View.GONE);
        }

        CheckBox checkBox = (CheckBox) childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_check);
        checkBox.setVisibility(View.GONE);
        childView.setClickable(false);

    }

    /**
     * An unchecked coupon falls back to the plain fee of the current calculation through
     * refreshFeeDisplay. A checked coupon takes its own quick fee and recomputes pay and receive
     * amounts with the same inner or outer rule as refreshFeeDisplay.
     */
    private void selectDiscount(CalculateBathBean.OrderDiscountInfo orderDiscountInfo) {
        this.selectedDiscount = orderDiscountInfo;
        if (orderDiscountInfo != null) {

            if (!orderDiscountInfo.isCheck()) {
                refreshFeeDisplay();
                bindingRef.get().collectNewCouponPrice.setText("选择商品");
            } else {
                bindingRef.get().collectNewCouponPrice.setText(orderDiscountInfo.getDiscountDesc());
                // substring(1, length - 1) drops the first and last character, so a description
                // wrapped in one pair of delimiters shows without them.
                bindingRef.get().collectNewFeeTv.setText(orderDiscountInfo.getQuickFeeDesc().substring(1, orderDiscountInfo.getQuickFeeDesc().length() - 1));
                double fee = Double.valueOf(orderDiscountInfo.getQuickFee());
                if (collectConfirm == null) {
                    collectConfirm = new CollectConfirm();
                }
                collectConfirm.setFee(formatAmount(fee));
                if (chargeInner) {
                    payAmount = inputAmount;
                    // With inner charging the payer pays the typed amount and the fee is deducted:
                    // 200.00 with a 1.20 fee gives 198.80 received.
                    receiveAmount = formatAmount(new BigDecimal(Double.parseDouble(inputAmount)).subtract(new BigDecimal(fee)).doubleValue());
                } else {
                    payAmount = formatAmount(new BigDecimal(Double.parseDouble(inputAmount)).add(new BigDecimal(fee)).doubleValue());
                    receiveAmount = inputAmount;
                }
                collectConfirm.setPayAmount(BizUtil.disposeDouAmount(payAmount));
                collectConfirm.setReceiveAmount(BizUtil.disposeDouAmount(receiveAmount));
                collectConfirm.setInputAmount(inputAmount);
                bindingRef.get().collectNewPayAmountTv.setText(Html.fromHtml("<font color='#333333'>到账金额：</font><font color='#FF8C2B'>¥</font><font color='#FF8C2B'>" + BizUtil.disposeDouAmount(receiveAmount) + "</font>"));
            }
        }

    }

    /**
     * The hint sits over the field, so it is shown only while the text is null or empty.
     */
    private void updateInputHint(CharSequence s) {
        if (s != null && !StringUtil.isEmpty(s.toString())) {
            bindingRef.get().collectNewInputHint.setVisibility(View.GONE);
        } else {
            bindingRef.get().collectNewInputHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps front-check error codes to flows. "TR15000" offers identity certification and closes
     * the screen either way; "TR15001" offers card binding and sets UserInstance.gotoWithDraw so
     * onPageResume can replay this error on return. Other codes show the message and close on
     * confirmation.
     */
    private void handleTradeError(String flag, String message) {
        if ("TR15000".equals(flag)) {
            dialogConfirm2("使用本服务，需要您提交个人信息完成业务开通", false, new OnDialogClickListener2() {
                @Override
                public void onPositiveClick() {
                    navigation("/certify/MTCertifyExplainVC");
                    finish();
                }

                @Override
                public void onNegativeClick() {
                    finish();
                }

                @Override
                public String getPositive() {
                    return "去开通";
                }

                @Override
                public String getNegative() {
                    return "暂不开通";
                }
            });
        } else if ("TR15001".equals(flag)) {
            dialogConfirm2("使用收款功能需要您先绑定支付银行卡", false, new OnDialogClickListener2() {
                @Override
                public void onPositiveClick() {
                    navigation("/collect/BindCardStepOneVC");
                    UserInstance.gotoWithDraw = true;
                }

                @Override
                public void onNegativeClick() {
                    finish();
                }

                @Override
                public String getPositive() {
                    return "去绑卡";
                }

                @Override
                public String getNegative() {
                    return "返回首页";
                }
            });
        } else {
            showAlert(message);
        }
    }

    /**
     * 检查当前是否有该权限
     * @param permission
     * @param request
     * @return true user has this permission
     */
    private boolean checkPermission(String permission, int request) {
        // When the permission is missing a request is started and false is returned at once; the
        // answer arrives later through the permission callback. Every location request in this
        // class uses request code 10111.
        if (ContextCompat.checkSelfPermission(activityRef.get(), permission)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activityRef.get(), new String[]{permission},
                    request);
            return false;
        }
        return true;
    }

    /**
     * Writes the limit into the input hint, so the limit is visible only while the amount field is
     * empty.
     */
    private void showSingleLimit(String limit){
        bindingRef.get().collectNewInputHint.setText(limit);
    }

    /**
     * 用户不给定位权限的提示
     * @param isNotTip
     */
    private void showLocationPermissionDialog(String isNotTip) {
        // "0" means the user can still be asked, so confirming asks again and starts location if
        // granted; any other value opens the app settings page, because a system prompt would no
        // longer appear.
        AlertDialog.Builder builder = new AlertDialog.Builder(activityRef.get());
        View view = LayoutInflater.from(activityRef.get()).inflate(AppResourceIds.Layout.widget_locaton_permission, null);
        TextView ok = (TextView) view.findViewById(AppResourceIds.Id.collect_location_permission_dialog_ok);

        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setContentView(view);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                try {
                    if ("0".equalsIgnoreCase(isNotTip)) {
                        if (checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, 10111)) {
                            LogUtil.i("onRequestPermissionsResult  上次已成功允许");
                            YLocationManager.startLocation(activityRef.get(), new YLocationManager.LocationListener() {
                                @Override
                                public void onLocation(String location, String[] addressComps) {
                                    CollectNewPresenter.location = addressComps;
                                }
                            });
                        }
                    } else {
                        BrandUtils.gotAPPSettingPage(activityRef.get());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The alert cannot be dismissed by touching outside, and its positive button closes the whole
     * screen.
     */
    private void showAlert(String message) {
        dialogAlertCallback(message, false, new OnDialogClickListener() {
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
     * Only a change of type sends a query; tradeType itself is replaced when the product-limit
     * reply arrives, so a failed query keeps the old type.
     */
    private void switchTradeType(String type) {
        if (!tradeType.equalsIgnoreCase(type)) {
            send(ApiUtil.queryProductLimit(type));
        }
    }

    /**
     * Ticks only the row whose tag matches the code, stores the code both in selectedPayWay and in
     * the layout tag, and shows that way's limit. With a positive valid amount the fee is
     * recalculated on the server; otherwise the configured rate is shown.
     */
    private void selectPayWay(String code) {
        try {
            selectedPayWay = code;
            for (int i = 0; i < bindingRef.get().collectNewPayWayLayout.getChildCount(); i++) {
                View childView = bindingRef.get().collectNewPayWayLayout.getChildAt(i);
                CheckBox checkBox = (CheckBox) childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_check);
                if (!code.equalsIgnoreCase("" + childView.getTag())) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
            }
            LogUtil.i("11111111111111");

            LogUtil.i("1222222222222");
            bindingRef.get().collectNewPayWayLayout.setTag(code);

            if(productLimitMap!=null){
                singleLimit = "" + (((Map <String,Object>)productLimitMap.get(code)).get("singleLimit"));
                this.showSingleLimit("单笔限额" + singleLimit);
            }

            // The positive-amount test comes first, so an empty or zero amount does not run
            // checkAmountValid and does not raise its "enter an amount" toast.
            if (!StringUtil.isEmpty(inputAmount) && Double.parseDouble(inputAmount) > 0 && checkAmountValid()) {
                calculateFee();
            }else{
                if(bindingRef.get().collectNewQuickCheckBox.isChecked()){
                    // With quick pay ticked the fixed part is appended, for example rate 0.6 and
                    // amount 2 give "手续费：0.6% + 2元".
                    bindingRef.get().collectNewFeeTv.setText("手续费：" + ((Map <String,Object>)feeInfoMap.get(code)).get("feeRate") + "% + " + ((Map <String,Object>)feeInfoMap.get(code)).get("feeAmount") + "元");
                }else{
                    bindingRef.get().collectNewFeeTv.setText("手续费：" + ((Map <String,Object>)feeInfoMap.get(code)).get("feeRate") + "%");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the created order, draws its pay URL as a 180 dp QR code and shows it in a dialog
     * that cannot be cancelled by touch or back. The close icon stops polling; otherwise polling
     * starts immediately with the order's request number.
     */
    private void showQrCodeDialog(String data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activityRef.get());
        View view = LayoutInflater.from(activityRef.get()).inflate(AppResourceIds.Layout.gathering_qrcode_dialog, null);
        ImageView close = (ImageView) view.findViewById(AppResourceIds.Id.gathering_close);
        TextView money = (TextView) view.findViewById(AppResourceIds.Id.gathering_money);
        ImageView qrCode = (ImageView) view.findViewById(AppResourceIds.Id.gathering_qrcode);

        CollectOrder collectOrder = JsonConverter.fromJson(data, CollectOrder.class);
        if (collectOrder != null) {
            money.setText("¥ " + collectOrder.getOrderAmount());
            Bitmap bmp = QRCodeUtil.createQRCodeBitmap(collectOrder.getPayUrl(), dp2px(180), dp2px(180));
            if (bmp != null) {
                qrCode.setImageBitmap(bmp);
            }

        }
        if (qrDialog != null) {
            qrDialog = null;
        }
        qrDialog = builder.create();
        qrDialog.setCanceledOnTouchOutside(false);
        qrDialog.setCancelable(false);
        qrDialog.show();
        qrDialog.getWindow().setContentView(view);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelPolling();
                qrDialog.dismiss();
            }
        });

        this.requestNo = collectOrder.getRequestNo() + "";
        startPolling();

    }

    /**
     * The receiver lives as long as the activity registration; unregisterCloseReceiver must be
     * called before the activity goes away.
     */
    private void registerCloseReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("broad_cast_collect_new");
        activityRef.get().registerReceiver(closeReceiver, filter);
    }

    /**
     * onPreExectue skips the loading indicator for this service, so the three-second polling does
     * not flash a loader.
     */
    private void queryUpopTrade(String requestNo) {
        send(ApiUtil.queryTradeUPOP(requestNo));
    }

    /**
     * Runs after the location step of submit. It re-checks the rows, serializes the picked goods
     * as id and count only, and sends the trade. A flat-account wallet trade without a stored
     * wallet number first fetches user info; that reply either sends the same trade or opens
     * wallet setup.
     */
    private void createTrade() {

        if (!checkPayWays()) {
            closeLoading();
            return;
        }

        //商品选择的列表
        if(this.checkedGoods != null && !this.checkedGoods.isEmpty()) {
            List<MyGood.GoodsInfo> goodsInfoList = new ArrayList<MyGood.GoodsInfo>();
            for (MyGood.GoodsInfo info :
                    this.checkedGoods) {
                MyGood.GoodsInfo newInfo = new MyGood.GoodsInfo();
                newInfo.setGoodsId(info.getGoodsId());
                newInfo.setGoodsNum(info.getGoodsNum());
                goodsInfoList.add(newInfo);
            }
            goodsJson = JsonConverter.toJson(goodsInfoList);
        }


        closeLoading();
        if ("FLAT_ACCOUNT".equalsIgnoreCase(tradeType)) {
            if ("MT_WALLET".equalsIgnoreCase("" + bindingRef.get().collectNewPayWayLayout.getTag())) {
                if (StringUtil.isEmpty(ApiUtil.getWalletNo())) {
                    send(ApiUtil2.getUserInfo());
                } else {
                    send(ApiUtil.createTrade(activityRef.get(), payAmount, tradeType, "" + bindingRef.get().collectNewPayWayLayout.getTag(), goodsJson, this.collectConfirm.getCouponRecordId(), payType, location));
                }
            } else {
                send(ApiUtil.createTrade(activityRef.get(), payAmount, tradeType, "" + bindingRef.get().collectNewPayWayLayout.getTag(), goodsJson, this.collectConfirm.getCouponRecordId(), payType, location));

            }
        } else {
            send(ApiUtil.createTrade(activityRef.get(), payAmount, tradeType, "" + bindingRef.get().collectNewPayWayLayout.getTag(), goodsJson, this.collectConfirm.getCouponRecordId(), payType, location));
        }

    }

    /**
     * Adds one row per PayWayBean and then a trailing "更多支付方式" placeholder without checkbox or
     * listener; that placeholder is why the row loops stop at childCount - 1. Exceptions while
     * building leave whatever rows were already added.
     */
    private void buildPayWayViews() {

        try {

            if (payWays != null && !payWays.isEmpty()) {
                for (int i = 0; i < payWays.size(); i++) {
                    final String payWayCode = payWays.get(i).getPayWayCode();
                    final String payWayFeeRate = payWays.get(i).getFeeRate() + "%";
                    final String payWayName = payWays.get(i).getPayWayName();
                    final boolean payWayFlag = payWays.get(i).isPayWayFlag();

                    RelativeLayout payWayView = (RelativeLayout) activityRef.get().getLayoutInflater().inflate(AppResourceIds.Layout.item_collect_new_pay_way, null);
                    ((TextView) payWayView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_name)).setText("" + payWayName);
                    ((TextView) payWayView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_feerate)).setText(payWayFeeRate);
                    CheckBox checkBox = (CheckBox) payWayView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_check);
                    // The wallet row starts ticked, matching the "MT_WALLET" layout tag set just
                    // before this method runs.
                    if ("MT_WALLET".equalsIgnoreCase("" + payWayCode)) {
                        checkBox.setChecked(true);
                    }

                    // A way outside its availability window shows the time text, hides its
                    // checkbox and gets no click listener; without a listener the row is not
                    // clickable, so autoCheckOtherPayWay passes over it.
                    if (!payWayFlag) {
                        hasTimeLimitedWay = true;
                        payWayView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_limit_view).setVisibility(View.VISIBLE);
                        payWayView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_limit_title).setVisibility(View.VISIBLE);
                        payWayView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_limit_content).setVisibility(View.VISIBLE);
                        payWayView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_check).setVisibility(View.GONE);
                        ((TextView) payWayView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_limit_title)).setText("可用时间");
                        payWayTime = payWays.get(i).getPayWayTime();
                        ((TextView) payWayView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_limit_content)).setText(payWayTime);
                    } else {
                        // Setting a listener also makes the row clickable; the click routes
                        // through selectPayWay, which unticks the other rows.
                        payWayView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkBox.setChecked(true);
                                selectPayWay("" + payWayCode);
                            }
                        });
                    }

                    if ("MT_WALLET".equalsIgnoreCase(payWayCode)) {
                        ((ImageView) payWayView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_icon))
                                .setBackgroundResource(AppResourceIds.Mipmap.mt_wallet);
                    } else {
                        // The icon is looked up by resource name; getIdentifier returns 0 when no
                        // drawable matches, which leaves the icon without a background.
                        int drawableId = activityRef.get().getResources().getIdentifier(BizUtil.getPayWayIconDrawableName("" + payWayCode), "drawable", activityRef.get().getPackageName());
                        ((ImageView) payWayView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_icon))
                                .setBackgroundResource(drawableId);
                    }

                    payWayView.setTag("" + payWayCode);

                    // Zero width with weight 1 splits the width evenly, so three ways plus the
                    // placeholder get a quarter each.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.weight = 1;
                    bindingRef.get().collectNewPayWayLayout.addView(payWayView, params);
                }
            }

            RelativeLayout developView = (RelativeLayout) activityRef.get().getLayoutInflater().inflate(AppResourceIds.Layout.item_collect_new_pay_way, null);
            ((TextView) developView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_name)).setText("更多支付方式");
            ((TextView) developView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_feerate)).setText("开发中...");
            ((ImageView) developView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_icon))
                    .setBackgroundResource(AppResourceIds.Mipmap.pay_develop);
            CheckBox checkBox = (CheckBox) developView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_check);
            checkBox.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            bindingRef.get().collectNewPayWayLayout.addView(developView, params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the selected code as a one-element JSON array such as ["MT_WALLET"] together with the
     * amount and payType; the reply is handled in the queryOrderFee case of onSuccess.
     */
    private void calculateFee() {

        try {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(bindingRef.get().collectNewPayWayLayout.getTag().toString());

            send(ApiUtil.calculateFeeNew(jsonArray.toString(), inputAmount, payType));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears coupon texts and the chosen coupon and shows a zero receive amount; calculateBean and
     * collectConfirm are left as they are.
     */
    private void resetDiscount() {
        bindingRef.get().collectNewCouponNumber.setText("");
        bindingRef.get().collectNewCouponPrice.setText("");
        bindingRef.get().collectNewPayAmountTv.setText(Html.fromHtml("<font color='#333333'>到账金额：</font><font color='#FF8C2B'>¥0.00</font>"));
        bindingRef.get().collectNewAttention.setVisibility(View.GONE);
        selectedDiscount = null;
    }

    /**
     * Besides answering, this refreshes every row's state, which may move the selection to another
     * way, and it may show toasts. The refresh must come before checkPayWays because that check
     * reads the visibility states the refresh sets.
     */
    private boolean checkAmountValid() {
        if (StringUtil.isEmpty(inputAmount) || Double.parseDouble(inputAmount) <= 0) {
            showToast("请输入收款金额");
            return false;
        }

        this.refreshPayWayState();

        BigDecimal input = new BigDecimal(inputAmount);

        try {

            if (!checkPayWays()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        // An amount below the goods cost only shows a notice: 50.00 against a cost of 60.00 shows
        // it, yet the method still returns true.
        if (input.compareTo(productCost) < 0) {
            bindingRef.get().collectNewAttention.setVisibility(View.VISIBLE);
        } else {
            bindingRef.get().collectNewAttention.setVisibility(View.GONE);
        }

        return true;
    }

    //判断当前支付方式是否有效
    private boolean checkPayWays() {

        int childCount = bindingRef.get().collectNewPayWayLayout.getChildCount();
        LogUtil.i("checkPayWay tradeType = " + tradeType);
        for (int i = 0; i < childCount - 1; i++) {
            View childView = bindingRef.get().collectNewPayWayLayout.getChildAt(i);
            CheckBox checkBox = (CheckBox) childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_check);
            TextView overLimitView = (TextView) childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_limit_content);
            TextView useTimeTitle = (TextView) childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_limit_title);
            View noUseView = childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_no_use);


            if ("ONLINE".equalsIgnoreCase(tradeType)) {

                if ("MT_WALLET".equalsIgnoreCase("" + childView.getTag())) {
                    if (overLimitView.getVisibility() == View.VISIBLE && overLimitView.getText().toString().contains("¥")) {
                        singleLimit = "" + (((Map <String,Object>)productLimitMap.get("MT_WALLET")).get("singleLimit"));
                        this.showSingleLimit("单笔限额" + singleLimit);
                        showToast("已超过最高限额,请重新输入");
                        clearFeeDisplay();
                        return false;
                    }

                    if (noUseView.getVisibility() == View.VISIBLE) {
                        showToast("不支持此支付方式");
                        clearFeeDisplay();
                        return false;
                    }

                }

            } else if ("FACE".equalsIgnoreCase(tradeType)) {

                if ("UPOP".equalsIgnoreCase("" + childView.getTag())) {
                    if (overLimitView.getVisibility() == View.VISIBLE && overLimitView.getText().toString().contains("¥")) {
                        singleLimit = "" + (((Map <String,Object>)productLimitMap.get("UPOP")).get("singleLimit"));
                        this.showSingleLimit("单笔限额" + singleLimit);
                        showToast("已超过最高限额,请重新输入");
                        clearFeeDisplay();
                        return false;
                    }

                    if (noUseView.getVisibility() == View.VISIBLE) {
                        showToast("不支持此支付方式");
                        clearFeeDisplay();
                        return false;
                    }

                    if (useTimeTitle.getVisibility() == View.VISIBLE && "可用时间".equalsIgnoreCase(useTimeTitle.getText().toString())) {
                        showToast("当前时间暂无可用支付方式");
                        clearFeeDisplay();
                        return false;
                    }

                }

            } else if ("FLAT_ACCOUNT".equalsIgnoreCase(tradeType)) {

                if (overLimitView.getVisibility() == View.VISIBLE && checkBox.isChecked() && overLimitView.getText().toString().contains("¥")) {
                    showToast("已超过最高限额,请重新输入");
                    clearFeeDisplay();
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Shows a zero fee and a zero receive amount without touching payAmount, receiveAmount or
     * collectConfirm.
     */
    private void clearFeeDisplay() {
        bindingRef.get().collectNewFeeTv.setText("手续费：0.00元");
        bindingRef.get().collectNewPayAmountTv.setText(Html.fromHtml("<font color='#333333'>到账金额：</font><font color='#FF8C2B'>¥0.00</font>"));
    }

    /**
     * Reset at the start of each refreshPayWayState pass and increased there and in
     * updatePayWayView; a count equal to the number of real rows means no way is usable.
     */
    int noUsePayWayNum = 0;
    boolean hasNoUsePayWay = false; //是否有不能使用的支付方式

    /**
     * Needs productLimitMap and does nothing without it. Per real row it first applies the
     * trade-type rule (face-to-face disables the wallet, online disables UPOP), then counts
     * time-limited rows, then compares the amount with the row's limit. A row code missing from
     * the map throws and the catch ends the whole pass.
     */
    private void refreshPayWayState() {

        try {

            if (productLimitMap != null) {

                int childCount = bindingRef.get().collectNewPayWayLayout.getChildCount();

                noUsePayWayNum = 0;
                hasNoUsePayWay = false;

                for (int i = 0; i < childCount - 1; i++) {
                    View childView = bindingRef.get().collectNewPayWayLayout.getChildAt(i);
                    Object obj = productLimitMap.get(childView.getTag());
                    String limit = "" + ((Map <String,Object>)obj).get("singleLimit");
                    TextView overLimitTitle = (TextView) childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_limit_title);
                    TextView overLimitView = (TextView) childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_limit_content);
                    View noUseView = childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_no_use);

                    if ("FACE".equalsIgnoreCase(tradeType)) {
                        if ("MT_WALLET".equalsIgnoreCase("" + childView.getTag())) {
                            showPayWayStatus(childView, "CANNOT_USE");
                            childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_limit_title).setVisibility(View.GONE);
                            hasNoUsePayWay = true;
                            noUsePayWayNum+=1;
                        } else {
                            updatePayWayView(childView);
                        }
                    } else if ("ONLINE".equalsIgnoreCase(tradeType)) {
                        if ("UPOP".equalsIgnoreCase("" + childView.getTag())) {
                            showPayWayStatus(childView, "CANNOT_USE");
                            childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_limit_title).setVisibility(View.GONE);
                            hasNoUsePayWay = true;
                            noUsePayWayNum+=1;
                        } else {
                            updatePayWayView(childView);
                        }
                    } else {
                        updatePayWayView(childView);
                    }

                    // Rows already marked in this pass, such as the disabled row or a row showing
                    // its time window, are left as they are so they are not counted twice.
                    if (overLimitView.getVisibility() == View.VISIBLE || noUseView.getVisibility() == View.VISIBLE) {
                        continue;
                    }

                    if (overLimitTitle.getVisibility() == View.VISIBLE && "可用时间".equalsIgnoreCase(overLimitTitle.getText().toString())) {
                        hasNoUsePayWay = true;
                        noUsePayWayNum+=1;
                        continue;
                    }

                    BigDecimal input = new BigDecimal(inputAmount);
                    double limitValue = Double.parseDouble(limit);

                    // Example: limit "5000" and amount "6000.00" mark the row over the limit with
                    // content "¥5000"; an amount of "5000.00" keeps it usable.
                    if (input.doubleValue() > limitValue) {
                        showPayWayStatus(childView, "OVER_LIMIT");
                        overLimitTitle.setVisibility(View.VISIBLE);
                        // If the title still reads "可用时间", the row keeps showing its time window
                        // instead of the money limit.
                        if(overLimitTitle.getText().toString().trim().contains("可用时间")){
                            overLimitView.setText(payWayTime);
                        }else{
                            overLimitView.setText("¥" + limit);
                        }
                        hasNoUsePayWay = true;
                        noUsePayWayNum+=1;
                    } else {
                        updatePayWayView(childView);
                    }
                }

                // When the selected way has become unusable, the first clickable and unchecked way
                // is clicked. Its listener then selects it and may recalculate the fee.
                if (hasNoUsePayWay && !isSelectedPayWayUsable()) {
                    autoCheckOtherPayWay();
                }

                LogUtil.i("noUsePayWayNum = " + noUsePayWayNum);
                // Example: two ways plus the placeholder give childCount 3, so both ways counted
                // unusable makes 2 equal 2 and the fee display is zeroed.
                if(noUsePayWayNum == childCount - 1){
                    bindingRef.get().collectNewFeeTv.setText("手续费：0.00元");
                    bindingRef.get().collectNewPayAmountTv.setText(Html.fromHtml("<font color='#333333'>到账金额：</font><font color='#FF8C2B'>¥0.00</font>"));
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up the row whose tag equals the layout tag; it is usable when clickable with a visible
     * checkbox. No matching row gives false, which lets refreshPayWayState pick another way.
     */
    private boolean isSelectedPayWayUsable() {
        int childCount = bindingRef.get().collectNewPayWayLayout.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            View childView = bindingRef.get().collectNewPayWayLayout.getChildAt(i);
            if (("" + bindingRef.get().collectNewPayWayLayout.getTag()).equalsIgnoreCase("" + childView.getTag())) {
                return childView.isClickable() && childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_check).getVisibility() == View.VISIBLE;
            }
        }
        return false;
    }

    private void autoCheckOtherPayWay() {

        LogUtil.i("autoCheckOtherPayWay()");
        int childCount = bindingRef.get().collectNewPayWayLayout.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            View childView = bindingRef.get().collectNewPayWayLayout.getChildAt(i);
            CheckBox checkBox = (CheckBox) childView.findViewById(AppResourceIds.Id.item_collect_new_pay_way_check);
            LogUtil.i("autoCheckOtherPayWay()  childView.isClickable() = " + childView.isClickable());
            LogUtil.i("autoCheckOtherPayWay()  checkBox.isChecked() = " + checkBox.isChecked());

            //找到状态可点击并且没被选中的
            if (childView.isClickable() && !checkBox.isChecked()) {
                LogUtil.i("autoCheckOtherPayWay()  performClick");
                // performClick runs the row listener from buildPayWayViews, so selection goes
                // through selectPayWay, which re-enters checkAmountValid and refreshPayWayState
                // when the amount is positive.
                childView.performClick();

                //找到第一个就返回
                break;
            }

        }


    }

    /**
     * Needs a fee reply and a valid amount. The fee entry whose product code equals the layout tag
     * gives both the text and the total; if none matches the fee stays 0. Pay and receive amounts
     * follow chargeInner, and a receive amount of zero or less shows 0.00 with a warning.
     */
    private void refreshFeeDisplay() {
        if (calculateBean != null) {
            if(checkAmountValid()){
                double fee = 0;
                for (CalculateBathBean.CalFeeInfoListBean feeInfo : calculateBean.getCalFeeInfoList()) {

                    if (bindingRef.get().collectNewPayWayLayout.getTag().toString().equalsIgnoreCase(feeInfo.getBizProductCode())) {
                        bindingRef.get().collectNewFeeTv.setText(feeInfo.getDisplayFee().substring(1, feeInfo.getDisplayFee().length() - 1));
                        fee = feeInfo.getTotalFee();
                    }
                }
                if (collectConfirm == null) {
                    collectConfirm = new CollectConfirm();
                }
                collectConfirm.setFee(formatAmount(fee));
                if (chargeInner) {
                    payAmount = inputAmount;
                    receiveAmount = formatAmount(new BigDecimal(Double.parseDouble(inputAmount)).subtract(new BigDecimal(fee)).doubleValue());
                } else {
                    // With outer charging the fee is added on top: 200.00 with a 1.20 fee gives a
                    // pay amount of 201.20 and 200.00 received.
                    payAmount = formatAmount(new BigDecimal(Double.parseDouble(inputAmount)).add(new BigDecimal(fee)).doubleValue());
                    receiveAmount = inputAmount;
                }
                collectConfirm.setPayAmount(BizUtil.disposeDouAmount(payAmount));
                collectConfirm.setReceiveAmount(BizUtil.disposeDouAmount(receiveAmount));
                collectConfirm.setInputAmount(inputAmount);

                if(receiveAmount != null){
                    BigDecimal receiveDouble = new BigDecimal(receiveAmount);
                    if(receiveDouble.doubleValue()<=0){  //到账金额小于等于0
                        bindingRef.get().collectNewPayAmountTv.setText(Html.fromHtml("<font color='#333333'>到账金额：</font><font color='#FF8C2B'>¥0.00</font>"));
                        showToast("收款金额小于收款手续费，请修改收款金额重新发起收款");
                    }else{
                        bindingRef.get().collectNewPayAmountTv.setText(Html.fromHtml("<font color='#333333'>到账金额：</font><font color='#FF8C2B'>¥</font><font color='#FF8C2B'>" + BizUtil.disposeDouAmount(receiveAmount) + "</font>"));
                    }
                }

                if (calculateBean.getAvailableDiscountInfoList() != null) {
                    // Shows the count of usable coupons, for example "( 3 张可用)", with the number
                    // in red.
                    bindingRef.get().collectNewCouponNumber.setText(Html.fromHtml("<font color='#000000'>( </font><font color='#F4373E'>" + calculateBean.getAvailableDiscountInfoList().size() + "</font><font color='#000000'> 张可用)</font>"));
                } else {
                    bindingRef.get().collectNewCouponNumber.setText("");
                }
            }

        }
    }

    /**
     * Built once per fee reply, since that reply drops the cached dialog. Usable coupons come
     * first, tagged "可用" with the first one ticked, then unusable ones tagged "暂不可用". Opening it
     * before any fee reply throws inside and the catch swallows it.
     */
    private void showCouponDialog() {
        try {
            if (couponDialog == null) {
                View view = View.inflate(activityRef.get(), AppResourceIds.Layout.collect_new_select_coupon, null);
                couponDialog = createBottomDialog(activityRef.get(), view,1);

                ImageView close = (ImageView) view.findViewById(AppResourceIds.Id.collect_new_select_close);

                View customHeaderView = LayoutInflater.from(activityRef.get()).inflate(AppResourceIds.Layout.item_collect_new_select_coupon_list_header, null);  // inflate a header view

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (couponDialog != null) {
                            couponDialog.dismiss();
                        }
                    }
                });
                RecyclerView recyclerView = (RecyclerView) view.findViewById(AppResourceIds.Id.collect_new_select_coupon_recy);

                discountList = new ArrayList<>();
                if (calculateBean.getAvailableDiscountInfoList() != null && !calculateBean.getAvailableDiscountInfoList().isEmpty()) {
                    for (CalculateBathBean.OrderDiscountInfo discountInfo : calculateBean.getAvailableDiscountInfoList()) {
                        discountInfo.setType("可用");
                    }
                    // addAll adds the same coupon objects, so ticking in the dialog also changes
                    // the entries inside calculateBean.
                    discountList.addAll(calculateBean.getAvailableDiscountInfoList());
                    discountList.get(0).setCheck(true);
                }
                if (calculateBean.getUnavailableDiscountInfoList() != null && !calculateBean.getUnavailableDiscountInfoList().isEmpty()) {
                    for (CalculateBathBean.OrderDiscountInfo discountInfo : calculateBean.getUnavailableDiscountInfoList()) {
                        discountInfo.setType("暂不可用");
                    }
                    discountList.addAll(calculateBean.getUnavailableDiscountInfoList());
                }

                if (discountList != null && !discountList.isEmpty()) {
                    final CouponAdapter adapter = new CouponAdapter(activityRef.get(), discountList);
                    recyclerView.addOnItemTouchListener(new RecycleViewClickListener(recyclerView, new RecycleViewClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                            // With a header the adapter positions are one ahead of the list, so
                            // position 1 maps to list index 0.
                            int realPos;
                            if (adapter.hasHeader()) {
                                realPos = position - 1; // subtract for header
                            } else {
                                realPos = position;
                            }
                            if (adapter.isHeaderPosition(position)) {
                                return;
                            }
                            if ("暂不可用".equals(discountList.get(realPos).getType())) {
                                return;
                            }


                            // Tapping the ticked coupon unticks it and keeps the dialog open;
                            // tapping another ticks it, unticks the rest by couponRecordId and
                            // closes the dialog.
                            if (discountList.get(realPos).isCheck()) {
                                discountList.get(realPos).setCheck(false);
                            } else {
                                discountList.get(realPos).setCheck(true);
                                //处理多选的问题
                                for (CalculateBathBean.OrderDiscountInfo discountInfo : discountList) {
                                    if (discountInfo.getCouponRecordId() != discountList.get(realPos).getCouponRecordId()) {
                                        discountInfo.setCheck(false);
                                    }

                                }
                                if (couponDialog != null) {
                                    couponDialog.dismiss();
                                }
                            }
                            //adapter 刷新选中对号
                            adapter.notifyDataSetChanged();

                            // An unticked coupon passed here makes selectDiscount fall back to the
                            // plain fee.
                            selectDiscount(discountList.get(realPos));
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }

                    }));
                    recyclerView.setLayoutManager(new LinearLayoutManager(activityRef.get()));
                    // The "no coupon" header appears only when the usable list is null; an empty
                    // but present list gets no header.
                    if (calculateBean.getAvailableDiscountInfoList() == null) {
                        adapter.setHeaderView(customHeaderView);
                        noAvailableCoupon = true;
                    } else {
                        noAvailableCoupon = false;
                    }
                    recyclerView.addItemDecoration(new CouponItemDecoration(activityRef.get(), discountList, noAvailableCoupon));
                    recyclerView.setAdapter(adapter);
                }

                couponDialog.show();
            } else {
                couponDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Built on first use; each trade-type option asks for that type's limits and closes the sheet,
     * and the question mark opens an explanation of cash collection.
     */
    private void showTradeTypeDialog() {
        if (tradeTypeDialog == null) {
            View view = View.inflate(activityRef.get(), AppResourceIds.Layout.collect_new_choose_trade_type, null);
            tradeTypeDialog = createBottomDialog(activityRef.get(), view,2);
            view.findViewById(AppResourceIds.Id.trade_type_cash).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchTradeType("FLAT_ACCOUNT");
                    tradeTypeDialog.dismiss();
                }
            });

            view.findViewById(AppResourceIds.Id.trade_type_online).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchTradeType("ONLINE");
                    tradeTypeDialog.dismiss();
                }
            });

            view.findViewById(AppResourceIds.Id.trade_type_face_to_face).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchTradeType("FACE");
                    tradeTypeDialog.dismiss();
                }
            });

            view.findViewById(AppResourceIds.Id.trade_type_cash_wen).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCashExplainDialog();
                }
            });

            tradeTypeDialog.show();
        } else {
            tradeTypeDialog.show();
        }
    }

    /**
     * A plain explanation dialog that can only be closed through its OK button or back.
     */
    private void showCashExplainDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activityRef.get());
        View view = LayoutInflater.from(activityRef.get()).inflate(AppResourceIds.Layout.widget_cash_explain, null);
        TextView ok = (TextView) view.findViewById(AppResourceIds.Id.collect_cash_explain_dialog_ok);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setContentView(view);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Uses the WeChat app id from the manifest and shares the created online order as a
     * mini-program page carrying the order number, parent merchant number and unique order number.
     * Nothing is shared while collectOrder is null.
     */
    private void sharePaymentLink() {
        wxApi = WXAPIFactory.createWXAPI(activityRef.get(), getWxAppId());

        String shopName = getShopName() + "正在向你收款";
        String path = "i=" + UserInstance.get().getUserInfo().getInviteCode() + "&p=" + UserInstance.get().getUserInfo().getParentMerchantNo();

        String param = "https://download.shop.example/h5-app/user/register/" + path;

        if (collectOrder != null) {

            String shareTitle = shopName + "，您需要支付" + collectOrder.getOrderAmount() + "元";
            String params = "/pages/orderPayment/orderPayment?orderNo=" + collectOrder.getRequestNo() + "&parentMerchantNo="
                    + collectOrder.getParentMerchantNo() + "&uniqueOrderNo=" + collectOrder.getUniqueOrderNo();
            ShareUtils.shareMiniProgrem(wxApi, activityRef.get(), param, shareTitle, "", "", params);
        }

    }

    /**
     * Shares at once when a cached shop has a name; otherwise queries shop info, and the reply
     * continues the share flow in onSuccess.
     */
    private void checkShopInfoAndShare() {
        String shopInfo = UserInstance.get().getShopInfo();
        if (StringUtil.isEmpty(shopInfo)) {
            send(ApiUtil.queryShopInfo());
        } else {
            ShopInfo shop = JsonConverter.fromJson(shopInfo, ShopInfo.class);
            if (StringUtil.isEmpty(shop.getShopName())) {
                send(ApiUtil.queryShopInfo());
            } else {
                sharePaymentLink();
            }
        }
    }

    /**
     * Tries the cached shop name first, then the signed-in user's name, and returns an empty
     * string when neither is present.
     */
    private String getShopName() {
        String shopInfo = UserInstance.get().getShopInfo();
        LogUtil.e("ShopInfo" + shopInfo);
        LogUtil.e("AuthUserInfo" + JsonConverter.toJson(UserInstance.get().getAuthUserInfo()));

        if (StringUtil.isEmpty(shopInfo)) {
            AuthUserInfo authUserInfo = UserInstance.get().getAuthUserInfo();
            if (authUserInfo != null && !StringUtil.isEmpty(authUserInfo.getUserName())) {
                return authUserInfo.getUserName();
            }
        } else {
            ShopInfo shopInfo1 = JsonConverter.fromJson(shopInfo, ShopInfo.class);
            if (!StringUtil.isEmpty(shopInfo1.getShopName())) {
                return shopInfo1.getShopName();
            } else {
                AuthUserInfo authUserInfo = UserInstance.get().getAuthUserInfo();
                if (authUserInfo != null && !StringUtil.isEmpty(authUserInfo.getUserName())) {
                    return authUserInfo.getUserName();
                }
            }
        }

        return "";
    }

    /**
     * Cancels any running timer first so just one poll runs; the first tick fires at once, then
     * every 3000 ms, each posting message 0 to pollHandler.
     */
    private void startPolling() {
        cancelPolling();
        pollTimer = new Timer();
        pollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                pollHandler.sendEmptyMessage(0);
            }
        }, 0, 3000);
    }

    /**
     * Adds 0.5 before truncating to round: at density 3.0, 180 dp gives 540.5 and becomes 540.
     */
    public final int dp2px(float dpValue) {
        final float scale = activityRef.get().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Builds a full-width sheet anchored to the bottom with a transparent window. Type 1 takes 4/7
     * of the screen height, so 2100 px gives 1200 px; other types wrap their content.
     */
    public Dialog createBottomDialog(Context context, View contentView ,int showRateType) {
        //创建Dialog并设置样式主题
        Dialog bottomDialog = new Dialog(context, AppResourceIds.Style.BottomShowDialog);
        bottomDialog.setContentView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        bottomDialog.setCanceledOnTouchOutside(true);
        Window window = bottomDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        if(showRateType == 1){
            lp.height = context.getResources().getDisplayMetrics().heightPixels * 4 / 7;
        }else{
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return bottomDialog;
    }

    /**
     * Sends the front check, or shows an alert that closes the screen when offline, and attaches
     * every view listener. It runs from the constructor and again from handleNewIntent when no
     * front data has arrived.
     */
    public void initViews() {

        if (!NetUtil.isNetworkAvailable(activityWeakReference.get())) {
            showAlert(activityWeakReference.get().getResources().getString(AppResourceIds.Strings.net_unavailable));
        } else {
            send(ApiUtil.collectFront());
        }

        /*商品选择布局事件监听*/
        bindingRef.get().collectNewProductPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods picker is opened with request code 163; onGoodsPicked accepts its
                // result only with result code 164.
                build("/mall/MTShippingListVC").navigation(activityRef.get(), 163);
            }
        });


        bindingRef.get().collectNewChooseTradeTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTradeTypeDialog();
            }
        });

        bindingRef.get().collectPaySubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit validates the amount, blocks a receive amount of zero or less, copies the
                // settle card from the front data and keeps the coupon id only for a ticked
                // coupon. A cached location creates the trade at once; otherwise the first
                // location fix creates it.
                if (checkAmountValid()) {
                    try {
                        if (receiveAmount != null && new BigDecimal(receiveAmount).doubleValue() <= 0) {  //到账金额小于等于0
                            showToast("收款金额小于收款手续费，请修改收款金额重新发起收款");
                        } else {
                            collectConfirm.setSettleBankCardNo(collectFront.getDefaultSettleBankCardNo());
                            collectConfirm.setSettleBankCode(collectFront.getDefaultSettleBankCode());
                            collectConfirm.setSettleCardId(collectFront.getDefaultSettleCardId());
                            if (selectedDiscount != null && selectedDiscount.isCheck()) {
                                collectConfirm.setCouponRecordId(selectedDiscount.getCouponRecordId() + "");
                            } else {
                                collectConfirm.setCouponRecordId("");
                            }
                            showLoading(false, "");
                            if (checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, 10111)) {
                                LogUtil.i("onRequestPermissionsResult  上次已成功允许");
                                if (location == null) {
                                    YLocationManager.startLocation(activityRef.get(), new YLocationManager.LocationListener() {
                                        @Override
                                        public void onLocation(String location, String[] addressComps) {
                                            CollectNewPresenter.location = addressComps;
                                            createTrade();
                                        }
                                    });
                                } else {
                                    createTrade();
                                }

                            } else {
                                // Without the permission the loading is closed and the request is
                                // left to the system prompt; the user has to tap submit again
                                // after granting.
                                closeLoading();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        bindingRef.get().collectNewQian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyboard != null && !keyboard.isShowing()) {
                    keyboard.show();
                }
            }
        });

        bindingRef.get().collectNewOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigation("/vip/OpenVIPVC");
            }
        });

        bindingRef.get().collectNewChooseCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!StringUtil.isEmpty(bindingRef.get().collectNewInputAmount.getText().toString().trim())) {
                    //已弹出键盘
                    if (keyboard != null && keyboard.isShowing()) {
                        keyboard.hide();
                        // Commas are removed before confirming, so "1,200.50" becomes "1200.50".
                        onAmountConfirm(bindingRef.get().collectNewInputAmount.getText().toString().replace(",", ""));   //弹出优惠券要先刷新一下金额
                    } else {
                        if (calculateBean != null && calculateBean.getUnavailableDiscountInfoList() == null && calculateBean.getAvailableDiscountInfoList() == null) {
                            showToast("暂无可用优惠券");
                        } else {
                            showCouponDialog();
                        }
                    }

                }

            }
        });

        // Without quick-pay support the box is forced back off; setChecked with an unchanged state
        // does not fire again, so the listener does not loop. With support, the state picks
        // payType and, while no amount is entered, the fee text with or without the fixed part; a
        // positive valid amount is then recalculated.
        bindingRef.get().collectNewQuickCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!frontProductFlag){
                    bindingRef.get().collectNewQuickCheckBox.setChecked(false);
                    bindingRef.get().collectNewLayoutQuickPayFeeDescription.setText("普通到账时间为下个工作日12点前");
                    payType = "PAY_STANDARD";  //快速通道不支持，就只能普通的啦
                    showToast(quickFeeHint);
                }else{
                    if (isChecked) {
                        bindingRef.get().collectNewLayoutQuickPayFeeDescription.setText("5分钟内到账，8点-22点可用");
                        payType = "QUICK_PAY_STANDARD";
                        if ((StringUtil.isEmpty(inputAmount) || Double.parseDouble(inputAmount) <= 0)
                                && !StringUtil.isEmpty("" + ((Map <String,Object>)feeInfoMap.get(selectedPayWay)).get("feeAmount"))
                                && Double.valueOf("" + ((Map <String,Object>)feeInfoMap.get(selectedPayWay)).get("feeAmount")) > 0) {
                            bindingRef.get().collectNewFeeTv.setText("手续费：" + ((Map <String,Object>)feeInfoMap.get(selectedPayWay)).get("feeRate") + "% + " + ((Map <String,Object>)feeInfoMap.get(selectedPayWay)).get("feeAmount") + "元");
                        }
                    } else {
                        bindingRef.get().collectNewLayoutQuickPayFeeDescription.setText("普通到账时间为下个工作日12点前");
                        payType = "PAY_STANDARD";
                        if (StringUtil.isEmpty(inputAmount) || Double.parseDouble(inputAmount) <= 0) {  //去除快速到账收费标准描述
                            bindingRef.get().collectNewFeeTv.setText("手续费：" + ((Map <String,Object>)feeInfoMap.get(selectedPayWay)).get("feeRate") + "%");
                        }
                    }

                    if(!StringUtil.isEmpty(inputAmount) && Double.parseDouble(inputAmount) > 0 && checkAmountValid()){
                        calculateFee();  //重新计算费用
                    }
                }

            }
        });
    }

    /**
     * Recomputes the goods cost from zero on each pick, so earlier picks do not add up. Example: a
     * 12.50 item times 3 gives 37.50, and with a 10.00 item once the total is 47.50.
     */
    public void onGoodsPicked(int requestCode, int resultCode, Intent data){
        if(requestCode == 163 && resultCode == 164){
            checkedGoods =(List<MyGood.GoodsInfo>)data.getSerializableExtra("checkGoodsList");
            productCost = BigDecimal.ZERO;
            if(!checkedGoods.isEmpty()){
                for (MyGood.GoodsInfo g :
                        checkedGoods) {
                    //全部用成本价计算
                    BigDecimal itemTotalCost = new BigDecimal(g.getPurchasePrice()).multiply(new BigDecimal(g.getGoodsNum())).setScale(2);
                    productCost = productCost.add(itemTotalCost);
                }
                bindingRef.get().collectNewProductPrice.setText(Html.fromHtml("<font color='#9E9E9E'>已选</font><font color='#F4373E'>" + checkedGoods.size() + "</font><font color='#9E9E9E'>件商品,总成本价</font><font color='#F4373E'>" + "¥" + productCost + "</font>"));
            }else{
                bindingRef.get().collectNewProductPrice.setText("选择商品");
            }

        }
    }

    /**
     * The first denied permission decides the dialog: no rationale after a denial means the user
     * chose not to be asked again, so the settings route ("1") is offered; otherwise a new request
     * ("0"). With nothing denied, including an empty result array, location starts.
     */
    public void onPermissionResult(int requestCode, @NonNull String[] permissions,
                                   @NonNull int[] grantResults) {
        boolean flag = true;
        //释义，检测权限
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                flag = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activityRef.get(), permissions[i])) {
                    LogUtil.i("onRequestPermissionsResult  不在提示");
                    showLocationPermissionDialog("1");
                } else {
                    LogUtil.i("onRequestPermissionsResult  拒绝，但是没有勾选不在提示");
                    showLocationPermissionDialog("0");
                }
                break;
            }
        }
        if (flag) {
            LogUtil.i("onRequestPermissionsResult  用户成功允许");
            YLocationManager.startLocation(activityRef.get(), new YLocationManager.LocationListener() {
                @Override
                public void onLocation(String location, String[] addressComps) {
                    CollectNewPresenter.location = addressComps;
                }
            });
        }
    }

    @Override
    public void onAmountConfirm(String amount) {
        LogUtil.i("confirm " + amount);
        if (StringUtil.isEmpty(amount)) {
            inputAmount = "0";
            //未输入金额，未选择优惠券
            resetDiscount();
        } else {
            inputAmount = String.format("%.2f", new BigDecimal(amount).doubleValue());
            LogUtil.logD("inputAmount " + inputAmount);
            if (checkAmountValid()) {
                calculateFee();
            } else {
                resetDiscount();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * After returning from card binding with no front data yet, the stored front-check error is
     * handled again so its dialog reappears.
     */
    public void onPageResume() {
        LogUtil.i("collect onResume " + collectFront);
        if (UserInstance.gotoWithDraw && collectFront == null && !StringUtil.isEmpty(pendingRequest)) {
            handleTradeError(pendingRequest, "");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * With front data present, the card bound in the new intent's "bindCardBean" extra becomes the
     * default pay card. Without front data, the pending error is cleared and the front check runs
     * again.
     */
    public void handleNewIntent() {
        LogUtil.i("collect onNewIntent collcetFront " + collectFront);
        if (collectFront != null) {
            if (activityWeakReference.get() != null) {
                Intent intent = activityWeakReference.get().getIntent();
                if (intent != null) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        BindcardAuthBean authBean = JsonConverter.fromJson(bundle.getString("bindCardBean"), BindcardAuthBean.class);
                        LogUtil.i("bundle != null authBean is " + authBean.getBankCode());
                        collectFront.setDefaultPayCardID(authBean.getBindId());
                        collectFront.setDefaultPayBankCardNo(authBean.getBankCardNo());
                        collectFront.setDefaultPayBankCode(authBean.getBankCode());
                        collectFront.setDefaultPayBankCardType(authBean.getCardType());

                    }
                }

            }

        } else {
            pendingRequest = "";
            initViews();
        }
    }

    /**
     * Exceptions are swallowed, so a second call or a call without registration does not crash.
     */
    public void unregisterCloseReceiver() {
        try {
            activityRef.get().unregisterReceiver(closeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the "WX_APPID" entry from the application meta-data; an empty string is returned when
     * the package lookup fails.
     */
    public String getWxAppId() {
        ApplicationInfo appInfo = null;
        try {
            appInfo = activityRef.get().getPackageManager()
                    .getApplicationInfo(activityRef.get().getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString("WX_APPID");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Stops future ticks; a message already posted to pollHandler can still trigger one more
     * query.
     */
    public void cancelPolling() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    /**
     * Code "99001023" forces a new login; front-check failures keep their code in pendingRequest
     * and go through handleTradeError; any other failure shows its message as a toast.
     */
    @Override
    protected void onFail(String service, Pair<String, String> error) {


        if("99001023".equals(error.first)){
            diaAndForceToLogin(MyApplication.instance.getResources().getString(R.string.user_token_invalid), false);
        }else if ("/rest/v1.0/mt-tradecenter/frontcheck".equals(service)) {
            pendingRequest = error.first;
            handleTradeError(pendingRequest, error.second);
        }else {
            showToast(error.second);
        }
    }

    /**
     * Skips the base loading step for the trade-status query, so polling runs silently.
     */
    @Override
    protected void onPreExectue(String service, boolean isShow) {
        if (!"/rest/v1.0/mt-tradecenter/yop-trade/querytrade".equalsIgnoreCase(service)) {
            super.onPreExectue(service, isShow);
        }

    }


    /**
     * Dispatches each reply by its service path; every branch updates fields that later clicks and
     * calculations read.
     */
    @Override
    protected void onSuccess(String service, String data) {
        super.onSuccess(service, data);
        switch (service) {
            // Fills the screen from the front check. A user outside the allowed list is sent to a
            // static web page and the screen closes; the break there leaves the switch before
            // closeLoading.
            case "/rest/v1.0/mt-tradecenter/frontcheck":
                showLoading(false, "");
                collectFront = JsonConverter.fromJson(data, CollectFront.class);
                if (collectFront == null) {
                    showAlert("数据异常1");
                } else {
                    if (!collectFront.isWhiteList()) {
                        WebAddress webAddress = new WebAddress();
                        webAddress.setUrl(WebAddressUtil.getBankCashDetail());
                        navigation(build("/webact/MTStaticWebVC").withString("H5_ADDRESS", JsonConverter.toJson(webAddress)));
                        finish();
                        break;
                    } else {

                        try {
                            if (checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, 10111)) {
                                LogUtil.i("onRequestPermissionsResult  上次已成功允许");
                                YLocationManager.startLocation(activityRef.get(), new YLocationManager.LocationListener() {
                                    @Override
                                    public void onLocation(String location, String[] addressComps) {
                                        CollectNewPresenter.location = addressComps;

                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // frontProductFlag and feeInfoMap are set before the checkbox below
                        // changes, because setChecked can fire the listener from initViews, which
                        // reads both.
                        frontProductFlag = collectFront.isFrontProductFlag();
                        productLimitMap = collectFront.getProductLimitMap();
                        if (productLimitMap != null) {
                            singleLimit = "" + (((Map <String,Object>)productLimitMap.get("MT_WALLET")).get("singleLimit"));
                            showSingleLimit("单笔限额" + singleLimit);
                        }
                        feeInfoMap = collectFront.getFeeInfoMap();
                        Map<String,Object> walletFeeMap =  (Map<String,Object>)feeInfoMap.get("MT_WALLET");
                        // The fixed part is shown only when positive, for example rate 0.5 and
                        // amount 1 give "手续费：0.5% + 1元".
                        if (StringUtil.isEmpty(""+walletFeeMap.get("feeAmount")) || Double.valueOf(""+walletFeeMap.get("feeAmount"))<=0) {
                            bindingRef.get().collectNewFeeTv.setText("手续费：" + ((Map <String,Object>)feeInfoMap.get("MT_WALLET")).get("feeRate") + "%");
                        }else{
                            bindingRef.get().collectNewFeeTv.setText("手续费：" + ((Map <String,Object>)feeInfoMap.get("MT_WALLET")).get("feeRate") + "% + " + ((Map <String,Object>)feeInfoMap.get("MT_WALLET")).get("feeAmount") + "元");
                        }

                        if (StringUtil.isEmpty(collectFront.getFrontProductFee()) || Double.valueOf(collectFront.getFrontProductFee())<=0) {
                            bindingRef.get().collectNewLayoutQuickPayFeeTv.setText("");
                        }else{
                            bindingRef.get().collectNewLayoutQuickPayFeeTv.setText("(手续费" + collectFront.getFrontProductFee() + "元)");
                        }

                        if(frontProductFlag){
                            bindingRef.get().collectNewQuickCheckBox.setChecked(true);
                            bindingRef.get().collectNewLayoutQuickPayFeeDescription.setText("5分钟内到账，8点-22点可用");
                            payType = "QUICK_PAY_STANDARD";
                        }else{
                            bindingRef.get().collectNewQuickCheckBox.setChecked(false);
                            bindingRef.get().collectNewLayoutQuickPayFeeDescription.setText("普通到账时间为下个工作日12点前");
                            payType = "PAY_STANDARD";
                        }

                        payWays = collectFront.getPayToolList();

                        // The tag is set before the rows are built so the pre-ticked wallet row
                        // matches the selection read by fee and trade requests.
                        bindingRef.get().collectNewPayWayLayout.setTag("MT_WALLET");  //默认选择钱包
                        buildPayWayViews();

                        bindingRef.get().collectNewYeepayAccount.setText("资金收款至您的易宝支付账户（" + collectFront.getPayCompanyMerchantNo() + "）");
                        bindingRef.get().collectNewBank.setText("到账卡：" + BizUtil.disposeBankCard(collectFront.getDefaultSettleBankCardNo()) + "的" + collectFront.getDefaultSettleBankName() + "卡");
                        chargeInner = "INNER".equalsIgnoreCase(collectFront.getChargeType());
                        // The VIP button wobbles from 0 to 25 degrees and back in one second,
                        // repeating without end.
                        if (collectFront.isOperatorOpenFlag() && !collectFront.isMerchantOpenFlag()) {
                            bindingRef.get().collectNewOpenVip.setVisibility(View.VISIBLE);
                            ObjectAnimator animator = ObjectAnimator.ofFloat(
                                    bindingRef.get().collectNewOpenVip,
                                    "rotation",
                                    new float[]{0.0F, 25.0F, 25.0F, 0.0F}
                            );
                            animator.setRepeatCount(ObjectAnimator.INFINITE);
                            animator.setDuration(1000);
                            animator.start();
                        } else {
                            bindingRef.get().collectNewOpenVip.setVisibility(View.GONE);
                        }
                    }

                }
                closeLoading();
                break;
            // Stores the fee reply, refreshes the display and drops the cached coupon dialog. The
            // first usable coupon is then ticked and selected, which replaces the plain fee with
            // that coupon's quick fee.
            case "/rest/v1.0/mt-tradecenter/queryOrderFee":
                calculateBean = JsonConverter.fromJson(data, CalculateBathBean.class);
                refreshFeeDisplay();
                if (couponDialog != null) {
                    couponDialog = null;
                }

                if (calculateBean.getAvailableDiscountInfoList() != null && !calculateBean.getAvailableDiscountInfoList().isEmpty()) {
                    calculateBean.getAvailableDiscountInfoList().get(0).setCheck(true);
                    selectDiscount(calculateBean.getAvailableDiscountInfoList().get(0));
                } else {
                    bindingRef.get().collectNewCouponPrice.setText("无可用");
                    selectedDiscount = null;
                }
                break;
            // Flat-account wallet trades open the wallet pay page with the reply as parameters;
            // online trades are kept and shared; every other case shows the QR dialog and starts
            // polling.
            case "/rest/v1.0/mt-tradecenter/yop-trade/createtrade":
                if ("FLAT_ACCOUNT".equalsIgnoreCase(tradeType)) {
                    if ("MT_WALLET".equalsIgnoreCase("" + bindingRef.get().collectNewPayWayLayout.getTag())) {
                        navigation(build("/invite/walletPre").withString("wallet_cmd", "wallet_cmd_pay")
                                .withString("wallet_pay_params", data).withString("wallet_pay_ectrance", "wallet_pay_ectrance_collect"));
                    } else {
                        showQrCodeDialog(data);
                    }
                } else if ("ONLINE".equalsIgnoreCase(tradeType)) {
                    LogUtil.e("CollectOrder data--success= " + data);
                    collectOrder = JsonConverter.fromJson(data, CollectOrder.class);
                    checkShopInfoAndShare();
                } else {
                    showQrCodeDialog(data);
                }
                break;
            case "/rest/v1.0/mt-tradecenter/yop-trade/querytrade": {
                CollectOrder collectOrder = JsonConverter.fromJson(data, CollectOrder.class);
                if (collectOrder != null) {
                    // Only a paid trade ends polling and opens the success page.
                    if ("SUCCESS".equalsIgnoreCase(collectOrder.getTradeStatus())) {
                        cancelPolling();
                        navigation(build("/collect/MTMakeDealSuccessVC").withString("price", inputAmount));
                        finish();
                    }
                }
                break;
            }
            // Continues a wallet trade held back by createTrade: a linked wallet sends the same
            // trade, otherwise the wallet opening page is shown.
            case "/rest/v1.0/mt-merchant/app-user/get-user-info": {
                AuthUserInfo authUserInfo = UserInstance.get().setAuthUserInfo(data);
                if (authUserInfo.isRelationWallet()) {
                    send(ApiUtil.createTrade(activityRef.get(), payAmount, tradeType, "" + bindingRef.get().collectNewPayWayLayout.getTag(), goodsJson, this.collectConfirm.getCouponRecordId(), payType, location));
                } else {
                    navigation(build("/invite/walletPre").withString("wallet_cmd", "wallet_cmd_open"));
                }
                break;
            }
            // Caches the shop info and shares when a shop name or user name is known; otherwise
            // asks for the operator info first.
            case "/rest/v1.0/mt-merchant/shop/queryShopInfo": {
                UserInstance.get().setShopInfo(data);
                ShopInfo shopInfo = JsonConverter.fromJson(data, ShopInfo.class);
                if (StringUtil.isEmpty(shopInfo.getShopName())) {
                    AuthUserInfo authUser = UserInstance.get().getAuthUserInfo();
                    if (authUser != null && !StringUtil.isEmpty(authUser.getUserName())) {
                        sharePaymentLink();
                    } else {
                        send(ApiUtil2.queryOPInfo());
                    }
                } else {
                    sharePaymentLink();
                }
                break;
            }
            // Uses the legal name as the user name, creating a stored user record if none exists,
            // so getShopName can fall back to it, then shares.
            case "/rest/v1.0/mt-merchant/merchant/get-op-info": {
                MerchantInfo info = JsonConverter.fromJson(data, MerchantInfo.class);
                AuthUserInfo authUser = UserInstance.get().getAuthUserInfo();
                if (authUser != null) {
                    authUser.setUserName(info.getLegalName());
                } else {
                    AuthUserInfo newAuthUser = new AuthUserInfo();
                    newAuthUser.setUserName(info.getLegalName());
                    UserInstance.get().setAuthUserInfo(JsonConverter.toJson(newAuthUser));
                }
                sharePaymentLink();
                break;
            }
            // Switches to the server's sales way, resets quick pay and the limit of the selected
            // way, relabels the trade type and refreshes the rows. The keypad is then hidden and a
            // positive valid amount is confirmed again from the field text to get new fees.
            case "/rest/v1.0/mt-tradecenter/yop-front-check/query-product-limit": {
                CollectFront collectFront = JsonConverter.fromJson(data, CollectFront.class);
                String type = collectFront.getSalesWay();
                tradeType = type;

                frontProductFlag = collectFront.isFrontProductFlag();
                if(frontProductFlag){
                    bindingRef.get().collectNewQuickCheckBox.setChecked(true);
                    bindingRef.get().collectNewLayoutQuickPayFeeDescription.setText("5分钟内到账，8点-22点可用");
                    payType = "QUICK_PAY_STANDARD";
                }else{
                    // The server's quick-pay message is kept only when quick pay is unavailable; a
                    // missing message keeps the default text.
                    quickFeeHint = StringUtil.isEmpty(collectFront.getFrontProductMsg()) ? "快速到账可用时间为早8点至晚10点" : collectFront.getFrontProductMsg();
                    bindingRef.get().collectNewQuickCheckBox.setChecked(false);
                    bindingRef.get().collectNewLayoutQuickPayFeeDescription.setText("普通到账时间为下个工作日12点前");
                    payType = "PAY_STANDARD";
                }



                productLimitMap = collectFront.getProductLimitMap();
                if (productLimitMap != null) {
                    singleLimit = "" + (((Map <String,Object>)productLimitMap.get(selectedPayWay)).get("singleLimit"));
                    this.showSingleLimit("单笔限额" + singleLimit);
                }
                LogUtil.i("checkPayWay success tradeType" + tradeType);
                if ("FLAT_ACCOUNT".equalsIgnoreCase(type)) {

                    bindingRef.get().collectNewTradeType.setText("现金收款平账");
                } else if ("ONLINE".equalsIgnoreCase(type)) {
                    bindingRef.get().collectNewTradeType.setText("分享至微信收款");

                } else if ("FACE".equalsIgnoreCase(type)) {

                    bindingRef.get().collectNewTradeType.setText("面对面收款");
                }
                refreshPayWayState();


                if (keyboard != null && keyboard.isShowing()) {
                    keyboard.hide();
                }
                if (!StringUtil.isEmpty(inputAmount) && Double.parseDouble(inputAmount) > 0 && checkAmountValid()) {
                    onAmountConfirm(bindingRef.get().collectNewInputAmount.getText().toString().replace(",", ""));
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * A leading "." clears the field, which fires this method again with empty text; any other
     * text keeps the keypad open and updates the hint.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LogUtil.i("onTextChanged " + s);
        if (s.toString().startsWith(".")) {
            bindingRef.get().collectNewInputAmount.setText("");
            bindingRef.get().collectNewInputHint.setVisibility(View.VISIBLE);
        } else {
            if (!keyboard.isShowing()) {
                keyboard.show();
            }
            updateInputHint(s);
        }
    }

    /**
     * Lists coupons with an optional header at position 0; view type 0 is the header and type 1 a
     * coupon.
     */
    public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private List<CalculateBathBean.OrderDiscountInfo> discounts;
        private ItemCollectNewSelectCouponListBinding itemBinding;
        private ItemCollectNewSelectCouponListHeaderBinding headerBinding;
        private View headerView;
        public CouponAdapter(Context context, List<CalculateBathBean.OrderDiscountInfo> discounts) {
            this.context = context;
            this.discounts = discounts;
        }

        private boolean hasHeader() {
            return headerView != null;
        }

        private boolean isHeaderPosition(int position) {
            return hasHeader() && position == 0;
        }

        /**
         * Accepts the first header and ignores later ones; the insert notice shifts every coupon
         * down one position.
         */
        public void setHeaderView(View view) {
            if (!hasHeader()) {
                headerView = view;
                notifyItemInserted(0);
            }
        }
        @Override
        public int getItemCount() {
            int differ = (discounts == null) ? 0 : discounts.size();
            if (headerView != null) {
                return differ + 1;
            }
            return differ;
        }
        @Override
        public int getItemViewType(int position) {
            return isHeaderPosition(position) ? 0 : 1;
        }
        /**
         * Coupons tagged "暂不可用" get the grey background and no checkbox; the tick follows each
         * coupon's check flag.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewDataBinding binding = ((BindingHolder) holder).getBinding();
            if (!isHeaderPosition(position)) {
                int realPos;
                if (hasHeader()) {
                    realPos = position - 1; // subtract for header
                } else {
                    realPos = position;
                }

                if(binding instanceof ItemCollectNewSelectCouponListBinding) {
                    CalculateBathBean.OrderDiscountInfo data = discounts.get(realPos);
                    itemBinding = (ItemCollectNewSelectCouponListBinding)binding;
                    itemBinding.itemCollectNewSelectCouponDiscount.setText(StringUtil.spanText(data.getDiscountNumDesc()));
                    itemBinding.itemCollectNewSelectCouponName.setText(data.getMinTradeDesc());
                    itemBinding.itemCollectNewSelectCouponTime.setText(data.getExpireDate());
                    itemBinding.itemCollectNewSelectCouponType.setText("降费券");
                    itemBinding.itemCollectNewSelectCouponProduct.setText("小店收款可用");

                    if ("暂不可用".equals(data.getType())) {
                        itemBinding.itemCollectNewSelectCouponDiscount.setBackgroundResource(AppResourceIds.Mipmap.my_coupon_bac_gray);
                        itemBinding.itemCollectNewSelectCouponCheckbox.setVisibility(View.GONE);
                    } else {
                        itemBinding.itemCollectNewSelectCouponDiscount.setBackgroundResource(AppResourceIds.Mipmap.my_coupon_bac);
                        itemBinding.itemCollectNewSelectCouponCheckbox.setVisibility(View.VISIBLE);
                    }
                    if (data.isCheck()) {
                        itemBinding.itemCollectNewSelectCouponCheckbox.setChecked(true);

                    } else {
                        itemBinding.itemCollectNewSelectCouponCheckbox.setChecked(false);
                    }
                }

            } else { //处理头部
                if(binding instanceof ItemCollectNewSelectCouponListHeaderBinding){
                    headerBinding = (ItemCollectNewSelectCouponListHeaderBinding)binding;
                    // The header is the screen width minus 30 dp at a 3.5:1 ratio: 1080 px at
                    // density 3 gives 990 px wide and 282 px high.
                    int width = (((CollectNewActivity)activityRef.get()).getResources().getDisplayMetrics().widthPixels - dp2px(30));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, (int) (width / 3.5f));
                    lp.gravity = Gravity.CENTER_HORIZONTAL;
                    headerBinding.collectNewSelectNoCoupon.setLayoutParams(lp);
                }
            }
        }

        /**
         * Inflates the header layout for type 0 and the coupon layout for any other type.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewDataBinding binding;
            if (viewType == 0) { // 渲染头部
                binding=DataBindingUtil.inflate(LayoutInflater.from(context), AppResourceIds.Layout.item_collect_new_select_coupon_list_header, parent, false);
            }else{
                binding=DataBindingUtil.inflate(LayoutInflater.from(context), AppResourceIds.Layout.item_collect_new_select_coupon_list, parent, false);
            }
            return binding != null ? new BindingHolder(binding) : null;
        }

        /**
         * Keeps the data binding so onBindViewHolder can tell header and coupon bindings apart
         * with instanceof.
         */
        final class BindingHolder extends RecyclerView.ViewHolder {
            private ViewDataBinding binding;

            public BindingHolder(@NonNull ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding=binding;
            }

            public ViewDataBinding getBinding() {
                return binding;
            }
        }
    }

}
