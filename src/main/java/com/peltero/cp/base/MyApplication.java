/*
 * onCreate sets the static handle first, then initializes ARouter, registers each route path to
 * its page class, and finally adds the certification interceptor. The table is many-to-one: some
 * paths share a class, and fragments are registered next to activities. The interceptor is added
 * only after every route is in the table.
 */
package com.peltero.cp.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kernal.passportreader.sdk.CameraActivity;
import com.kernal.passportreader.sdk.CameraActivityB;
import com.peltero.cp.certify.interceptor.CertifyInterceptor;
import com.peltero.cp.collect.ui.BindCardResultActivity;
import com.peltero.cp.collect.ui.BindCardStepOneActivity;
import com.peltero.cp.collect.ui.BindCardStepTwoActivity;
import com.peltero.cp.collect.ui.CollectFirstActivity;
import com.peltero.cp.collect.ui.CollectNewActivity;
import com.peltero.cp.collect.ui.CollectResultActivity;
import com.peltero.cp.collect.ui.CollectSecondActivity;
import com.peltero.cp.mall.ui.MyGoodActivity;
import com.peltero.cp.certify.ui.CertifyStatusActivity;
import com.peltero.cp.certify.ui.ConfirmBankActivity;
import com.peltero.cp.certify.ui.ConfirmIdActivity;
import com.peltero.cp.certify.ui.OpenInviteGuideActivity;
import com.peltero.cp.certify.ui.OpenShopGuideActivity;
import com.peltero.cp.certify.ui.OpenWalletGuideActivity;
import com.peltero.cp.certify.ui.SupportBanksActivity;
import com.peltero.cp.certify.ui.TakePictureActivity;
import com.peltero.cp.h5.FragmentH5;
import com.peltero.cp.h5.WebActivity;
import com.peltero.cp.h5.WebMallActActivity;
import com.peltero.cp.main.MainActivity;
import com.peltero.cp.main.SplashActivity;
import com.peltero.cp.mall.ui.FragMall;
import com.peltero.cp.me.ui.CouponUnreceiveActivity;
import com.peltero.cp.me.ui.FragMe;
import com.peltero.cp.me.ui.ModifyPwdActivity;
import com.peltero.cp.me.ui.MyAccountActivity;
import com.peltero.cp.me.ui.MyCouponActivity;
import com.peltero.cp.me.ui.SettingActivity;
import com.peltero.cp.message.ui.FragMsgNew;
import com.peltero.cp.message.ui.MsgActivity;
import com.peltero.cp.shop.ui.ChangeSettleCardActivity;
import com.peltero.cp.shop.ui.CustomerServiceActivity;
import com.peltero.cp.shop.ui.FragShop3;
import com.peltero.cp.shop.ui.GoodsManageActivity;
import com.peltero.cp.shop.ui.ShopCertifyInfoActivity;
import com.peltero.cp.shop.ui.ShopInfoActivity;
import com.peltero.cp.shop.ui.ShopNameActivity;
import com.peltero.cp.shop.ui.ShopOrderActivity;
import com.peltero.cp.shop.ui.ShopReceivablesServicesActivity;
import com.peltero.cp.trade.query.ui.TradeDetailActivity;
import com.peltero.cp.trade.query.ui.TradeListActivity;
import com.peltero.cp.ui.BuyVipActivity;
import com.peltero.cp.ui.BuyVipHistoryActivity;
import com.peltero.cp.ui.VipActivity;
import com.peltero.cp.user.ui.LoginActivity;

/**
 * The application: a static handle for code without a context, and the route table, filled here
 * because no annotation processor generates it.
 */
