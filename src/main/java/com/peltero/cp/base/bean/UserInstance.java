/*
 * A process-wide singleton that caches user-related objects in memory and backs them with stored
 * preferences and one file. Each getter fills its cache lazily by reading a preference string and
 * parsing it with JsonConverter. Each setter first writes the raw string back, then reparses it,
 * or clears the cache when the string is empty. Limit data lives in a file, together with a saved
 * timestamp that decides whether it is still returned. The merchant info key is built from the
 * current user's merchant number, so user info must be loaded before merchant info is read or
 * written.
 */
package com.peltero.cp.base.bean;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.peltero.cp.base.MyApplication;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.FileUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户的属性类
 */
public class UserInstance {
    /**
     * 将要进行提现操作
     */
    public static boolean gotoWithDraw = false;
    /**
     * 将要进行vip购买操作
     */
    public static boolean gotoVipBuy = false;
    /**
     * 刷新标记
     */
    public static Map<String, Boolean> refreshMap = new HashMap<>();
    /**
     * Created eagerly when the class loads. Together with the private constructor, this makes
     * get() hand out this one instance on every call.
     */
    private final static UserInstance s_userInstance = new UserInstance();
    /**
     * 认证用户信息
     */
    private AuthUserInfo authUserInfo;
    /**
     * collect 产品信息
     */
    private CollectProduct collectProduct;
    /**
     * 限额信息
     */
    private LimitInfo limitInfo;
    /**
     * 商城的token
     */
    private String mallToken;
    /**
     * 商户认证结果信息
     */
    private MerchantInfo merchantInfo;
    /**
     * 升级信息
     */
    private UpdateInfo updateInfo;
    /**
     * 用户信息
     */
    private UserInfo userInfo;
    /**
     * vip信息
     */
    private VipInfo vipInfo;

    private UserInstance() {
    }

    public static UserInstance get() {
        return s_userInstance;
    }

