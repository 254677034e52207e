/*
 * Runs a started foreground service that streams device location to the rest of the app. onCreate
 * builds the fused location client, a high-accuracy request and a callback once. Each
 * onStartCommand first pushes the cached last fix, then moves the service to the foreground and
 * registers the callback for live updates on the main looper. Every fix, cached or live, leaves
 * through sendLocation as a local broadcast, and onDestroy unregisters the callback.
 */
package service

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import by.com.bratetra.facesim.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import java.util.concurrent.TimeUnit

/**
 * The channel created on API 26+ and the notification builder share this id; the notification
 * needs a channel with the same id to post into.
 */
private const val GOOGLE_LOCATION_CHANNEL_ID =
    "googleLocationChannelService"

class LocationService : Service() {

    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback
    private lateinit var fusedLocationClient: FusedLocationProviderClient


    /**
     * Returning null makes the service start-only, so clients cannot bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("MAIN_TAG", "LocationService onCreate")

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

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

        // Only lastLocation of each result is forwarded, so when one result holds several fixes
        // the earlier ones are dropped.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                Log.d(
                    "SER_LOCATION",
                    "longitude - ${locationResult.lastLocation.longitude} " +
                            "  latitude - ${locationResult.lastLocation.latitude} "
                )

                sendLocation(locationResult.lastLocation)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("MAIN_TAG", "LocationService onStartCommand")

        // The last-known lookup runs only when at least one of fine or coarse location is granted.
        // With neither granted, the empty branch skips it, and the code still goes on to the
        // notification and the update request.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
        } else {
            // The cached fix is null when the device has none yet, for example with location
            // turned off, so it is broadcast only when present. The task resolves asynchronously
            // on the main thread.
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location ->
                    if (location != null) {
                        Log.d(
                            "SER_LOCATION_LAST",
                            "longitude - ${location.longitude} " + "  latitude - ${location.latitude} "
                        )

                        sendLocation(location)
                    }
                }
        }

        // On Android 8.0+ a notification must name an existing channel, so the channel is created
        // before the builder refers to it.
        createNotificationChannel()
        val notification = NotificationCompat.Builder(this, GOOGLE_LOCATION_CHANNEL_ID)
            .setContentTitle(getText(R.string.location_notification_message))
            .setSmallIcon(R.drawable.ic_stat_notify_logo)
            .build()

        // Moves the service to the foreground under notification id 2, which keeps it running
        // while updates are requested.
        startForeground(2, notification)



        // requestLocationUpdates throws SecurityException when permission is missing. It is caught
        // and logged, so the service stays up without live updates.
        try {
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        } catch (unlikely: SecurityException) {
            Log.e("LOCATION_SERVICE", "Lost location permissions. Couldn't remove updates. $unlikely")
        }

        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent, which this method never reads.
        return START_STICKY
    }


    override fun onDestroy() {
        try {
            // Removal is asynchronous. The listener only logs the outcome and runs after onDestroy
            // has returned.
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

        super.onDestroy()
    }

    /**
     * Creating a channel whose id already exists leaves it in place, so running this on every
     * onStartCommand does no harm. IMPORTANCE_LOW shows the notification without sound.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            val importance = NotificationManager.IMPORTANCE_LOW

            val channel = NotificationChannel(GOOGLE_LOCATION_CHANNEL_ID, "Google location Channel", importance )
            // Register the channel with the system
            val notificationManager: NotificationManager =
                getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }


    /**
     * Receivers must register with LocalBroadcastManager for this exact action and read the
     * "location" extra as a Parcelable Location. The broadcast never leaves the app process.
     */
    private fun sendLocation(location: Location) {
        val intent = Intent("by.com.bratetra.facesim.GOOGLE_LOCATION_BROADCAST")
        intent.putExtra("location", location)
        Log.e("LOCATION_SERVICE", "send broadcast")
        LocalBroadcastManager.getInstance(this@LocationService).sendBroadcast(intent)
    }
}
