/*
 * Holds the app's shared string constants: keys for passing values between screens,
 * SharedPreferences keys, broadcast names, server type and status codes, error codes and display
 * prefixes. Every field is declared in an interface, so each one is implicitly public, static and
 * final whether or not the modifiers are written out. Any class that implements or references the
 * interface sees the same values. All are compile-time string constants, so the compiler copies
 * each value into every class that uses it. Changing a value here therefore reaches other classes
 * only after they are recompiled. Renaming a field changes no stored or compared text; editing a
 * value does.
 */
package com.peltero.cp.utils;

/**
 * 系统常量类
 */
public interface ConstantConfig {

  /**
   * The two currency prefixes differ only in the space after the ¥ sign. QIAN leaves a gap before
   * the amount that follows and QIAN2 does not, so "¥ " + "12" reads "¥ 12" and "¥" + "12" reads
   * "¥12".
   */
  public final String QIAN = "¥ ";
  public final String QIAN2 = "¥";

  // banner链接到首页类型
  public final String HOME_AD = "ad";  // 普通广告位
  /**
   * HOME_AD is lowercase while the three layout values are camelCase words. String equality is
   * case-sensitive, so "gridOval" does not match "gridoval".
   */
  public final String HOME_LIST = "list";  // 列表样式
  public final String HOME_GRID_OVAL = "gridOval";  // 椭圆样式
  public final String HOME_GRID_GRIDRECTANGLE = "gridRectangle";  // 长方形样式

  /**
   * The five message types are short uppercase codes, and each value equals its suffix in the
   * field name.
   */
  public final String MSG_TYPE_MALL = "MALL";  // 系统消息类型
  public final String MSG_TYPE_CASH = "CASH";  // 系统消息类型
  public final String MSG_TYPE_PAY = "PAY";  // 系统消息类型
  public final String MSG_TYPE_PROFIT = "PROFIT";  // 系统消息类型
  public final String MSG_TYPE_OP = "OP";  // 系统消息类型

  // 图片后缀
  public final String IMG_FULL_SUFFIX = ".jpg";
  /**
   * Appending one suffix or the other to the same base name gives the full image or its cut
   * variant. For example, base "a" yields "a.jpg" and "a_cut.jpg".
   */
  public final String IMG_CUT_SUFFIX = "_cut.jpg";

  // 找回密码来源
  public final String FORGET_PWD_FROM_LOGIN = "FORGET_PWD_FROM_LOGIN";
  public final String FORGET_PWD_FROM_MODIFY = "FORGET_PWD_FROM_MODIFY";
  public final String FORGET_PWD_TYPE = "forget_pwd_type";

  // 设置密码类型
  public final String TYPE_SET_PWD_INIT = "LOGIN_PASSWORD";
  /**
   * These values do not echo their field names: TYPE_SET_PWD_INIT carries "LOGIN_PASSWORD". When
   * tracing where a set-password type comes from, search by value rather than by field name.
   */
  public final String TYPE_SET_PWD_FORGET = "FORGET_PASSWORD";
  public final String TYPE_SET_PWD_MODIFY = "MODIFY_PASSWORD";
  public final String CHARGE_INNER = "INNER";
  public final String UPOP = "UPOP";

  // 导航传参的key
  public final String NAV_SEND_KEY_PHONE = "nav_send_key_phone";
  public final String NAV_SEND_KEY_SET_PWD_TYPE = "nav_send_key_set_pwd_type";

