package com.peltero.walletsdk.config;

import com.peltero.cp.network.NetConfig;

/**
 * Where the wallet's requests go and the app credentials they are signed with: the host's
 * manifest settings (ROOT_URL, APP_KEY, APP_SECRET).
 */
public class AppConfig {
    /**
     * Each value is read from NetConfig once, when the class is first used.
     */
    public static String serverUrl = NetConfig.create().getRootUrl();
    public static String appId = NetConfig.create().getAppKey();
    public static String appKey = NetConfig.create().getAppSecret();
}
