// Stand-in for Play services' FusedLocationProviderClient, built on Android's LocationManager: the
// last location is the newest last-known fix of the enabled providers; updates come from every
// enabled provider but the passive one. Task results are posted on the main looper.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves fixes from Android's LocationManager. Only the request's interval reaches the providers,
 * with a minimum distance of 0; its fastest interval and priority are ignored, unlike Play
 * services, which uses the priority to choose its sources. Each fix arrives alone in its
 * LocationResult.
 */
public class FusedLocationProviderClient {
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        main.post(() -> {
            try {
                Location newest = null;
                for (String provider : manager.getProviders(true)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
                }
                source.setResult(newest);
            } catch (SecurityException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** A null looper delivers on the calling thread's looper. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        LocationListener listener = location -> callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        removeLocationUpdates(callback);
        listeners.put(callback, listener);
        for (String provider : manager.getProviders(true)) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                manager.requestLocationUpdates(provider, request.interval, 0, listener, looper != null ? looper : Looper.myLooper());
            }
        }
        return done();
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) manager.removeUpdates(listener);
        return done();
    }

    private Task<Void> done() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        main.post(() -> source.setResult(null));
        return source.getTask();
    }
}
