/*
 * Drives BuyVipActivity against a local MerchantServer and records each page opened by route in
 * opened. Paying opens the wallet's page with the order's params. payAndComeBack reads the orderId
 * from those params, drains the started activities, pauses and resumes the page as the return from
 * the cashier, and confirms the result query dialog. Orders stay unpaid unless the test settles
 * them, so the first buy is reported as failed, while the second, settled, leads to the VIP centre
 * and its bills. Without a pay card, the page routes to card binding first and goes on after
 * newIntent.
 */
package com.peltero.cp.ui;

import static com.peltero.cp.TestSupport.bindPayCard;
import static com.peltero.cp.TestSupport.dialogShows;
import static com.peltero.cp.TestSupport.next;
import static com.peltero.cp.TestSupport.screenText;
import static com.peltero.cp.TestSupport.waitFor;
import static com.peltero.cp.TestSupport.login;
import static com.peltero.cp.TestSupport.routes;
import static com.peltero.cp.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.peltero.cp.base.bean.UserInstance;
import com.yeepay.mt.mammuth.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

import server.MerchantServer;

/**
 * Buying VIP: the plans, paying (the order stays unpaid until the test settles it), the result
 * check, binding a card when asked, the VIP centre and the VIP bills.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyVipActivityTest {
    private MerchantServer server;
    /** The pages opened, each with its wallet_pay_params: the guard hands an unpaid order on to the wallet's opening page. */
    private List<String> opened;

    @Before
    public void setUp() throws Exception {
        server = new MerchantServer().start(18080);
        // Each entry is the route path, a space and the wallet_pay_params value, which is why
        // entries are split once on a space.
        opened = routes("wallet_pay_params");
    }

    @After
    public void tearDown() {
        server.stop();
        // gotoVipBuy is static and is set by the no-card flow; clearing it keeps it from reaching
        // the next test.
        UserInstance.gotoVipBuy = false;
    }

    /** An opened merchant; with a pay card if asked. */
    private void merchant(String phone, boolean payCard) {
        String merchantNo = login(server, phone);
        server.shell.setOpStatus(merchantNo, "COMPLETED");
        if (payCard) {
            bindPayCard(server, phone);
        }
    }

    /** Pays on the page, comes back from the cashier and asks for the result; the order number. */
    private String payAndComeBack(ActivityController<BuyVipActivity> page) {
        // The count before the click marks where this payment's entry lands.
        final int before = opened.size();
        page.get().findViewById(R.id.vip_buy).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return opened.size() > before;
            }
        });
        // The params after the path are JSON holding the order's orderId.
        String orderId = JsonParser.parseString(opened.get(before).split(" ", 2)[1]).getAsJsonObject().get("orderId").getAsString();
        // The cashier (here the wallet's opening page) was started on top; the user comes back.
        while (shadowOf(page.get()).getNextStartedActivity() != null) {
        }
        // Pausing and resuming the page is the return from the cashier, after which the page
        // offers the result query.
        page.pause().resume();
        waitFor(dialogShows("订单结果查询"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return orderId;
    }

    @Test
    public void unpaidOrderIsReportedAndAPaidOneOpensTheVipCentreAndBills() {
        merchant("13800000091", true);
        ActivityController<BuyVipActivity> page = Robolectric.buildActivity(BuyVipActivity.class).setup();
        waitFor(shows(page.get(), "立即支付¥30.00"));
        String text = screenText(page.get().getWindow().getDecorView());
        assertTrue(text, text.contains("¥30.00 | 月度会员") && text.contains("¥80.00 | 季度会员") && text.contains("钱包收款 | 0.38%")
                && text.contains("快速到账：1.00元/笔"));

        payAndComeBack(page);
        // The order was never settled, so the query reports the failure.
        waitFor(dialogShows(page.get().getString(R.string.vip_order_query_fail)));

        page = Robolectric.buildActivity(BuyVipActivity.class).setup();
        waitFor(shows(page.get(), "立即支付¥30.00"));
        // A second page and order; this time the order is settled on the server, and the page goes
        // on to the VIP centre and finishes.
        assertTrue(server.settle(payAndComeBack(page)));
        VipActivity centre = next(page.get());
        waitFor(shows(centre, "有效期至"));
        text = screenText(centre.getWindow().getDecorView());
        assertTrue(text, text.contains("VIP中心 | 购买记录") && text.contains("月度会员 | 有效期至"));
        assertTrue(page.get().isFinishing());

        // The centre's title bar opens the bills.
        centre.findViewById(R.id.msg_right).performClick();
        // The last route opened is the bills page's path.
        assertEquals("/vip/VIPBillsVC", opened.get(opened.size() - 1).split(" ", 2)[0]);
        BuyVipHistoryActivity bills = next(centre);
        waitFor(shows(bills, "¥30.00"));
        assertTrue(screenText(bills.getWindow().getDecorView()).contains("月度会员"));
    }

    @Test
    public void withoutAPayCardTheBuyerBindsOneAndGoesOn() {
        merchant("13800000092", false);
        ActivityController<BuyVipActivity> page = Robolectric.buildActivity(BuyVipActivity.class).setup();
        waitFor(shows(page.get(), "立即支付¥30.00"));
        page.get().findViewById(R.id.vip_buy).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The bind-card route carries no params, so its entry ends in the space.
                return opened.contains("/collect/BindCardStepOneVC ");
            }
        });
        assertTrue(UserInstance.gotoVipBuy);

        bindPayCard(server, "13800000092");
        // The bound card comes back to the still-open page as a new intent, and the page then goes
        // on to pay.
        page.newIntent(new Intent().putExtra("bindCardBean", "{\"bindId\":\"B1\"}"));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Two routes are recorded: the card binding, then the wallet page with the 30.00
                // order.
                return opened.size() == 2;
            }
        });
        assertEquals("30.00", JsonParser.parseString(opened.get(1).split(" ", 2)[1]).getAsJsonObject().get("orderAmount").getAsString());
    }
}
