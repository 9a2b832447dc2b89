package com.peltero.cp.base.bean;

/**
 * API常量
 */
public interface ApiMethod {
    /**
     * 商户认证信息
     */
    String AUTH_MERCHANT_INFO = "/rest/v1.0/mt-merchant/merchant/authMerchantInfo";

    /**
     * 绑卡下单
     */
    String BIND_CARD = "/rest/v1.0/mt-tradecenter/yopbindcard/createorder";

    /**
     * 绑卡短信确认
     */
    String BIND_CARD_CONFIRM = "/rest/v1.0/mt-tradecenter/yopbindcard/confirmsms";

    /**
     * 发送绑卡短信
     */
    String BIND_CARD_SMS = "/rest/v1.0/mt-tradecenter/yopbindcard/sendsms";

    /**
     * 计算交易手续费
     */
    String CALCULATE_FEE = "/rest/v1.0/mt-merchant/calculate/fee";

    /**
     * 查询订单手续费
     */
    String CALCULATE_FEE_BATH = "/rest/v1.0/mt-tradecenter/queryOrderFee";

    /**
     * 提交商户个人基本信息
     */
    String CERTIFY_BASIC_INFO = "/rest/v1.0/mt-merchant/merchant/uploadBasicInfo";

    /**
     * 提交商户结算账户信息接口
     */
    String CERTIFY_SETTLE_INFO = "/rest/v1.0/mt-merchant/merchant/uploadSettleInfo";
    /**
     * 变更收单卡卡号接口
     */
    String CHANGE_SETTLE_CARD = "/rest/v1.0/mt-merchant/changesettle/changesettle";
    /**
     * 检查最新版本
     */
    String CHECK_VERSION = "/rest/v1.0/mt-merchant/version/check";

    /**
     * 前置校验
     */
    String COLLECT_FRONT = "/rest/v1.0/mt-tradecenter/frontcheck";
    /**
     * 创建订单二维码
     */
    String CREATE_ORDER_QRCODE = "/rest/v1.0/mt-merchant/shop/addOrderQrCode";
    /**
     * 创建收单
     */
    String CREATE_TRADE = "/rest/v1.0/mt-tradecenter/yop-trade/createtrade";
    /**
     * 活动列表
     */
    String GET_ACTIVITY_LIST = "/rest/v1.0/mt-customer/activityInfo/queryActivityList";
    /**
     * 获取代理人首页邀请数据接口
     */
    String GET_HOME_INVITE_DATA = "/rest/v1.0/mt-marketing/alliance-promoter/get-invite-data-for-promoter-and-saleman";


    /**
     * 邀请信息
     */
    String INVITE_INFO = "/rest/v1.0/mt-merchant/merchant/inviteInfo";
    /**
     * 获取地址信息
     */
    String LBS_LOCATION = "/rest/v1.0/mt-merchant/lbs/localtion";
    /**
     * 交易限额
     */
    String LIMIT_INFO = "/rest/v1.0/mt-merchant/product/queryLimitInfo";
    /**
     * 查询开放的会员模式列表
     */
    String MEMBER_MODEL = "/rest/v1.0/marketing/member/query-member-model-list";
    /**
     * 更新商户门店信息接口
     */
    String MODIFY_SHOP_INFO = "/rest/v1.0/mt-merchant/shop/modifyShopInfo";
    /**
     * 赠送优惠券
     */
    String PRESENT_COUPON = "/rest/v1.0/mt-marketing/coupon/presentCoupon";
    /**
     * 查询商户费率
     */
    String PRODUCT_FEE = "/rest/v1.0/mt-merchant/query/product/fee";

    /**
     * 批量查询商户业务费率接口
     */
    String PRODUCT_FEE_NEW = "/rest/v1.0/mt-merchant/batch/product/fee";

    /**
     * 是否展示代理人开关接口
     */
    String QUERY_AGENT_IS_SHOW = "/rest/v1.0/mt-marketing/sale-man-data/check-sale-man-flag";
    /**
     * 查询绑卡
     */
    String QUERY_BINDED_CARDS = "/rest/v1.0/mt-cardaccount/card-account/query-bind-info";

    /**
     * 查询支持的卡bin，信用卡还是储蓄卡
     */
    String QUERY_CARD_BIN = "/rest/v1.0/mt-cardaccount/card-bin/query-suport-card-bin-info";

    /**
     * 查询顾问信息接口
     */
    String QUERY_COUNSELOR_INFO = "/rest/v1.0/mt-merchant/counselor_info/query_counselor_info";
    /**
     * 查询优惠券分类列表
     */
    String QUERY_COUPON_CLASSIFY_LIST = "/rest/v1.0/mt-marketing/coupon/queryCouponClassifyList";
    /**
     * 查询优惠券赠送记录
     */
    String QUERY_COUPON_PRESENT_RECORD = "/rest/v1.0/mt-marketing/coupon/queryCouponPresentRecord";
    /**
     * 查询首页活动数据
     */
    String QUERY_HOME_ACT_INFO = "/rest/v1.0/mt-customer/activityInfo/queryActivityRemind";

