/*
 * Drives the send-goods page for one order. The constructor wires two lists, the select-all box
 * and the send button, then requests the shop's order list. onSuccess handles both replies. A list
 * reply is searched for the order whose unique trade number equals orderNo, and the page is
 * rebuilt from that order. A send reply shows a toast and reloads the list, so the page shows what
 * the server now holds. The toSend and sended lists are owned here and shared with their adapters,
 * which are reset after each refill.
 */
package com.peltero.cp.shop.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.databinding.ActivityGoodsManageBinding;
import com.peltero.cp.shop.adapter.GoodsManageAdapter;
import com.peltero.cp.shop.model.ShopOrder;
import com.peltero.cp.shop.ui.GoodsManageActivity;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Presenter of the send page. The order is read from the shop's order list by its number; its
 * goods are the names in goodsMessage, those in sendedGoodsMessage already sent. A WAIT_SEND
 * order's checked goods are sent, and the order is read again.
 */
public class GoodsManagePresenter extends BasePresenter {
    /**
     * Request names that onSuccess compares against requestName to tell the two replies apart.
     */
    private static final String ORDER_LIST = "/rest/v1.0/mt-merchant/shop/queryShopOrderList";
    private static final String SEND_GOODS = "/rest/v1.0/mt-merchant/shop/sendShopOrderGoods";
    /** How the server joins the names in goodsMessage. */
    private static final String GOODS_SEPARATOR = "、";

    private final ActivityGoodsManageBinding binding;
    private final String orderNo;
    /**
     * Backing lists handed to the adapters; they are cleared and refilled in place, so each
     * adapter keeps seeing the same object.
     */
    private final List<String> toSend = new ArrayList<>();
    private final List<String> sended = new ArrayList<>();
    private final GoodsManageAdapter toSendAdapter;
    private final GoodsManageAdapter sendedAdapter;

