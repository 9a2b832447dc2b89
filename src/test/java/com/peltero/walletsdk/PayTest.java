/*
 * Pays orders through the wallet against the fixture's merchant server. One test pays a
 * host-supplied order with the bound card; the other builds an order list from two payments, only
 * one of them settled. confirmAndType() and waitSettled() are shared with the scan test. The first
 * drives the confirm sheet and the password keyboard. The second settles the order on the server
 * and moves the main looper's clock ahead so the wallet can see the change.
 */
package com.peltero.walletsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltero.cp.TestSupport;
import com.peltero.walletsdk.listener.OnPayResultListener;
import com.peltero.walletsdk.module.order.activity.OrderListActivity;
import com.peltero.walletsdk.module.payment.activity.PayActivity;
import com.yeepay.mt.mammuth.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import server.MerchantServer;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private WalletFixture wallet;

    @Before
    public void setUp() throws IOException {
        // setUp stops short of loggedIn(); each test starts with wallet.host().
        wallet = new WalletFixture().certified().withPayPassword();
    }

    @After
    public void tearDown() {
        wallet.stop();
    }

    /**
     * The host hands over an order: its payee and amount, the bound card, the pay password; the
     * order stays in hand until the bank settles it, then the host hears 1.
     */
    @Test
    public void payingAHostOrderWithACard() throws IOException {
        Activity host = wallet.host();
        // A one-element array, so the anonymous listener can write to it. -1 marks that no result
        // has arrived yet.
        final int[] result = {-1};
        // The order is a JSON string. Its amount 199 shows as ￥199.00 on the pay screen.
        WalletManager.getInstance().startPay(host, "{\"uniqueOrderNo\":\"VIP1001\",\"orderAmount\":\"199\",\"payeeName\":\"会员服务\"}",
                new OnPayResultListener() {
                    @Override
                    public void payResult(int code) {
                        result[0] = code;
                    }
                });
        final PayActivity pay = TestSupport.next(host);
        assertEquals("会员服务", PayPasswordTest.text(pay, R.id.tv_payee_name));
        assertEquals("￥199.00", PayPasswordTest.text(pay, R.id.tv_pay_count));
        confirmAndType(pay);

        waitSettled(wallet.server, "VIP1001");
        // The listener's code 1 and the finishing screen must both hold, and they are checked only
        // after the order is settled.
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result[0] == 1 && pay.isFinishing();
            }
        });
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    /** The member's card payments, newest first, each with its payee (or order number) and state. */
    @Test
    public void theOrderListShowsEachPaymentAndItsState() throws IOException {
        wallet.host();
        // VIP1001 has an empty code and is never settled. QR2002 carries a payee's issued code and
        // is settled, so the two rows differ in both name and state.
        wallet.pay("VIP1001", "199.00", "");
        wallet.pay("QR2002", "25.50", wallet.server.wallet.issueQrCode("小王水果店"));
        wallet.server.settle("QR2002");

        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) orders.findViewById(R.id.recyclerView);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CardListTest.rows(list, R.id.tv_biz_name).size() == 2;
            }
        });
        List<View> rows = CardListTest.rows(list, R.id.tv_biz_name);
        // Newest first, so QR2002, paid second, is row 0 and is named by its payee. VIP1001 has no
        // payee, so its order number shows, still in processing.
        assertEquals("小王水果店 支付成功 | ￥25.50", row(rows.get(0)));
        assertEquals("VIP1001 处理中 | ￥199.00", row(rows.get(1)));
    }

    private static String row(View row) {
        return ((TextView) row.findViewById(R.id.tv_biz_name)).getText() + " | " + ((TextView) row.findViewById(R.id.tv_amount)).getText();
    }

    /** The confirm sheet with the first card that covers the amount, then the pay password. */
    static void confirmAndType(final Activity screen) {
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                // Waits for a showing dialog whose pay button exists and is enabled, so the click
                // below lands.
                return d != null && d.isShowing() && d.findViewById(R.id.btn_pay) != null && d.findViewById(R.id.btn_pay).isEnabled();
            }
        });
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("工商银行储蓄卡（1234）", ((TextView) confirm.findViewById(R.id.tv_pay_card)).getText().toString());
        confirm.findViewById(R.id.btn_pay).performClick();
        // After the click, the latest dialog is the password dialog, and its keyboard takes the
        // digits.
        Dialog password = ShadowDialog.getLatestDialog();
        PayPasswordTest.type((ViewGroup) password.findViewById(R.id.keyboard), "135790");
        // Typing the password alone does not finish the screen; finishing waits for settlement.
        assertFalse(screen.isFinishing());
    }

    /** Waits for the wallet to hand the order to the bank, settles it there, and lets the poll run. */
    static void waitSettled(final MerchantServer server, final String orderNo) {
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The condition is settle() itself, called again on each check until it reports
                // true.
                return server.settle(orderNo);
            }
        });
        // Moving the main looper's clock 2 seconds ahead runs the delayed tasks due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
