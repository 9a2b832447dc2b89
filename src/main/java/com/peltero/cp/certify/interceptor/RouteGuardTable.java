/*
 * Holds the path sets that CertifyInterceptor checks, as maps whose keys are route paths and whose
 * value "1" only marks presence. They are filled once in the static initializer when the class
 * loads. A path's entries in the other maps only matter when it is also in loginPaths, and the
 * interceptor applies only one of the other requirements, in the order promoter, wallet,
 * open-shop, real-name.
 */
package com.peltero.cp.certify.interceptor;

import com.peltero.cp.base.RouterConfig;

import java.util.HashMap;
import java.util.Map;

public class RouteGuardTable implements RouterConfig{

    /**
     * Gate for all other checks: any route not listed here passes the interceptor untouched.
     */
    public static final Map<String, String> loginPaths = new HashMap<>();
    public static final Map<String, String> realNamePaths = new HashMap<>();
    public static final Map<String, String> promoterPaths = new HashMap<>();
    public static final Map<String, String> openShopPaths = new HashMap<>();
    public static final Map<String, String> walletPaths = new HashMap<>();

    static {
        loginPaths.put("/certify/OpenInvitationVC", "1");
        loginPaths.put("/collect/DealVC", "1");
        loginPaths.put("/vip/VIPCenterVC", "1");
        loginPaths.put("/vip/OpenVIPVC", "1");
        loginPaths.put("/webVerify/MTWebviewVC", "1");
        loginPaths.put("/webact/MTWebviewVC", "1");
        loginPaths.put("/invitation/RewardsDetailVC", "1");
        loginPaths.put("/invitation/MyInvitersVC", "1");
        loginPaths.put("/certify/CertificationVC", "1");
        loginPaths.put("/shop/MTShopInfoVC", "1");
        loginPaths.put("/shop/QRCodeCollectVC", "1");
        loginPaths.put("/trade/EssayTradeVC", "1");
        loginPaths.put("/me/CouponListVC", "1");
        loginPaths.put("/me/MTMyAccountVC", "1");
        loginPaths.put("/certify/OpenWalletVC", "1");
        loginPaths.put("/invite/walletPre", "1");
        loginPaths.put("/shop/MTShopNameVC", "1");
        loginPaths.put("/certify/OpenShopVC", "1");
        loginPaths.put("/user/ModifyPasswordVC", "1");
        loginPaths.put("/webact/MTNeedOpenShopVC", "1");
        loginPaths.put("/webact/MTWebMallVC", "1");
        loginPaths.put("/msg/MsgNew", "1");
        loginPaths.put("/shop/MTShopOrder", "1");
        loginPaths.put("/shop/MyExclusiveConsultantVC","1");

        // /shop/MTSetOrderInfoVC is listed here but not in loginPaths, so no real-name check is
        // applied to it.
        realNamePaths.put("/shop/QRCodeCollectVC", "1");
        realNamePaths.put("/vip/OpenVIPVC", "1");
        realNamePaths.put("/vip/VIPCenterVC", "1");
        realNamePaths.put("/shop/MTSetOrderInfoVC", "1");
        realNamePaths.put("/shop/MTShopInfoVC", "1");
        realNamePaths.put("/invitation/RewardsDetailVC", "1");
        realNamePaths.put("/invitation/MyInvitersVC", "1");
        realNamePaths.put("/webVerify/MTWebviewVC", "1");
        realNamePaths.put("/shop/MTShopNameVC", "1");
        realNamePaths.put("/me/CouponListVC", "1");
        realNamePaths.put("/trade/EssayTradeVC", "1");
        realNamePaths.put("/webact/MTNeedOpenShopVC", "1");
        realNamePaths.put("/shop/MTShopOrder", "1");

        // This path is also in realNamePaths, but the promoter check runs first and excludes the
        // real-name check.
        promoterPaths.put("/webVerify/MTWebviewVC", "1");

        // Open-shop is checked before real-name, so paths in both maps, such as
        // /shop/QRCodeCollectVC, get only the open-shop check.
        openShopPaths.put("/shop/QRCodeCollectVC", "1");
        openShopPaths.put("/shop/MTSetOrderInfoVC", "1");
        openShopPaths.put("/shop/MTShopInfoVC", "1");
        openShopPaths.put("/shop/MTShopNameVC", "1");
        openShopPaths.put("/shop/MTShopCertifyInfoVC", "1");
        openShopPaths.put("/shop/MTShopReceivablesServicesVC", "1");
        openShopPaths.put("/collect/DealVC", "1");
        openShopPaths.put("/vip/OpenVIPVC", "1");
        openShopPaths.put("/vip/VIPCenterVC", "1");
        openShopPaths.put("/me/CouponListVC", "1");
        openShopPaths.put("/trade/EssayTradeVC", "1");
        openShopPaths.put("/webact/MTNeedOpenShopVC", "1");
        openShopPaths.put("/shop/MTShopOrder", "1");

        // This path is in loginPaths, so logged-in users reach the wallet handling for it.
        walletPaths.put("/invite/walletPre", "1");

    }

}
