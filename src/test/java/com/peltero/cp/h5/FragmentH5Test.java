/*
 * Checks the invite tab's web fragment when it is opened through /webfrag/MTWebviewVC inside a
 * bare host activity, for a user logged in against the local server. The test checks the loaded
 * address with its Base64 query and bearer token, and then calls the fragment's JavaScript bridge
 * directly. It also checks the reaction to the invite broadcast and the error view on HTTP errors.
 * Last, it checks where links lead, using the shared link check.
 */
package com.peltero.cp.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import server.MerchantServer;

@RunWith(RobolectricTestRunner.class)
public class FragmentH5Test {
    private MerchantServer server;

    @Before
    public void setUp() throws Exception {
        // The same port appears in the expected invite page address below.
        server = new MerchantServer().start(18080);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void inviteTabLoadsTheInviteHomeAndAnswersItsBridge() {
        TestSupport.login(server, "13912345678");
        UserInfo user = UserInstance.get().getUserInfo();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FragmentH5 tab = (FragmentH5) ARouter.getInstance().build("/webfrag/MTWebviewVC").navigation();
        // The fragment is added over the host's content frame, and the looper must be idled before
        // the commit takes effect and the page loads.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab, "/webfrag/MTWebviewVC").commit();
        ShadowLooper.idleMainLooper();
        ShadowWebView web = shadowOf((WebView) host.findViewById(R.id.h5_frag_wv));
        // The query is the merchant and parent merchant numbers, Base64 encoded with the DEFAULT
        // flags.
        String query = Base64.encodeToString(("merchantNo=" + user.getMerchantNo() + "&parentMerchantNo="
                + user.getParentMerchantNo()).getBytes(), Base64.DEFAULT);
        assertEquals("http://127.0.0.1:18080/h5/invite/home?" + query, web.getLastLoadedUrl());
        assertEquals("Bearer " + user.getAccessToken(), web.getLastAdditionalHttpHeaders().get("Authorization"));
        // The screen text starting with the invite title shows that the tab's own title view comes
        // first in the layout.
        assertTrue(TestSupport.screenText(host.getWindow().getDecorView()).startsWith("邀请"));

        // The object registered under this bridge name is the fragment itself, so its methods can
        // be called as the page would call them.
        FragmentH5 bridge = (FragmentH5) web.getJavascriptInterface("MTAppJsbridge");
        bridge.naviWeb("{\"target\":\"/webact/MTStaticWebVC\",\"url\":\"http://127.0.0.1:18080/h5/invite/rule\"}");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("H5_ADDRESS").contains("/h5/invite/rule"));

        bridge.showAlert("SETTLED");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The SETTLED status maps to the message that the merchant's papers are under review.
        assertEquals("您的资料正在审核中，请耐心等待", shadowOf(dialog).getMessage().toString());

        // The invite broadcast makes the fragment clear the web view's cache, which the test sees
        // only after idling.
        host.sendBroadcast(new Intent("broad_cast_invite"));
        ShadowLooper.idleMainLooper();
        assertTrue(web.wasClearCacheCalled());

        // A missing picture leaves the page shown; only the page itself failing shows the error.
        WebView view = host.findViewById(R.id.h5_frag_wv);
        View error = host.findViewById(R.id.h5_web_err);
        web.getWebViewClient().onReceivedHttpError(view, request("http://127.0.0.1:18080/h5/banner.png", false), notFound());
        assertEquals(View.GONE, error.getVisibility());
        web.getWebViewClient().onReceivedHttpError(view, request(web.getLastLoadedUrl(), true), notFound());
        assertEquals(View.VISIBLE, error.getVisibility());
        TestSupport.linksStayOnOwnPages(view, "http://127.0.0.1:18080/h5/invite/rule");
    }

    private static WebResourceResponse notFound() {
        // A 404 with no headers and no body, used for both the picture and the page itself.
        return new WebResourceResponse("text/html", "UTF-8", 404, "Not Found", null, null);
    }

    /** A request the page makes: the page itself, or a part of it such as a picture. */
    private static WebResourceRequest request(final String url, final boolean mainFrame) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // getUrl returns the address and every other method returns the boolean
                        // flag, which is what isForMainFrame answers.
                        return "getUrl".equals(method.getName()) ? Uri.parse(url) : mainFrame;
                    }
                });
    }
}
