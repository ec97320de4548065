/*
 * Stand-in for the Baidu location SDK (com.baidu.location.LocationClient), not served by any
 * registry. Answered from Android: the newest last known position among the enabled providers of
 * LocationManager (GPS only when the option allows it), and android.location.Geocoder for city and district.
 * The work runs on a background thread; listeners hear the result on the main thread, unless the
 * client was stopped meanwhile.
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

    /** The client takes requests from now on. */
    public void start() {
        started = true;
    }

    /** Works out one location for the listeners. 0 when under way, 1 when not started. */
    public int requestLocation() {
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

    /** No more requests; results still under way are dropped. */
    public void stop() {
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
        // Only stored positions are read and no fresh fix is requested, whereas the Baidu SDK
        // locates anew on each request.
        Location fix = lastKnown(opt.openGps);
        if (fix == null)
            return new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE, null, null);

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
        // The coordinates are the provider's own, because the option's coordinate type is never
        // applied here. The Baidu SDK returns coordinates in the type that was set, such as gcj02
        // or bd09ll.
        return new BDLocation(type, fix.getLatitude(), fix.getLongitude(), city, district);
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
}
