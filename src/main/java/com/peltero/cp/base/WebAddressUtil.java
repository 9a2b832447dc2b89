/*
 * Builds the addresses of the app's H5 pages and mall pages, and sends other addresses to an
 * outside browser. Paths come from a PageConfig that is parsed from manifest metadata on first use
 * and then kept in static fields along with the parent merchant number. Most H5 addresses join the
 * web head URL, the web context and a page path. Many are returned as WebAddress objects with
 * paramEncode "1" and a list of parameter names, and the rest carry only the URL. isOwnPage and
 * openOutside compare an address's host with the configured web and mall heads.
 */
package com.peltero.cp.base;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.peltero.cp.base.bean.PageConfig;
import com.peltero.cp.base.bean.WebAddress;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class WebAddressUtil {

    /**
     * Null until the first getter runs. If initPageConfig fails it stays null, and every later
     * getPageConfig call tries the load again.
     */
    private static PageConfig pageConfig;

    /**
     * Filled from the PARENT_MERCHANTNO metadata by the same load that fills pageConfig.
     */
    private static String parentMerchantNo;
    /**
     * Both constants hold parameter names, not merchant numbers; they go into a WebAddress's param
     * list.
     */
    private static final String parentMerchentNo = "parentMerchantNo";
    private static final String merchentNo = "merchantNo";

    public static WebAddress getActivityHome() {
        WebAddress webAddress = new WebAddress();
        // With head H, context C and page path P the address is H+C+P.
        webAddress.setUrl(getWebContext() + getPageConfig().getActivityHome());
        webAddress.setParamEncode("1");
        List<String> param = new ArrayList<>();
        param.add(merchentNo);
        param.add(parentMerchentNo);
        webAddress.setParam(param);
        return webAddress;
    }

    public static WebAddress getAgentWithDraw() {

        WebAddress webAddress = new WebAddress();
        webAddress.setUrl(getWebContext() + getPageConfig().getAgentWithDraw());
        webAddress.setParamEncode("1");
        List<String> param = new ArrayList<>();
        param.add(merchentNo);
        param.add(parentMerchentNo);
        webAddress.setParam(param);
        return webAddress;
    }

    public static WebAddress getAppDownload() {

        WebAddress webAddress = new WebAddress();
        webAddress.setUrl(getWebContext() + getPageConfig().getDownloadUrl());
        webAddress.setParamEncode("1");
        List<String> param = new ArrayList<>();
        param.add(merchentNo);
        param.add(parentMerchentNo);
        webAddress.setParam(param);
        return webAddress;
    }

    public static WebAddress getApplyCard() {
        WebAddress webAddress = new WebAddress();
        // The merchant number comes from ApiUtil rather than from this class's field, and a slash
        // is put before it.
        webAddress.setUrl(getWebContext() + getPageConfig().getCreditcard() + "/" + ApiUtil.getParentMerchantNo());
        return webAddress;
    }

    public static String getBankCashDetail() {

        // The path is fixed in code rather than taken from PageConfig.
        return getWebContext() + "/bank/data";
    }

    public static String getBannerUrl() {
        String url = getWebContext() + getPageConfig().getBannerUrl();
        // Uses this class's manifest-derived number and concatenates it without URL encoding.
        url += "?parentMerchantNo=" + getParentMerchantNo();
        return url;
    }

    public static List<PageConfig.IndexBean> getIndex() {
        return getPageConfig().getIndex();
    }

    public static WebAddress getInviteAwardRule() {
        WebAddress webAddress = new WebAddress();
        webAddress.setUrl(getWebContext() + getPageConfig().getInviteAwardRule());
        webAddress.setParamEncode("1");
        List<String> param = new ArrayList<>();
        param.add(merchentNo);
        param.add(parentMerchentNo);
        webAddress.setParam(param);
        return webAddress;
    }

    public static WebAddress getInviteHome() {
        WebAddress webAddress = new WebAddress();
        webAddress.setUrl(getWebContext() + getPageConfig().getInviteHome());
        webAddress.setParamEncode("1");
        List<String> param = new ArrayList<>();
        param.add(merchentNo);
        param.add(parentMerchentNo);
        webAddress.setParam(param);
        return webAddress;
    }

    public static WebAddress getInvitePosterList() {
        WebAddress webAddress = new WebAddress();
        webAddress.setUrl(getWebContext() + getPageConfig().getInvitePosterList());
        webAddress.setParamEncode("1");
        List<String> param = new ArrayList<>();
        param.add(merchentNo);
        param.add(parentMerchentNo);
        webAddress.setParam(param);
        return webAddress;
    }

    public static WebAddress getInvitePro() {
        WebAddress webAddress = new WebAddress();
        webAddress.setUrl(getWebContext() + getPageConfig().getUserInvitePro());
        webAddress.setParamEncode("1");
        List<String> param = new ArrayList<>();
        param.add(merchentNo);
        param.add(parentMerchentNo);
        webAddress.setParam(param);

        return webAddress;
    }

    public static String getLoanWebAddress() {
        // Fixed address, independent of PageConfig and of the merchant numbers.
        return "https://h5.jiumiaodai.com/html/register?channel=MMX";
    }

    public static String getMallAddress() {
        // Mall pages join the mall head URL and a path; they skip the web context.
        return getPageConfig().getMallHeadUrl() + getPageConfig().getMallAddress();
    }

    public static String getMallBaseUrl() {
        // The same value as getMallCookie with a trailing slash added.
        return getPageConfig().getMallGetCookie() + "/";
    }

    public static String getMallCookie() {
        return getPageConfig().getMallGetCookie();
    }

    public static String getMallHome() {
        return getPageConfig().getMallHeadUrl() + getPageConfig().getMallHome();
    }

    public static String getMallOrder() {
        return getPageConfig().getMallHeadUrl() + getPageConfig().getMallOrder();
    }

    public static String getMallOrderDetail() {
        return getPageConfig().getMallHeadUrl() + getPageConfig().getMallOrderDetail();
    }

    public static WebAddress getMemberCenter() {

        WebAddress webAddress = new WebAddress();
        webAddress.setUrl(getWebContext() + getPageConfig().getMemberCenter());
        webAddress.setParamEncode("1");
        List<String> param = new ArrayList<>();
        param.add(merchentNo);
        param.add(parentMerchentNo);
        webAddress.setParam(param);

        return webAddress;
    }

    public static WebAddress getMyGoods() {
        WebAddress webAddress = new WebAddress();
        // Built on the mall head URL, not on the web context.
        webAddress.setUrl(getPageConfig().getMallHeadUrl() + getPageConfig().getMyGoods());
        return webAddress;
    }

    private static PageConfig getPageConfig() {
        // Lazy load with no locking; a load that fails leaves null, which callers dereference.
        if (pageConfig == null) initPageConfig();
        return pageConfig;
    }

    private static String getParentMerchantNo() {
        // Checks its own field but runs the same initialization, so calling either getter loads
        // both values.
        if (parentMerchantNo == null) initPageConfig();

        return parentMerchantNo;
    }

    public static WebAddress getPayPro() {
        WebAddress webAddress = new WebAddress();
        webAddress.setUrl(getWebContext() + getPageConfig().getPayPro());
        return webAddress;
    }

    public static WebAddress getPosMarket() {
        WebAddress webAddress = new WebAddress();
        webAddress.setUrl(getWebContext() + getPageConfig().getPosMarket());
        return webAddress;
    }

    public static String getUnion() {
        // Fixed address, not taken from PageConfig.
        return "https://billcloud.unionpay.com/upwxs-mktc/web/mapp/wxe990cdbcc189456e/custom/alllist?v=20180225";
    }

    public static WebAddress getUserAllPro() {
        WebAddress webAddress = new WebAddress();
        webAddress.setUrl(getWebContext() + getPageConfig().getMePro());
        webAddress.setParamEncode("1");
        List<String> param = new ArrayList<>();
        param.add(merchentNo);
        param.add(parentMerchentNo);
        webAddress.setParam(param);
        return webAddress;
    }

    public static WebAddress getUserPro() {
        WebAddress webAddress = new WebAddress();
        // The number from ApiUtil is appended directly, with no separator, unlike getApplyCard.
        webAddress.setUrl(getWebContext() + getPageConfig().getUserRegisterPro() + ApiUtil.getParentMerchantNo());
        return webAddress;
    }

    public static WebAddress getWalletPro() {

        WebAddress webAddress = new WebAddress();
        webAddress.setUrl(getWebContext() + getPageConfig().getUserWalletPro());
        return webAddress;
    }

    /**
     * Whether an address is on the host of the app's own H5 pages or of its mall.
     */
    public static boolean isOwnPage(String url) {
        // A relative address has no host, so it returns false. Hosts must match exactly: a
        // subdomain of either configured host does not count.
        String host = Uri.parse(url).getHost();
        return host != null && (host.equals(Uri.parse(getPageConfig().getWebHeadUrl()).getHost())
                || host.equals(Uri.parse(getPageConfig().getMallHeadUrl()).getHost()));
    }

    /**
     * Hands an address that isn't one of the app's own pages to the browser, so that no outside
     * page gets a web view with the app's bridge. Returns false for the app's own pages.
     */
    public static boolean openOutside(Context context, String url) {
        // Own pages return false, so the caller loads them itself.
        if (isOwnPage(url)) {
            return false;
        }
        try {
            // If no app can handle ACTION_VIEW, the error is logged and true is still returned, so
            // the caller treats the address as handled either way.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            LogUtil.logD("no app opens " + url);
        }
        return true;
    }

    private static String getWebContext() {

        return getPageConfig().getWebHeadUrl() + getPageConfig().getWebContext();
    }

    private static void initPageConfig() {
        try {
            // ActivityThread.currentApplication is static and is reached by reflection, so it is
            // invoked with a null receiver; this gets the Application without a Context argument.
            final Class<?> ActivityThread = Class.forName("android.app.ActivityThread");
            final Method currentApplication = ActivityThread.getMethod("currentApplication");
            final Application application = (Application) currentApplication.invoke(null, (Object[]) null);
            final PackageManager packageManager = application.getPackageManager();

            String packageName = application.getPackageName();
            final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);

            // This metadata string is parsed below as the JSON form of PageConfig.
            String configVersion = applicationInfo.metaData.getString("PAGE_CONFIG_VERSION");
            String parent_merchantno = applicationInfo.metaData.getString("PARENT_MERCHANTNO");
            // Bundle.getString returns null when the manifest value was stored as a number. In
            // that case the int is read and turned into a string, so 1001 becomes "1001", and an
            // absent key becomes "0".
            if (StringUtil.isEmpty(parent_merchantno)) {
                LogUtil.i("parentMerchantNo is null ");
                parent_merchantno = String.valueOf(applicationInfo.metaData.getInt("PARENT_MERCHANTNO"));
            }
            parentMerchantNo = parent_merchantno;

            pageConfig = JsonConverter.fromJson(configVersion, PageConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
