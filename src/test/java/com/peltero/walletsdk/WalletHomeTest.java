/*
 * Tests the wallet home screen for a member who is certified, has a pay password and two bound
 * cards (DEBIT from certification, OTHER_DEBIT from withCard), and whose info is loaded. setUp
 * also deposits 100.50 straight on the server. The test polls with waitFor until the screen's data
 * appears, follows the unbind flow through the password screen by hand, and then checks the
 * server's own card count.
 */
package com.peltero.walletsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.peltero.cp.TestSupport;
import com.peltero.walletsdk.module.home.activity.WalletSdkActivity;
import com.peltero.walletsdk.module.setting.activity.PayPswSettingActivity;
import com.yeepay.mt.mammuth.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class WalletHomeTest {
    private WalletFixture wallet;

    @Before
    public void setUp() throws IOException {
        wallet = new WalletFixture().certified().withPayPassword()
                .withCard(WalletFixture.OTHER_DEBIT).loggedIn();
        wallet.server.wallet.deposit(wallet.memberNo, "100.50", "收款");
    }

    @After
    public void tearDown() {
        wallet.stop();
    }

    /** Balance (masked by the eye), the cards, and unbinding one with the pay password. */
    @Test
    public void homeShowsBalanceAndCardsAndUnbindsACardWithThePayPassword() {
        final WalletSdkActivity home = Robolectric.buildActivity(WalletSdkActivity.class).setup().get();
        final TextView money = (TextView) home.findViewById(R.id.tv_wallet_money);
        final RecyclerView cards = (RecyclerView) home.findViewById(R.id.recyclerView);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for both the balance and the two card rows, since either may show later
                // than the other.
                return "￥100.50".equals(money.getText().toString()) && CardListTest.rows(cards, R.id.btn_delete).size() == 2;
            }
        });
        // The heading is read from the first row that has a tv_card_num, and it states the count
        // of 2 cards.
        assertEquals("银行卡（2张）", ((TextView) CardListTest.rows(cards, R.id.tv_card_num).get(0).findViewById(R.id.tv_card_num)).getText().toString());

        int shown = money.getInputType();
        home.findViewById(R.id.image_money_visible).performClick();
        // 129 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_PASSWORD (128), the masked state;
        // the second click must restore the original type.
        assertEquals(129, money.getInputType());
        home.findViewById(R.id.image_money_visible).performClick();
        assertEquals(shown, money.getInputType());

        // Row 1 is the second card, OTHER_DEBIT, shown masked down to its last four digits.
        View card = CardListTest.rows(cards, R.id.btn_delete).get(1);
        assertEquals("**** **** **** 9999", ((TextView) card.findViewById(R.id.tv_card_num)).getText().toString());
        card.findViewById(R.id.btn_delete).performClick();
        // Unbinding starts the password screen for a result with type 5. The test builds that
        // screen itself and hands its result back to home through receiveResult.
        ShadowActivity.IntentForResult check = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(5, check.intent.getIntExtra("type", 0));
        PayPswSettingActivity password = Robolectric.buildActivity(PayPswSettingActivity.class, check.intent).setup().get();
        PayPasswordTest.type(password, "135790");
        PayPasswordTest.waitFinished(password);
        shadowOf(home).receiveResult(check.intent, shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());

        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CardListTest.rows(cards, R.id.btn_delete).size() == 1;
            }
        });
        // Checks the server too, not only the list on the screen.
        assertEquals(1, wallet.server.wallet.cardCount(wallet.memberNo));
        PayPasswordTest.waitToast("解绑成功");
    }
}
