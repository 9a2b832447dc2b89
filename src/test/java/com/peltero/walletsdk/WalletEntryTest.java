/*
 * Drives the wallet's entry path under Robolectric against a fresh local server and member from
 * WalletFixture, which setUp creates and tearDown stops. openWallet clears the cached user and
 * inits the manager with the member number. It then opens the wallet from a blank host activity,
 * calls TestSupport.next on the host, and polls the host's shadow for the next activity the wallet
 * started. The test opens the wallet twice, before and after certifying on the server, so each
 * opening must start from a cleared cache.
 */
package com.peltero.walletsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.peltero.cp.TestSupport;
import com.peltero.walletsdk.module.home.activity.WalletSdkActivity;
import com.peltero.walletsdk.module.setting.activity.PayPswSettingActivity;
import com.peltero.walletsdk.module.user.activity.UserVerfyActivity;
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

/**
 * The host opens the wallet with the member number only: the member's info is loaded first, then
 * the member is sent to the step still missing, and once the pay password is set the wallet opens.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletEntryTest {
    private WalletFixture wallet;
    private Activity host;

    @Before
    public void setUp() throws IOException {
        wallet = new WalletFixture();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        wallet.stop();
    }

    @Test
    public void theWalletOpensAtTheStepTheMemberStillMisses() throws IOException {
        // Before certification the wallet starts UserVerfyActivity, the member-verification
        // screen.
        assertEquals(UserVerfyActivity.class.getName(), openWallet().getComponent().getClassName());

        // Certifies straight on the server between the two openings; since openWallet clears the
        // cached user each time, the second opening starts after that change.
        wallet.certified();
        Intent setPassword = openWallet();
        assertEquals(PayPswSettingActivity.class.getName(), setPassword.getComponent().getClassName());
        // The type extra is 1 on this path, while unbinding a card sends 5 in WalletHomeTest and
        // changing the password sends 2 in WithdrawTest.
        assertEquals(1, setPassword.getIntExtra("type", 0));

        PayPswSettingActivity password = Robolectric.buildActivity(PayPswSettingActivity.class, setPassword).setup().get();
        // Typed twice before completing; the digits match the pay password that WalletFixture's
        // helpers post.
        PayPasswordTest.type(password, "135790");
        PayPasswordTest.type(password, "135790");
        password.findViewById(R.id.btn_complete).performClick();
        PayPasswordTest.waitFinished(password);
        TestSupport.next(password);
        // The home screen is looked for among the host's started activities, not the password
        // screen's.
        assertEquals(WalletSdkActivity.class.getName(), nextFromHost().getComponent().getClassName());
    }

    /** As the route guard does: init with the member number (after a new login), then open. */
    private Intent openWallet() {
        WalletManager.getInstance().clearCacheUser();
        WalletManager.getInstance().init(RuntimeEnvironment.getApplication(), "", wallet.memberNo);
        WalletManager.getInstance().openWallet(host);
        TestSupport.next(host);
        return nextFromHost();
    }

    private Intent nextFromHost() {
        // A one-element array, because the anonymous Callable can only read effectively-final
        // locals, so it writes its find through the array.
        final Intent[] next = new Intent[1];
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(host).getNextStartedActivity();
                // getNextStartedActivity removes the intent it returns, so it is kept in next[0];
                // waitFor repeats the call until some start appears.
                return next[0] != null;
            }
        });
        return next[0];
    }
}
