/*
 * Checks the mall web page against a local MerchantServer that serves goods 7. The page fetches a
 * mall cookie, loads the goods address with it, and its JavaScript bridge either shares the goods
 * pictures or fetches the cookie again on login. setUp logs in and adds the goods for each test,
 * and openMall waits for the reload without a header before any check. Sharing needs storage
 * permission, so both the granted and the denied paths are driven.
 */
package com.peltero.cp.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.webkit.CookieManager;

import com.peltero.cp.R;
import com.peltero.cp.TestSupport;
import com.peltero.cp.base.bean.UserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.utils.JsonConverter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import server.MerchantServer;

@RunWith(RobolectricTestRunner.class)
public class WebMallActActivityTest {
    private static final String GOODS = "http://127.0.0.1:18080/mall/goods/7";
    /**
     * goodsList is itself a JSON string inside this JSON, hence the double escaping.
     */
    private static final String SHARE = "{\"goodsList\":\"[{\\\"goodsId\\\":\\\"7\\\"}]\",\"pictureLayout\":\"GRID\","
            + "\"shareSource\":\"MALL\",\"raisePrice\":\"5\",\"transportCharge\":\"0\"}";

    private MerchantServer server;
    private UserInfo user;

    @Before
    public void setUp() throws Exception {
        server = new MerchantServer().start(18080);
        TestSupport.login(server, WebActivityTest.PHONE);
        user = UserInstance.get().getUserInfo();
        // The two images are 5 and 4 bytes long, so a saved file's length tells which one it is.
        server.mall.addGoods("7", "front".getBytes(), "back".getBytes());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The page, once its cookie request was answered and it loaded again (without a header). */
    private static WebMallActActivity openMall() {
        // The route's url parameter carries the goods address the page should end on.
        WebMallActActivity page = WebActivityTest.open("/webact/MTMallWebviewVC", "{\"url\":\"" + GOODS + "\"}");
        final ShadowWebView web = WebActivityTest.web(page);
        TestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return web.getLastAdditionalHttpHeaders() == null;
            }
        });
        return page;
    }

    @Test
    public void mallPageLoadsWithTheMallCookiesAndSharesGoods() {
        final WebMallActActivity page = openMall();
        // The mall page runs without the app's title bar.
        assertEquals(View.GONE, page.findViewById(R.id.title_bar).getVisibility());
        assertEquals(GOODS, WebActivityTest.web(page).getLastLoadedUrl());
        String cookies = CookieManager.getInstance().getCookie(GOODS);
        // The cookie set for the goods address carries the mall token, the merchant number and the
        // access token, each read back from the logged-in user.
        assertTrue(cookies, cookies.contains("mallToken=" + UserInstance.get().getMallToken()));
        assertTrue(cookies.contains("merchantNo=" + user.getMerchantNo()));
        assertTrue(cookies.contains("yopToken=" + user.getAccessToken()));

        // Granted before sharing so that gotoShare goes straight to saving the pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The object registered under MTAppJsbridge is the activity itself.
        WebMallActActivity bridge = (WebMallActActivity) WebActivityTest.web(page).getJavascriptInterface("MTAppJsbridge");
        bridge.gotoShare(SHARE);
        final Intent[] chooser = new Intent[1];
        TestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                chooser[0] = shadowOf(page).getNextStartedActivity();
                return chooser[0] != null;
            }
        });
        // The started intent is a chooser that wraps the actual send intent.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> pictures = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, pictures.size());
        // There are two pictures, and the first is 5 bytes long, so it is the "front" image.
        assertEquals(5, new File(pictures.get(0).getPath()).length());
    }

    @Test
    public void deniedStorageLeadsToTheSettingsAndNavLoginRefetchesTheCookie() {
        WebMallActActivity page = openMall();
        String firstToken = UserInstance.get().getMallToken();
        WebMallActActivity bridge = (WebMallActActivity) WebActivityTest.web(page).getJavascriptInterface("MTAppJsbridge");
        bridge.gotoShare(SHARE);
        // No grant this time, so gotoShare asks for storage permission first.
        ShadowLooper.idleMainLooper();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        // Consumed here so that the settings intent checked below is the next one read.
        shadowOf(page).getNextStartedActivity(); // the system's permission screen
        // -1 is PERMISSION_DENIED, which brings up the alert that points to the app settings.
        page.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请到应用管理中去开启存储权限", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button opens the app's details page in the system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());

        final ShadowWebView web = WebActivityTest.web(page);
        bridge.navLogin();
        TestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // navLogin fetches a new mall cookie and reloads the page once.
                return web.getReloadInvocations() == 1;
            }
        });
        assertNotEquals(firstToken, UserInstance.get().getMallToken());
    }

    @Test
    public void refusedCookieStillLoadsThePageWithoutIt() {
        // Replacing the access token inside the stored user JSON with "expired" makes the server
        // refuse the cookie request.
        UserInstance.get().setUserInfo(JsonConverter.toJson(user).replace(user.getAccessToken(), "expired"));
        WebMallActActivity page = openMall();
        assertEquals(GOODS, WebActivityTest.web(page).getLastLoadedUrl());
        // No mall token is kept, yet the goods address still loaded.
        assertNull(UserInstance.get().getMallToken());
    }
}