  // 消息中心的广播
  public final String BROAD_CAST_MSG = "broad_cast_msg";
  /**
   * Every broadcast value in this interface is distinct and starts with "broad_cast_", so each
   * string names exactly one event.
   */
  public final String BROAD_CAST_ME_REFRESH = "broad_cast_me_refresh";  // 我的界面
  public final String BROAD_CAST_ME_COUPON_REFRESH = "broad_cast_me_coupon_refresh";  // 我的界面优惠券
  public final String BROAD_CAST_SHOP_REFRESH = "broad_cast_shop_refresh";  // 店铺界面
  public final String BROAD_CAST_SHOP_VIP_REFRESH = "broad_cast_shop_vip_refresh";  // 店铺界面
  public final String BROAD_CAST_SHOP_VIP_ALERT = "broad_cast_shop_vip_alert";  // 店铺界面vip弹窗
  public final String BROAD_CAST_INVITE = "broad_cast_invite";  // 邀请
  public final String BROAD_CAST_CASH = "broad_cast_cash";
  public final String BROAD_CAST_GOTO_ACTIVITY = "broad_cast_goto_activity";

  /**
   * 通过orderno把Main页面定位到已有的订单模块上
   */
  public final String INTENT_GOODS_ORDERNO = "intent_goods_orderno";

  /**
   * 动态的接口地址类型
   */
  public final String H5_ADDRESS = "H5_ADDRESS";

  public final String MT_WALLET = "MT_WALLET";

  // 店铺类型
  public final static String ALIPAY_XIANXIA = "ALIPAY_XIANXIA";
  /**
   * FACE_TO_FACE holds the shorter "FACE", while the other two shop types hold their own names.
   */
  public final static String FACE_TO_FACE = "FACE";
  public final static String WECHAT_MINI_PROGRAM = "WECHAT_MINI_PROGRAM";

  // 首页支付流程入口
  public final static String PAY_STANDARD = "PAY_STANDARD"; // 传统支付
  public final static String QUICK_PAY_STANDARD = "QUICK_PAY_STANDARD"; // 快捷支付
  /**
   * CASH_RECEIPT carries "FLAT_ACCOUNT", a value unrelated to its field name. Search for this text
   * when matching it against incoming data.
   */
  public final static String CASH_RECEIPT = "FLAT_ACCOUNT"; // 现金收款
  public final static String WALLET_PAY_PARAMS="wallet_pay_params";

  // SharedPreferences
  public final static String PREF_LOCATION_KEY = "pref_location_key_";
  /**
   * The value keeps the spelling "promotType". SharedPreferences entries are read back only by
   * their exact key, so editing the value would leave data written under the old key unread.
   */
  public final static String SP_KEY_PROMOTTYPE = "promotType";

  public final String BROAD_CAST_LOG_OUT = "broad_cast_log_out";   //退出登录

  public final static String INTENT_ORDER_INDEX = "intent_order_index";

  public final static String NO_MERCHANT = "TR10024";

  public final static String KEY_TRADE_BEAN = "key_trade_bean";
  // 消息详情 ROUTER KEY
  public final static String ROUTER_KEY_MSG_SOURCE = "ROUTER_KEY_MSG_SOURCE";
  public final static String MER10101 = "MER10101";
  public final static String MER20070 = "MER20070";  // 超过该商户当日交易金额限制
  //添加商圈首页角标显示
  public final static String SP_ACT_SHOW_RED_KEY = "SP_ACT_SHOW_RED_KEY";
  public final static String SP_ACT_SHOW_KEY = "SP_ACT_SHOW_KEY";
  // 滚动服务入口标识
  public final static String SERVICE_GUIDE = "service_guide";

  /**
   * LIMIT_INFO_FILE is a file name that includes its extension, not a preference key like
   * PREF_LIMIT_DATE.
   */
  public final static String PREF_LIMIT_DATE = "pref_limit_date";
  public final static String LIMIT_INFO_FILE = "limit.txt";

  // 交易信息相关
  public final static String KEY_COLLECT_TYPE = "key_collect_type";
  public final static String KEY_COLLECT_AMOUNT = "key_collect_amount";
  public final static String KEY_TRADE_STR = "key_trade_str";
  public final static String KEY_TRADE_REF = "key_trade_refresh";
  public final static String VAL_COLLECT_T1 = "T1";
  public final static String VAL_COLLECT_D0 = "D0";
  public final static String KEY_SEND_AUTH_TYPE = "key_send_auth_type";

