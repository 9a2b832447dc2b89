// Stand-in for the AMap location SDK (the GPS device): a fix, or an error code with its text.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** No provider is enabled or none has a last known fix. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 6;
    /** The app lacks the location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode;
    private String errorInfo = "success";
    private String address = "";

    AMapLocation(Location fix, String address) {
        super(fix);
        this.address = address;
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("amap");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }
}
