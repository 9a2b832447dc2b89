/*
 * Checks two card screens: the member's card list opened for picking with credit cards hidden, and
 * the list of banks the platform supports. Both read rows straight from the RecyclerView's
 * attached children through rows(), which other tests in the package also use. rowOf() then picks
 * one row by its card-type label.
 */
package com.peltero.walletsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.peltero.cp.TestSupport;
import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.module.card.activity.CardListActivity;
import com.peltero.walletsdk.module.card.activity.CardSupportActivity;
import com.yeepay.mt.mammuth.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CardListTest {
    private WalletFixture wallet;

    @Before
    public void setUp() throws IOException {
        // Adds a credit card, with its CVV2 and expiry, to the member's debit card, so the list
        // below holds one row of each type.
        wallet = new WalletFixture().certified().withPayPassword()
                .withCard(WalletFixture.CREDIT, "cvv2", "123", "expireDate", "1228").loggedIn();
    }

    @After
    public void tearDown() {
        wallet.stop();
    }

    /** Picking a card where credit cards are hidden: the credit card can't be picked. */
    @Test
    public void pickingACardReturnsItAndCreditCardsAreDisabledWhenAsked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardListActivity.class).putExtra("hide_credit", true);
        final CardListActivity list = Robolectric.buildActivity(CardListActivity.class, intent).setup().get();
        final RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recyclerView);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(recycler, R.id.tv_bank_type).size() == 2;
            }
        });
        List<View> rows = rows(recycler, R.id.tv_bank_type);
        View debit = rowOf(rows, "储蓄卡");
        View credit = rowOf(rows, "信用卡");
        // hide_credit leaves the credit row in the list but disabled, which is why the count of
        // two still holds.
        assertFalse(credit.isEnabled());
        assertTrue(debit.isEnabled());

        // A click on an enabled row finishes the screen at once. The chosen card comes back as the
        // serializable card_info extra, and its number must be DEBIT.
        debit.performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        CardInfo picked = (CardInfo) shadowOf(list).getResultIntent().getSerializableExtra("card_info");
        assertEquals(WalletFixture.DEBIT, picked.getBankCardNo());
    }

    /** One row per bank; a bank with both kinds says so. */
    @Test
    public void supportedCardsAreGroupedByBank() {
        CardSupportActivity support = Robolectric.buildActivity(CardSupportActivity.class).setup().get();
        final RecyclerView recycler = (RecyclerView) support.findViewById(R.id.recyclerView);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !rows(recycler, R.id.tv_bank_name).isEmpty();
            }
        });
        // Each row becomes "bank:types". A bank offering both kinds shows both labels in its types
        // text, as the first contains check expects.
        List<String> banks = new ArrayList<>();
        for (View row : rows(recycler, R.id.tv_bank_name)) {
            banks.add(((TextView) row.findViewById(R.id.tv_bank_name)).getText() + ":"
                    + ((TextView) row.findViewById(R.id.tv_bank_type)).getText());
        }
        // Five banks, one row each. The assertion messages print the whole list when an expected
        // entry is missing.
        assertEquals(5, banks.size());
        assertTrue(banks.toString(), banks.contains("工商银行:信用卡、储蓄卡"));
        assertTrue(banks.toString(), banks.contains("建设银行:储蓄卡"));
    }

    /** The item views of the list that hold the given view. */
    static List<View> rows(RecyclerView recycler, int id) {
        // Only children attached to the RecyclerView are seen, so rows not laid out yet are not
        // counted. Children lacking the given view are skipped.
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (recycler.getChildAt(i).findViewById(id) != null) {
                rows.add(recycler.getChildAt(i));
            }
        }
        return rows;
    }

    /**
     * Returns the first row whose tv_bank_type text equals type exactly. With no match, it fails
     * the test with an AssertionError naming the type.
     */
    private static View rowOf(List<View> rows, String type) {
        for (View row : rows) {
            if (type.equals(((TextView) row.findViewById(R.id.tv_bank_type)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no " + type + " row");
    }
}
