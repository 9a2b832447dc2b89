/*
 * Holds the network root URL, app key, app secret and a production flag, kept as one lazily built
 * process-wide instance. create gets the Application by reflection on
 * ActivityThread.currentApplication, so it needs no Context. It then reads ROOT_URL, APP_KEY,
 * APP_SECRET and APP_DEBUG from the manifest meta-data. The URL and the secret pass through
 * MtSoUtil.mB before they are stored. Any failure leaves an instance with null fields and isPro
 * false.
 */
package com.peltero.cp.network;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.peltero.cp.utils.MtSoUtil;

import java.lang.reflect.Method;

public class NetConfig {
    private String rootUrl;

    private String appKey;

    private String appSecret;

    private boolean isPro;

    private static NetConfig instance = null;


    public static NetConfig create() {
        // Built on the first call and cached, so manifest values are read once per process.
        if (instance == null) {
            try {
                Class<?> acTClz = Class.forName("android.app.ActivityThread");
                Method curApp = acTClz.getMethod("currentApplication");
                Application app = (Application) curApp.invoke(null, new Object[]{});


                ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(),
                        PackageManager.GET_META_DATA);
                String url = info.metaData.getString("ROOT_URL");
                String key = info.metaData.getString("APP_KEY");
                String secret = info.metaData.getString("APP_SECRET");
                // APP_DEBUG below 2 marks production, and a missing value counts as 0. For
                // example, 1 gives isPro true and 2 gives false.
                int releaseLevel = info.metaData.getInt("APP_DEBUG", 0);
                instance = new NetConfig(MtSoUtil.mB(url), key, MtSoUtil.mB(secret));
                instance.setPro(releaseLevel < 2);
            } catch (Exception e) {
                // The fallback instance is cached too, so later calls return it without trying
                // again.
                instance = new NetConfig();
                e.printStackTrace();
            }
        }
        return instance;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public String getAppSecret() {
        return this.appSecret;
    }

    public String getRootUrl() {
        return this.rootUrl;
    }

    public boolean isPro() {
        return this.isPro;
    }

    public void setPro(boolean isPro) {
        this.isPro = isPro;
    }

    /**
     * Public constructors create instances apart from the one create caches; they do not replace
     * it.
     */
    public NetConfig(String rootUrl, String appKey, String appSecret) {
        this.rootUrl = rootUrl;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    /**
     * Called on the cached instance, this changes the root URL for every caller of create.
     */
    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    public NetConfig() {
    }
}
