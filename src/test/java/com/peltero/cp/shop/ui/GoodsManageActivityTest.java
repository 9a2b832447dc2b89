/*
 * Drives the sending of a mall order's goods against a local MerchantServer. The server is seeded
 * with two goods and a paid order for both. The first test goes from the main screen's send
 * shortcut through the orders page into GoodsManageActivity, then checks the goods and sends them,
 * and status reads the order's state back from the server after each step. The orders page is kept
 * in an ActivityController, built from the intent that started captures, so it can be paused and
 * resumed to reload once the send page is finished. The second test opens the send page directly
 * by its route.
 */
package com.peltero.cp.shop.ui;

import static com.peltero.cp.TestSupport.login;
import static com.peltero.cp.TestSupport.next;
import static com.peltero.cp.TestSupport.open;
import static com.peltero.cp.TestSupport.post;
import static com.peltero.cp.TestSupport.screenText;
import static com.peltero.cp.TestSupport.shows;
import static com.peltero.cp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.Button;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.main.MainActivity;
import com.yeepay.mt.mammuth.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import server.MerchantServer;

/**
 * Sending a mall order's goods: from the shop tab's 待发货 shortcut to the send page, and back to
 * it from the order waiting for the buyer.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsManageActivityTest {
    private MerchantServer server;

    @Before
    public void setUp() throws Exception {
        server = new MerchantServer().start(18080);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A paid mall order of the shop's two goods, to be sent to 张三. */
    private String paidMallOrder(String merchantNo) {
        // The two goods cost 58.00 and 32.00, so the order's total is 90.00, the figure checked on
        // the orders page.
        String tea = server.collect.addShopGoods(merchantNo, "西湖龙井", "58.00", "茶叶铺");
        String cup = server.collect.addShopGoods(merchantNo, "紫砂杯", "32.00", "陶瓷坊");
        String orderNo = server.shop.addMallOrder(merchantNo, "李四", "张三", "13900001111", "杭州市西湖区文三路 1 号", tea, cup);
        // The order must be paid before it is listed as waiting to be sent.
        assertTrue(server.settle(orderNo));
        return orderNo;
    }

    /** Clicks the given view inside each row of a goods list. */
    private static void clickInRows(ViewGroup list, int id) {
        // Clicks the view with that id in every row, so on a list of two rows both check boxes are
        // toggled.
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).findViewById(id).performClick();
        }
    }

    @Test
    public void checkedGoodsAreSentAndTheOrderWaitsForTheBuyer() {
        String merchantNo = login(server, "13800000171");
        server.shell.setOpStatus(merchantNo, "COMPLETED");
        final String orderNo = paidMallOrder(merchantNo);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(shows(main, "今日收款 1 笔"));
        main.findViewById(R.id.ll_order_send).performClick();
        // The orders page is built from the intent the shortcut started rather than with next, so
        // this controller can pause and resume it later.
        ActivityController<ShopOrderActivity> ordersPage = Robolectric.buildActivity(ShopOrderActivity.class,
                started(main, ShopOrderActivity.class)).setup();
        ShopOrderActivity orders = ordersPage.get();
        // The send shortcut opens the orders page on tab 2.
        assertEquals(2, orders.getIntent().getIntExtra("intent_order_index", -1));
        waitFor(shows(orders, orderNo));
        String text = screenText(orders.getWindow().getDecorView());
        assertTrue(text, text.contains("等待发货") && text.contains("90.00") && text.contains("去发货"));

        // findViewById returns the first match, which, with one order listed, is that order's send
        // button.
        orders.findViewById(R.id.btn_bottom_right).performClick();
        GoodsManageActivity page = next(orders);
        waitFor(shows(page, "张三"));
        text = screenText(page.getWindow().getDecorView());
        assertTrue(text, text.contains("订单发货") && text.contains("张三 | 13900001111 | 杭州市西湖区文三路 1 号")
                && text.contains("待发货商品（2） | 西湖龙井 | 紫砂杯") && !text.contains("已发货商品"));

        clickInRows((ViewGroup) page.findViewById(R.id.lv_to_send), R.id.cb_goods_item);
        // Both goods are checked, so the button counts 2.
        assertEquals("发货(2)", ((Button) page.findViewById(R.id.btn_goods_send)).getText().toString());
        page.findViewById(R.id.btn_goods_send).performClick();
        waitFor(shows(page, "已全部发货"));
        text = screenText(page.getWindow().getDecorView());
        assertTrue(text, text.contains("已发货商品（2） | 西湖龙井 | 紫砂杯 | 共 2 件商品，已全部发货")
                && !text.contains("待发货商品") && page.findViewById(R.id.rl_goods_bottom).getVisibility() == View.GONE);
        // With every good sent, the server holds the order at WAIT_CONFIRM.
        assertEquals("WAIT_CONFIRM", status(orderNo));

        // Back on the orders, the 待发货 tab no longer lists it; 待确认 does.
        page.finish();
        // Pausing and resuming the kept orders page is how the test has it reload its list after
        // the send page is gone.
        ordersPage.pause().resume();
        final ShopOrderActivity list = orders;
        // Waits until the reloaded tab no longer lists the order.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !screenText(list.getWindow().getDecorView()).contains(orderNo);
            }
        });
        ((TabLayout) orders.findViewById(R.id.tbl_trade_top)).getTabAt(3).select();
        // Tab 3 holds orders waiting for the buyer, and its row offers the shipping details.
        waitFor(shows(orders, "查看发货信息"));
        text = screenText(orders.getWindow().getDecorView());
        assertTrue(text, text.contains(orderNo) && text.contains("等待买家确认收货"));
        // The row's left button opens the send page again, which now shows only sent goods.
        orders.findViewById(R.id.tv_bottom_left).performClick();
        page = next(orders);
        waitFor(shows(page, "已全部发货"));
        text = screenText(page.getWindow().getDecorView());
        assertTrue(text, text.contains("已发货商品（2） | 西湖龙井 | 紫砂杯") && !text.contains("待发货商品"));

        // The buyer's confirming is outside the app: the order is then complete.
        assertTrue(server.shop.confirmReceipt(orderNo));
        page.finish();
        ordersPage.pause().resume();
        ((TabLayout) orders.findViewById(R.id.tbl_trade_top)).getTabAt(4).select();
        // Tab 4 lists completed orders, where the confirmed order now appears.
        waitFor(shows(orders, orderNo));
    }

    @Test
    public void oneGoodSentLeavesTheOtherToSend() {
        String merchantNo = login(server, "13800000172");
        String tea = server.collect.addShopGoods(merchantNo, "西湖龙井", "58.00", "茶叶铺");
        String cup = server.collect.addShopGoods(merchantNo, "紫砂杯", "32.00", "陶瓷坊");
        // No address is given, which the page shows as its missing-address line.
        String orderNo = server.shop.addMallOrder(merchantNo, "李四", "张三", "13900001111", "", tea, cup);
        server.settle(orderNo);
        // The send page is opened straight by its route, with the order number as its extra.
        GoodsManageActivity page = open(ARouter.getInstance().build("/shop/GoodsManage").withString("intent_goods_orderno", orderNo));
        waitFor(shows(page, "待发货商品（2）"));
        assertTrue(screenText(page.getWindow().getDecorView()).contains("买家未填写收货地址"));
        ((ViewGroup) page.findViewById(R.id.lv_to_send)).getChildAt(1).findViewById(R.id.cb_goods_item).performClick();
        // Only the second row, 紫砂杯, was checked just before, so one good is sent and 西湖龙井 stays to
        // send. The order therefore stays at WAIT_SEND.
        page.findViewById(R.id.btn_goods_send).performClick();
        waitFor(shows(page, "已发货商品（1）"));
        String text = screenText(page.getWindow().getDecorView());
        assertTrue(text, text.contains("待发货商品（1） | 西湖龙井 | 已发货商品（1） | 紫砂杯") && !text.contains("已全部发货"));
        assertEquals("WAIT_SEND", status(orderNo));
    }

    /** The intent of the activity of that class the page started; the page is kept to come back to. */
    private static Intent started(final Activity from, final Class<?> cls) {
        // A one-slot array, so the anonymous Callable can store the intent it finds.
        final Intent[] found = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Each poll takes the started intents off the queue one by one until one names the
                // wanted class. Intents that don't match are dropped, and the loop stops as soon
                // as found[0] is set.
                for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(from).getNextStartedActivity()) {
                    found[0] = i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName()) ? i : null;
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** The order's status as the shop's order list gives it. */
    private String status(String orderNo) {
        // Scans the tradeList of the order-list answer for the row whose uniqueTradeNo matches and
        // returns its tradeStatus, or null if no row matches.
        for (JsonElement row : JsonParser.parseString(post(ApiUtil2.queryShopOrderList("")))
                .getAsJsonObject().getAsJsonArray("tradeList")) {
            JsonObject order = row.getAsJsonObject();
            if (orderNo.equals(order.get("uniqueTradeNo").getAsString())) {
                return order.get("tradeStatus").getAsString();
            }
        }
        return null;
    }
}
