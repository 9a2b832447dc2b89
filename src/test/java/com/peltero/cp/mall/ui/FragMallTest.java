/*
 * Robolectric test of the mall tab fragment, FragMall, hosted in a bare BaseActivity against
 * MerchantServer on port 18080. After login, the fragment must load the mall home with three
 * cookies set, and a logout broadcast must remove them. Between those steps, broadcasts make it
 * reload or refresh the mall token, and bridge calls make it start pages or load an order detail.
 * The shadow's reload counter carries across the whole test, going from 1 to 2 to 3.
 */
package com.peltero.cp.mall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.R;
import com.peltero.cp.TestSupport;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.bean.UserInfo;
import com.peltero.cp.base.bean.UserInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;

import server.MerchantServer;

@RunWith(RobolectricTestRunner.class)
public class FragMallTest {
    /**
     * Both the URL the tab must load first and the address whose cookies are checked.
     */
    private static final String HOME = "http://127.0.0.1:18080/mall/home";

    private MerchantServer server;

    @Before
    public void setUp() throws Exception {
        server = new MerchantServer().start(18080);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mallTabLoadsHomeWithCookiesAndFollowsItsBroadcastsAndBridge() {
        TestSupport.login(server, "13912345678");
        UserInfo user = UserInstance.get().getUserInfo();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Built from its route the way the app builds it, then added to the host's content view so
        // it attaches and starts loading.
        FragMall tab = (FragMall) ARouter.getInstance().build("/mall/MTMallVC").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab, "/mall/MTMallVC").commit();
        ShadowLooper.idleMainLooper();
        final ShadowWebView web = shadowOf((WebView) host.findViewById(R.id.h5_frag_wv));
        // The home page is loaded asynchronously, so the test polls until the shadow reports it.
        TestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return HOME.equals(web.getLastLoadedUrl());
            }
        });
        // The token captured here is compared after the refresh broadcast, which must replace it.
        String token = UserInstance.get().getMallToken();
        String cookies = CookieManager.getInstance().getCookie(HOME);
        assertTrue(cookies, cookies.contains("mallToken=" + token));
        assertTrue(cookies.contains("parentMerchantNo=" + user.getParentMerchantNo()));
        assertTrue(cookies.contains("yopToken=" + user.getAccessToken()));

        // The wallet-pay broadcast only reloads, while broad_cast_me_refresh fetches a new mall
        // token before reloading, so that second reload is polled for.
        host.sendBroadcast(new Intent("wallet_pay_ectrance_mall"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, web.getReloadInvocations());
        host.sendBroadcast(new Intent("broad_cast_me_refresh"));
        TestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return web.getReloadInvocations() == 2;
            }
        });
        assertNotEquals(token, UserInstance.get().getMallToken());

        FragMall bridge = (FragMall) web.getJavascriptInterface("MTAppJsbridge");
        // "reload":true starts the target with the address in H5_ADDRESS and marks the tab, so the
        // next onResume gives the third reload.
        bridge.naviWeb("{\"target\":\"/webact/MTMallWebviewVC\",\"url\":\"http://127.0.0.1:18080/mall/address\",\"reload\":true}");
        assertTrue(shadowOf(host).getNextStartedActivity().getStringExtra("H5_ADDRESS").contains("/mall/address"));
        tab.onResume();
        assertEquals(3, web.getReloadInvocations());
        // An orderId of 42 is appended straight onto the detail path, which gives
        // .../mall/order/detail42.
        bridge.pursePay("{\"orderId\":42}");
        TestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "http://127.0.0.1:18080/mall/order/detail42".equals(web.getLastLoadedUrl());
            }
        });
        TestSupport.linksStayOnOwnPages((WebView) host.findViewById(R.id.h5_frag_wv), "http://127.0.0.1:18080/mall/address");

        // Logging out clears the cookies, so the home address has none left.
        host.sendBroadcast(new Intent("broad_cast_log_out"));
        ShadowLooper.idleMainLooper();
        assertNull(CookieManager.getInstance().getCookie(HOME));
    }
}
