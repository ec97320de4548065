/*
 * Stand-in for the Baidu location SDK (com.baidu.location.LocationClient), not served by any
 * registry. Answered from Android: the newest last known position among the enabled providers of
 * LocationManager (GPS only when the option allows it), converted to the option's coordinate type,
 * and android.location.Geocoder for city and district. Keeps the ProGuard names the app calls:
 * c() = start, b() = requestLocation, d() = stop. The work runs on a background thread; listeners
 * hear the result on the main thread, unless the client was stopped meanwhile.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private static final String TAG = "LocationClient";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener))
                listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null)
            this.option = option;
    }

    /** start(): the client takes requests from now on. */
    public void c() {
        started = true;
    }

    /** requestLocation(): works out one location for the listeners. 0 when under way, 1 when not started. */
    public int b() {
        if (!started)
            return 1;
        final LocationClientOption opt = option;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BDLocation result = locate(opt);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(result);
                    }
                });
            }
        }, "LocationClient").start();
        return 0;
    }

    /** stop(): no more requests; results still under way are dropped. */
    public void d() {
        started = false;
    }

    private void deliver(BDLocation location) {
        if (!started)
            return;
        List<BDLocationListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<BDLocationListener>(listeners);
        }
        for (BDLocationListener l : copy)
            l.onReceiveLocation(location);
    }

    private BDLocation locate(LocationClientOption opt) {
        Location fix = lastKnown(opt.openGps);
        if (fix == null)
            return new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE, null, null);

        double[] coords = convert(fix.getLatitude(), fix.getLongitude(), opt.coorType);
        String city = null;
        String district = null;
        if (opt.needAddress && Geocoder.isPresent()) {
            try {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                List<Address> found = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address address = found.get(0);
                    city = address.getLocality();
                    if (city == null)
                        city = address.getSubAdminArea();
                    if (city == null)
                        city = address.getAdminArea();
                    district = address.getSubLocality();
                }
            } catch (Exception e) {
                Log.w(TAG, "geocoder failed: " + e);
            }
        }
        int type = city != null ? BDLocation.TypeNetWorkLocation : BDLocation.TypeOffLineLocation;
        return new BDLocation(type, coords[0], coords[1], city, district);
    }

    /** The newest last known position among the enabled providers, or null. */
    private Location lastKnown(boolean allowGps) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null)
            return null;
        Location best = null;
        List<String> providers;
        try {
            providers = manager.getProviders(true);
        } catch (RuntimeException e) {
            return null;
        }
        for (String provider : providers) {
            if (!allowGps && LocationManager.GPS_PROVIDER.equals(provider))
                continue;
            try {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime()))
                    best = l;
            } catch (SecurityException e) {
                Log.w(TAG, "no permission for " + provider);
            }
        }
        return best;
    }

    // WGS-84 to GCJ-02 (the offset used by maps in China) and on to BD-09.
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    static double[] convert(double lat, double lon, String coorType) {
        if (coorType == null)
            return new double[] { lat, lon };
        String type = coorType.toLowerCase(Locale.US);
        if (!type.equals("gcj02") && !type.equals("bd09ll"))
            return new double[] { lat, lon };
        double[] gcj = outOfChina(lat, lon) ? new double[] { lat, lon } : toGcj02(lat, lon);
        if (type.equals("gcj02"))
            return gcj;
        double x = gcj[1], y = gcj[0];
        double xPi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        return new double[] { z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065 };
    }

    private static boolean outOfChina(double lat, double lon) {
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double[] toGcj02(double lat, double lon) {
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[] { lat + dLat, lon + dLon };
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
