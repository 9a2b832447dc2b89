/*
 * Checks changing the settle card from the real-name page. setUp opens a shop on a fresh
 * MerchantServer, stores verified identity data on the client and opens ShopCertifyInfoActivity
 * once it shows the name. typeCard builds the change screen from the intent the real-name page
 * started, types the number and confirms, so both the field's grouping and the server's card check
 * run. The result is passed back with receiveResult, as the real-name page would receive it.
 */
package com.peltero.cp.shop.ui;

import static com.peltero.cp.TestSupport.dialogShows;
import static com.peltero.cp.TestSupport.login;
import static com.peltero.cp.TestSupport.screenText;
import static com.peltero.cp.TestSupport.shows;
import static com.peltero.cp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.peltero.cp.base.bean.UserInstance;
import com.yeepay.mt.mammuth.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.MerchantServer;

/**
 * Real-name info and the settle card change: the card typed in groups of four, checked by the
 * server, and shown back on the real-name page.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeSettleCardActivityTest {
    private MerchantServer server;
    private ShopCertifyInfoActivity certify;

    @Before
    public void setUp() throws Exception {
        server = new MerchantServer().start(18080);
        server.shell.setOpStatus(login(server, "13800000051"), "COMPLETED");
        UserInstance.get().setAuthUserInfo("{\"auth\":true,\"userName\":\"张三\",\"idCard\":\"11010519491231002X\"}");
        certify = Robolectric.buildActivity(ShopCertifyInfoActivity.class).setup().get();
        waitFor(shows(certify, "张三"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ChangeSettleCardActivity typeCard(Intent open, String cardNo) {
        ChangeSettleCardActivity change = Robolectric.buildActivity(ChangeSettleCardActivity.class, open).setup().get();
        EditText card = (EditText) change.findViewById(R.id.change_settle_card_bank_card);
        // Appending one character at a time makes the field group digits in fours, so
        // 6217000000000009999 reads 6217 0000 0000 0009 999.
        for (char c : cardNo.toCharArray()) {
            card.append(String.valueOf(c));
        }
        change.findViewById(R.id.btn_change_settle_card_confirm).performClick();
        return change;
    }

    @Test
    public void newDebitCardBecomesTheSettleCard() {
        // The stored ID number is shown masked down to its first and last characters.
        assertTrue(screenText(certify.getWindow().getDecorView()).contains("1**** **** **** ****X"));
        certify.findViewById(R.id.shop_certify_info_change_settle_card).performClick();
        Intent open = shadowOf(certify).getNextStartedActivityForResult().intent;
        final ChangeSettleCardActivity change = typeCard(open, "6217000000000009999");
        assertEquals("6217 0000 0000 0009 999", ((EditText) change.findViewById(R.id.change_settle_card_bank_card)).getText().toString());
        // The success overlay appears once the server accepts the card.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return change.findViewById(R.id.change_settle_card_success).getVisibility() == View.VISIBLE;
            }
        });
        // The success overlay stays up for a second before the result goes back.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(change.isFinishing());
        assertEquals(164, shadowOf(change).getResultCode());

        // The result code and intent are forwarded to the real-name page unchanged. It then shows
        // the card masked to its first six and last four digits, 621700******9999, along with a
        // bank name.
        shadowOf(certify).receiveResult(open, 164, shadowOf(change).getResultIntent());
        String text = screenText(certify.getWindow().getDecorView());
        assertTrue(text, text.contains("621700******9999") && text.contains("建设银行"));
        // The server keeps it: the page opened again shows the same card.
        waitFor(shows(Robolectric.buildActivity(ShopCertifyInfoActivity.class).setup().get(), "621700******9999"));
    }

    @Test
    public void emptyCreditOrUnknownCardsAreRefused() {
        certify.findViewById(R.id.shop_certify_info_change_settle_card).performClick();
        Intent open = shadowOf(certify).getNextStartedActivityForResult().intent;
        // Each attempt builds a new change screen from the same intent. The empty number is
        // refused by toast and the other two by server dialogs.
        typeCard(open, "");
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());

        typeCard(open, "6253300000000005678");
        waitFor(dialogShows("请使用储蓄卡"));
        // The first dialog is closed so that the next refusal shows in a dialog of its own.
        ShadowDialog.getLatestDialog().dismiss();
        typeCard(open, "9999000000000001");
        waitFor(dialogShows("暂不支持该银行卡"));
    }
}
