/*
 * Gets the device address and coordinates once through the AMap location SDK and caches them in
 * static fields shared across the process. startLocation answers from the cache when a good
 * address is under 20 minutes old. Otherwise it creates the single instance, whose constructor
 * starts a one-shot, battery-saving request. onLocationChanged stores the address or a failure
 * message and reports to the most recently registered listener. It then destroys the client and
 * clears the instance, so the next stale request builds a fresh one. The static getters return
 * whatever the last result left.
 */
package com.peltero.cp.utils;

import android.content.Context;
import android.util.Pair;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class YLocationManager implements AMapLocationListener {

    public static final String LOC_FAIL = "定位失败";
    public static final String LOC_FAIL_NET = LOC_FAIL + ",网络错误";
    private static String mLocation;
    private static String mDetail;
    private static String[] mPosition = null;

    private AMapLocationClient mLocationClient;
    private AMapLocationListener mLocationListener;
    private static YLocationManager s_instance;
    private static LocationListener s_locationListener;
    private static long lastedLocTime = 0;


    private YLocationManager(Context pContext) {
        // 初始化client
        mLocationClient = new AMapLocationClient(pContext);
        // 设置定位回调监听
        mLocationClient.setLocationListener(this);
        // 初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // 单次定位，低功耗模式
        mLocationOption.setOnceLocation(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 开始定位
        mLocationClient.startLocation();
    }

    public static void startLocation(Context pContext, LocationListener listener) {
        s_locationListener = listener;
        long between = System.currentTimeMillis() - lastedLocTime;
        // A cache hit needs all three: under 20 * 60 * 1000 = 1,200,000 ms since the last
        // non-empty address, a non-null location, and a location that does not start with
        // LOC_FAIL.
        if (between < 20 * 60 * 1000 && mLocation != null && !mLocation.startsWith(LOC_FAIL)) {
            LogUtil.logD("定位不需更新");
            if (s_locationListener != null) {
                s_locationListener.onLocation(mLocation, mPosition);
            }
        } else {
            // While a request is in flight s_instance is non-null, so another call only replaces
            // the listener. The single pending result then goes to the newest listener, and
            // earlier callers receive nothing.
            if (s_instance == null) {
                LogUtil.logD("定位需更新");
                s_instance = new YLocationManager(pContext);
            }
        }
    }

    /**
     * 定位结果回调函数
     */
    @Override
    @Instrumented
    public void onLocationChanged(AMapLocation amapLocation) {
        VdsAgent.onLocationChanged(this, amapLocation);
        LogUtil.logD("location return " + System.currentTimeMillis());
        // The location is cleared first, so a null result or a fix without an address reports an
        // empty string.
        mLocation = "";
        if (null != amapLocation) {
            // 定位返回码
            int errorCode = amapLocation.getErrorCode();
            if (errorCode == 0) {
                String address = amapLocation.getAddress();
                double latitude = amapLocation.getLatitude();
                double longitude = amapLocation.getLongitude();
                // Coordinates are stored as [latitude, longitude] strings on every successful fix,
                // even when the address is missing.
                mPosition = new String[]{String.valueOf(latitude), String.valueOf(longitude)};
                if (address != null && !address.isEmpty()) {
                    mLocation = address;
                    if (mLocation.length() > 40) {
                        mLocation = mLocation.substring(0, 40);
                    }
                    // The cache timestamp advances only when a non-empty address arrives; failures
                    // leave it unchanged. Addresses longer than 40 characters have been cut to
                    // their first 40.
                    lastedLocTime = System.currentTimeMillis();
                }
            } else {
                LogUtil.logD(amapLocation.getErrorCode() + " : " + amapLocation.getErrorInfo());
                // Error code 4 gets the network-specific message. Any other code is appended to
                // LOC_FAIL; for example, code 12 yields LOC_FAIL followed by "12".
                if (amapLocation.getErrorCode() == 4) {
                    mLocation = LOC_FAIL_NET;
                } else {
                    mLocation = LOC_FAIL + amapLocation.getErrorCode();
                }
            }
        }
        if (s_locationListener != null) {
            if (mLocation == null || mLocation.isEmpty()) {
                mLocation = "";
            }
            s_locationListener.onLocation(mLocation, mPosition);
        }
        // 定位结束后释放定位客户端
        if (mLocationClient != null) {
            try {
                mLocationClient.stopLocation();// 停止定位后，本地定位服务并不会被销毁
                mLocationClient.onDestroy();// 销毁定位客户端，同时销毁本地定位服务。
                mLocationClient = null;
                // The client is single-use: it is stopped, destroyed and dropped, and s_instance
                // is cleared so the next uncached startLocation builds a new manager.
                s_instance = null;
            } catch (Exception e) {
                mLocationClient = null;
            }
        }
    }

    public interface LocationListener {
        /**
         * pPositions is null if no fix has succeeded yet in this process.
         */
        void onLocation(String pAddress, String[] pPositions);
    }

    public static String getLocation() {
        // Returns null before any result, then an empty string, an address of at most 40
        // characters, or a LOC_FAIL message.
        return mLocation;
    }

    public static String getmDetail() {
        return mDetail;
    }

    public static Pair<String, String> getLatAndLong() {
        // Returns empty strings until a fix has set mPosition. After that, the last fix's
        // coordinates persist, because later failures do not reset mPosition.
        if (mPosition == null) {
            return new Pair<>("", "");
        } else {
            return new Pair<>(mPosition[0], mPosition[1]);
        }
    }

}
