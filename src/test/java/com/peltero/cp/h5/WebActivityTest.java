/*
 * Robolectric tests that drive WebActivity against a local MerchantServer on port 18080 with a
 * logged-in user. They cover how the page loads its address, how it handles WebView errors and
 * back presses, and how it answers the calls a page's script makes through the object registered
 * as "MTAppJsbridge". setUp starts the server and logs in before every test, so UserInstance holds
 * the user whose merchant numbers and token the assertions compare against. Pages are opened
 * through ARouter with a JSON "H5_ADDRESS" extra, and the WebView's shadow records the loads,
 * headers, reloads and evaluated scripts that the asserts read.
 */
package com.peltero.cp.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.R;
import com.peltero.cp.TestSupport;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.UserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.utils.JsonConverter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import server.MerchantServer;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    /**
     * Login phone; the credit form test expects this same number written into the form's tel
     * field.
     */
    public static final String PHONE = "13912345678";

    private MerchantServer server;
    private UserInfo user;

    @Before
    public void setUp() throws Exception {
        server = new MerchantServer().start(18080);
        TestSupport.login(server, PHONE);
        // Read after login so the expected URLs and headers use the same merchant numbers and
        // token that the page reads from UserInstance.
        user = UserInstance.get().getUserInfo();
    }

    @After
    public void tearDown() {
        // Stopping the server frees the port, so the next test's setUp can bind it again.
        server.stop();
    }

    /** Opens a route the way the app's pages do and launches the page it starts. */
    static <T extends Activity> T open(String path, String address) {
        // The address goes in as a JSON string, either a serialized WebAddressUtil address or a
        // literal {"url":...}, and TestSupport.open returns the started activity as whatever type
        // the caller expects.
        return TestSupport.open(ARouter.getInstance().build(path).withString("H5_ADDRESS", address));
    }

    static ShadowWebView web(Activity page) {
        // Returns the shadow of the h5_act_wv WebView, which records what the page asked the
        // WebView to do.
        return shadowOf((WebView) page.findViewById(R.id.h5_act_wv));
    }

    @Test
    public void webPageLoadsItsAddressWithBearerAndHandlesErrorsAndBack() {
        WebActivity page = open("/webact/MTWebviewVC", JsonConverter.toJson(WebAddressUtil.getInviteHome()));
        ShadowWebView web = web(page);
        // The invite home query is the Base64 form of both merchant numbers, and Base64.DEFAULT
        // ends its output with a newline, so the expected URL carries that newline too.
        String query = Base64.encodeToString(("merchantNo=" + user.getMerchantNo() + "&parentMerchantNo="
                + user.getParentMerchantNo()).getBytes(), Base64.DEFAULT);
        assertEquals("http://127.0.0.1:18080/h5/invite/home?" + query, web.getLastLoadedUrl());
        // A page on the app's own server gets the access token as an Authorization "Bearer"
        // header.
        assertEquals("Bearer " + user.getAccessToken(), web.getLastAdditionalHttpHeaders().get("Authorization"));

        WebView view = page.findViewById(R.id.h5_act_wv);
        WebViewClient client = web.getWebViewClient();
        // onPageFinished is called by hand so the activity copies the WebView's title into its
        // title bar, which is the first text on screen.
        client.onPageFinished(view, web.getLastLoadedUrl());
        assertTrue(TestSupport.screenText(page.getWindow().getDecorView()).startsWith(view.getTitle()));

        View error = page.findViewById(R.id.h5_web_err);
        // A host-lookup error shows h5_web_err; tapping it must reload exactly once and hide the
        // error view again.
        client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "offline", web.getLastLoadedUrl());
        assertEquals(View.VISIBLE, error.getVisibility());
        error.performClick();
        assertEquals(1, web.getReloadInvocations());
        assertEquals(View.GONE, error.getVisibility());

        // With history, back steps the WebView back and keeps the page open; without history, back
        // finishes the activity.
        web.setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        web.setCanGoBack(false);
        page.onBackPressed();
        assertTrue(page.isFinishing());

        // An outside page gets no bearer.
        ShadowWebView outside = web(open("/webact/MTStaticWebVC", "{\"url\":\"https://outside.example/loan\"}"));
        assertEquals("https://outside.example/loan", outside.getLastLoadedUrl());
        assertNull(outside.getLastAdditionalHttpHeaders().get("Authorization"));
    }

    @Test
    public void bridgeOpensPagesAndTellsTheApp() {
        WebActivity page = open("/webact/MTWebviewVC", "{\"url\":\"http://127.0.0.1:18080/h5/activity/home\"}");
        // The registered interface object is the activity itself, so the test calls its bridge
        // methods the way page script would.
        WebActivity bridge = (WebActivity) web(page).getJavascriptInterface("MTAppJsbridge");

        bridge.loadRight("{\"title\":\"规则\",\"target\":\"/webact/MTStaticWebVC\",\"address\":{\"url\":\"http://127.0.0.1:18080/h5/invite/rule\"}}");
        // The looper is idled so the UI work posted by the bridge call runs before the title bar
        // is read.
        ShadowLooper.idleMainLooper();
        assertTrue(TestSupport.screenText(page.getWindow().getDecorView()).contains("规则"));
        page.findViewById(R.id.fl_right).performClick();
        // The right button opens the "target" route with the "address" object from the loadRight
        // JSON; next() returns the activity that the click started.
        WebActivity rule = TestSupport.next(page);
        assertEquals("http://127.0.0.1:18080/h5/invite/rule", web(rule).getLastLoadedUrl());

        // naviWeb starts the target route at once, with the url taken from the same JSON object.
        bridge.naviWeb("{\"target\":\"/webact/MTStaticWebVC\",\"url\":\"http://127.0.0.1:18080/h5/banner\"}");
        assertEquals("http://127.0.0.1:18080/h5/banner", web(TestSupport.<WebActivity>next(page)).getLastLoadedUrl());

        // A promotType of AGENT must become merchantType AGENT in the stored user info and also
        // appear in the stored merchant info string.
        bridge.naviNotify("{\"promotType\":\"AGENT\"}");
        ShadowLooper.idleMainLooper();
        assertTrue(JsonConverter.toJson(UserInstance.get().getUserInfo()).contains("\"merchantType\":\"AGENT\""));
        assertTrue(UserInstance.get().getMerchantInfoStr().contains("\"promotType\":\"AGENT\""));
        bridge.closeActRed();
        ShadowLooper.idleMainLooper();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // closeActRed sends two broadcasts, so they are read as the last two in order: the invite
        // one first, then close_red.
        assertEquals("broad_cast_invite", sent.get(sent.size() - 2).getAction());
        assertEquals("broad_cast_close_red", sent.get(sent.size() - 1).getAction());

        // shouldRefresh only marks the page, and the reload happens on the next onResume, once.
        bridge.shouldRefresh();
        ShadowLooper.idleMainLooper();
        page.onResume();
        assertEquals(1, web(page).getReloadInvocations());

        bridge.showCustomService("show");
        assertTrue(TestSupport.screenText(page.getWindow().getDecorView()).contains("专属顾问"));

        // goBack with an empty object finishes the page, since the WebView has no history here.
        bridge.goBack("{}");
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }

    @Test
    public void creditFormIsFilledFromTheFetchedAuthInfo() {
        WebActivity page = open("/webact/MTWebviewVC", "{\"url\":\"http://127.0.0.1:18080/h5/creditcard\"}");
        final ShadowWebView web = web(page);
        // The finished URL differs from the loaded one; that page triggers a fetch of the auth
        // info, and the result reaches the form through evaluateJavascript.
        web.getWebViewClient().onPageFinished((WebView) page.findViewById(R.id.h5_act_wv), "https://credit-form.example/apply");
        // The fetch is asynchronous, so the test polls until some script has been evaluated.
        TestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return web.getLastEvaluatedJavascript() != null;
            }
        });
        assertTrue(web.getLastEvaluatedJavascript().contains("getElementById('tel').value=\"" + PHONE + "\""));
        assertNotNull(UserInstance.get().getAuthUserInfo());
    }

    @Test
    public void sharePopUpsShareToWeChatOrSaveTheQrCode() {
        // The posters route also opens WebActivity, with its bottom button and share popups.
        WebActivity page = open("/webact/InvitePostersVC", "{\"url\":\"http://127.0.0.1:18080/h5/invite/posters\"}");
        WebActivity bridge = (WebActivity) web(page).getJavascriptInterface("MTAppJsbridge");

        bridge.showBottomBtn("分享海报");
        ShadowLooper.idleMainLooper();
        View bottom = page.findViewById(R.id.h5_btn_bottom);
        assertEquals("分享海报", TestSupport.screenText(bottom));
        // The bottom button opens the share popup; sharing to friends with WeChat absent shows a
        // toast and sends nothing.
        bottom.performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.iv_share_friends).performClick();
        assertEquals("您的设备没有安装微信！", ShadowToast.getTextOfLatestToast());

        bridge.shareAgent("{\"url\":\"http://127.0.0.1:18080/h5/invite/register\",\"userName\":\"王五\"}");
        ShadowLooper.idleMainLooper();
        PopupWindow qr = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(qr.isShowing());
        assertTrue(TestSupport.screenText(qr.getContentView()).contains("王五"));
        // Saving the QR code first asks for WRITE_EXTERNAL_STORAGE, and the image is written only
        // after the result arrives.
        qr.getContentView().findViewById(R.id.save_layout).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The result passes 0, which is PackageManager.PERMISSION_GRANTED, under the request code
        // the page itself used.
        page.onRequestPermissionsResult(shadowOf(page).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast's data URI points at the saved image, which must be a non-empty file.
        assertTrue(new File(sent.get(sent.size() - 1).getData().getPath()).length() > 0);

        // baseUrl does not appear in the mini-program path, which is built from inviteCode as i
        // and the user's parentMerchantNo as p.
        bridge.shareMicro("{\"baseUrl\":\"http://127.0.0.1:18080/h5/register?\",\"inviteCode\":\"AB12\"}");
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.sentRequests().get(WXAPIFactory.sentRequests().size() - 1);
        assertEquals("pages/login/login?i=AB12&p=" + user.getParentMerchantNo(),
                ((WXMiniProgramObject) req.message.mediaObject).path);
    }
}