  //存放实名认证信息
  public static final String AUTH_TYPE_AUTH = "AUTHENTICATION";
  //存放邀请商家信息
  public static final String AUTH_TYPE_INVITE = "APPLY_PROMOTER";
  //关联商家信息
  public static final String AUTH_TYPE_WALLET = "AUTHENTICATION_RELATE_WALLET";

  /**
   * The certification statuses are plain uppercase words: INIT, BASIC, INREVIEW, COMPLETED and
   * SETTLED. Nothing in this interface fixes an order among them.
   */
  public static final String CERTIFY_INIT = "INIT";
  public static final String CERTIFY_BASIC = "BASIC";
  //资料已经完善，审核中
  public static final String CERTIFY_INREVIEW = "INREVIEW";
  public static final String CERTIFY_COMPLETED = "COMPLETED";
  /** 已开通 */
  public static final String CERTIFY_SETTLED = "SETTLED";

  /** 认证资料Preferences存放的key */
  public static final String PREF_CERTIFY_RESULT_JSON_KEY = "certify_result_pref_key_";
  /** 银行卡识别结果Preferences存放的key */
  public static final String PREF_BANKCARD_JSON_KEY = "ocr_bankcard_pref_key";
  /** 身份证识别结果Preferences存放的key */
  public static final String PREF_IDCARD_JSON_KEY = "ocr_idcard_pref_key";
  /** 手动识别身份证结果Preferences存放的key */
  public static final String PREF_HANDLE_IDCARD_JSON_KEY = "handle_idcard_pref_key";
  /** 识别银行卡详细资料 */
  public static final String INTENT_CARD_BIN_PARAM = "CardBinInfo";
  /**
   * These image keys for the bank card, both ID card sides and the hand-held ID photo are
   * lowercase. Each one differs from the matching JSON preference key above.
   */
  public static final String BANKCARD_IMG_FRONT = "bankcard_img";
  public static final String IDCARD_IMG_FRONT = "idcard_img_front";
  public static final String IDCARD_IMG_BACK = "idcard_img_back";
  public static final String HANDLE_IDCARD_IMG = "handle_idcard_img";
  public static final String CANNOT_USE = "CANNOT_USE";

  /** 错误码-终止 */
  public static final String C10021 = "C10021";
  /** 错误码-无法支付 */
  public static final String C10020 = "C10020";
  /** 错误码-通道满-请稍后再试 */
  public static final String C10019 = "C10019";
  /** 错误码-超限额-请更换银行卡 */
  public static final String C10018 = "C10018";
  public static final String ONLINE = "ONLINE";
  /** 错误信息：商户审核中 */
  public static final String MERCHANT_VERTIFY_ING = "TR10025";
  /** 错误信息：超限额 */
  public static final String OVER_LIMIT = "OVER_LIMIT";
  /** 认证资料上报成功广播 */
  public static final String BROAD_CAST_CLOSE_RED = "broad_cast_close_red";

  /** 短信验证码验证成功，准备认证 */
  public static final String INTENT_BIND_CARD_BEAN = "bindCardBean";

