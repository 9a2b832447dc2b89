/*
 * Checks the app's start and login against a local MerchantServer: the splash's version check and
 * its update dialog, the SMS-code login, and the forced re-login when the server no longer accepts
 * the stored token. setUp logs out first, so each test starts with no logged-in user. splash lets
 * the version check's network answer and the splash's timed move-on run through the main looper,
 * after which next returns the activity the splash started.
 */
package com.peltero.cp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.peltero.cp.TestSupport;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityLoginBinding;
import com.peltero.cp.main.MainActivity;
import com.peltero.cp.main.SplashActivity;
import com.peltero.cp.me.ui.MyCouponActivity;
import com.peltero.cp.user.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import server.MerchantServer;

/** The start, the update prompt, logging in and a login that expires. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800138000";
    private MerchantServer server;

    @Before
    public void setUp() throws Exception {
        server = new MerchantServer().start(18080);
        TestSupport.logout();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The version check answers on the main looper well before the splash's 3.5 s run out.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The looper's clock is then moved 3600 ms, just past the splash's 3.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        return splash;
    }

    @Test
    public void freshStartGoesFromSplashToLogin() {
        LoginActivity login = TestSupport.next(splash());
        assertTrue(TestSupport.screenText(login.getWindow().getDecorView()).contains("获取验证码"));
    }

    @Test
    public void newerVersionAsksAndCancelGoesOnToLogin() {
        // The server advertises version 9.0.0 with that message, so the splash shows the update
        // dialog.
        server.setLatestVersion("9.0.0", "9.0.0", "修复问题", new byte[16]);
        SplashActivity splash = splash();
        final AlertDialog[] alert = new AlertDialog[1];
        // Polls until the dialog appears and keeps it in alert[0].
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                alert[0] = ShadowAlertDialog.getLatestAlertDialog();
                return alert[0] != null;
            }
        });
        assertEquals("修复问题", shadowOf(alert[0]).getMessage().toString());
        // The negative button cancels the update, and the app goes on to login.
        alert[0].getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNotNull(TestSupport.<LoginActivity>next(splash));
    }

    @Test
    public void logInWithSmsCodeOpensTheTabScreen() {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The page's data binding is taken from the first child of the content view, which gives
        // direct access to its fields.
        ActivityLoginBinding page = DataBindingUtil.getBinding(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        Button send = page.btnSendVerify;
        // With no phone number, sending is refused with a toast.
        send.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        page.etUsername.setText(PHONE);
        send.performClick();
        // Waits until the server has sent a code to the phone.
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastSms(PHONE) != null;
            }
        });
        EditText code = page.etVerifycode;
        Button confirm = page.btnConfirm;
        String right = server.lastSms(PHONE);
        // Picks a code sure to differ from the right one: 1111 if the right one is 0000, otherwise
        // 0000.
        code.setText(right.equals("0000") ? "1111" : "0000");
        confirm.performClick();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        // The wrong code is answered by an error dialog.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("验证码错误"));

        code.setText(right);
        confirm.performClick();
        // With the right code, the page finishes, the user's phone and token are stored, and
        // MainActivity is started.
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertEquals(PHONE, UserInstance.get().getUserInfo().getPhoneNumber());
        assertNotNull(UserInstance.get().getUserInfo().getAccessToken());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredTokenForcesANewLogin() {
        TestSupport.login(server, PHONE);
        // Logs out on the server while the app keeps its token, so the coupon page's request meets
        // an expired login.
        TestSupport.post(ApiUtil.logout());
        final MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录已失效，请重新登录", shadowOf(alert).getMessage().toString());
        // The dialog cannot be dismissed without logging in again.
        assertTrue(!shadowOf(alert).isCancelable());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(TestSupport.<LoginActivity>next(coupons));
        // Confirming opens login; the phone number is kept and the token cleared.
        assertEquals(PHONE, UserInstance.get().getUserInfo().getPhoneNumber());
        assertEquals(null, UserInstance.get().getUserInfo().getAccessToken());
    }
}
