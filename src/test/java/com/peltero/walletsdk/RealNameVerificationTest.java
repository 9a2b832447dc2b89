/*
 * Certifies a logged-in member by real name in two steps: a card number screen, then a
 * card-phone-SMS screen. A credit card also needs its CVV2 and expiry. A wrong SMS code must leave
 * the screen open and the member's status unchanged. Success updates the status both on the server
 * and in the app's user session, binds one card, and opens the pay password screen.
 */
package com.peltero.walletsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peltero.cp.TestSupport;
import com.peltero.walletsdk.module.setting.activity.PayPswSettingActivity;
import com.peltero.walletsdk.module.user.activity.UserVerfyActivity;
import com.peltero.walletsdk.module.user.activity.UserVerfyInfoActivity;
import com.peltero.walletsdk.session.UserManager;
import com.yeepay.mt.mammuth.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class RealNameVerificationTest {
    private WalletFixture wallet;

    @Before
    public void setUp() throws IOException {
        wallet = new WalletFixture().loggedIn();
        // Granted before any screen is built, so every screen in each test finds the permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
    }

    @After
    public void tearDown() {
        wallet.stop();
    }

    @Test
    public void cardPhoneAndSmsCodeCertifyTheMemberThenThePayPasswordIsAsked() {
        UserVerfyActivity cardStep = Robolectric.buildActivity(UserVerfyActivity.class).setup().get();
        // The card step shows the member's name, which must equal the fixture's NAME.
        assertEquals(WalletFixture.NAME, ((TextView) cardStep.findViewById(R.id.tv_name)).getText().toString());
        ((EditText) cardStep.findViewById(R.id.et_card_num)).setText(WalletFixture.DEBIT);
        cardStep.findViewById(R.id.btn_complete).performClick();

        final UserVerfyInfoActivity smsStep = TestSupport.next(cardStep);
        // The next step shows the bank and card type found for DEBIT.
        assertEquals("工商银行 储蓄卡", ((TextView) smsStep.findViewById(R.id.tv_card_name)).getText().toString());
        ((EditText) smsStep.findViewById(R.id.et_card_phone)).setText(WalletFixture.PHONE);
        smsStep.findViewById(R.id.btn_get_code).performClick();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits both for a code on the server and for the disabled button, so lastSms
                // below is not null.
                return wallet.server.lastSms(WalletFixture.PHONE) != null && !smsStep.findViewById(R.id.btn_get_code).isEnabled();
            }
        });

        String sms = wallet.server.lastSms(WalletFixture.PHONE);
        ((EditText) smsStep.findViewById(R.id.et_card_code)).setText(sms.equals("000000") ? "111111" : "000000");
        smsStep.findViewById(R.id.btn_complete).performClick();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "短信验证码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // After the wrong code, the step stays open and the server still has the member as
        // REGISTER_SUCCESS.
        assertFalse(smsStep.isFinishing());
        assertEquals("REGISTER_SUCCESS", wallet.server.wallet.memberStatus(wallet.memberNo));

        ((EditText) smsStep.findViewById(R.id.et_card_code)).setText(sms);
        smsStep.findViewById(R.id.btn_complete).performClick();
        PayPswSettingActivity password = TestSupport.next(smsStep);
        // The next screen gets type 1, the first-time setting of the pay password.
        assertEquals(1, password.getIntent().getIntExtra("type", 0));
        assertEquals("CERTIFICATE_SUCCESS", wallet.server.wallet.memberStatus(wallet.memberNo));
        // The app's local session carries the new status as well, not only the server.
        assertEquals("CERTIFICATE_SUCCESS", UserManager.getInstance().getUserInfo().getMemberStatus());
        // Certification binds the card used, so the member now has exactly one.
        assertEquals(1, wallet.server.wallet.cardCount(wallet.memberNo));
    }

    @Test
    public void aCreditCardWithItsCvv2AndExpiryCertifiesTheMember() {
        UserVerfyActivity cardStep = Robolectric.buildActivity(UserVerfyActivity.class).setup().get();
        ((EditText) cardStep.findViewById(R.id.et_card_num)).setText(WalletFixture.CREDIT);
        cardStep.findViewById(R.id.btn_complete).performClick();

        final UserVerfyInfoActivity smsStep = TestSupport.next(cardStep);
        assertEquals("工商银行 信用卡", ((TextView) smsStep.findViewById(R.id.tv_card_name)).getText().toString());
        // A credit card shows the CVV2 and expiry fields; this test fills them before asking for a
        // code.
        assertEquals(View.VISIBLE, smsStep.findViewById(R.id.ll_credit_info).getVisibility());
        ((EditText) smsStep.findViewById(R.id.et_card_cvv2)).setText("123");
        ((EditText) smsStep.findViewById(R.id.et_card_time)).setText("0929");
        ((EditText) smsStep.findViewById(R.id.et_card_phone)).setText(WalletFixture.PHONE);
        smsStep.findViewById(R.id.btn_get_code).performClick();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return wallet.server.lastSms(WalletFixture.PHONE) != null && !smsStep.findViewById(R.id.btn_get_code).isEnabled();
            }
        });

        ((EditText) smsStep.findViewById(R.id.et_card_code)).setText(wallet.server.lastSms(WalletFixture.PHONE));
        smsStep.findViewById(R.id.btn_complete).performClick();
        // Here only the move to a next screen is checked, not which type it gets.
        TestSupport.next(smsStep);
        assertEquals("CERTIFICATE_SUCCESS", wallet.server.wallet.memberStatus(wallet.memberNo));
        assertEquals(1, wallet.server.wallet.cardCount(wallet.memberNo));
    }
}
