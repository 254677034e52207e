/*
 * Stand-in for Google Play services location: hands on the platform LocationManager's fixes,
 * from the GPS provider when it is enabled, else from any enabled provider.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes platform LocationManager fixes through, keeping each callback's platform listener so
 * removal can find it.
 */
public class FusedLocationProviderClient {
    private final LocationManager manager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest fix any enabled provider knows, or null. Throws SecurityException without permission. */
    public Task<Location> getLastLocation() {
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return Tasks.forResult(newest);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        List<String> enabled = manager.getProviders(true);
        if (enabled.isEmpty()) {
            return Tasks.forException(new IllegalStateException("No location provider is enabled"));
        }
        String provider = enabled.contains(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : enabled.get(0);
        removeLocationUpdates(callback);
        LocationListener listener = location -> callback.onLocationResult(new LocationResult(location));
        // Unlike Play services, which targets the request's interval and priority, this uses the
        // fastest interval as minimum time and ignores priority.
        manager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, listener, looper);
        listeners.put(callback, listener);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }
}