public class MyApplication extends Application {
    /**
     * This is null until onCreate runs, and it is set on the main thread before any route is
     * registered.
     */
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // The handle is set before anything else in onCreate, so code run from the registrations
        // below can already read it.
        instance = this;
        // Routes are registered only after this init call, and that order should be kept.
        ARouter.init(this);
        // One line per route whose page exists.
        ARouter.register(RouterConfig.APP_LAUNCH, SplashActivity.class);
        // Two paths, USER_LOGIN_NEW and USER_LOGIN, both open LoginActivity.
        ARouter.register(RouterConfig.USER_LOGIN_NEW, LoginActivity.class);
        ARouter.register(RouterConfig.USER_LOGIN, LoginActivity.class);
        ARouter.register(RouterConfig.APP_MAIN, MainActivity.class);
        ARouter.register(RouterConfig.SHOP_CUSTOMER_SERVICE, CustomerServiceActivity.class);
        // Fragment classes such as FragShop3 are route targets too; BaseFrag.navigation returns
        // the route's result as an Object.
        ARouter.register(RouterConfig.SHAOP_FRAG, FragShop3.class);
        ARouter.register(RouterConfig.SHOP_INFO, ShopInfoActivity.class);
        ARouter.register(RouterConfig.SHOP_NAME, ShopNameActivity.class);
        ARouter.register(RouterConfig.SHOP_CERTIFY_INFO, ShopCertifyInfoActivity.class);
        ARouter.register(RouterConfig.SHOP_CHANGE_SETTLE_CARD, ChangeSettleCardActivity.class);
        ARouter.register(RouterConfig.SHOP_ORDER, ShopOrderActivity.class);
        ARouter.register(RouterConfig.GOODS_MANAGE, GoodsManageActivity.class);
        ARouter.register(RouterConfig.SHOP_RECEIVABLES_SERVICE, ShopReceivablesServicesActivity.class);
        // Six web paths share WebActivity, and the two WEB_MALL paths below share
        // WebMallActActivity.
        ARouter.register(RouterConfig.WEB_ACT_LOGIN, WebActivity.class);
        ARouter.register(RouterConfig.WEB_ACT, WebActivity.class);
        ARouter.register(RouterConfig.WEB_ACT_OPEN_SHOP, WebActivity.class);
        ARouter.register(RouterConfig.WEB_ACT_INVITE, WebActivity.class);
        ARouter.register(RouterConfig.WEB_GOODS_ACT, WebActivity.class);
        ARouter.register(RouterConfig.WEB_POSTER, WebActivity.class);
        ARouter.register(RouterConfig.WEB_MALL, WebMallActActivity.class);
        ARouter.register(RouterConfig.WEB_MALL_ACT, WebMallActActivity.class);
        ARouter.register(RouterConfig.WEB_FRAG, FragmentH5.class);
        ARouter.register(RouterConfig.MALL_FRAG, FragMall.class);
        // OPEN_SHOP, CERTIFY_GUIDE and CERTIFY_NAME all open OpenShopGuideActivity.
        ARouter.register(RouterConfig.OPEN_SHOP, OpenShopGuideActivity.class);
        ARouter.register(RouterConfig.CERTIFY_GUIDE, OpenShopGuideActivity.class);
        ARouter.register(RouterConfig.CERTIFY_NAME, OpenShopGuideActivity.class);
        // The ID route and the bank route use the passportreader SDK's classes directly:
        // CameraActivity here and CameraActivityB for CERTIFY_OCR_BANK.
        ARouter.register(RouterConfig.CERTIFY_OCR_ID, CameraActivity.class);
        ARouter.register(RouterConfig.CERTIFY_HAND_ID, TakePictureActivity.class);
        ARouter.register(RouterConfig.CERTIFY_CONFIRM_ID, ConfirmIdActivity.class);
        ARouter.register(RouterConfig.CERTIFY_OCR_BANK, CameraActivityB.class);
        ARouter.register(RouterConfig.CERTIFY_CONFIRM_BANK, ConfirmBankActivity.class);
        ARouter.register(RouterConfig.CERTIFY_SUPPORT_BANKS, SupportBanksActivity.class);
        ARouter.register(RouterConfig.CERTIFY_RESULT, CertifyStatusActivity.class);
        ARouter.register(RouterConfig.WALLET_OPEN_GUIDE, OpenWalletGuideActivity.class);
        ARouter.register(RouterConfig.INVITE_OPEN_GUIDE, OpenInviteGuideActivity.class);
        ARouter.register(RouterConfig.ME_FRAG, FragMe.class);
        ARouter.register(RouterConfig.ME_MY_ACCOUNT, MyAccountActivity.class);
        ARouter.register(RouterConfig.ME_SETTING, SettingActivity.class);
        ARouter.register(RouterConfig.ME_COUPON, MyCouponActivity.class);
        ARouter.register(RouterConfig.ME_COUPON_UNRECEIVE, CouponUnreceiveActivity.class);
        ARouter.register(RouterConfig.USER_MODIFY_PWD, ModifyPwdActivity.class);
        ARouter.register(RouterConfig.VIP_BUY, BuyVipActivity.class);
        ARouter.register(RouterConfig.VIP_CENTER, VipActivity.class);
        ARouter.register(RouterConfig.VIP_HISTORY, BuyVipHistoryActivity.class);
        ARouter.register(RouterConfig.COLLECT_NEW, CollectNewActivity.class);
        ARouter.register(RouterConfig.COLLECT_FIRST, CollectFirstActivity.class);
        ARouter.register(RouterConfig.COLLECT_SECOND, CollectSecondActivity.class);
        ARouter.register(RouterConfig.COLLECT_RESULT, CollectResultActivity.class);
        ARouter.register(RouterConfig.MALL_MY_GOODS, MyGoodActivity.class);
        ARouter.register(RouterConfig.BINDCARD_STEP1, BindCardStepOneActivity.class);
        ARouter.register(RouterConfig.BINDCARD_STEP2, BindCardStepTwoActivity.class);
        ARouter.register(RouterConfig.BINDCARD_RESULT, BindCardResultActivity.class);
        ARouter.register(RouterConfig.MSG_FRAG, FragMsgNew.class);
        // This path is a literal rather than a RouterConfig constant, so callers have to use
        // exactly this string to reach MsgActivity.
        ARouter.register("/msg/MsgNew", MsgActivity.class);
        ARouter.register(RouterConfig.TRADE_LIST, TradeListActivity.class);
        ARouter.register(RouterConfig.TRADE_DETAIL, TradeDetailActivity.class);
        // The interceptor is added last, after the full route table exists.
        ARouter.addInterceptor(new CertifyInterceptor());
    }
}
