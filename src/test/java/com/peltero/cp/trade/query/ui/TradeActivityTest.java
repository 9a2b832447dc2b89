/*
 * Each test logs in a fresh phone, sets the merchant's op status to COMPLETED, binds a pay card
 * and stores auth info with openShop set to true. It then creates orders through
 * ApiUtil.createOrder, posted by TestSupport.post, and settles some of them with server.settle.
 * screenText joins the visible texts with " | ", and screen() masks the timestamps so the expected
 * strings stay fixed. Lists are driven with synthetic touch events, and waitFor polls because
 * loads finish asynchronously.
 */
package com.peltero.cp.trade.query.ui;

import static com.peltero.cp.TestSupport.next;
import static com.peltero.cp.TestSupport.post;
import static com.peltero.cp.TestSupport.screenText;
import static com.peltero.cp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltero.cp.TestSupport;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.trade.query.presenter.TradeListPresenter;
import com.peltero.cp.utils.view.stickyheaderview.StickyRecyclerHeadersAdapter;
import com.yeepay.mt.mammuth.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;

import server.MerchantServer;

/**
 * The trade list (/trade/EssayTradeVC) and a trade's detail (/trade/EssayDetailVC) against the
 * server, with orders made as the collect flow makes them and paid by the server's settle.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeActivityTest {
    private static final String PHONE = "13800000071";
    private MerchantServer server;
    private String merchantNo;

    @Before
    public void setUp() throws Exception {
        server = new MerchantServer().start(18080);
        // login returns the merchant number; it is reused for the op status and as the
        // "SC"-prefixed id in every order.
        merchantNo = TestSupport.login(server, PHONE);
        server.shell.setOpStatus(merchantNo, "COMPLETED");
        TestSupport.bindPayCard(server, PHONE);
        UserInstance.get().setAuthUserInfo("{\"openShop\":true,\"relationWallet\":false}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A withdraw order as the collect confirm page creates it; its JSON reply. */
    private String order(String amount, boolean quick) {
        // quick picks QUICK_PAY_STANDARD, and any other value picks PAY_STANDARD; the reply
        // carries uniqueOrderNo, used for settle, and requestNo, shown on the detail page.
        return post(ApiUtil.createOrder(amount, quick ? "QUICK_PAY_STANDARD" : "PAY_STANDARD", "SC" + merchantNo, ""));
    }

    private static String field(String json, String name) {
        // Gson's get returns null for a missing name, so an absent field fails here with a
        // NullPointerException.
        return JsonParser.parseString(json).getAsJsonObject().get(name).getAsString();
    }

    /** Opens the list as the app does, from a page of its own. */
    private static TradeListActivity openList(String entrance) {
        // ORDER_ENTRANCE_SHOP hides the category button; a null entrance shows it along with the
        // mall order page.
        return TestSupport.open(ARouter.getInstance().build("/trade/EssayTradeVC").withString("ORDER_ENTRANCE", entrance));
    }

    private static RecyclerView rows(Activity list) {
        return (RecyclerView) list.findViewById(R.id.rcv_trade);
    }

    private static void touch(View view, int action, float y) {
        // Each event lands at the view's horizontal centre and at height y, and it is recycled
        // once dispatched.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, view.getWidth() / 2f, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Drags the list up until it can't scroll further. */
    private static void scrollToEnd(RecyclerView list) {
        // The drag runs from 5px above the bottom to 5px from the top, and the do-while makes even
        // a list that cannot scroll get one drag.
        do {
            touch(list, MotionEvent.ACTION_DOWN, list.getHeight() - 5);
            touch(list, MotionEvent.ACTION_MOVE, 5);
            touch(list, MotionEvent.ACTION_UP, 5);
        } while (list.canScrollVertically(1));
    }

    /** The texts a user sees, times as <time>. */
    private static String screen(View view) {
        // Any yyyy-MM-dd HH:mm:ss stamp becomes <time>, so the expected text does not depend on
        // the clock.
        return screenText(view).replaceAll("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d", "<time>");
    }

    private static int count(String text, String part) {
        // A limit of -1 keeps trailing empty pieces, so a match at the end still counts: "a¥ b¥ "
        // splits into a, b and "", giving 3 − 1 = 2.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void listGroupsArrivedAndPendingOrdersAndOpensARowsDetail() {
        // A quick 100.00 order is settled and a normal 50.00 order stays pending, which gives one
        // group of each.
        server.settle(field(order("100.00", true), "uniqueOrderNo"));
        String pending = order("50.00", false);

        TradeListActivity list = openList("ORDER_ENTRANCE_SHOP");
        final RecyclerView rows = rows(list);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Both rows must be laid out with a height before their tops can be compared.
                return rows.getChildCount() == 2 && rows.getChildAt(1).getHeight() > 0;
            }
        });
        assertEquals("¥ 100.00 | <time> | 已到账 | ¥ 50.00 | 预计下个工作日12点前到账", screen(rows));
        // From the shop tab there is no category button.
        assertFalse(screenText(list.getWindow().getDecorView()).contains("订单分类"));
        // Each group gets room for its header above its first row, where the decoration draws it.
        assertTrue(rows.getChildAt(0).getTop() > 0);
        assertTrue(rows.getChildAt(1).getTop() > rows.getChildAt(0).getBottom());
        // Drawing once onto an offscreen bitmap runs the item decoration's draw pass for the
        // headers.
        rows.draw(new Canvas(Bitmap.createBitmap(rows.getWidth(), rows.getHeight(), Bitmap.Config.ARGB_8888)));
        StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> headers = (StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>) rows.getAdapter();
        RecyclerView.ViewHolder header = headers.onCreateHeaderViewHolder(rows);
        // Binding at position 0 and then 1 gives each group's header, with its count and its total
        // amount.
        headers.onBindHeaderViewHolder(header, 0);
        assertEquals("已到账 | 共1笔，合计：¥100.00元", screenText(header.itemView));
        headers.onBindHeaderViewHolder(header, 1);
        assertEquals("未到账 | 共1笔，合计：¥50.00元", screenText(header.itemView));

        View row = rows.getChildAt(1);
        // A down and an up at the same point in the middle of the second row count as a tap, which
        // opens the pending order's detail.
        touch(rows, MotionEvent.ACTION_DOWN, row.getTop() + row.getHeight() / 2f);
        touch(rows, MotionEvent.ACTION_UP, row.getTop() + row.getHeight() / 2f);
        TradeDetailActivity detail = next(list);
        // A normal order shows its fee: 50.00 − 0.19 leaves 49.81 paid out.
        assertEquals("交易详情 | ¥ 49.81 | 到账处理中 | 预计下个工作日12点前到账 | ¥ 50.00 | 工商银行(1234) | ¥ 0.19 | "
                + field(pending, "requestNo") + " | 普通到账", screen(detail.getWindow().getDecorView()));

        // Once paid, a pull on the list shows it arrived.
        server.settle(field(pending, "uniqueOrderNo"));
        // A drag from y=5 to y=300 pulls the refresh layout; after the settle, both orders show as
        // arrived.
        View pull = list.findViewById(R.id.srl_trade);
        touch(pull, MotionEvent.ACTION_DOWN, 5);
        touch(pull, MotionEvent.ACTION_MOVE, 300);
        touch(pull, MotionEvent.ACTION_UP, 300);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "¥ 50.00 | <time> | 已到账 | ¥ 100.00 | <time> | 已到账".equals(screen(rows));
            }
        });
    }

    @Test
    public void scrollingToTheEndLoadsTwentyMoreAfterTheLastOrder() {
        // 25 normal orders from 1.00 to 25.00; the first page shows 20 of them, and scrolling to
        // the end must load the other 5.
        for (int i = 1; i <= 25; i++) {
            order(i + ".00", false);
        }
        TradeListActivity list = openList("ORDER_ENTRANCE_SHOP");
        final RecyclerView rows = rows(list);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rows.getChildCount() == 20 && rows.getHeight() > 0;
            }
        });
        scrollToEnd(rows);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return count(screenText(rows), "¥ ") == 25;
            }
        });
        String text = screenText(rows);
        for (int i = 1; i <= 25; i++) {
            // The "¥ " prefix and the trailing " |" pin each amount, so 1.00 cannot match inside
            // 11.00 or 21.00.
            assertTrue(i + ": " + text, text.contains("¥ " + i + ".00 |"));
        }
        // Past the last order the server has no more.
        scrollToEnd(rows);
        // A second drag past the end loads nothing new; instead it shows a toast, and the count
        // stays at 25.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "暂无更多数据".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(25, count(screenText(rows), "¥ "));
    }

    @Test
    public void noOrdersShowsTheEmptyWarning() {
        // With no orders at all, the empty warning must appear, a toast must show, and no rows may
        // be laid out.
        final TradeListActivity list = openList(null);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.findViewById(R.id.tv_nodata_warning).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("暂无收款订单", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(list).getChildCount());
    }

    @Test
    public void categoryShowsShoppingOrdersWithTheMallCookieAndPaysThroughTheWallet() {
        // A null entrance also loads the mall order page into trade_web, with the mall token set
        // as cookie t.
        TradeListActivity list = openList(null);
        final ShadowWebView web = shadowOf((WebView) list.findViewById(R.id.trade_web));
        final String page = WebAddressUtil.getMallOrder();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return page.equals(web.getLastLoadedUrl());
            }
        });
        String token = UserInstance.get().getMallToken();
        assertTrue(CookieManager.getInstance().getCookie(page).contains("t=" + token));

        TextView category = (TextView) list.findViewById(R.id.msg_right);
        assertEquals("订单分类", category.getText().toString());
        // Picking the mall entry must close the popup, show the web view in place of the list, and
        // change the title.
        category.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_mall).performClick();
        assertFalse(popup.isShowing());
        assertEquals(View.VISIBLE, list.findViewById(R.id.trade_web).getVisibility());
        assertTrue(((View) list.findViewById(R.id.trade_web).getParent()).isShown());
        assertEquals(View.GONE, list.findViewById(R.id.trade_rcy_layout).getVisibility());
        assertEquals("购物订单", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());

        // The page asks for a new login cookie.
        TradeListPresenter bridge = (TradeListPresenter) web.getJavascriptInterface("MTAppJsbridge");
        final String before = token;
        // navLogin fetches a new mall token and rewrites cookie t, and the page reloads at the
        // same URL.
        bridge.navLogin();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                String now = UserInstance.get().getMallToken();
                return !before.equals(now) && CookieManager.getInstance().getCookie(page).contains("t=" + now);
            }
        });
        assertEquals(page, web.getLastLoadedUrl());

        // Paying an order goes to the wallet's guard, which opens the wallet first.
        bridge.pursePay("{\"orderId\":7}");
        // The started activity's intent carries the pay command and the bridge's JSON, passed
        // through unchanged.
        Intent opened = next(list).getIntent();
        assertEquals("wallet_cmd_pay", opened.getStringExtra("wallet_cmd"));
        assertEquals("{\"orderId\":7}", opened.getStringExtra("wallet_pay_params"));
        TestSupport.linksStayOnOwnPages((WebView) list.findViewById(R.id.trade_web), page);
    }

    @Test
    public void closingTheListReleasesItsPayReceiver() {
        // After setup and destroy, no registered receiver may still listen for the wallet pay
        // action.
        Robolectric.buildActivity(TradeListActivity.class).setup().destroy();
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertFalse(receiver.getIntentFilter().hasAction("wallet_pay_ectrance_order"));
        }
    }

    @Test
    public void pushOpensTheTradesDetail() {
        String paid = order("100.00", true);
        server.settle(field(paid, "uniqueOrderNo"));
        String requestNo = field(paid, "requestNo");
        // The message is the server's query reply for the settled order, and it is sent as the
        // push extra with msgBusinessType set to PAY.
        String message = post(ApiUtil.queryTrade(requestNo));

        // The user opens the notification the push service showed for the payment.
        JsonObject extra = new JsonObject();
        extra.addProperty("msgBusinessType", "PAY");
        extra.addProperty("message", message);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory("com.yeepay.mt.mammuth").putExtra("cn.jpush.android.EXTRA", extra.toString()));
        TradeDetailActivity detail = next(Robolectric.buildActivity(Activity.class).setup().get());
        // A quick order pays more in fees: 100.00 − 2.38 leaves 97.62 paid out.
        assertEquals("交易详情 | ¥ 97.62 | 到账成功 | <time> | ¥ 100.00 | <time> | 工商银行(1234) | ¥ 2.38 | "
                + requestNo + " | 快速到账", screen(detail.getWindow().getDecorView()));
    }
}
