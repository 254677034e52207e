/*
 * Stand-in for Google Play services location (play-services-location): Google Play services, the
 * host its calls need, isn't here. Only the members the app calls; fixes come from the platform's
 * LocationManager.
 */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
