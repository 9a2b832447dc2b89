/*
 * Drives the collect pages end to end against a local MerchantServer, with each test starting from
 * a logged-in merchant whose business is open and whose wallet member exists. Most tests bind a
 * pay card first, open /collect/DealVC through collectPage, then type on the amount keyboard that
 * the page lays over its content. Each test then checks both what the screen shows and what the
 * server recorded for this merchant. A recorder placed first among ARouter's interceptors collects
 * every /invite/walletPre postcard, so wallet payments are checked at the hand-off instead of in a
 * real wallet. Fees here are 0.38% of the amount, so 100.00 leaves 99.62 before any coupon.
 */
package com.peltero.cp.collect.ui;

import static com.peltero.cp.TestSupport.bindPayCard;
import static com.peltero.cp.TestSupport.dialogShows;
import static com.peltero.cp.TestSupport.login;
import static com.peltero.cp.TestSupport.open;
import static com.peltero.cp.TestSupport.post;
import static com.peltero.cp.TestSupport.screenText;
import static com.peltero.cp.TestSupport.shows;
import static com.peltero.cp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltero.cp.TestSupport;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.certify.ui.OpenShopGuideActivity;
import com.peltero.cp.h5.WebActivity;
import com.peltero.cp.mall.ui.MyGoodActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yeepay.mt.mammuth.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.MerchantServer;

