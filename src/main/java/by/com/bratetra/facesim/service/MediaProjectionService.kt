/*
 * Records the screen to an MP4 at a content URI given in the starting intent, running as a
 * foreground service. onStartCommand reads the projection result code, the permission data, the
 * target URI and a type string, posts the notification, then sets up the shared MediaRecorder. 600
 * ms later on the main looper the projection is obtained, a virtual display is mirrored onto the
 * recorder's surface, and recording starts. onDestroy and the projection callback both check the
 * shared isRecording flag, so stopRecording runs only while a recording is marked active. On a
 * security failure the service sends a local broadcast whose action depends on the type.
 */
package by.com.bratetra.facesim.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.util.SparseIntArray
import android.view.Surface
import android.view.WindowManager
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.StartActivity

import java.io.IOException

private const val RECOREDING_TAG = "RECORDING_SERVICE"
private const val MEDIA_PROJECTION_CHANNEL_ID =
    "mediaProjectionChannelService"
/**
 * Used both as the recorder's video size and as the virtual display size, so each mirrored frame
 * fills the encoded frame exactly.
 */
private const val DISPLAY_WIDTH = 540
private const val DISPLAY_HEIGHT = 960

class MediaProjectionService : Service() {

    /**
     * Assigned just before the delayed projection setup. Teardown uses it only when
     * mediaProjection is non-null, and that is set only after this is assigned.
     */
    private lateinit var mediaProjectionCallback: MediaProjectionCallback

    private var mediaProjection: MediaProjection? = null
    private lateinit var mediaRecorder: MediaRecorder

    /**
     * Set true only right before mediaRecorder.start(). Each stop path clears it before calling
     * stopRecording, so onDestroy and the projection callback do not both stop the same recording.
     */
    private var isRecording = false

    private lateinit var projectionManager: MediaProjectionManager
    private var screenDensity: Int = 0
    private var virtualDisplay: VirtualDisplay? = null

    /**
     * Compared with Type.PASSPORT's name to choose the broadcast action on a security failure.
     */
    private var type: String? = null

