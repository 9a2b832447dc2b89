/*
 * Holds the ARouter path strings for the app's screens as constants; interface fields are
 * implicitly public static final, so callers read them directly, as BasePresenter does with
 * USER_LOGIN_NEW when logging out. In ARouter the first path segment is the route group by
 * default, so each path's leading segment decides its group.
 */
package com.peltero.cp.base;

public interface RouterConfig {
    /*主页框架*/
    String APP_MAIN = "/app/CloudTabbarVC";
    /*首页*/
    String HOME_FRAG = "/home/HomeVC";
    /*消息*/
    String MSG_FRAG = "/message/MTNotificationVC";
    /**
     * WEB_FRAG, WEB_ACT_LOGIN and WEB_ACT_INVITE share the final segment MTWebviewVC but differ in
     * group, so they are three separate routes.
     */
    String WEB_FRAG = "/webfrag/MTWebviewVC";
    /*商城*/
    String MALL_FRAG = "/mall/MTMallVC";
    /*商店*/
    String SHAOP_FRAG = "/shop/MTMyShopVC";
    /*我的*/
    String ME_FRAG = "/me/AccountVC";
    /*我的账户*/
    String ME_MY_ACCOUNT = "/me/MTMyAccountVC";
    /*我的 -- 设置*/
    String ME_SETTING = "/me/SettingVC";
    /*我的优惠券*/
    String ME_COUPON = "/me/CouponListVC";
    /*未领取优惠券列表*/
    String ME_COUPON_UNRECEIVE = "/me/CouponUnClaimedVC";
    /*===============================扫码收钱*/
    String QRCODE_GATHERING = "/shop/QRCodeCollectVC";
    /*===============================扫码收钱初始化跳转*/
    String COLLECT_FIRST = "/collect/CollectionVC";
    /**
     * Paired with COLLECT_FIRST in the same collect group.
     */
    String COLLECT_SECOND = "/collect/PaymentVC";

    /*===============================收钱项目首页初始化*/
    String COLLECT_NEW = "/collect/DealVC";
    /*===============================收钱完成页面*/
    String COLLECT_RESULT = "/collect/MTMakeDealSuccessVC";

    // 交易列表与详情
    String TRADE_LIST = "/trade/EssayTradeVC";
    String TRADE_DETAIL = "/trade/EssayDetailVC";

    // 绑定银行卡
    String BINDCARD_LIST = "/collect/BindCardListVC";
    /**
     * The bind-card steps and result share the collect group with the collection screens rather
     * than having a group of their own.
     */
    String BINDCARD_STEP1 = "/collect/BindCardStepOneVC";
    String BINDCARD_STEP2 = "/collect/BindCardStepTwoVC";
    String BINDCARD_RESULT = "/collect/BindCardResultVC";

    // 认证OCR页面的说明页
    String CERTIFY_GUIDE = "/certify/MTCertifyExplainVC";
    // 此页面展示用户OCR识别或手动填写的身份证信息，以待二次 确认
    String CERTIFY_CONFIRM_ID = "/certify/MTCertifyOpenVC";
    // 身份证、银行卡OCR识别
    String CERTIFY_OCR_ID = "/ocr/MTCertifyIdVC";
    /**
     * Both OCR routes sit in the ocr group, while the pages around them sit in certify.
     */
    String CERTIFY_OCR_BANK = "/ocr/MTCertifyBankCardVC";

    /**
     * These segments are lower-case or camelCase words rather than a VC-style name; ARouter
     * matches the whole string, so callers must use it exactly as written here.
     */
    String CERTIFY_CONFIRM_BANK = "/certify/bank_confirm";
    String CERTIFY_HAND_ID = "/certify/hand_id";
    String CERTIFY_SUPPORT_BANKS = "/certify/supportBanks";
    String CERTIFY_NAME = "/certify/CertificationVC";
    String CERTIFY_RESULT = "/certify/MTCertifyAuditVC";

