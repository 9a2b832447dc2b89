/*
 * Drives the tab screen and its splash under Robolectric against a local MerchantServer, started
 * fresh on port 18080 before each test and stopped after. Most tests first log a merchant in and
 * set the shop's opening status on the server through merchant, then build MainActivity or
 * SplashActivity and idle the main looper so posted startup work runs. Navigation is checked
 * through opened, which collects each route the guard let through. Toasts, dialogs and tab views
 * are read from Robolectric shadows, and waitFor polls callables such as toast until server
 * replies have landed.
 */
package com.peltero.cp.main;

import static com.peltero.cp.TestSupport.dialogShows;
import static com.peltero.cp.TestSupport.login;
import static com.peltero.cp.TestSupport.logout;
import static com.peltero.cp.TestSupport.next;
import static com.peltero.cp.TestSupport.post;
import static com.peltero.cp.TestSupport.routes;
import static com.peltero.cp.TestSupport.screenText;
import static com.peltero.cp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.shop.ui.CustomerServiceActivity;
import com.yeepay.mt.mammuth.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import server.MerchantServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PHONE = "13800000001";
    private MerchantServer server;
    /** Each navigation the route guard let through: its path and H5_ADDRESS. */
    private List<String> opened;

    @Before
    public void setUp() throws Exception {
        server = new MerchantServer().start(18080);
        opened = routes("H5_ADDRESS");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in a merchant whose shop has this opening status. */
    private String merchant(String opStatus) {
        // login returns the merchant number, which the server shell needs in order to change that
        // shop's status.
        String merchantNo = login(server, PHONE);
        server.shell.setOpStatus(merchantNo, opStatus);
        return merchantNo;
    }

    /**
     * Runs MainActivity through its full setup, then drains the main looper so work posted during
     * setup has run before any assertion.
     */
    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Polled by waitFor: true only once the most recent toast has exactly this text, so an earlier
     * toast with other text keeps it waiting.
     */
    private static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    /**
     * The tab index counts children of mainLlParent from the left, 0 to 4 in the order asserted in
     * the first test, and each child holds its own title view.
     */
    private TextView tabTitle(MainActivity main, int index) {
        return (TextView) main.binding.mainLlParent.getChildAt(index).findViewById(AppResourceIds.id.main_item_title);
    }

    @Test
    public void startWithLoggedInMerchantShowsTabScreenOnShopTab() {
        merchant("COMPLETED");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the fake clock by 3600 ms so the splash's delayed hand-off has fired, and next
        // then returns the activity the splash started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        MainActivity main = next(splash);
        // screenText joins the visible texts with " | ", so this one check covers all five tab
        // titles and their order.
        assertEquals("商城 | 店铺 | 邀请 | 消息 | 我的", screenText(main.binding.mainLlParent));
        // A logged-in merchant lands on tab 1, whose title takes the selected colour, while tab 0
        // keeps a different one.
        int selected = main.getResources().getColor(AppResourceIds.color.shop_yellow);
        assertEquals(selected, tabTitle(main, 1).getCurrentTextColor());
        assertFalse(selected == tabTitle(main, 0).getCurrentTextColor());
    }

    @Test
    public void splashLeftBeforeItsTimeOpensNothing() {
        merchant("COMPLETED");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back is pressed and the splash torn down before the same 3600 ms run out, so its delayed
        // start must find nothing to open.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void tabsSwitchColourAndShowTheConsultantButtonOnShopAndMe() {
        merchant("COMPLETED");
        MainActivity main = start();
        View content = main.findViewById(android.R.id.content);
        // The consultant button shows at start because the screen opens on the shop tab.
        assertTrue(screenText(content).contains("专属顾问"));
        // Clicking tab 0 sets currentTarget to the mall route and hides the consultant button;
        // clicking tab 4 brings it back.
        main.binding.mainLlParent.getChildAt(0).performClick();
        assertEquals("/mall/MTMallVC", main.currentTarget);
        assertFalse(screenText(content).contains("专属顾问"));
        assertEquals(main.getResources().getColor(AppResourceIds.color.shop_yellow), tabTitle(main, 0).getCurrentTextColor());
        main.binding.mainLlParent.getChildAt(4).performClick();
        assertTrue(screenText(content).contains("专属顾问"));
    }

    @Test
    public void messageDotLightsUnlessOnMessageTab() {
        merchant("COMPLETED");
        MainActivity main = start();
        View dot = main.binding.mainLlParent.getChildAt(3).findViewById(AppResourceIds.id.main_iv_dot);
        // The broadcast reaches the receiver only after the looper idles, and it lights the dot
        // only while another tab is selected: once tab 3 is open the dot is hidden and a later
        // broadcast leaves it hidden.
        main.sendBroadcast(new Intent("broad_cast_msg"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dot.getVisibility());
        main.binding.mainLlParent.getChildAt(3).performClick();
        assertEquals(View.GONE, dot.getVisibility());
        main.sendBroadcast(new Intent("broad_cast_msg"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void secondBackPressWithinThreeSecondsExits() {
        // With no one logged in, the first back press only warns by toast, and a second press
        // right after finishes the activity.
        logout();
        MainActivity main = start();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void merchantWithoutShopIsGuidedToOpenOne() {
        // With INIT status the guide dialog appears once server data arrives. Its button closes
        // the dialog and routes to the open-shop page with no H5_ADDRESS, which is why the entry
        // ends at the space.
        merchant("INIT");
        start();
        waitFor(dialogShows("开通小店"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(AppResourceIds.id.btn_open_shop).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(opened.contains("/certify/OpenShopVC "));
    }

    @Test
    public void merchantWithOpenShopSeesNoGuide() throws Exception {
        merchant("COMPLETED");
        start();
        // Waits until the merchant info has been stored, so the missing guide dialog is checked
        // only after the data that would trigger it has come back.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !UserInstance.get().getMerchantInfoStr().isEmpty();
            }
        });
        assertFalse(dialogShows("开通小店").call());
    }

    @Test
    public void unclaimedCouponIsReceived() {
        String merchantNo = merchant("COMPLETED");
        // The server presents a 10.00 coupon, which startup shows in a dialog reading ¥ 10;
        // receiving it toasts success and closes the dialog.
        server.shell.presentCoupon("张记小店", merchantNo, "10.00");
        start();
        waitFor(dialogShows("张记小店"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(screenText(dialog.getWindow().getDecorView()).contains("¥ 10"));
        dialog.findViewById(AppResourceIds.id.btn_coupon_receive).performClick();
        waitFor(toast("领取成功"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void couponReceivedElsewhereKeepsDialogWithServerMessage() {
        String merchantNo = merchant("COMPLETED");
        String presentId = server.shell.presentCoupon("张记小店", merchantNo, "10.00");
        start();
        waitFor(dialogShows("张记小店"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Claims the coupon through the API first, so the dialog's button hits an already-claimed
        // coupon; the server's message is toasted and the dialog stays open.
        post(ApiUtil.receiveCoupon(presentId));
        dialog.findViewById(AppResourceIds.id.btn_coupon_receive).performClick();
        waitFor(toast("该优惠券已领取"));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void activityAndInviteDialogsOpenTheirPagesAndShopViewDialogCloses() {
        merchant("COMPLETED");
        MainActivity main = start();
        // Each dialog is shown by calling its method directly rather than waiting for startup to
        // choose it; the activity button routes to the web view with the activity home path.
        main.showActivityDialog();
        ShadowDialog.getLatestDialog().findViewById(AppResourceIds.id.btn_to_activity).performClick();
        String last = opened.get(opened.size() - 1);
        assertTrue(last, last.startsWith("/webact/MTWebviewVC ") && last.contains("/h5/activity/home"));

        main.showInviteDialog();
        ShadowDialog.getLatestDialog().findViewById(AppResourceIds.id.btn_invite).performClick();
        // The invite route is awaited because it is taken only after a server reply, and the web
        // verify route must not have been taken along the way.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return opened.contains("/certify/OpenInvitationVC ");
            }
        });
        assertFalse(opened.toString().contains("/webVerify/MTWebviewVC"));

        main.showShopViewDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(screenText(dialog.getWindow().getDecorView()).contains("审核中"));
        dialog.findViewById(AppResourceIds.id.iv_open_shop).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void consultantButtonOpensExclusiveConsultant() {
        merchant("COMPLETED");
        MainActivity main = start();
        ((ViewGroup) main.findViewById(android.R.id.content)).findViewWithTag("customer_service_window").performClick();
        final CustomerServiceActivity page = next(main);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screenText(page.findViewById(android.R.id.content)).contains("王晓");
            }
        });
        String text = screenText(page.findViewById(android.R.id.content));
        assertTrue(text, text.contains("我的专属顾问") && text.contains("mt_kf_wangxiao"));
        // The copy button puts the consultant's ID on the clipboard as the first item of the
        // primary clip.
        page.findViewById(R.id.customer_service_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("mt_kf_wangxiao", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