    override fun onStartCommand(
        intent: Intent?, flags: Int, startId: Int
    ): Int {
        // Extras are read with non-null assertions, so the starting intent must carry data and
        // lastVideoUri. Because START_REDELIVER_INTENT is returned, a restart after the process is
        // killed receives this same intent again.
        val resultCode = intent!!.getIntExtra("code", 10)
        val data = intent.getParcelableExtra<Intent>("data")!!
        val lastVideoUriString =
            intent.getStringExtra("lastVideoUri")!!
        val lastVideoPath = lastVideoUriString.toUri()
        type = intent.getStringExtra("type")

        createNotificationChannel()
        val notificationIntent = Intent(this, StartActivity::class.java)

        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is passed
        // there; older versions get no flags.
        val pendingIntent: PendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    this,
                    0, notificationIntent, PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    this,
                    0, notificationIntent, 0
                )
            }
        val notification =
            NotificationCompat.Builder(this, MEDIA_PROJECTION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_notify_logo)
                .setContentTitle(
                    this.getText(R.string.notification_message)
                )
                .build()

        // The service enters the foreground before any projection work, because recent Android
        // versions refuse a media projection unless a foreground service is running.
        startForeground(1, notification)

        initMediaRecorder()
        initMediaRecorderSettings(resultCode, data, lastVideoPath)
        return START_REDELIVER_INTENT
    }

    override fun onDestroy() {
        if (isRecording) {
            isRecording = false
            stopRecording()
        }
        super.onDestroy()
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                MEDIA_PROJECTION_CHANNEL_ID,
                "Media Projection Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(serviceChannel)
        }
    }

    /**
     * Reads the default display's density for the virtual display, creates a fresh recorder and
     * fetches the projection manager. It must run before initMediaRecorderSettings, which uses all
     * three.
     */
    private fun initMediaRecorder() {
        val metrics = DisplayMetrics()
        this.getSystemService(Context.WINDOW_SERVICE).let {
            (it as WindowManager).defaultDisplay?.getMetrics(metrics)
        }
        screenDensity = metrics.densityDpi
        mediaRecorder = MediaRecorder()

        projectionManager = getSystemService(
            Context.MEDIA_PROJECTION_SERVICE
        ) as MediaProjectionManager
    }

    /**
     * Configures the recorder in the order MediaRecorder's state machine demands: source, then
     * output format, then file, size, encoder and rates, with prepare last. Any IOException,
     * including a URI that cannot be opened for writing, logs the error and stops the service
     * before a projection is requested.
     */
    private fun initMediaRecorderSettings(
        resultCode: Int,
        data: Intent,
        lastVideoPath: Uri
    ) {
        try {
            val pfd =
                contentResolver.openFileDescriptor(lastVideoPath, "w")
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)

            mediaRecorder.setOutputFile(pfd?.fileDescriptor)
            mediaRecorder.setVideoSize(DISPLAY_WIDTH, DISPLAY_HEIGHT)
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            // 512 * 750 = 384,000 bits per second.
            mediaRecorder.setVideoEncodingBitRate(512 * 750)
            mediaRecorder.setVideoFrameRate(30)
            // The display rotation indexes the orientation table: for example, ROTATION_90 gives a
            // hint of 0 degrees and ROTATION_0 gives 90.
            val index = (this.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay?.rotation
            mediaRecorder.setOrientationHint(orientation[index!!])
            mediaRecorder.prepare()
        } catch (e: IOException) {
            Log.d("MEDIA_TAG", e.message.toString())
            this.stopSelf()
            return
        }

        mediaProjectionCallback = MediaProjectionCallback()

        // The projection is requested 600 ms later on the main thread. This depends on prepare()
        // having succeeded, because the recorder's input surface exists only once the recorder is
        // prepared.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            try {
                // With a null handler, the callback's onStop is delivered on the calling thread's
                // looper, which here is the main looper.
                mediaProjection = projectionManager.getMediaProjection(resultCode, data)
                mediaProjection!!.registerCallback(mediaProjectionCallback, null)
                // AUTO_MIRROR copies the default display into the recorder's input surface at the
                // fixed 540x960 size and the real screen density.
                virtualDisplay =
                    mediaProjection?.createVirtualDisplay(
                        "LifeVirtualDisplay",
                        DISPLAY_WIDTH, DISPLAY_HEIGHT, screenDensity,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                        mediaRecorder.surface, null, null
                    )
                // The flag prevents start() from being called on a recorder that is already
                // running.
                if (!isRecording) {
                    isRecording = true
                    mediaRecorder.start()
                }
            } catch (securityException: SecurityException) {
                Toast.makeText(
                    this,
                    this.getString(R.string.video_recording_error),
                    Toast.LENGTH_LONG
                ).show()
                // Any type other than the passport name, null included, selects the address
                // action. Listeners receive stopService=true.
                val intentFilterType = if (type == Type.PASSPORT.toString())
                    "SecurityExceptionPassport"
                else "SecurityExceptionAddress"
                val i = Intent(intentFilterType).apply {
                    putExtra("stopService", true)
                }
                LocalBroadcastManager.getInstance(this).sendBroadcast(i)
                // A projection obtained before the failure is stopped here, as onDestroy only
                // cleans up after a recording began.
                destroyMediaProjection()
            }
        }, 600)
    }

    /**
     * Stops, resets and releases the recorder. If stop fails, for example when no frame was
     * recorded, the service is stopped but teardown continues. Without a virtual display there is
     * nothing more to free; otherwise the display is released and the projection is unregistered
     * and stopped.
     */
    private fun stopRecording() {
        try {
            mediaRecorder.stop()
            mediaRecorder.reset()
            mediaRecorder.release()
        } catch (stopException: Exception) {
            this.stopSelf()
        }

        virtualDisplay ?: return
        virtualDisplay!!.release()
        mediaProjection?.let {
            it.unregisterCallback(mediaProjectionCallback)
            mediaProjection?.stop()
            mediaProjection = null
        }
        destroyMediaProjection()
    }

    /**
     * Unregisters before stopping, so this call does not trigger MediaProjectionCallback.onStop
     * and re-enter stopRecording.
     */
    private fun destroyMediaProjection() {
        mediaProjection?.let {
            it.unregisterCallback(mediaProjectionCallback)
            mediaProjection?.stop()
            mediaProjection = null
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Handles the projection ending from outside this service: if a recording is active it is
     * stopped, and the projection reference is dropped either way.
     */
    private inner class MediaProjectionCallback : MediaProjection.Callback() {
        override fun onStop() {
            if (isRecording) {
                isRecording = false
                stopRecording()
            }
            this@MediaProjectionService.mediaProjection = null
        }
    }

    /**
     * Maps Surface rotation constants to the degrees passed to setOrientationHint. It is
     * initialized with the instance, so it is ready before onStartCommand runs.
     */
    private val orientation = SparseIntArray().apply {
        append(Surface.ROTATION_0, 90)
        append(Surface.ROTATION_90, 0)
        append(Surface.ROTATION_180, 270)
        append(Surface.ROTATION_270, 180)
    }
}
