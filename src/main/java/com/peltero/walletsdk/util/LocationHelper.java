/*
 * Keeps one process-wide location listener that forwards each fix to a single replaceable
 * callback. getInstance builds it once from the application context, and the constructor posts
 * setup to the main thread. That setup picks the best enabled provider for fine accuracy at low
 * power and, with coarse-location permission, requests updates every 1000 ms with no minimum
 * distance. setCallback installs the receiver and requests updates again, while stop clears the
 * receiver and unregisters; locationManager and provider stay null until the posted setup runs.
 */
package com.peltero.walletsdk.util;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class LocationHelper implements LocationListener {

    /**
     * The field is volatile so that the double-checked creation in getInstance publishes a fully
     * built object to other threads.
     */
    private static volatile LocationHelper instance;
    private Context context;
    private LocationManager locationManager;
    private LocationCallback callback;
    private String provider;

    public interface LocationCallback {
        void onLocation(Location location);
    }

    /**
     * Only the first call's context is kept; once the instance exists, later contexts are ignored.
     */
    public static LocationHelper getInstance(Context context) {
        if (!(context instanceof Application)) {
            context = context.getApplicationContext();
        }
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper(context);
                }
            }
        }
        return instance;
    }

    public static boolean isGpsEnabled(Context context) {
        // Reports only whether the GPS provider is switched on, not whether permission is granted.
        LocationManager locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public LocationHelper(final Context context) {
        this.context = context;
        // Setup runs on the main looper, so a constructor called from another thread returns
        // before locationManager or provider are set.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Get the location manager.
                try {
                    locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                    // Set the criteria.
                    final Criteria criteria = new Criteria();
                    criteria.setAccuracy(Criteria.ACCURACY_FINE);
                    criteria.setSpeedRequired(false);
                    criteria.setAltitudeRequired(false);
                    criteria.setBearingRequired(false);
                    criteria.setCostAllowed(true);
                    criteria.setPowerRequirement(Criteria.POWER_LOW);
                    // Request location updates.
                    provider = locationManager.getBestProvider(criteria, true);
                    // If no provider is enabled or permission is missing, nothing is requested
                    // here, and fixes start only after a later setCallback.
                    if (!TextUtils.isEmpty(provider) && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        locationManager.requestLocationUpdates(provider, 1000, 0, LocationHelper.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void stop() {
        callback = null;
        // Must run after the posted setup, because locationManager is null before then and this
        // call is not wrapped in a try.
        locationManager.removeUpdates(this);
    }

    /**
     * Replaces any earlier receiver; failures when requesting updates again, such as a provider
     * that is still null, are only printed.
     */
    public void setCallback(LocationCallback callback) {
        this.callback = callback;
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                locationManager.requestLocationUpdates(provider, 1000, 0, LocationHelper.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @Instrumented
    public void onLocationChanged(Location location) {
        // VdsAgent receives each fix before the callback does, whether or not a callback is set.
        VdsAgent.onLocationChanged(this, location);
        if (callback != null) {
            callback.onLocation(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Uses the provider that was just enabled rather than the provider field, and its last
            // known location may be null.
            Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
            if (callback != null) {
                callback.onLocation(lastKnownLocation);
            }
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
