/*
 * Exercises the message tab, the message centre and the handling of push broadcasts against a
 * MerchantServer started on port 18080 for each test. paidTrade builds real server data by opening
 * the shop, binding a pay card, creating a 100.00 trade and settling it, so the server produces a
 * payment message. push mimics the push library by broadcasting its intent with a notification ID
 * and a JSON extra, then draining the main looper. opened records each route the guard allowed,
 * together with its key_trade_str extra, and is how the trade-detail, tab and login navigations
 * are checked.
 */
package com.peltero.cp.message;

import static com.peltero.cp.TestSupport.bindPayCard;
import static com.peltero.cp.TestSupport.login;
import static com.peltero.cp.TestSupport.logout;
import static com.peltero.cp.TestSupport.post;
import static com.peltero.cp.TestSupport.routes;
import static com.peltero.cp.TestSupport.screenText;
import static com.peltero.cp.TestSupport.shows;
import static com.peltero.cp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.main.MainActivity;
import com.peltero.cp.message.ui.MsgActivity;
import com.yeepay.mt.mammuth.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;
import server.MerchantServer;

/**
 * The message tab and centre listing what the server made of the merchant's trades and coupons,
 * and the push service's broadcasts, received and opened.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private static final String PHONE = "13800000091";
    private MerchantServer server;
    /** Each navigation the route guard let through: its path and key_trade_str. */
    private List<String> opened;

    @Before
    public void setUp() throws Exception {
        server = new MerchantServer().start(18080);
        opened = routes("key_trade_str");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** An open shop with a pay card, whose trade of 100.00 the payer paid; the trade's number. */
    private String paidTrade(String merchantNo) {
        server.shell.setOpStatus(merchantNo, "COMPLETED");
        bindPayCard(server, PHONE);
        // createTrade posts the order, and its uniqueOrderNo is both what settle needs and what
        // the detail route must later carry.
        String orderNo = JsonParser.parseString(post(ApiUtil.createTrade(RuntimeEnvironment.getApplication(),
                "100.00", "FACE", "UPOP", "", "", "PAY_STANDARD", null))).getAsJsonObject().get("uniqueOrderNo").getAsString();
        server.settle(orderNo);
        return orderNo;
    }

    private static ViewGroup tabs(MainActivity main) {
        return (ViewGroup) main.findViewById(R.id.main_ll_parent);
    }

    private static void push(String action, String extra) {
        // The JSON extra is the payload the app parses; idling the looper runs the receiver before
        // the caller asserts.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action)
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 1).putExtra("cn.jpush.android.EXTRA", extra));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messageTabListsPaidTradeThatOpensItsDetail() {
        String merchantNo = login(server, PHONE);
        String orderNo = paidTrade(merchantNo);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Building the tab screen registers the merchant number as the push alias.
        assertEquals(merchantNo, JPushInterface.currentAlias());

        // On tab 3 the first row shows the settled amount, and clicking it routes to the trade
        // detail with the trade as JSON carrying this order number.
        tabs(main).getChildAt(3).performClick();
        waitFor(shows(main, "收款成功 | 收款 ¥100.00，到账 ¥"));
        assertTrue(screenText(main.getWindow().getDecorView()).contains("消息 | 交易消息 | 系统消息 | 邀请消息"));
        ((ViewGroup) main.findViewById(R.id.rcv_message)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String detail = opened.get(opened.size() - 1);
        assertTrue(detail.startsWith("/trade/EssayDetailVC {"));
        assertTrue(detail.contains("\"uniqueOrderNo\":\"" + orderNo + "\""));

        ((TabLayout) main.findViewById(R.id.tl_msg)).getTabAt(2).select();
        waitFor(shows(main, "暂无消息"));
    }

    @Test
    public void messageCentreShowsReceivedCouponWithItsDetails() {
        String merchantNo = login(server, PHONE);
        // Claiming a presented coupon through the API creates a coupon message. The centre opens
        // on an empty first tab with its title hidden, and tab 1 shows the coupon notice.
        post(ApiUtil.receiveCoupon(server.shell.presentCoupon("张记小店", merchantNo, "10.00")));
        MsgActivity centre = Robolectric.buildActivity(MsgActivity.class).setup().get();
        waitFor(shows(centre, "暂无消息"));
        assertEquals(View.GONE, centre.findViewById(R.id.tv_msg_title).getVisibility());

        ((TabLayout) centre.findViewById(R.id.tl_msg)).getTabAt(1).select();
        waitFor(shows(centre, "优惠券到账 | 您已领取张记小店赠送的 ¥10.00 优惠券 | 查看详情"));
    }

    @Test
    public void expiredSessionOnMessageTabLogsOutDeletesAliasAndClearsMessages() {
        paidTrade(login(server, PHONE));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tabs(main).getChildAt(3).performClick();
        waitFor(shows(main, "收款成功"));
        // Logging out on the server leaves the app holding a dead token, so leaving the message
        // tab and coming back reloads it and brings up the expiry alert.
        post(ApiUtil.logout());

        tabs(main).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tabs(main).getChildAt(3).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(JPushInterface.currentAlias());
        assertFalse(screenText(main.findViewById(R.id.vp_msg)).contains("收款成功"));
        assertTrue(screenText(main.findViewById(R.id.vp_msg)).contains("暂无消息"));
    }

    @Test
    public void receivedTradePushLightsMessageDotAndMarksTradesForRefresh() {
        paidTrade(login(server, PHONE));
        // Fetches the trade's message from the server so the push carries the same JSON the server
        // produced.
        JsonObject msg = JsonParser.parseString(post(ApiUtil.queryPushMessage("PAY", "", "", 20)))
                .getAsJsonObject().getAsJsonArray("msgs").get(0).getAsJsonObject();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View dot = tabs(main).getChildAt(3).findViewById(AppResourceIds.id.main_iv_dot);
        // Clearing the flag first shows that the push, not startup, is what set it.
        UserInstance.refreshMap.remove("/trade/EssayTradeVC");

        // A received trade push lights the dot, marks the trade list for refresh and sends two app
        // broadcasts, which are looked for among every intent broadcast so far.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", msg.toString());
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertEquals(Boolean.TRUE, UserInstance.refreshMap.get("/trade/EssayTradeVC"));
        List<String> sent = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            sent.add(intent.getAction());
        }
        assertTrue(sent.contains("broad_cast_shop_vip_refresh"));
        assertTrue(sent.contains("broad_cast_cash"));
    }

    @Test
    public void openedPushOpensTradeDetailOrTabScreenOrLogin() {
        paidTrade(login(server, PHONE));
        JsonObject msg = JsonParser.parseString(post(ApiUtil.queryPushMessage("PAY", "", "", 20)))
                .getAsJsonObject().getAsJsonArray("msgs").get(0).getAsJsonObject();
        // Opening a trade push routes to the detail with the message's message field. Other
        // business types route to the tab screen while logged in and to login after logout, each
        // appended to opened in turn.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", msg.toString());
        assertEquals("/trade/EssayDetailVC " + msg.get("message").getAsString(), opened.get(0));

        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"msgBusinessType\":\"PROFIT\"}");
        assertEquals("/app/CloudTabbarVC ", opened.get(1));
        logout();
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"msgBusinessType\":\"PROFIT\"}");
        assertEquals("/user/LoginOldVC ", opened.get(2));
    }
}