    public GoodsManagePresenter(GoodsManageActivity activity, final ActivityGoodsManageBinding binding, String orderNo) {
        super(activity);
        this.binding = binding;
        this.orderNo = orderNo;

        toSendAdapter = new GoodsManageAdapter(activity, toSend, true);
        sendedAdapter = new GoodsManageAdapter(activity, sended, false);
        binding.lvToSend.setLayoutManager(new LinearLayoutManager(activity));
        binding.lvToSend.setAdapter(toSendAdapter);
        binding.lvSended.setLayoutManager(new LinearLayoutManager(activity));
        binding.lvSended.setAdapter(sendedAdapter);

        binding.tvGoodsAllHint.setText("全选");
        toSendAdapter.setOnCheckChangeListener(new GoodsManageAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(int checkedCount) {
                // Label and enabled state follow the checked count: 3 checked gives 发货(3) and an
                // enabled button, while 0 gives plain 发货 and a disabled one.
                binding.btnGoodsSend.setText(checkedCount > 0 ? "发货(" + checkedCount + ")" : "发货");
                binding.btnGoodsSend.setEnabled(checkedCount > 0);
                // Select-all is ticked only when every good still to send is checked; with nothing
                // checked it stays unticked, even when the list is empty.
                binding.cbGoodsAll.setChecked(checkedCount > 0 && checkedCount == toSend.size());
            }
        });
        binding.cbGoodsAll.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A CheckBox has already toggled itself when onClick runs, so its new state is
                // what gets applied to every row.
                toSendAdapter.checkAll(binding.cbGoodsAll.isChecked());
            }
        });
        binding.btnGoodsSend.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                sendGoods();
            }
        });
        toSendAdapter.reset();
        loadOrder();
    }

    private void loadOrder() {
        // Asks for the shop's order list with an empty argument; the order is then found by its
        // number in the reply.
        send(ApiUtil2.queryShopOrderList(""));
    }

    private void sendGoods() {
        List<String> goods = toSendAdapter.getCheckedGoods();
        // An empty selection is stopped here with a toast, although the button is disabled at zero
        // checked.
        if (goods.isEmpty()) {
            showToast("请选择要发货的商品");
            return;
        }
        // The checked names go to the server as one JSON array string.
        send(ApiUtil2.sendShopOrderGoods(orderNo, JsonConverter.toJson(goods)));
    }

    @Override
    protected void onSuccess(String requestName, String response) {
        // The base presenter's handling runs first, for every reply.
        super.onSuccess(requestName, response);
        if (SEND_GOODS.equals(requestName)) {
            showToast("发货成功");
            loadOrder();
            return;
        }
        // Replies to any request other than these two are ignored.
        if (!ORDER_LIST.equals(requestName)) {
            return;
        }
        ShopOrder shopOrder = JsonConverter.fromJson(response, ShopOrder.class);
        if (shopOrder != null && shopOrder.getTradeList() != null) {
            for (ShopOrder.TradeListBean order : shopOrder.getTradeList()) {
                // Only the first order whose unique trade number matches is shown.
                if (order.getUniqueTradeNo() != null && order.getUniqueTradeNo().equals(orderNo)) {
                    showOrder(order);
                    return;
                }
            }
        }
        // A null reply, a missing trade list or no matching number all end in the not-found alert.
        dialogAlert("订单不存在");
    }

    private void showOrder(ShopOrder.TradeListBean order) {
        // With no address, the receiver's name, phone and address are all hidden and the
        // no-address hint is shown instead.
        boolean noAddress = StringUtil.isEmpty(order.getReceiverAddress());
        binding.tvPayerName.setText(order.getReceiverName());
        binding.tvPayerPhone.setText(order.getReceiverPhone());
        binding.tvPayerAddress.setText(order.getReceiverAddress());
        binding.tvPayerName.setVisibility(noAddress ? View.GONE : View.VISIBLE);
        binding.tvPayerPhone.setVisibility(noAddress ? View.GONE : View.VISIBLE);
        binding.tvPayerAddress.setVisibility(noAddress ? View.GONE : View.VISIBLE);
        binding.tvNoAddress.setVisibility(noAddress ? View.VISIBLE : View.GONE);
        binding.tvNoAddress.setText("买家未填写收货地址");

        // The goods still to send are the order's goods less one of each name already sent.
        List<String> all = names(order.getGoodsMessage());
        sended.clear();
        sended.addAll(names(order.getSendedGoodsMessage()));
        toSend.clear();
        toSend.addAll(all);
        // remove drops only the first equal entry, so duplicates count: goods A、A、B with A already
        // sent leaves A and B to send.
        for (String name : sended) {
            toSend.remove(name);
        }
        toSendAdapter.reset();
        sendedAdapter.reset();

        boolean noGoods = all.isEmpty();
        binding.rlNoGoods.setVisibility(noGoods ? View.VISIBLE : View.GONE);
        // The to-send heading shows when something is left to send, or when the order has no goods
        // at all, in which case it carries the no-goods text.
        binding.tvToSendDes.setVisibility(noGoods || !toSend.isEmpty() ? View.VISIBLE : View.GONE);
        binding.tvToSendDes.setText(noGoods ? "该订单没有需要发货的商品" : "待发货商品（" + toSend.size() + "）");
        binding.lvToSend.setVisibility(toSend.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvSendedHint.setVisibility(sended.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvSendedHint.setText("已发货商品（" + sended.size() + "）");
        binding.lvSended.setVisibility(sended.isEmpty() ? View.GONE : View.VISIBLE);
        // The all-sent note shows only when the order has goods and none remain to send; its count
        // is the order's goodsNum, not a list size.
        binding.tvSendedAllDes.setVisibility(!noGoods && toSend.isEmpty() ? View.VISIBLE : View.GONE);
        binding.tvSendedAllDes.setText("共 " + order.getGoodsNum() + " 件商品，已全部发货");
        // Only a paid order waiting for its goods can send them.
        boolean canSend = "WAIT_SEND".equalsIgnoreCase(order.getTradeStatus()) && !toSend.isEmpty();
        binding.rlGoodsBottom.setVisibility(canSend ? View.VISIBLE : View.GONE);
    }

    /**
     * Splits the server's joined names, so "A、B" gives [A, B]; null or empty input gives an empty
     * list rather than one empty name.
     */
    private static List<String> names(String message) {
        List<String> list = new ArrayList<>();
        if (!StringUtil.isEmpty(message)) {
            list.addAll(Arrays.asList(message.split(GOODS_SEPARATOR)));
        }
        return list;
    }
}
