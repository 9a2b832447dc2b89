/*
 * Covers the pay password screen in its set, reset and find flows, and holds helpers the other
 * wallet tests share. open() builds the screen with a type extra, and type() presses keys on the
 * on-screen number keyboard. text(), waitFinished() and waitToast() read or wait on what the user
 * sees. Each test builds its own fixture because the flows start from different member states, and
 * tearDown stops whichever one was built.
 */
package com.peltero.walletsdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.peltero.cp.TestSupport;
import com.peltero.walletsdk.module.setting.activity.PayPswSettingActivity;
import com.peltero.walletsdk.module.setting.activity.ValidUserInfoActivity;
import com.yeepay.mt.mammuth.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {
    private WalletFixture wallet;

    @After
    public void tearDown() {
        wallet.stop();
    }

    /** Set: twice, and the two must match; then the member is SECURITY_SUCCESS. */
    @Test
    public void settingThePasswordNeedsTwoMatchingEntries() throws IOException {
        // No pay password yet. A successful set shows on the server as the member status
        // SECURITY_SUCCESS.
        wallet = new WalletFixture().certified().loggedIn();
        final PayPswSettingActivity screen = open(1);
        // Two entries that differ make the screen ask again with hint2 and keep the complete
        // button hidden. It then takes a fresh pair.
        type(screen, "123456");
        type(screen, "654321");
        assertEquals(screen.getString(R.string.psw_setting_hint2), text(screen, R.id.tv_hint));
        assertEquals(View.GONE, screen.findViewById(R.id.btn_complete).getVisibility());

        type(screen, "123456");
        type(screen, "123456");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_complete).getVisibility());
        screen.findViewById(R.id.btn_complete).performClick();
        waitFinished(screen);
        assertEquals("SECURITY_SUCCESS", wallet.server.wallet.memberStatus(wallet.memberNo));
    }

    /** Reset: the old password first, then the new one twice. */
    @Test
    public void resettingChecksTheOldPasswordFirst() throws IOException {
        wallet = new WalletFixture().certified().withPayPassword().loggedIn();
        // Type 2 first checks the old password, 135790. The tip switches to tip4 only once that
        // check succeeds, so the test waits before typing the new one.
        final PayPswSettingActivity screen = open(2);
        type(screen, "135790");
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.getString(R.string.psw_setting_tip4).equals(text(screen, R.id.tv_tips));
            }
        });
        type(screen, "246801");
        type(screen, "246801");
        screen.findViewById(R.id.btn_complete).performClick();
        waitFinished(screen);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    /** Find: the member's ID number and the SMS code it sends allow a new password. */
    @Test
    public void findingTheForgottenPasswordNeedsTheIdNumberAndSmsCode() throws IOException {
        wallet = new WalletFixture().certified().withPayPassword().loggedIn();
        final ValidUserInfoActivity verify = Robolectric.buildActivity(ValidUserInfoActivity.class).setup().get();
        // Name and phone are shown masked.
        assertEquals("*三", text(verify, R.id.tv_user_name));
        assertEquals("138****1111", text(verify, R.id.tv_user_phone));

        ((EditText) verify.findViewById(R.id.et_user_id)).setText("11010590010112X");
        verify.findViewById(R.id.btn_get_code).performClick();
        waitToast("请输入有效身份证号");

        ((EditText) verify.findViewById(R.id.et_user_id)).setText("110105199001011232");
        verify.findViewById(R.id.btn_get_code).performClick();
        waitToast("身份证号与实名信息不符");

        ((EditText) verify.findViewById(R.id.et_user_id)).setText(WalletFixture.ID_NO);
        verify.findViewById(R.id.btn_get_code).performClick();
        // The code button turns disabled once a code has gone out, so lastSms below can read it.
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !verify.findViewById(R.id.btn_get_code).isEnabled();
            }
        });
        ((EditText) verify.findViewById(R.id.et_user_code)).setText(wallet.server.lastSms(WalletFixture.PHONE));
        verify.findViewById(R.id.btn_complete).performClick();

        PayPswSettingActivity screen = TestSupport.next(verify);
        // Passing verification opens the password screen with type 3.
        assertEquals(3, screen.getIntent().getIntExtra("type", 0));
        type(screen, "112233");
        type(screen, "112233");
        screen.findViewById(R.id.btn_complete).performClick();
        waitFinished(screen);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Type values used in these tests: 1 after certification, 2 for reset, 3 after the identity
     * check, and 4 before binding a card.
     */
    static PayPswSettingActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayPswSettingActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(PayPswSettingActivity.class, intent).setup().get();
    }

    /** Presses the keys of the number keyboard, as the user does. */
    static void type(Activity screen, String pin) {
        type((ViewGroup) screen.findViewById(R.id.keyboard), pin);
    }

    /**
     * Clicks once per character, in order, on the key labelled with that character. A character
     * with no key makes findKey return null, and the click then throws.
     */
    static void type(ViewGroup keyboard, String pin) {
        for (char c : pin.toCharArray()) {
            findKey(keyboard, String.valueOf(c)).performClick();
        }
    }

    /**
     * Depth-first search: each child is checked itself, then searched inside, before the next
     * child. The first TextView whose text equals label wins.
     */
    private static View findKey(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && label.equals(((TextView) child).getText().toString())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View key = findKey((ViewGroup) child, label);
                if (key != null) {
                    return key;
                }
            }
        }
        return null;
    }

    /**
     * Fails with ClassCastException if the view is not a TextView, and with NullPointerException
     * if the id is not on the screen.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void waitFinished(final Activity screen) {
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
    }

    /**
     * Only the latest toast is compared, so a matching toast that was followed by another one does
     * not count.
     */
    static void waitToast(final String text) {
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
