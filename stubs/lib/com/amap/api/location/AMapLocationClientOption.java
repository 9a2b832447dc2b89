// Stand-in for the AMap location SDK (the GPS device): how a client locates. The stand-in client
// always reports one last known fix, so the options change nothing.
package com.amap.api.location;

public class AMapLocationClientOption {

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /**
     * Only this mode here; the real enum also has Device_Sensors and Hight_Accuracy.
     */
    public enum AMapLocationMode {
        Battery_Saving
    }
}