    /**
     * Reads the VERSION_ID entry from the application's manifest meta-data. If the package lookup
     * throws NameNotFoundException, it returns an empty string instead. getUpdateInfo and
     * setUpdateInfo use this value as their preference key.
     */
    public static String getVersionId() {
        String verStr = "";
        try {
            ApplicationInfo appInfo = MyApplication.instance.getPackageManager()
                    .getApplicationInfo(MyApplication.instance.getPackageName(), PackageManager.GET_META_DATA);
            verStr = appInfo.metaData.getString("VERSION_ID");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verStr;
    }

    /**
     * 清空user info
     */
    public void clearData() {
        // Clears each listed item by passing an empty string through its setter, which resets both
        // the stored preference and the in-memory cache. User info and update info are not
        // touched. setMerchantInfo builds its key from the still-loaded user's merchant number, so
        // that key points at the current user's entry.
        setCollectProduct("");
        setMerchantInfo("");
        setVipInfo("");
        setAuthUserInfo("");
        setShopVip("");
        setMallToken("");
        setLimitInfo("");
        setShopInfo("");
    }

    /**
     * Returns the cached value when one exists. Otherwise it loads and parses the stored JSON. An
     * empty preference returns null without caching, so each later call reads the preference
     * again.
     */
    public AuthUserInfo getAuthUserInfo() {
        if (authUserInfo == null) {
            String authUserInfoStr = FileUtil.getPres(MyApplication.instance, "auth_user_info");
            LogUtil.i("getAuthUserInfo " + authUserInfoStr);
            if (StringUtil.isEmpty(authUserInfoStr))
                return null;

            authUserInfo = JsonConverter.fromJson(authUserInfoStr, AuthUserInfo.class);
        }
        return authUserInfo;
    }

    public CollectProduct getCollectProduct() {
        if (collectProduct == null) {
            String collectProductStr = FileUtil.getPres(MyApplication.instance, "collect_product_info");
            LogUtil.i("collectProduct = null " + collectProductStr);
            if (StringUtil.isEmpty(collectProductStr))
                return null;

            collectProduct = JsonConverter.fromJson(collectProductStr, CollectProduct.class);
        }
        return collectProduct;
    }

    /**
     * Returns null when no timestamp is stored or when BizUtil.isBeyondSeven reports that the
     * timestamp saved by setLimitInfo is too old compared with now. Otherwise it loads limit.txt
     * into the cache once and returns it. An expired result does not clear the cache; it only
     * returns null.
     */
    public LimitInfo getLimitInfo() {
        LimitInfo info = null;
        String returnString = FileUtil.getPres(MyApplication.instance, "pref_limit_date");
        if (StringUtil.isNotEmpty(returnString)) {
            if (BizUtil.isBeyondSeven(Long.parseLong(returnString), System.currentTimeMillis())) {
                LogUtil.i("限额数据已过期");
            } else {
                LogUtil.i("限额数据未过期");
                if (limitInfo == null)
                    limitInfo = FileUtil.getData(MyApplication.instance, "limit.txt", LimitInfo.class);
                info = limitInfo;
            }
        }
        return info;
    }

    /**
     * An empty or missing token gives null and is not cached. A non-empty value is kept, so later
     * preference edits are not seen until setMallToken is called.
     */
    public String getMallToken() {
        if (mallToken == null) {
            String value = FileUtil.getPres(MyApplication.instance, "mall_token");
            if (StringUtil.isEmpty(value))
                return null;

            mallToken = value;
        }
        return mallToken;
    }

    /**
     * The key is the prefix plus the merchant number. For example, merchant number 123 reads
     * "certify_result_pref_key_123". When nothing is stored it returns a new blank MerchantInfo
     * rather than null, and does not cache it. A cached value is not tied to a merchant number;
     * only setMerchantInfo resets it.
     */
    public MerchantInfo getMerchantInfo() {
        if (merchantInfo == null) {
            String merchantInfoStr = FileUtil.getPres(MyApplication.instance, "certify_result_pref_key_" + getUserInfo().getMerchantNo());
            if (StringUtil.isEmpty(merchantInfoStr))
                return new MerchantInfo();

            merchantInfo = JsonConverter.fromJson(merchantInfoStr, MerchantInfo.class);
        }
        return merchantInfo;
    }

    /**
     * Reads the raw stored string under the same merchant-number key and bypasses the cache.
     */
    public String getMerchantInfoStr() {
        return FileUtil.getPres(MyApplication.instance, "certify_result_pref_key_" + getUserInfo().getMerchantNo());
    }

    /**
     * Shop info and shop VIP data are stored as raw strings only. They have no parsed form and no
     * in-memory cache.
     */
    public String getShopInfo() {
        return FileUtil.getPres(MyApplication.instance, "main_shop_info");
    }

    public String getShopVip() {
        return FileUtil.getPres(MyApplication.instance, "main_shop_vip");
    }

    /**
     * Looks first for JSON stored under the version-id key. If that is empty, it parses the
     * PAGE_CONFIG_VERSION manifest meta-data instead. Any exception during that fallback leaves a
     * blank UpdateInfo. Whichever result is produced gets cached, so the fallback runs at most
     * once per process until setUpdateInfo replaces the value.
     */
    public UpdateInfo getUpdateInfo() {
        if (updateInfo == null) {
            LogUtil.i("UpdateInfo is null ");
            String strUpdateInfo = FileUtil.getPres(MyApplication.instance, getVersionId());
            LogUtil.i("pre strUpdateInfo " + MyApplication.instance, getVersionId() + " " + strUpdateInfo);
            if (StringUtil.isEmpty(strUpdateInfo)) {
                try {
                    ApplicationInfo appInfo = MyApplication.instance.getPackageManager()
                            .getApplicationInfo(MyApplication.instance.getPackageName(), PackageManager.GET_META_DATA);
                    String pageConfigVersionStr = appInfo.metaData.getString("PAGE_CONFIG_VERSION");
                    LogUtil.i("metaData pageConfigVersionStr  " + pageConfigVersionStr);
                    updateInfo = JsonConverter.fromJson(pageConfigVersionStr, UpdateInfo.class);
                    LogUtil.i("getUpdateInfo success " + updateInfo.getPageConfigInfo());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    updateInfo = new UpdateInfo();
                    LogUtil.i("getUpdateInfo Exception " + ex.toString());
                }
            } else {
                LogUtil.i("本地UpdateInfo 为空");
                updateInfo = JsonConverter.fromJson(strUpdateInfo, UpdateInfo.class);
            }
        }
        return updateInfo;
    }

    /**
     * An empty preference produces a new blank UserInfo, which is cached. This lets
     * getMerchantInfo and setMerchantInfo call getMerchantNo on it. After setUserInfo("") the
     * cache is null again, and the next call rebuilds it.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            String userInfoStr = FileUtil.getPres(MyApplication.instance, "main_user_info");
            if (StringUtil.isEmpty(userInfoStr))
                userInfo = new UserInfo();
            else
                userInfo = JsonConverter.fromJson(userInfoStr, UserInfo.class);
        }

        return userInfo;
    }

    public VipInfo getVipInfo() {
        if (vipInfo == null) {
            String vipInfoString = FileUtil.getPres(MyApplication.instance, "main_vip_info");
            if (StringUtil.isEmpty(vipInfoString))
                return null;
            vipInfo = JsonConverter.fromJson(vipInfoString, VipInfo.class);
        }

        return vipInfo;
    }

    /**
     * The setters follow one pattern: write the raw string first, then parse it. An empty string
     * nulls the cache, so the next getter call reads the now-empty preference and returns its
     * empty-case result.
     */
    public AuthUserInfo setAuthUserInfo(String authUserInfoStr) {
        LogUtil.i("setAuthUserInfo " + authUserInfoStr);
        FileUtil.putPres(MyApplication.instance, "auth_user_info", authUserInfoStr);
        if (StringUtil.isEmpty(authUserInfoStr))
            authUserInfo = null;
        else
            authUserInfo = JsonConverter.fromJson(authUserInfoStr, AuthUserInfo.class);
        return authUserInfo;
    }

    public CollectProduct setCollectProduct(String collectProductStr) {
        LogUtil.i("setCollectProduct " + collectProductStr);
        FileUtil.putPres(MyApplication.instance, "collect_product_info", collectProductStr);

        if (StringUtil.isEmpty(collectProductStr))
            collectProduct = null;
        else
            collectProduct = JsonConverter.fromJson(collectProductStr, CollectProduct.class);

        return collectProduct;
    }

    public LimitInfo setLimitInfo(String limitInfoStr) {
        // Saves the data to limit.txt and stamps the current time in milliseconds as a decimal
        // string. getLimitInfo parses that stamp with Long.parseLong and measures expiry from it.
        limitInfo = FileUtil.saveData(MyApplication.instance, "limit.txt", limitInfoStr, LimitInfo.class);
        FileUtil.putPres(MyApplication.instance, "pref_limit_date", System.currentTimeMillis() + "");
        return limitInfo;
    }

    public String setMallToken(String newMallToken) {
        FileUtil.putPres(MyApplication.instance, "mall_token", newMallToken);
        if (StringUtil.isEmpty(newMallToken))
            mallToken = null;
        else
            mallToken = newMallToken;
        return mallToken;
    }

    /**
     * Writes under the key for whichever merchant number the current user info holds. Changing
     * user info first would make this write to a different key.
     */
    public void setMerchantInfo(String newMerchantInfoStr) {
        FileUtil.putPres(MyApplication.instance, "certify_result_pref_key_" + getUserInfo().getMerchantNo(), newMerchantInfoStr);
        if (StringUtil.isEmpty(newMerchantInfoStr))
            merchantInfo = null;
        else
            merchantInfo = JsonConverter.fromJson(newMerchantInfoStr, MerchantInfo.class);
    }

    public void setShopInfo(String shopStr) {
        FileUtil.putPres(MyApplication.instance, "main_shop_info", shopStr);
    }

    public void setShopVip(String shopStr) {
        FileUtil.putPres(MyApplication.instance, "main_shop_vip", shopStr);
    }

    /**
     * Unlike the other setters, an empty string here does not clear the cache. The old UpdateInfo
     * stays in memory, and only the stored preference is emptied.
     */
    public UpdateInfo setUpdateInfo(String updateInfoStr) {
        FileUtil.putPres(MyApplication.instance, getVersionId(), updateInfoStr);
        if (!StringUtil.isEmpty(updateInfoStr))
            updateInfo = JsonConverter.fromJson(updateInfoStr, UpdateInfo.class);
        return updateInfo;
    }

    public UserInfo setUserInfo(String userInfoStr) {
        FileUtil.putPres(MyApplication.instance, "main_user_info", userInfoStr);
        if (StringUtil.isEmpty(userInfoStr))
            userInfo = null;
        else
            userInfo = JsonConverter.fromJson(userInfoStr, UserInfo.class);
        return userInfo;
    }

    public VipInfo setVipInfo(String vipInfoStr) {
        FileUtil.putPres(MyApplication.instance, "main_vip_info", vipInfoStr);
        if (StringUtil.isEmpty(vipInfoStr))
            vipInfo = null;
        else
            vipInfo = JsonConverter.fromJson(vipInfoStr, VipInfo.class);
        return vipInfo;
    }


}
