/*
 * Checks the route guard's decisions by launching MainActivity against a local MerchantServer and
 * recording, through a route interceptor, every path that gets past the guard. The merchant's
 * state is changed on the server between navigations. Each open clears the record and waits until
 * a path is recorded or the audit alert appears, so each assertion reads the outcome of exactly
 * one navigation.
 */
package com.peltero.cp.certify.interceptor;

import static com.peltero.cp.TestSupport.login;
import static com.peltero.cp.TestSupport.logout;
import static com.peltero.cp.TestSupport.routes;
import static com.peltero.cp.TestSupport.screenText;
import static com.peltero.cp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.peltero.cp.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

import server.MerchantServer;

/**
 * Opening guarded pages from the tab screen: what the guard lets through, or where it redirects,
 * is what reaches the next interceptor.
 */
@RunWith(RobolectricTestRunner.class)
public class CertifyInterceptorTest {
    private MerchantServer server;
    private MainActivity main;
    private List<String> opened;

    @Before
    public void setUp() throws Exception {
        server = new MerchantServer().start(18080);
        // With a null extra, each entry is just the path, so the list prints as [/path].
        opened = routes(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the path and waits until a page is let through or the auditing alert shows. */
    private void open(String path) {
        opened.clear();
        main.navigation(path);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                // && binds tighter than ||, so the dialog counts only when it is both showing and
                // contains 审核.
                return !opened.isEmpty() || d != null && d.isShowing() && screenText(d.getWindow().getDecorView()).contains("审核");
            }
        });
    }

    @Test
    public void loggedOutUserIsSentToLoginAndUnguardedPathsPass() {
        logout();
        start();
        open("/me/CouponListVC");
        // A logged-out user who opens a guarded page is redirected to login.
        assertEquals("[/user/LoginVC]", opened.toString());
        open("/app/CloudTabbarVC");
        assertEquals("[/app/CloudTabbarVC]", opened.toString());
    }

    @Test
    public void shopPagesFollowTheMerchantsOpeningStatus() {
        String merchantNo = login(server, "13800000002");
        start();
        open("/shop/QRCodeCollectVC");
        // Before any status is set on the server, the shop page redirects to the open-shop guide.
        assertEquals("[/certify/OpenShopVC]", opened.toString());

        server.shell.setOpStatus(merchantNo, "SETTLED");
        open("/shop/QRCodeCollectVC");
        // With SETTLED, nothing is let through and the audit alert shows instead.
        assertTrue(opened.isEmpty());
        assertTrue(screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("支付公司正在加急审核"));
        // Dismissed so that the next open doesn't end at once on this alert, which would still be
        // showing.
        ShadowDialog.getLatestDialog().dismiss();

        server.shell.setOpStatus(merchantNo, "COMPLETED");
        open("/shop/QRCodeCollectVC");
        assertEquals("[/shop/QRCodeCollectVC]", opened.toString());
    }

    @Test
    public void userWithoutRealNameOrWalletIsSentToTheirGuides() {
        login(server, "13800000002");
        start();
        open("/invitation/RewardsDetailVC");
        assertEquals("[/certify/CertificationVC]", opened.toString());
        open("/invite/walletPre");
        // The same login reaches neither page; each one redirects to its own certify guide.
        assertEquals("[/certify/OpenWalletVC]", opened.toString());
    }
}
