/*
 * Runs the main screen's shop tab against a local MerchantServer and checks what the tab shows as
 * the merchant's opening status changes and trades arrive. It then follows the completed-orders
 * shortcut into ShopOrderActivity and its tabs. Each test gets a new server, started on port 18080
 * in setUp and stopped in tearDown. Both tests build their trades through openWithTwoTrades, which
 * leaves one paid and one unpaid trade of 100.00, so each screen can be checked for showing one
 * trade and hiding the other.
 */
package com.peltero.cp.shop.ui;

import static com.peltero.cp.TestSupport.bindPayCard;
import static com.peltero.cp.TestSupport.login;
import static com.peltero.cp.TestSupport.next;
import static com.peltero.cp.TestSupport.post;
import static com.peltero.cp.TestSupport.screenText;
import static com.peltero.cp.TestSupport.shows;
import static com.peltero.cp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.google.gson.JsonParser;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.main.MainActivity;
import com.yeepay.mt.mammuth.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.MerchantServer;

/**
 * The shop tab and the shop's orders: today's receipts and the opening status on the tab, and the
 * collect flow's trades under the order screen's tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class FragShop3Test {
    private MerchantServer server;

    @Before
    public void setUp() throws Exception {
        server = new MerchantServer().start(18080);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the merchant, binds a pay card and collects 100.00 twice, the second one paid. */
    private String openWithTwoTrades(String merchantNo, String phone) {
        server.shell.setOpStatus(merchantNo, "COMPLETED");
        bindPayCard(server, phone);
        String paid = null;
        // Two trades are created, but only the last order number survives the loop, so only the
        // second is settled. The first stays unpaid, which is why the tab counts 1 trade and the
        // to-collect tab still lists one.
        for (int i = 0; i < 2; i++) {
            // The trade request is posted straight to the server, and its uniqueOrderNo is read
            // from the JSON answer.
            paid = JsonParser.parseString(post(ApiUtil.createTrade(RuntimeEnvironment.getApplication(),
                    "100.00", "FACE", "UPOP", "", "", "PAY_STANDARD", null))).getAsJsonObject().get("uniqueOrderNo").getAsString();
        }
        server.settle(paid);
        return paid;
    }

    @Test
    public void shopTabShowsOpeningStatusThenTodaysReceipts() {
        String merchantNo = login(server, "13800000031");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(shows(main, "开通收款，轻轻松松当掌柜"));

        server.shell.setOpStatus(merchantNo, "SETTLED");
        // Changing the status on the server is not enough for the tab to see it; this broadcast is
        // what the test sends to have the tab load the shop again.
        main.sendBroadcast(new Intent("broad_cast_shop_vip_refresh"));
        waitFor(shows(main, "收款服务加急开通中，请稍后"));

        openWithTwoTrades(merchantNo, "13800000031");
        main.sendBroadcast(new Intent("broad_cast_shop_vip_refresh"));
        // Only the settled trade counts here: 1, not 2.
        waitFor(shows(main, "今日收款 1 笔，合计"));
        String text = screenText(main.getWindow().getDecorView());
        assertTrue(text, text.contains("100.00") && text.contains("开通VIP，尊享超低交易手续费") && !text.contains("开通收款"));
    }

    @Test
    public void orderShortcutOpensItsTabListingTheShopsTrades() {
        String paid = openWithTwoTrades(login(server, "13800000032"), "13800000032");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(shows(main, "今日收款 1 笔"));

        main.findViewById(R.id.ll_order_complete).performClick();
        ShopOrderActivity orders = next(main);
        // The shortcut opens the orders page on its tab 4, the completed orders.
        assertEquals(4, orders.getIntent().getIntExtra("intent_order_index", -1));
        waitFor(shows(orders, paid));
        String text = screenText(orders.getWindow().getDecorView());
        assertTrue(text, text.contains("订单已完成") && text.contains("100.00") && !text.contains("等待买家付款"));

        // Expanding the order adds its pay way and fee lines to the screen text.
        orders.findViewById(R.id.tv_order_expand).performClick();
        text = screenText(orders.getWindow().getDecorView());
        assertTrue(text, text.contains("收款方式 | 银联云闪付") && text.contains("收款手续费 | ¥ "));

        // The "to collect" tab lists only the unpaid trade.
        ((TabLayout) orders.findViewById(R.id.tbl_trade_top)).getTabAt(1).select();
        // Tab 1, selected just above, must list the first trade, the unpaid one.
        waitFor(shows(orders, "等待买家付款"));
        text = screenText(orders.getWindow().getDecorView());
        assertTrue(text, !text.contains(paid) && !text.contains("订单已完成"));
    }
}
