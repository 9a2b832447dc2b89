/*
 * Renders one withdrawal order into ActivityTradeDetailBinding. The constructor reads the order
 * from the activity intent, preferring a JSON string over a serialized bean. It then renders the
 * order at once, or, when a refresh was asked for and the cash status is not success, sends
 * ApiUtil.queryTrade and renders later from onSuccess. onSuccess copies only cashStatus and
 * cashSuccessDate from the response into the held order before calling showOrder again. The
 * activity and the binding are reached through weak references on every use.
 */
package com.peltero.cp.trade.query.presenter;

import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.CacheUtil;
import com.peltero.cp.databinding.ActivityTradeDetailBinding;
import com.peltero.cp.trade.query.model.IncomeStatus;
import com.peltero.cp.trade.query.model.SettleTypeStatus;
import com.peltero.cp.trade.query.model.TradeList;
import com.peltero.cp.trade.query.ui.TradeDetailActivity;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;

public class TradeDetailPresenter extends BasePresenter {

    /**
     * Set once by loadOrder, then changed in place by onSuccess. Fields the query does not return
     * keep their values from the intent.
     */
    TradeList.OrderListBean order = null;

    private WeakReference<ActivityTradeDetailBinding> bindingRef;

    /**
     * Read from the "key_trade_refresh" extra, defaulting to false. Without that extra no network
     * query is made.
     */
    boolean refresh;

    public TradeDetailPresenter(TradeDetailActivity activity, ActivityTradeDetailBinding binding) {
        super(activity);
        this.bindingRef = new WeakReference<>(binding);
        // Runs inside the constructor, so the activity's intent must already carry the order
        // extras when the presenter is created.
        loadOrder();
    }

    private void loadOrder() {
        try {
            refresh = activityWeakReference.get().getIntent().getBooleanExtra("key_trade_refresh", false);
            String orderStr = activityWeakReference.get().getIntent().getStringExtra("key_trade_str");
            if (orderStr == null) {
                // Read only when "key_trade_str" is absent; the JSON string wins when both extras
                // are set.
                order = (TradeList.OrderListBean) activityWeakReference.get().getIntent().getSerializableExtra("key_trade_bean");
            } else {
                order = JsonConverter.fromJson(orderStr, TradeList.OrderListBean.class);
            }

            // Example: refresh true with cashStatus "PROCESSING" sends the query and leaves the
            // screen unfilled until onSuccess. With cashStatus "SUCCESS", or refresh false, the
            // order renders immediately.
            if (refresh && !"success".equalsIgnoreCase(order.getCashStatus())) {
                send(ApiUtil.queryTrade(order.getRequestNo()), true);
            } else {
                showOrder(order);
            }
        } catch (Exception e) {
        }
    }

    private void showOrder(TradeList.OrderListBean order) {
        try {
            bindingRef.get().tradeOrderNo.setText(order.getRequestNo());

            // Any settle type other than D0, null included, gets the T1 label and icon.
            if (SettleTypeStatus.D0.name().equalsIgnoreCase(order.getSettleType())) {
                bindingRef.get().tradeWithdrawType.setText(SettleTypeStatus.D0.getDesp());
                bindingRef.get().tradeWithdrawTypeIcon.setImageResource(AppResourceIds.Mipmap.d0_icon);
            } else {
                bindingRef.get().tradeWithdrawType.setText(SettleTypeStatus.T1.getDesp());
                bindingRef.get().tradeWithdrawTypeIcon.setImageResource(AppResourceIds.Mipmap.t1_icon);
            }

            bindingRef.get().tradeWithdrawAmount.setText("¥ " + order.getOrderAmount());
            bindingRef.get().tradeWithdrawTime.setText(order.getPaySuccessDate());

            String cardNo = order.getCashCardNo();
            if (StringUtil.isEmpty(cardNo)) {
                cardNo = order.getSettleBankCardNo();
            }
            // disposeBankCard2 keeps only the last four digits in parentheses, so "6222021234"
            // becomes "(1234)". That text is appended straight after the cached bank name.
            bindingRef.get().tradeReceiveBankcard.setText(CacheUtil.getBankName(activityWeakReference.get(), order.getSettleCardBankCode())+ BizUtil.disposeBankCard2(cardNo));
            try {
                bindingRef.get().tradeWithdrawFee.setText("¥ "+ BizUtil.formatAmount(order.getPayFee()));
            } catch (Exception e) {
                e.printStackTrace();
                bindingRef.get().tradeWithdrawFee.setText("¥ " + order.getPayFee());
            }
            bindingRef.get().tradeReceiveAmount.setText("¥ " + order.getInAccountAmount());
            bindingRef.get().tradeWithdrawBankcard.setText(CacheUtil.getBankName(activityWeakReference.get(), order.getPayCardBankCode())+ BizUtil.disposeBankCard2(order.getPayBankCardNo()));

            if ("success".equalsIgnoreCase(order.getCashStatus())) {
                bindingRef.get().tradeStatus.setText("到账成功");
            } else {
                bindingRef.get().tradeStatus.setText("到账处理中");
            }

            String to_get_account = order.getCashSuccessDate();

            // Exact, case-sensitive comparison. When it fails, an estimate chosen by settle type
            // ("D0" matched exactly) replaces the arrival time.
            if (!IncomeStatus.SUCCESS.name().equals(order.getCashStatus())) {
                if ("D0".equals(order.getSettleType())) {
                    to_get_account = "预计2小时内到账";
                } else {
                    to_get_account = "预计下个工作日12点前到账";
                }
            }

            bindingRef.get().tradeReceiveTime.setText(to_get_account);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSuccess(String url, String json) {
        super.onSuccess(url, json);
        // Only the two cash fields are taken from the response; everything else on screen still
        // comes from the order read in loadOrder.
        TradeList.OrderListBean res = JsonConverter.fromJson(json, TradeList.OrderListBean.class);
        order.setCashStatus(res.getCashStatus());
        order.setCashSuccessDate(res.getCashSuccessDate());
        showOrder(order);
    }
}
