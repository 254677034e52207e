/*
 * Wraps the fused location client so a caller can receive fixes through a plain lambda without
 * running a service. start builds the request and callback, hands the cached last fix to the
 * lambda if permission allows, then registers for live updates on the main looper. stop
 * unregisters the callback. As a result, the lambda sees both the cached fix and every later
 * update, all on the main thread.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import android.util.Log
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import java.util.concurrent.TimeUnit

/**
 * callback is invoked once for each fix and can run many times. context is used only to get the
 * client and to check permissions.
 */
class AppLocation(
    private val context: Context,
    private val callback: (Location) -> Unit
) {

    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Each call rebuilds the client, the request and the callback, and stop removes only the
     * callback stored by the most recent start.
     */
    fun start() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

        locationRequest = LocationRequest.create().apply {
            // Sets the desired interval for active location updates. This interval is
            // inexact. You may not receive updates at all if no location sources are available, or
            // you may receive them slower than requested. You may also receive updates faster than
            // requested if other applications are requesting location at a faster interval.
            interval = TimeUnit.SECONDS.toMillis(10)

            // Sets the fastest rate for active location updates. This interval is exact, and your
            // application will never receive updates faster than this value.
            fastestInterval = TimeUnit.SECONDS.toMillis(5)

            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                Log.d(
                    "SER_LOCATION",
                    "longitude - ${locationResult.lastLocation.longitude} " +
                            "  latitude - ${locationResult.lastLocation.latitude} "
                )

                callback(locationResult.lastLocation)
            }
        }

        // With neither fine nor coarse permission the cached-fix lookup is skipped. The update
        // request below still runs, and its SecurityException is caught.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
        } else {
            // The cached fix is null when the device has none, and in that case the lambda is not
            // called for it.
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location ->
                    if (location != null) {
                        Log.d(
                            "SER_LOCATION_LAST",
                            "longitude - ${location.longitude} " + "  latitude - ${location.latitude} "
                        )

                        callback(location)
                    }
                }
        }

        try {
            // Uses the same 10 s / 5 s high-accuracy request as the service. Updates keep arriving
            // until stop is called.
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        } catch (unlikely: SecurityException) {
            Log.e("LOCATION_SERVICE", "Lost location permissions. Couldn't remove updates. $unlikely")
        }

    }


    fun stop(){
        // Both checks make stop before start a no-op instead of throwing
        // UninitializedPropertyAccessException.
        if(::fusedLocationClient.isInitialized && ::locationCallback.isInitialized){
            try {
                // Removal completes asynchronously, and the listener only logs whether it
                // succeeded.
                fusedLocationClient.removeLocationUpdates(locationCallback).addOnCompleteListener(
                    OnCompleteListener<Void?> { task ->
                        if (task.isSuccessful) {
                            Log.d("LOCATION_SERVICE", "Location Callback removed.")
                        } else {
                            Log.d("LOCATION_SERVICE", "Failed to remove Location Callback.")
                        }
                    })
            } catch (unlikely: SecurityException) {
                Log.e("LOCATION_SERVICE", "Lost location permissions. Couldn't remove updates. $unlikely")
            }
        }

    }
}
