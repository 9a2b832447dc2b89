/*
 * Covers the me tab, settings, the account page and coupons, each test logging in its own phone
 * number on a MerchantServer started fresh on port 18080. Screens are built with Robolectric, and
 * next hands back the activity a click started, so each test walks from page to page the way a
 * user would. waitFor with shows polls until a server reply has been rendered. Results are checked
 * on screen and also by calling ApiUtil through post, which uses whatever session UserInstance
 * currently holds.
 */
package com.peltero.cp.me.ui;

import static com.peltero.cp.TestSupport.login;
import static com.peltero.cp.TestSupport.next;
import static com.peltero.cp.TestSupport.post;
import static com.peltero.cp.TestSupport.screenText;
import static com.peltero.cp.TestSupport.shows;
import static com.peltero.cp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonParser;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.main.MainActivity;
import com.peltero.cp.ui.BuyVipActivity;
import com.peltero.cp.user.ui.LoginActivity;
import com.peltero.cp.utils.StringUtil;
import com.yeepay.mt.mammuth.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import server.MerchantServer;

/**
 * The me tab, settings, my account (avatar, password) and my coupons with the unclaimed ones.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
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
    public void meTabShowsTheAccountAndLogsOutFromSettings() {
        login(server, "13800000081");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.main_ll_parent)).getChildAt(4).performClick();
        waitFor(shows(main, "开通钱包"));
        String text = screenText(main.getWindow().getDecorView());
        // The phone is masked to its first three and last four digits, so 13800000081 becomes
        // 138****0081. An unverified account shows no verified label, and the agent withdraw row
        // stays hidden.
        assertTrue(text, text.contains("138****0081") && text.contains("开通邀请") && !text.contains("已实名"));
        assertEquals(View.GONE, main.findViewById(R.id.frag_me_my_agent_withdraw).getVisibility());

        main.findViewById(R.id.frag_me_my_setting).performClick();
        SettingActivity setting = next(main);
        // The token is saved before logout so it can be tried again afterwards.
        String token = UserInstance.get().getUserInfo().getAccessToken();
        setting.findViewById(R.id.setting_logout).performClick();
        // Logout opens the login page and clears the token but keeps the phone number, and the tab
        // screen left behind switches to its logged-out label.
        assertTrue(next(setting) instanceof LoginActivity);
        assertTrue(StringUtil.isEmpty(UserInstance.get().getUserInfo().getAccessToken()));
        assertEquals("13800000081", UserInstance.get().getUserInfo().getPhoneNumber());
        waitFor(shows(main, "未登录"));
        // The old token no longer opens the account.
        UserInstance.get().setUserInfo("{\"accessToken\":\"" + token + "\"}");
        assertEquals("登录已失效，请重新登录", post(ApiUtil.queryAgentIsShow()));
    }

    @Test
    public void myAccountChangesTheAvatarAndChecksTheNewPassword() throws Exception {
        login(server, "13800000082");
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        assertTrue(screenText(account.getWindow().getDecorView()).contains("138****0082"));

        // Choosing the local option in the avatar popup starts a pick intent; answering it with a
        // media content URI makes the page start a crop intent for result.
        account.findViewById(R.id.my_account_head).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_local).performClick();
        Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop screen writes the cropped picture where it was asked to.
        FileOutputStream out = new FileOutputStream(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        out.write(new byte[2048]);
        out.close();
        // Returning the crop result uploads the written file, and the stored user photo becomes
        // non-empty once the server answers.
        shadowOf(account).receiveResult(crop, Activity.RESULT_OK, null);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !StringUtil.isEmpty(UserInstance.get().getUserInfo().getUserPhoto());
            }
        });
        String photo = UserInstance.get().getUserInfo().getUserPhoto();
        // A fresh SMS login, using the code lastSms reads back, returns the same userPhoto, which
        // shows that the server kept the upload.
        post(ApiUtil.sendLoginSMS("13800000082"));
        assertEquals(photo, JsonParser.parseString(post(ApiUtil.login("13800000082", server.lastSms("13800000082"))))
                .getAsJsonObject().get("userPhoto").getAsString());

        account.findViewById(R.id.my_account_edit_pwd).performClick();
        ModifyPwdActivity modify = next(account);
        assertTrue(screenText(modify.getWindow().getDecorView()).contains("138****0082"));
        ((EditText) modify.findViewById(R.id.et_user_modify_pwd)).setText("abcdef");
        modify.findViewById(R.id.btn_modify_pwd_next).performClick();
        assertEquals("密码须为6-20位字母和数字组合", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void couponsListReceiveTheUnclaimedAndUseADiscount() {
        String merchantNo = login(server, "13800000083");
        server.shell.setOpStatus(merchantNo, "COMPLETED");
        server.shell.presentCoupon("张三的店", merchantNo, "10.00");
        // The coupon list shows the pending 10.00 sum, the coupon kinds, and an expiry marker on
        // the first item that has one.
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        waitFor(shows(coupons, "您有 10 元待领取的优惠券"));
        String text = screenText(coupons.getWindow().getDecorView());
        assertTrue(text, text.contains("折扣券 | VIP折扣券") && text.contains("开通季度会员可用") && text.contains("降费券 | 收款降费券"));
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.item_my_coupon_imminent_expiry).getVisibility());

        // The top banner opens the unclaimed list. Receiving there toasts success, the parent
        // list's pending sum drops to 0, the unclaimed list stops naming the shop, and 10.00
        // appears among the owned coupons.
        coupons.findViewById(R.id.my_coupon_top).performClick();
        CouponUnreceiveActivity unclaimed = next(coupons);
        waitFor(shows(unclaimed, "张三的店赠送"));
        unclaimed.findViewById(R.id.item_my_coupon_buy).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "领取成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        waitFor(shows(coupons, "您有 0 元待领取的优惠券"));
        final CouponUnreceiveActivity list = unclaimed;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !screenText(list.getWindow().getDecorView()).contains("张三的店");
            }
        });
        assertTrue(screenText(coupons.getWindow().getDecorView()).contains("10.00"));

        // Using the discount coupon opens the VIP purchase with it applied: 64.00 to pay and 16.00
        // off, which adds up to 80.00 before the discount.
        coupons.findViewById(R.id.item_my_coupon_buy).performClick();
        BuyVipActivity buy = next(coupons);
        waitFor(shows(buy, "立即支付¥64.00"));
        assertTrue(screenText(buy.getWindow().getDecorView()).contains("优惠 16.00 元"));
    }
}
