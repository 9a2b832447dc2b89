/*
 * Binds shop orders to expandable cards in a RecyclerView. For each order, its status selects the
 * header icon, the header text and which bottom actions appear. The amount, order number, time and
 * a short goods line are then filled in. Detail rows are built by turning the order bean into JSON
 * and walking the parallel keys and labels arrays. The expand state is stored on the bean through
 * isShow/setShow, so it survives view recycling. Click handlers cast the context to
 * ShopOrderActivity to navigate, so the adapter only works inside that activity.
 */
package com.peltero.cp.shop.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.shop.model.ShopOrder;
import com.peltero.cp.shop.ui.ShopOrderActivity;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.ShareUtils;
import com.peltero.cp.utils.StringUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied: getItemCount and binding read the caller's list directly.
     */
    List<ShopOrder.TradeListBean> orders;
    Context context;
    LayoutInflater inflater;
    /**
     * Created on each click of the confirm-receipt share button, not at construction.
     */
    IWXAPI wxApi;

    /**
     * Parallel to keys: labels[i] titles the value found under keys[i], so both arrays must keep
     * the same order, and labels must be at least as long as keys.
     */
    private final String[] labels = {"收款方式", "收款手续费", "收款时间","付款人", "确认收货截止时间", "收货信息", "收货地址"};
    private final String[] keys = {"payWay", "merchantFee", "payDate", "payerName", "receiverEndDate", "receiverName", "receiverAddress"};

    public OrderListAdapter(List<ShopOrder.TradeListBean> orderList, Context context) {
        this.orders = orderList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 读取WxAppId
     */
    public String readWxAppId() {
        // Reads the WX_APPID meta-data from the app manifest; if the package lookup fails, "" is
        // returned.
        String appId = "";
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            appId = ai.metaData.getString("WX_APPID");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appId;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Returns the default type, so there is one view type, which the cast to OrderViewHolder in
     * onBindViewHolder relies on.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LogUtil.i("onBindViewHolder position " + position);
        final OrderViewHolder viewHolder = (OrderViewHolder) holder;
        final ShopOrder.TradeListBean tradeListBean = orders.get(position);
        final String status = tradeListBean.getTradeStatus();

        // Holders are recycled, so both actions are hidden first and only the status branches that
        // need them show them again.
        viewHolder.bottomRightButton.setVisibility(View.GONE);
        viewHolder.bottomLeftText.setVisibility(View.GONE);

        // Status is matched case-insensitively; each branch sets the header icon and text and
        // decides whether the bottom bar shows.
        if ("SUCCESS".equalsIgnoreCase(status)) {
            viewHolder.bottomLayout.setVisibility(View.VISIBLE);
            viewHolder.bottomMidLayout.setVisibility(View.VISIBLE);
            viewHolder.topLogo.setImageResource(AppResourceIds.Mipmap.i_shop_complete);
            viewHolder.topDesc.setText("订单已完成");

        } else if ("WAIT_SEND".equalsIgnoreCase(status)) {
            viewHolder.bottomLayout.setVisibility(View.VISIBLE);
            viewHolder.bottomMidLayout.setVisibility(View.VISIBLE);
            viewHolder.topLogo.setImageResource(AppResourceIds.Mipmap.i_shop_send);
            viewHolder.topDesc.setText("等待发货");
            viewHolder.bottomRightButton.setVisibility(View.VISIBLE);
            viewHolder.bottomRightButton.setText("去发货");

        } else if ("WAIT_CONFIRM".equalsIgnoreCase(status)) {
            viewHolder.bottomLayout.setVisibility(View.VISIBLE);
            viewHolder.bottomMidLayout.setVisibility(View.VISIBLE);
            viewHolder.topLogo.setImageResource(AppResourceIds.Mipmap.i_shop_confirm);
            viewHolder.topDesc.setText("等待买家确认收货");
            viewHolder.bottomRightButton.setVisibility(View.VISIBLE);
            viewHolder.bottomLeftText.setVisibility(View.VISIBLE);
            viewHolder.bottomRightButton.setText("通知收货");
            viewHolder.bottomLeftText.setText("查看发货信息");
        } else {
            viewHolder.bottomLayout.setVisibility(View.GONE);
            viewHolder.bottomMidLayout.setVisibility(View.INVISIBLE);
            viewHolder.topLogo.setImageResource(AppResourceIds.Mipmap.i_shop_collect);
            viewHolder.topDesc.setText("等待买家付款");
        }

        LogUtil.i("tradeListBean.getAmount() : " + tradeListBean.getAmount());
        viewHolder.amountText.setText(tradeListBean.getAmount());
        viewHolder.orderNoText.setText(tradeListBean.getUniqueTradeNo());
        viewHolder.timeText.setText(tradeListBean.getCreateDate());

        viewHolder.amountText.setText(tradeListBean.getAmount());

        // A goods line appears only when the order has goods and a non-empty goods message;
        // otherwise it is hidden and cleared so a recycled card shows nothing stale.
        if (tradeListBean.isHaveGoods() && !StringUtil.isEmpty(tradeListBean.getGoodsMessage())) {
            viewHolder.goodsHint.setVisibility(View.VISIBLE);
            viewHolder.goodsDesc.setVisibility(View.VISIBLE);
            String goodsNames = tradeListBean.getGoodsMessage();
            String desc;
            // Keeps the first 7 UTF-16 chars, e.g. "ABCDEFGHIJ" with 3 goods shows "ABCDEFG等共 3
            // 件商品".
            if (!StringUtil.isEmpty(goodsNames) && goodsNames.length() > 7) {
                desc = goodsNames.substring(0, 7);
            } else {
                desc = goodsNames;
            }
            viewHolder.goodsDesc.setText(desc + "等共 " + tradeListBean.getGoodsNum() + " 件商品");
        } else {
            viewHolder.goodsHint.setVisibility(View.GONE);
            viewHolder.goodsDesc.setVisibility(View.GONE);
            viewHolder.goodsDesc.setText("");
        }

        try {
            // Serializing the bean lets fields be looked up by name; this only works if
            // JsonConverter writes field names matching the keys array.
            JSONObject jsonObject = new JSONObject(JsonConverter.toJson(tradeListBean));
            int length = keys.length;
            // Clears the rows from the previous order bound to this recycled holder before adding
            // new ones.
            viewHolder.orderChildLayout.removeAllViews();

            for (int i = 0; i < length; i++) {
                if (jsonObject.has(keys[i])) {
                    String value = jsonObject.getString(keys[i]);
                    // Empty values are skipped, so only filled-in fields produce rows.
                    if (StringUtil.isEmpty(value)) {
                        continue;
                    }
                    // The phone number is appended to the receiver name, e.g. "Name" and "123"
                    // become "Name 123".
                    if ("receiverName".equalsIgnoreCase(keys[i]) && jsonObject.has("receiverPhone")) {
                        value = value + " " + jsonObject.getString("receiverPhone");
                    }
                    // Two payment codes are replaced with display labels; any other code is shown
                    // as it came.
                    if ("payWay".equalsIgnoreCase(keys[i])) {
                        if ("UPOP".equalsIgnoreCase(value)) {
                            value = "银联云闪付";
                        } else if ("MT_WALLET".equalsIgnoreCase(value)) {
                            value = "示例钱包";
                        }
                    }
                    if ("merchantFee".equalsIgnoreCase(keys[i])) {
                        // e.g. "0.60" becomes "¥ 0.60".
                        value = "¥ " + value;
                    }
                    // Completed orders drop the receipt deadline row; this check comes after the
                    // value is built, but the row is never added.
                    if ("SUCCESS".equalsIgnoreCase(status) && "receiverEndDate".equalsIgnoreCase(keys[i])) {
                        continue;
                    }
                    // Each remaining field gets its own inflated row with its label and value.
                    RelativeLayout tr = (RelativeLayout) inflater.inflate(AppResourceIds.Layout.item_shop_order_child, null);
                    TextView label = tr.findViewById(AppResourceIds.Id.tv_order_hint);
                    TextView val = tr.findViewById(AppResourceIds.Id.tv_order_val);
                    label.setText(labels[i]);
                    val.setText(value);
                    viewHolder.orderChildLayout.addView(tr);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Set again on every bind; the captured status decides what the click does, and for other
        // statuses the button is hidden, so it cannot be clicked.
        viewHolder.bottomRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if ("WAIT_SEND".equalsIgnoreCase(status)) {
                    //去发货
                    Postcard postcard = ((ShopOrderActivity) context).build("/shop/GoodsManage")
                            .withString("intent_goods_orderno", tradeListBean.getUniqueTradeNo());
                    ((ShopOrderActivity) context).navigation(postcard);
                } else if ("WAIT_CONFIRM".equalsIgnoreCase(status)) {
                    //微信小程序分享，跳到小程序对应的页面
                    wxApi = WXAPIFactory.createWXAPI(context, readWxAppId());
                    // The invite code and parent merchant number form the query of the share's web
                    // page link, and the mini-program path carries the order number and parent
                    // merchant number.
                    String agent = UserInstance.get().getUserInfo().getInviteCode();
                    String parentMerchantNo = UserInstance.get().getUserInfo().getParentMerchantNo();
                    String args1 = "i=" + agent + "&p=" + parentMerchantNo;
                    String webpageUrl = "https://download.example/h5-app/user/register/" + args1;
                    String intentPath = "/pages/orderPayment/orderPayment?orderNo=" + tradeListBean.getUniqueTradeNo() + "&parentMerchantNo=" + parentMerchantNo;
                    ShareUtils.shareMiniProgrem(wxApi, context, webpageUrl, "您有一笔订单待确认收货", "",
                            "", intentPath);
                }
            }
        });

        // Visible only for WAIT_CONFIRM; opens the same goods management screen, keyed by the
        // order number, to show shipping details.
        viewHolder.bottomLeftText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //去看物流信息
                Postcard postcard = ((ShopOrderActivity) context).build("/shop/GoodsManage")
                        .withString("intent_goods_orderno", tradeListBean.getUniqueTradeNo());

                ((ShopOrderActivity) context).navigation(postcard);
            }
        });

        // Restores the expand state saved on the bean; the tag "1" or "0" mirrors it so the click
        // handler can toggle from the view alone.
        if (tradeListBean.isShow()) {
            tradeListBean.setShow(true);
            viewHolder.expandText.setTag("1");
            viewHolder.expandText.setText("收起");
            viewHolder.expandIcon.setImageResource(AppResourceIds.Mipmap.i_up);
            viewHolder.orderChildLayout.setVisibility(View.VISIBLE);

        } else {
            viewHolder.expandText.setTag("0");
            viewHolder.expandText.setText("展开");
            viewHolder.expandIcon.setImageResource(AppResourceIds.Mipmap.i_bottom);
            viewHolder.orderChildLayout.setVisibility(View.GONE);
            tradeListBean.setShow(false);
        }

        // Flips the tag, text, icon and row visibility together and writes the new state back to
        // the bean, so a later rebind shows the same state.
        viewHolder.expandText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if ("0".equalsIgnoreCase((String) viewHolder.expandText.getTag())) {
                    tradeListBean.setShow(true);
                    viewHolder.expandText.setTag("1");
                    viewHolder.expandText.setText("收起");
                    viewHolder.expandIcon.setImageResource(AppResourceIds.Mipmap.i_up);
                    viewHolder.orderChildLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.expandText.setTag("0");
                    viewHolder.expandText.setText("展开");
                    viewHolder.expandIcon.setImageResource(AppResourceIds.Mipmap.i_bottom);
                    viewHolder.orderChildLayout.setVisibility(View.GONE);
                    tradeListBean.setShow(false);
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.i("onCreateViewHolder position ");
        // With a null parent, inflate returns the item root without attaching it; RecyclerView
        // adds it to the list itself.
        return new OrderViewHolder(inflater.inflate(AppResourceIds.Layout.item_shop_order, null));
    }

    /**
     * Looks up every child view once per created item view, so binds reuse the stored references
     * instead of searching again.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        ImageView topLogo;
        ImageView expandIcon;
        TextView topDesc;
        TextView amountText;
        TextView orderNoText;
        TextView goodsHint;
        TextView goodsDesc;
        TextView timeText;
        TextView bottomLeftText;
        TextView expandText;
        Button bottomRightButton;
        LinearLayout bottomMidLayout;
        LinearLayout orderChildLayout;
        RelativeLayout bottomLayout;

        public OrderViewHolder(View view) {
            super(view);
            topLogo = view.findViewById(AppResourceIds.Id.iv_top_logo);
            expandIcon = view.findViewById(AppResourceIds.Id.iv_order_show);
            topDesc = view.findViewById(AppResourceIds.Id.tv_top_desc);
            amountText = view.findViewById(AppResourceIds.Id.tv_order_amount);
            orderNoText = view.findViewById(AppResourceIds.Id.tv_order_no);
            goodsDesc = view.findViewById(AppResourceIds.Id.tv_goods_des);
            goodsHint = view.findViewById(AppResourceIds.Id.tv_goods_hint);
            timeText = view.findViewById(AppResourceIds.Id.tv_order_time);
            bottomLeftText = view.findViewById(AppResourceIds.Id.tv_bottom_left);
            expandText = view.findViewById(AppResourceIds.Id.tv_order_expand);
            bottomRightButton = view.findViewById(AppResourceIds.Id.btn_bottom_right);
            bottomMidLayout = view.findViewById(AppResourceIds.Id.ll_bottom_mid);
            bottomLayout = view.findViewById(AppResourceIds.Id.rl_bottom);
            orderChildLayout = view.findViewById(AppResourceIds.Id.ll_order_parent);

        }
    }
}
