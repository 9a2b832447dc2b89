/*
 * Binds a second card through the pay password screen, the card number screen and the SMS screen.
 * A card list opened first stays live and has to grow from one row to two. The server's card count
 * is checked right after a wrong SMS code, so a refused code must leave the member's cards as they
 * were.
 */
package com.peltero.walletsdk;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.peltero.cp.TestSupport;
import com.peltero.walletsdk.module.card.activity.BindCardActivity;
import com.peltero.walletsdk.module.card.activity.BindCardVerfyActivity;
import com.peltero.walletsdk.module.card.activity.CardListActivity;
import com.peltero.walletsdk.module.setting.activity.PayPswSettingActivity;
import com.yeepay.mt.mammuth.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class BindCardTest {
    private WalletFixture wallet;

    @Before
    public void setUp() throws IOException {
        wallet = new WalletFixture().certified().withPayPassword().loggedIn();
    }

    @After
    public void tearDown() {
        wallet.stop();
    }

    /**
     * Pay password, card number (a bound one is refused), bank phone, SMS code (a wrong one is
     * refused); the new card reaches the open card list.
     */
    @Test
    public void aNewCardIsBoundWithThePayPasswordAndSmsCode() {
        Intent listIntent = new Intent(RuntimeEnvironment.getApplication(), CardListActivity.class);
        CardListActivity list = Robolectric.buildActivity(CardListActivity.class, listIntent).setup().get();
        final RecyclerView cards = (RecyclerView) list.findViewById(R.id.recyclerView);
        // The member already has one card here. The later server counts of 1 and 2, and the second
        // waitRows, rest on it.
        waitRows(cards, 1);

        // Type 4 puts the password screen in the mode whose correct entry leads on to the card
        // number step.
        PayPswSettingActivity password = PayPasswordTest.open(4);
        PayPasswordTest.type(password, "135790");
        BindCardActivity cardStep = TestSupport.next(password);

        ((EditText) cardStep.findViewById(R.id.et_card_num)).setText(WalletFixture.DEBIT);
        cardStep.findViewById(R.id.btn_complete).performClick();
        // DEBIT is already bound, so it is refused with a toast and the same screen stays open to
        // take the other number.
        PayPasswordTest.waitToast("该银行卡已绑定，请更换其他银行卡");

        ((EditText) cardStep.findViewById(R.id.et_card_num)).setText(WalletFixture.OTHER_DEBIT);
        cardStep.findViewById(R.id.btn_complete).performClick();
        final BindCardVerfyActivity smsStep = TestSupport.next(cardStep);
        assertEquals("建设银行 储蓄卡", PayPasswordTest.text(smsStep, R.id.tv_card_name));
        ((EditText) smsStep.findViewById(R.id.et_card_phone)).setText(WalletFixture.PHONE);
        smsStep.findViewById(R.id.btn_get_code).performClick();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !smsStep.findViewById(R.id.btn_get_code).isEnabled();
            }
        });
        String sms = wallet.server.lastSms(WalletFixture.PHONE);
        ((EditText) smsStep.findViewById(R.id.et_card_code)).setText(sms.equals("000000") ? "111111" : "000000");
        smsStep.findViewById(R.id.btn_complete).performClick();
        PayPasswordTest.waitToast("短信验证码错误");
        assertEquals(1, wallet.server.wallet.cardCount(wallet.memberNo));

        ((EditText) smsStep.findViewById(R.id.et_card_code)).setText(sms);
        smsStep.findViewById(R.id.btn_complete).performClick();
        // The SMS step finishes only after the bind goes through. The count then rises from 1 to
        // 2, and the list, still open, must show both cards.
        PayPasswordTest.waitFinished(smsStep);
        assertEquals(2, wallet.server.wallet.cardCount(wallet.memberNo));
        waitRows(cards, 2);
    }

    /**
     * Counts only rows that carry a bank-type view. The condition is checked afresh on each poll,
     * so a list that fills late still passes.
     */
    private static void waitRows(final RecyclerView cards, final int count) {
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CardListTest.rows(cards, R.id.tv_bank_type).size() == count;
            }
        });
    }
}
