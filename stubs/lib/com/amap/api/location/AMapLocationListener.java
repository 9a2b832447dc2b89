// Stand-in for the AMap location SDK (the GPS device): receives a location fix.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