  /** 确认支付金额数据 */
  public static final String COLLECT_PRODUCT_INFO = "collect_product_info";
  /** 新收款自定义弹窗 */
  public static final String COLLECT_DIALOG = "collect_dialog";
  public static final String BROAD_CAST_COLLECT_NEW = "broad_cast_collect_new";
  /** 正式前往收款 */
  public static final String COLLECT_FRONT_TO_NET = "TR15000";
  /** 自助绑卡 */
  public static final String COLLECT_FRONT_TO_BIND = "TR15001";
  /** 挂件引导到今日收款 */
  public static final String SERVICE_OPEN = "service_open";
  /** 挂件引导关闭 */
  public static final String SERVICE_CLOSE = "service_close";
  /** PwdInitData */
  public static final String PWD_INIT_DATA = "pwd_init_data";
  /** UniqueNo */
  public static final String PREF_BINDCARD_UNIQUENO = "bindcard_uniqueno_pref_key_";
  /** Token失效码 */
  public static final String TOKEN_INVALID = "99001023";
  public static final String INTENT_BIZ_OPEN = "intent_biz_open";
  /** 首页的两层菜单通道 */
  public static final String ORDER_ENTRANCE = "ORDER_ENTRANCE";
  /** 走订单首页的Fragment */
  public static final String ORDER_ENTRANCE_ME = "ORDER_ENTRANCE_ME";
  public static final String ORDER_ENTRANCE_SHOP = "ORDER_ENTRANCE_SHOP";
  /** 收款扫码 - wallet_cmd=wallet_cmd_scan */
  public static final String WALLET_CMD_SCAN = "wallet_cmd_scan";
  /** 首页open到商圈 - wallet_cmd=wallet_cmd_open */
  public static final String WALLET_CMD_OPEN = "wallet_cmd_open";
  /** wallet_cmd=wallet_cmd_pay */
  public static final String WALLET_CMD_PAY = "wallet_cmd_pay";
  /** open到订单 wallet_cmd=wallet_cmd_me */
  public static final String WALLET_CMD_ME = "wallet_cmd_me";
  /** ShopActivityCode  shop_cmd=shop_cmd_order*/
  public static final String SHOP_CMD = "shop_cmd";
  /**
   * This value uses the "shop_cmd_" prefix of SHOP_CMD rather than the "wallet_cmd_" prefix of the
   * wallet commands.
   */
  public static final String SHOP_CMD_HOME_COLLECT="shop_cmd_home_collect";
  /** wallet_cmd=wallet_paytype*/
  public static final String WALLET_CMD = "wallet_cmd";  // 首页支付
  /**
   * The entrance key and its four values all begin with "wallet_pay_ectrance". The values add
   * "_order", "_collect", "_mall" or "_vip", so none of them equals the key itself.
   */
  public static final String WALLET_PAY_ENTRANCE = "wallet_pay_ectrance";  // 支付入口
  public static final String WALLET_PAY_ENTRANCE_ORDER = "wallet_pay_ectrance_order";
  public static final String WALLET_PAY_ENTRANCE_COLLECT = "wallet_pay_ectrance_collect";
  public static final String WALLET_PAY_ENTRANCE_MALL = "wallet_pay_ectrance_mall";
  public static final String WALLET_PAY_ENTRANCE_VIP = "wallet_pay_ectrance_vip";
  /** 任务完成通知 */
  public static final String TASK_COMPLETE_NOTIFY = "A1001";
  /**
   * Both task-complete constants hold "A1001", so a check against either one matches the same
   * code.
   */
  public static final String TASK_COMPLETE_NOTIFY_NEW = "A1001";

  /** 优惠卷 */
  public static final String COUPON_EXPIRE_REMIND = "1003";
  /**
   * The coupon states are numeric text, "1001", "1002" and "1003". They are declared as strings,
   * so they compare by text and not by number.
   */
  public static final String COUPON_RECEIVED = "1002";
  public static final String COUPON_UNRECEIVE = "1001";

  public static final String INTENT_COLLECT_CONFIRM = "collectConfirm";
  //任务中心
  public final static String FRAG_REWARD_INDEX = "frag_reward_index";
  public final static String MALL_TOKEN = "mall_token";
  /**
   * Each MAIN_ key and AUTH_USER_INFO gives user, membership, shop VIP, shop, upgrade and
   * certification data a separate lowercase key.
   */
  public final static String MAIN_USER_INFO = "main_user_info";  // 用户信息
  public final static String MAIN_VIP_INFO = "main_vip_info";  // 会员信息
  public final static String MAIN_SHOP_VIP = "main_shop_vip";  // 店铺vip信息
  public final static String MAIN_SHOP_INFO = "main_shop_info";  // 店铺信息
  public final static String MAIN_UPDATE_INFO = "main_update_info";  // 升级信息
  public final static String AUTH_USER_INFO = "auth_user_info";  // 认证信息
}
