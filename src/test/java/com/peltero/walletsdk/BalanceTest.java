/*
 * Drives the balance screen against the fixture's server. Twenty-one deposits of 1.00 give a
 * balance and a history long enough to need a second page. A full withdrawal then runs through the
 * withdraw screen, and the resumed balance screen returns the new balance as its result. Each step
 * waits on a polled condition instead of checking at once, since the screens fill from the server.
 */
package com.peltero.walletsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.peltero.cp.TestSupport;
import com.peltero.walletsdk.module.balance.activity.BalanceActivity;
import com.peltero.walletsdk.module.withdraw.activity.WithdrawActivity;
import com.yeepay.mt.mammuth.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class BalanceTest {
    private WalletFixture wallet;

    @Before
    public void setUp() throws IOException {
        wallet = new WalletFixture().certified().withPayPassword().loggedIn();
        // 21 deposits of 1.00 give a balance of ￥21.00. That is one entry more than the 20 rows of
        // a first page, so the load-more view has to appear.
        for (int i = 0; i < 21; i++) {
            wallet.server.wallet.deposit(wallet.memberNo, "1.00", "收款");
        }
    }

    @After
    public void tearDown() {
        wallet.stop();
    }

    /** The balance, its history 20 entries at a time, the way to withdraw, and the balance handed back. */
    @Test
    public void balanceAndHistoryPagedByTwenty() {
        // The extra already holds ￥0.00, so the ￥21.00 waited for below can only come from the
        // server, not from the extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalanceActivity.class).putExtra("balance_text", "￥0.00");
        ActivityController<BalanceActivity> page = Robolectric.buildActivity(BalanceActivity.class, intent).setup();
        final BalanceActivity balance = page.get();
        final RecyclerView history = (RecyclerView) balance.findViewById(R.id.recyclerView);
        final View more = balance.findViewById(R.id.tv_load_more);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CardListTest.rows(history, R.id.tv_amount).size() == 20 && more.getVisibility() == View.VISIBLE
                        && "￥21.00".equals(PayPasswordTest.text(balance, R.id.tv_wallet_money));
            }
        });

        // The second page adds the one remaining entry: 20 + 1 = 21 rows. With nothing left to
        // fetch, the load-more view is hidden.
        more.performClick();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CardListTest.rows(history, R.id.tv_amount).size() == 21 && more.getVisibility() == View.GONE;
            }
        });

        balance.findViewById(R.id.btn_withdraw).performClick();
        Intent withdraw = shadowOf(balance).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // The balance screen is paused while the withdraw screen is in front. That screen is built
        // by hand from the intent the withdraw button started.
        page.pause();
        final WithdrawActivity screen = Robolectric.buildActivity(WithdrawActivity.class, withdraw).setup().get();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "21.00".equals(PayPasswordTest.text(screen, R.id.tv_withdraw_amount));
            }
        });
        // Withdraw-all takes the whole 21.00. The pay password goes into the keyboard of the
        // latest dialog, not the screen's own views.
        screen.findViewById(R.id.tv_withdraw_all).performClick();
        screen.findViewById(R.id.btn_withdraw).performClick();
        PayPasswordTest.type((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.keyboard), "135790");
        TestSupport.next(screen);

        // Back here after the withdrawal, the balance is read again and that one goes back.
        page.resume();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "￥0.00".equals(PayPasswordTest.text(balance, R.id.tv_wallet_money));
            }
        });
        // finish() delivers the result: RESULT_OK, with the reloaded balance as a plain string
        // without the currency sign.
        balance.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(balance).getResultCode());
        assertEquals("0.00", shadowOf(balance).getResultIntent().getStringExtra("wallet_balance"));
    }
}