/**
 * Collecting money on the collect page (/collect/DealVC) against the server: its front check, the
 * amount and its fee, the trade types and what each submit does, the goods picker, binding a pay
 * card, and the quick-collect pages.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectNewActivityTest {
    private static final String PHONE = "13800000061";
    private MerchantServer server;
    private String merchantNo;
    /** Every wallet hand-off, as the route guard receives it. */
    private final List<Postcard> toGuard = new ArrayList<>();

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        // Port 18080 is also the host that FragmentH5Test expects in loaded page addresses.
        server = new MerchantServer().start(18080);
        // A fresh process: no VIP purchase is waiting for a bound card.
        UserInstance.gotoVipBuy = false;
        merchantNo = login(server, PHONE);
        // COMPLETED lets the page's front check pass; the front-check test switches it to INIT to
        // get the business-opening dialog instead.
        server.shell.setOpStatus(merchantNo, "COMPLETED");
        // The member number from the wallet server goes into the auth user info, so the page sees
        // a linked wallet with an open shop.
        String memberNo = server.wallet.openMember(PHONE, "张三", "11010519491231002X");
        UserInstance.get().setAuthUserInfo("{\"openShop\":true,\"relationWallet\":true,\"userName\":\"张三\",\"walletMemberNo\":\"" + memberNo + "\"}");
        // Face-to-face submits need coarse location; one test denies it for a moment and then
        // grants it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // A recorder just ahead of the route guard.
        Field interceptors = ARouter.class.getDeclaredField("interceptors");
        // The interceptor list is reached by reflection so the recorder can be inserted at index
        // 0. That places it before interceptors already registered, so it sees a postcard even
        // when a later one stops it.
        interceptors.setAccessible(true);
        ((List<IInterceptor>) interceptors.get(null)).add(0, new IInterceptor() {
            public void init(Context context) {
            }

            // It records only the wallet hand-off path and always continues, so navigation behaves
            // as it would without the recorder.
            public void process(Postcard postcard, InterceptorCallback callback) {
                if ("/invite/walletPre".equals(postcard.getPath())) {
                    toGuard.add(postcard);
                }
                callback.onContinue(postcard);
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The intent of the next page the activity starts. */
    private static Intent started(final Activity from) {
        // Peeking keeps the intent in the queue while waiting; the get below is what removes it.
        // Unlike TestSupport.next, this looks only at the activity's own started intents and not
        // at the application's.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(from).getNextStartedActivity();
    }

    private static String text(Activity a) {
        return screenText(a.getWindow().getDecorView());
    }

    /** Presses the keys of the amount keyboard laid over the page. */
    private static void press(Activity a, String... keys) {
        // The keyboard is taken to be the last child of the content frame, so this works only
        // while it is the most recently added view there.
        ViewGroup content = (ViewGroup) a.findViewById(android.R.id.content);
        View keyboard = content.getChildAt(content.getChildCount() - 1);
        for (String key : keys) {
            // When no key has that label, find returns null and this click throws a
            // NullPointerException, which fails the test at the missing key.
            find(keyboard, key).performClick();
        }
    }

    /**
     * The search is depth first and returns the first Button whose text equals the label exactly.
     */
    private static View find(View v, String label) {
        if (v instanceof Button && label.equals(((Button) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page ready to take an amount, with standard (next-day) settlement. */
    private CollectNewActivity collectPage() {
        // The single-payment limit text appears once the trade limits have arrived, so later
        // amounts are checked against them.
        CollectNewActivity page = open(ARouter.getInstance().build("/collect/DealVC"));
        waitFor(shows(page, "单笔限额20000"));
        ((CheckBox) page.findViewById(R.id.collect_new_quick_check_box)).setChecked(false);
        return page;
    }

    /** Types an amount, confirms it, and waits for what reaches the card. */
    private void amount(CollectNewActivity page, String received, String... keys) {
        // Keys are appended to the current amount. After "1" is confirmed, pressing "0","0" makes
        // 100, which leaves 99.62 to reach the card.
        press(page, keys);
        press(page, "确定");
        // The received amount is the amount less the fee, for example "5","0" gives 50.00 minus
        // 0.19, which is ¥49.81.
        waitFor(shows(page, "到账金额：" + received));
    }

    private void chooseTradeType(CollectNewActivity page, int type, String shown) {
        page.findViewById(R.id.collect_new_choose_trade_type_layout).performClick();
        // The choice is clicked on the latest dialog, so the trade-type picker must be the most
        // recent dialog shown.
        ShadowDialog.getLatestDialog().findViewById(type).performClick();
        waitFor(shows(page, shown));
        // The trade type's limits, now arrived, tick quick settlement again from 8:00 to 22:00.
        ((CheckBox) page.findViewById(R.id.collect_new_quick_check_box)).setChecked(false);
    }

    /** The latest trade the server keeps for this merchant. */
    private JsonObject lastOrder() {
        List<JsonObject> trades = server.collect.trades(merchantNo);
        // This throws when the merchant has no trades yet, so call it only after a submit has
        // reached the server.
        return trades.get(trades.size() - 1);
    }

    private static void idle(long millis) throws InterruptedException {
        // Unlike waitFor, this has no condition: it keeps the main looper running for a fixed time
        // so that polling timers can fire, in steps of 50 ms.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private Callable<Boolean> handedToGuard() {
        return new Callable<Boolean>() {
            public Boolean call() {
                // The condition holds once the recorder has seen at least one wallet hand-off.
                return !toGuard.isEmpty();
            }
        };
    }

    @Test
    public void pageShowsLimitFeeAccountAndPayWays() {
        // Without a bound pay card the page asks to bind one, as the card-binding test shows, so
        // the card is bound before the page opens.
        bindPayCard(server, PHONE);
        String text = text(collectPage());
        assertTrue(text, text.contains("手续费：0.38%") && text.contains("钱包支付") && text.contains("银联云闪付")
                && text.contains("更多支付方式") && text.contains("易宝支付账户（" + merchantNo + "）") && text.contains("到账卡："));
    }

    @Test
    public void frontCheckSendsAwayWhenOffTheWhiteListNotOpenOrOffline() {
        bindPayCard(server, PHONE);
        // First stage: a merchant off the white list is sent to a web page, whose address arrives
        // as JSON in H5_ADDRESS, and the collect page finishes.
        server.collect.setWhiteList(merchantNo, false);
        CollectNewActivity page = open(ARouter.getInstance().build("/collect/DealVC"));
        Intent web = started(page);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(WebAddressUtil.getBankCashDetail(), JsonParser.parseString(web.getStringExtra("H5_ADDRESS")).getAsJsonObject().get("url").getAsString());
        assertTrue(page.isFinishing());

        server.collect.setWhiteList(merchantNo, true);
        // Second stage: a business that is not open gets a dialog whose confirm button leads to
        // the shop-opening guide.
        server.shell.setOpStatus(merchantNo, "INIT");
        page = open(ARouter.getInstance().build("/collect/DealVC"));
        waitFor(dialogShows("完成业务开通"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(OpenShopGuideActivity.class.getName(), started(page).getComponent().getClassName());
        assertTrue(page.isFinishing());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Third stage: a null active network counts as offline, and confirming the offline dialog
        // closes the page.
        shadowOf(cm).setActiveNetworkInfo(null);
        page = open(ARouter.getInstance().build("/collect/DealVC"));
        waitFor(dialogShows(page.getString(R.string.net_unavailable)));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final CollectNewActivity offline = page;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return offline.isFinishing();
            }
        });
    }

    @Test
    public void amountGetsFeeReceivedAmountAndFirstCoupon() {
        bindPayCard(server, PHONE);
        // A 0.20 coupon cuts the fee on 100.00 from 0.38 to 0.18, so 99.82 reaches the card.
        post(ApiUtil.receiveCoupon(server.shell.presentCoupon("邻居小店", merchantNo, "0.20")));
        CollectNewActivity page = collectPage();
        amount(page, "¥99.82", "1", "0", "0");
        String text = text(page);
        assertTrue(text, text.contains("1 张可用") && text.contains("减免0.20元") && text.contains("手续费：0.18元"));

        // Adding three more zeros pushes the amount past the 20000 single-payment limit, so
        // confirming only shows a toast.
        press(page, "0", "0", "0", "确定");
        assertEquals("已超过最高限额,请重新输入", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void faceToFaceShowsQrUntilPaidAndClosingStopsPolling() throws Exception {
        bindPayCard(server, PHONE);
        CollectNewActivity page = collectPage();
        chooseTradeType(page, R.id.trade_type_face_to_face, "面对面收款");
        // The tag on the pay-way layout holds the pay way the trade type picked, here UPOP.
        assertEquals("UPOP", page.findViewById(R.id.collect_new_pay_way_layout).getTag());
        amount(page, "¥49.81", "5", "0");
        // Without the location permission the submit only asks for it; the page stays usable.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        page.findViewById(R.id.collect_pay_submit).performClick();
        // A denied permission turns the submit into a permission request; no dialog stays up and
        // no trade reaches the server.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(page).getNextStartedActivity().getAction());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.collect.trades(merchantNo).isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        page.findViewById(R.id.collect_pay_submit).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.findViewById(R.id.gathering_qrcode) != null;
            }
        });
        Dialog qr = ShadowDialog.getLatestDialog();
        // The QR dialog shows the full amount of 50.00, not the 49.81 that reaches the card.
        assertEquals("¥ 50.00", ((TextView) qr.findViewById(R.id.gathering_money)).getText().toString());
        assertTrue(((ImageView) qr.findViewById(R.id.gathering_qrcode)).getDrawable() instanceof BitmapDrawable);
        assertEquals("FACE", lastOrder().get("salesWay").getAsString());

        // Closed: a payment arriving later (after any query in flight is answered) opens nothing.
        qr.findViewById(R.id.gathering_close).performClick();
        // The first idle lets any status query already in flight be answered before the payment
        // settles; the longer idle then gives polling time to react if it were still running.
        idle(1000);
        server.settle(lastOrder().get("uniqueOrderNo").getAsString());
        idle(3500);
        assertNull(shadowOf(page).getNextStartedActivity());

        // A second submit creates a second trade and shows the QR again, so the polling for that
        // trade is the part checked next.
        page.findViewById(R.id.collect_pay_submit).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.collect.trades(merchantNo).size() == 2;
            }
        });
        // A closed trade is no payment: the QR stays up.
        lastOrder().addProperty("status", "CLOSE");
        idle(3500);
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Settling the same trade is what finally opens the result page and finishes the collect
        // page.
        server.settle(lastOrder().get("uniqueOrderNo").getAsString());
        CollectResultActivity done = TestSupport.next(page);
        assertTrue(text(done).contains("¥50.00"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void goodsPickedGoWithTheWalletTradeToTheGuard() {
        bindPayCard(server, PHONE);
        String goodsId = server.collect.addShopGoods(merchantNo, "矿泉水", "1.5", "示例供应商");
        CollectNewActivity page = collectPage();
        page.findViewById(R.id.collect_new_product_price).performClick();
        // The goods picker is started for a result, and the test builds it from that same intent.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        MyGoodActivity picker = Robolectric.buildActivity(MyGoodActivity.class, pick).setup().get();
        waitFor(shows(picker, "矿泉水"));
        ((CheckBox) picker.findViewById(R.id.item_my_goods_check)).setChecked(true);
        picker.findViewById(R.id.item_my_goods_add).performClick();
        picker.findViewById(R.id.my_goods_submit).performClick();
        // The page expects this result code with the picker's result intent, so both are handed
        // back exactly as the picker set them.
        assertEquals(164, shadowOf(picker).getResultCode());
        shadowOf(page).receiveResult(pick, 164, shadowOf(picker).getResultIntent());
        assertTrue(text(page).contains("已选1件商品,总成本价¥3.00"));

        // At 1.00 the amount is under the 3.00 goods cost, and the test expects the attention
        // notice to be visible.
        amount(page, "¥1.00", "1");
        assertEquals(View.VISIBLE, page.findViewById(R.id.collect_new_attention).getVisibility());
        // Appending "0","0" makes 100.00, which leaves 99.62; the trade then goes to the wallet
        // through the guard instead of opening a page.
        amount(page, "¥99.62", "0", "0");
        page.findViewById(R.id.collect_pay_submit).performClick();
        waitFor(handedToGuard());
        Postcard pay = toGuard.get(0);
        assertEquals("wallet_cmd_pay", pay.getExtras().getString("wallet_cmd"));
        assertEquals("wallet_pay_ectrance_collect", pay.getExtras().getString("wallet_pay_ectrance"));
        JsonObject order = lastOrder();
        JsonObject params = JsonParser.parseString(pay.getExtras().getString("wallet_pay_params")).getAsJsonObject();
        assertEquals(order.get("uniqueOrderNo"), params.get("uniqueOrderNo"));
        assertEquals("100.00", order.get("orderAmount").getAsString());
        // The goods list is stored as a JSON string inside the order, so it is compared as exact
        // text.
        assertEquals("[{\"goodsId\":\"" + goodsId + "\",\"goodsNum\":2}]", order.get("goodsList").getAsString());
        assertEquals("INIT", order.get("status").getAsString());
    }

    @Test
    public void onlineTradeIsSharedToWeChatWithNameAndAmount() {
        bindPayCard(server, PHONE);
        CollectNewActivity page = collectPage();
        chooseTradeType(page, R.id.trade_type_online, "分享至微信收款");
        amount(page, "¥87.67", "8", "8");
        // Counting the requests sent so far means only the request this submit sends is checked.
        final int before = WXAPIFactory.sentRequests().size();
        page.findViewById(R.id.collect_pay_submit).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return WXAPIFactory.sentRequests().size() > before;
            }
        });
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.sentRequests().get(before);
        // The share title carries the payer-facing name from the auth user info and the full
        // amount of 88.00, not the 87.67 that reaches the card.
        assertEquals("张三正在向你收款，您需要支付88.00元", req.message.title);
        // The mini program path names the order by its requestNo, not its uniqueOrderNo.
        assertTrue(((WXMiniProgramObject) req.message.mediaObject).path.contains("orderNo=" + lastOrder().get("requestNo").getAsString()));
    }

    @Test
    public void payCardBoundFromTheCollectPageLetsItCollect() {
        // The page is built directly with no pay card bound, so it asks to bind one; the
        // controller is kept so the page can receive the return intent later.
        ActivityController<CollectNewActivity> controller = Robolectric.buildActivity(CollectNewActivity.class).setup();
        CollectNewActivity page = controller.get();
        waitFor(dialogShows("绑定支付银行卡"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BindCardStepOneActivity one = TestSupport.next(page);
        waitFor(shows(one, "张三"));
        one.findViewById(R.id.bindcard_step1_next).performClick();
        // An empty card number is refused with a toast before anything is sent.
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        ((TextView) one.findViewById(R.id.bindcard_et_cardno)).setText("6222020000000005678");
        one.findViewById(R.id.bindcard_step1_next).performClick();

        BindCardStepTwoActivity two = TestSupport.next(one);
        assertTrue(text(two).contains("工商银行 储蓄卡"));
        two.findViewById(R.id.bindcard_step2_next).performClick();
        // Pressing next before a code has been sent is refused with a toast.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        ((TextView) two.findViewById(R.id.bindcard_et_phone)).setText(PHONE);
        two.findViewById(R.id.bindcard_send_verify).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waiting for this toast makes sure the server has issued the SMS before lastSms
                // reads it.
                return "验证码已发送".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        ((TextView) two.findViewById(R.id.bindcard_et_verifycode)).setText(server.lastSms(PHONE));
        two.findViewById(R.id.bindcard_step2_next).performClick();

        BindCardResultActivity result = TestSupport.next(two);
        assertTrue(text(result).contains("绑卡成功"));
        result.findViewById(R.id.bindcard_btn_complete).performClick();
        Intent back = started(result);
        assertEquals(CollectNewActivity.class.getName(), back.getComponent().getClassName());
        assertNotNull(back.getStringExtra("bindCardBean"));
        // Handing the intent to the existing page through newIntent delivers the bound card to
        // that page, which then loads its limits as if the card had been bound from the start.
        controller.newIntent(back);
        waitFor(shows(page, "单笔限额20000"));
    }

    @Test
    public void quickCollectPricesTheAmountAndPaysByWallet() {
        // The quick-collect page loads the collect product first, and amounts are checked against
        // it only after it arrives.
        CollectFirstActivity first = open(ARouter.getInstance().build("/collect/CollectionVC"));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return UserInstance.get().getCollectProduct() != null;
            }
        });
        // With 3 as the amount, D1 is refused with a toast for the minimum of 5.
        press(first, "3", "D1");
        assertEquals("最低限额为5元", ShadowToast.getTextOfLatestToast());
        press(first, "0", "0");
        // The uppercase field spells 300 out in units from hundreds down to fen.
        assertEquals("3佰0拾0元0角0分", ((TextView) first.findViewById(R.id.tv_amount_caps)).getText().toString());
        press(first, "D1");

        CollectSecondActivity second = TestSupport.next(first);
        String text = text(second);
        // 0.38% of 300.00 is 1.14, so 298.86 reaches the card.
        assertTrue(text, text.contains("¥ 300.00") && text.contains("¥ 1.14") && text.contains("¥ 298.86") && text.contains("预计下个工作日12点前到账"));
        // The card is bound only after the pricing page is showing, just before paying.
        bindPayCard(server, PHONE);
        second.findViewById(R.id.collect_go_pay).performClick();
        waitFor(handedToGuard());
        JsonObject order = lastOrder();
        assertEquals("ENCASHMENT", order.get("orderSource").getAsString());
        assertEquals("298.86", order.get("inAccountAmount").getAsString());
        assertTrue(toGuard.get(0).getExtras().getString("wallet_pay_params").contains(order.get("uniqueOrderNo").getAsString()));
    }
}
