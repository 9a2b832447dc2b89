/*
 * Tests the withdrawal and settings screens for a certified member with a pay password and 100.00
 * deposited on the server. The withdrawal test checks the shown balance and debit card, the
 * refusal of 100.01 and the fee for "all". It also posts withdraw-front itself before submitting,
 * so the screen's business number is stale, and checks that the withdrawal still completes and
 * leaves the server balance at 0.00. The settings test checks which activity each entry starts,
 * and the type extra for changing the password.
 */
package com.peltero.walletsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.peltero.cp.TestSupport;
import com.peltero.walletsdk.dialog.WithdrawInputDialog;
import com.peltero.walletsdk.module.card.activity.CardListActivity;
import com.peltero.walletsdk.module.setting.activity.PayPswSettingActivity;
import com.peltero.walletsdk.module.setting.activity.SettingActivity;
import com.peltero.walletsdk.module.setting.activity.ValidUserInfoActivity;
import com.peltero.walletsdk.module.withdraw.activity.WithdrawActivity;
import com.peltero.walletsdk.module.withdraw.activity.WithdrawDetailActivity;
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
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private WalletFixture wallet;

    @Before
    public void setUp() throws IOException {
        wallet = new WalletFixture().certified().withPayPassword();
        wallet.server.wallet.deposit(wallet.memberNo, "100.00", "收款");
        // The returned activity goes unused; the call is made for the manager init and the stored
        // user info.
        wallet.host();
    }

    @After
    public void tearDown() {
        wallet.stop();
    }

    /**
     * The balance and the debit card; more than the balance is refused; "all" with its fee; a
     * business number gone stale meanwhile is renewed and the withdrawal resubmitted.
     */
    @Test
    public void withdrawingTheBalanceToTheDebitCard() throws IOException {
        final WithdrawActivity screen = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "100.00".equals(PayPasswordTest.text(screen, R.id.tv_withdraw_amount));
            }
        });
        // The card bound at certification, DEBIT, shown by its last four digits 1234.
        assertEquals("工商银行(1234)储蓄卡", PayPasswordTest.text(screen, R.id.tv_withdraw_bank));

        ((EditText) screen.findViewById(R.id.et_withdraw_amount)).setText("100.01");
        screen.findViewById(R.id.btn_withdraw).performClick();
        // The over-balance amount is refused on the screen before any password dialog opens, as
        // the next assertion checks.
        assertEquals("提现金额超过余额", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof WithdrawInputDialog);

        screen.findViewById(R.id.tv_withdraw_all).performClick();
        // After "all", the same view shows the fee text instead of the balance.
        assertEquals("￥0.60手续费", PayPasswordTest.text(screen, R.id.tv_withdraw_amount));
        // Posting withdraw-front here moves the server's business number on, so the screen submits
        // with an older one.
        wallet.post("withdraw/withdraw-front");
        screen.findViewById(R.id.btn_withdraw).performClick();
        // The pay password is typed on the dialog's own keyboard view.
        PayPasswordTest.type((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.keyboard), "135790");

        WithdrawDetailActivity detail = TestSupport.next(screen);
        // Drops the title-bar text at the start and compares the rest of the detail screen.
        assertEquals("提现处理中 | ￥100.00 | 手续费 ￥0.60 | 工商银行(1234)", TestSupport.screenText(detail.findViewById(R.id.tv_tips).getRootView()).replaceFirst("^返回 \\| 提现详情 \\| ", ""));
        assertEquals("0.00", wallet.server.wallet.balance(wallet.memberNo));
    }

    /** The settings lead to the cards, changing the pay password and finding a forgotten one. */
    @Test
    public void settingsLeadToTheCardsAndThePayPassword() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(CardListActivity.class.getName(), clickAndNext(settings, R.id.tv_card_list).getComponent().getClassName());
        Intent reset = clickAndNext(settings, R.id.tv_reset_pwd);
        assertEquals(PayPswSettingActivity.class.getName(), reset.getComponent().getClassName());
        // Type 2 opens the password screen for changing the password.
        assertEquals(2, reset.getIntExtra("type", 0));
        assertEquals(ValidUserInfoActivity.class.getName(), clickAndNext(settings, R.id.tv_find_pwd).getComponent().getClassName());
    }

    private static Intent clickAndNext(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Gives null if the click started nothing; since getNextStartedActivity removes what it
        // returns, each call sees only the starts made after the previous one.
        return shadowOf(screen).getNextStartedActivity();
    }
}