    /**
     * 查询商户优惠券接口
     */
    String QUERY_MERCHANT_COUPON_INFO = "/rest/v1.0/mt-marketing/coupon/queryMerchantCouponInfo";
    /**
     * 查询商户信息接口
     */
    String QUERY_MERCHANT_INFO = "/rest/v1.0/mt-merchant/merchant/get-merchant-info";
    /**
     * 查询运营经理信息接口
     */
    String QUERY_OP_INFO = "/rest/v1.0/mt-merchant/merchant/get-op-info";

    /**
     * 查询产品限额
     */
    String QUERY_PRODUCT_LIMIT = "/rest/v1.0/mt-tradecenter/yop-front-check/query-product-limit";
    /**
     * 查询推送消息
     */
    String QUERY_PUSH_MESSAGE = "/rest/v1.0/mt-tools/push/query";
    /**
     * 查询商户累计已结算分润接口
     */
    String QUERY_SETTLED_PROFIT = "/rest/v1.0/mt-marketing/profit/settle/query";

    /**
     * 查询商户门店商品列表
     */
    String QUERY_SHOP_GOODS_LIST = "/rest/v1.0/mt-merchant/shopGoods/queryShopGoodsList";
    /**
     * 查询商户门店信息
     */
    String QUERY_SHOP_INFO = "/rest/v1.0/mt-merchant/shop/queryShopInfo";

    /**
     * 客户收款限额及服务费接口
     */
    String QUERY_SHOP_LIMIT_AND_FEE = "/rest/v1.0/mt-marketing/fee-info/query-proceeds-limit-and-fee";
    /**
     * 查询商户门店二维码信息
     */
    String QUERY_SHOP_QRCODE = "/rest/v1.0/mt-merchant/shop/queryQrCodeInfo";

    /**
     * 查询单个订单的收单信息
     */
    String QUERY_SINGLE_ORDER = "/rest/v1.0/mt-tradecenter/queryOrder";

    /**
     * 查询支持收单的卡
     */
    String QUERY_SUPPORT_CARDS = "/rest/v1.0/mt-cardaccount/card-support/query-support-card";
    /**
     * 查询商户累计分润接口
     */
    String QUERY_TOTAL_PROFIT = "/rest/v1.0/mt-marketing/total/profit/query";
    /**
     * 查询收单交易信息
     */
    String QUERY_TRADE = "/rest/v1.0/mt-tradecenter/yop-trade/querytrade";

    /**
     * 查询商户累计未结算分润接口
     */
    String QUERY_UNSETTLED_PROFIT = "/rest/v1.0/mt-marketing/profit/unsettle/query";
    /**
     * 上传错误日志接口
     */
    String SEND_LOG = "/rest/v1.0/mt-merchant/merchan-error-log/sendmerchanerrorlog";
    /**
     * 创建订单接口
     */
    String TRADE_CREATE_ORDER = "/rest/v1.0/mt-tradecenter/createorder";

    /**
     * 批量查询订单接口
     */
    String TRADE_QUERY = "/rest/v1.0/mt-tradecenter/querybatchorder";

    /**
     * 待结算订单数量
     */
    String UN_CASH_COUNT = "/rest/v1.0/mt-tradecenter/querywaitcashcount";
    /**
     * 更新用户头像
     */
    String UPLOAD_HEAD_PHOTO = "/rest/v1.0/mt-merchant/update/user/photo";
    /**
     * 上传文件
     */
    String UPLOAD_USER_HEAD = "/rest/v1.0/mt-merchant/upload-file/upload-file";
    /**
     * 商户登录（发送登录短信）
     */
    String USER_LOGIN_SEND_MSG = "/rest/v1.0/mt-merchant/user/login/sms/send";
    /**
     * 商户登录（验证登录短信）
     */
    String USER_LOGIN_VERIFY_MSG = "/rest/v1.0/mt-merchant/user/login/sms/verify";
    /**
     * 注销
     */
    String USER_LOGOUT = "/rest/v1.0/mt-merchant/user/logout";
    /**
     * 创建会员充值订单接口
     */
    String VIP_CREATE = "/rest/v1.0/mt-marketing/vip/deal/create";
    /**
     * vip信息
     */
    String VIP_INFO = "/rest/v1.0/mt-marketing/vipInfo/query";
    /**
     * 查询商户会员购买记录接口
     */
    String VIP_ORDER_LIST = "/rest/v1.0/mt-marketing/vipOrderList/query";
    /**
     * 查询会员交易订单接口
     */
    String VIP_ORDER_QUERY = "/rest/v1.0/mt-marketing/vipOrder/query";
    /**
     * vip产品查询
     */
    String VIP_QUERY = "/rest/v1.0/mt-marketing/vipProduct/query";
}