    /*===============================主页的首次开通界面导航*/
    String WALLET_OPEN_GUIDE = "/certify/OpenWalletVC";
    /*===============================主页的首次邀请注册导航*/
    String INVITE_OPEN_GUIDE = "/certify/OpenInvitationVC";
    /*===============================WebView启动到登录地址*/
    String WEB_ACT_LOGIN = "/webact/MTWebviewVC";
    /**
     * Sits in the webact group with WEB_ACT, WEB_ACT_LOGIN and the web mall routes.
     */
    String WEB_POSTER = "/webact/InvitePostersVC";

    String WEB_MALL = "/webact/MTWebMallVC";
    String WEB_MALL_ACT = "/webact/MTMallWebviewVC";
    String WEB_GOODS_ACT = "/webact/MTGoodsWebviewVC";

    /*===============================邀请开通钱包 */
    String WALLET_OPEN_PRE = "/invite/walletPre";
    String WEB_ACT_INVITE = "/webVerify/MTWebviewVC";
    /*===============================升级为VIP*/
    String VIP_BUY = "/vip/OpenVIPVC";
    String VIP_CENTER = "/vip/VIPCenterVC";
    String VIP_HISTORY = "/vip/VIPBillsVC";
    String ME_LEVEL = "/me/MTAccountLevelVC";
    /*===============================注册*/
    String USER_REGISTER = "/user/RegisterVC";
    /*===============================新登录页面*/
    String USER_LOGIN_NEW = "/user/LoginVC";
    String USER_MODIFY_PWD = "/user/ModifyPasswordVC";
    String USER_SET_PWD = "/user/ResetPasswordVC";
    /**
     * USER_LOGIN and USER_LOGIN_NEW are distinct paths; gotoLogin in BasePresenter opens
     * USER_LOGIN_NEW.
     */
    String USER_LOGIN = "/user/LoginOldVC";
    String USER_FORGET_PWD = "/user/ForgetLoginPasswordVC";
    //APP入口
    String APP_LAUNCH = "/app/MTLaunchVC";

    //客服專屬顧問
    String SHOP_CUSTOMER_SERVICE = "/shop/MyExclusiveConsultantVC";
    //邀请好友列表
    String INVITATION_LIST = "/invitation/MyInvitersVC";

    String INVITATION_REWARDS = "/invitation/RewardsDetailVC";
    //奖励明细列表
    String INVITATION_REWARD_LIST = "/invitation/RewardsDetailListVC";
    //优惠券领取
    String INVITATION_PRESENT_COUPON_LIST = "/invitation/PresentCouponListVC";
    //静态网页
    String WEB_ACT = "/webact/MTStaticWebVC";

    //售货员_销售目标
    String SALES_JOBS = "/salesman/MTSalesGoalsVC";
    //我的店铺_基本资料
    String SHOP_INFO = "/shop/MTShopInfoVC";
    //店铺名称
    String SHOP_NAME = "/shop/MTShopNameVC";
    //收款服务设置
    String SHOP_RECEIVABLES_SERVICE = "/shop/MTShopReceivablesServicesVC";
    //设置订单信息
    String SHOP_SET_ORDER_INFO = "/shop/MTSetOrderInfoVC";
    //修改结算卡
    String SHOP_CHANGE_SETTLE_CARD = "/shop/MTChangeSettleCardVC";
    //商品订单
    String SHOP_ORDER = "/shop/MTShopOrder";
    //我的商品
    String MALL_MY_GOODS = "/mall/MTShippingListVC";
    //认证信息
    String SHOP_CERTIFY_INFO = "/shop/MTShopCertifyInfoVC";
    //开通店铺
    String OPEN_SHOP = "/certify/OpenShopVC";
    //跳转开/通店铺
    String WEB_ACT_OPEN_SHOP = "/webact/MTNeedOpenShopVC";
    //商品管理
    String GOODS_MANAGE = "/shop/GoodsManage";
}
