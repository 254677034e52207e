/*
 * Receives Firebase Cloud Messaging data pushes, decodes the JSON payload chosen by the "pushType"
 * field with Gson, and routes it either to a system notification that opens StartActivity or to a
 * local broadcast for the running app. For activation results and retry pushes,
 * App.foregroundActivityRef picks the route: null means no activity is visible, so the user is
 * notified, and otherwise the app gets the data directly. Confirmation and payment-failure pushes
 * are only broadcast, and broadcast-notification pushes are only shown. After any recognized type,
 * an optional "yamp" entry may raise one more notification.
 */
package velbelia

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Parcelable
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import by.com.bratetra.facesim.App
import by.com.bratetra.facesim.PushType
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.ConfirmActivationData
import by.com.bratetra.facesim.models.GoogleNotification
import by.com.bratetra.facesim.models.PaymentError
import by.com.bratetra.facesim.models.Yamp
import by.com.bratetra.facesim.saveActivationData
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

class VelbeLiaService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("FIREBASE_PUSH", "---onMessageReceived---")
        Log.e("Moi", "Remote  notification: ${remoteMessage.notification?.body}")

        Log.e("Moi", "Remote  data: ${remoteMessage.data}")
        Log.e("Moi", "Remote  to: ${remoteMessage.to}")
        
        // Pushes with an empty data map are only logged.
        if (remoteMessage.data.isNotEmpty() ) {
            Log.e("Moi", "Message data payload: " + remoteMessage.data)
            // Types are matched case-insensitively against enum names, so "activation_result" and
            // "ACTIVATION_RESULT" both reach the first branch.
            remoteMessage.data?.get("pushType")?.let { pushType ->
                if ( pushType.lowercase() == PushType.ACTIVATION_RESULT.name.lowercase() ) {
                    remoteMessage.data["activationData"]?.let { activationData ->
                        Log.d("Moi", "Activation Data: " + activationData)
                        Gson().fromJson(activationData, ActivationData::class.java)?.let {
                            // With no foreground activity the result is saved before the
                            // notification is shown, so it is still there when the user opens the
                            // app later. When an activity is visible the result is broadcast
                            // instead and not saved here.
                            if ( App.foregroundActivityRef == null) {
                                if (pushType.lowercase() == PushType.ACTIVATION_RESULT.name.lowercase()
                                ) applicationContext.saveActivationData(it)
                                sendNotification(it.title, it.body, it, pushType)
                            } else
                                sendDataToApp(pushType, it)
                        }
                    }
                } else if ( pushType.lowercase() == PushType.TRY_AGAIN.name.lowercase() ) {
                    // Only the title and body of the decoded notification are used, and the
                    // broadcast path sends the type with no payload.
                    remoteMessage.data["notification"]?.let { notification ->
                        Gson().fromJson(notification, GoogleNotification::class.java)?.let {notif ->
                            if ( App.foregroundActivityRef == null)
                                sendNotification(notif.title, notif.body, null, pushType)
                            else sendDataToApp(pushType, null)
                        }
                    }
                } else if ( pushType.lowercase() == PushType.BROADCAST_NOTIFICATION.name.lowercase() ) {
                    // This is shown whether or not an activity is in the foreground, and it has no
                    // push type, so tapping it opens StartActivity without extras.
                    remoteMessage.data["notification"]?.let { notification ->
                        Gson().fromJson(notification, GoogleNotification::class.java)?.let {notif ->
                            sendNotification(notif.title, notif.body, null,null)
                        }
                    }
                } else if ( pushType.lowercase() == PushType.CONFIRM_ACTIVATION.name.lowercase() ) {
                    remoteMessage.data["confirmActivationData"]?.let { activationData ->
                        Log.d("Moi", "Confirm Activation Data: " + activationData)
                        Gson().fromJson(activationData, ConfirmActivationData::class.java)?.let {
                           sendDataToApp(pushType, it)
                        }
                    }
                } else if ( pushType.lowercase() == PushType.FAILED_PAYMENT.name.lowercase() ) {
                    remoteMessage.data["paymentErrorDto"]?.let { paymentError ->
                        Log.d("Moi", "paymentErrorDto: " + paymentError)
                        Gson().fromJson(paymentError, PaymentError::class.java)?.let {
                            sendDataToApp(pushType, it)
                        }
                    }
                } else return

                // Only the five recognized types reach this point, because an unknown type returns
                // above and its yamp entry is ignored.
                remoteMessage.data["yamp"]?.let {
                    Gson().fromJson(it, Yamp::class.java)?.let {yamp ->
                        if ( yamp.a != null || yamp.b != null || yamp.d != null) {
                            // A notification comes from yamp only when d has a non-empty e and a
                            // non-empty g and no activity is in the foreground. In every other
                            // case the decoded yamp is dropped.
                            val isDisplayed = yamp.d != null && yamp.d?.e != null && yamp.d?.e.orEmpty().isNotEmpty()
                            if ( isDisplayed && yamp.d!!.g.isNullOrEmpty().not()) {
                                if ( App.foregroundActivityRef == null) {
                                    sendNotification(yamp.d?.e, yamp.d!!.g, null, null)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts one max-priority notification that starts StartActivity when tapped. The push type and
     * the activation data go along as extras, with the data turned back into a JSON string under
     * "activationData", whereas sendDataToApp puts a Parcelable under the same key.
     */
    private fun sendNotification(title: String?, text: String?, body: ActivationData?, pushType: String?) {
        // CLEAR_TASK together with NEW_TASK makes StartActivity the root of a fresh task and
        // discards any existing back stack.
        val intent = Intent(this, StartActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            pushType?.let {
                putExtra("pushType", it)
            }
            body?.let {
                putExtra("activationData", Gson().toJson(body))
            }
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
        // whose extras are replaced by the latest push. Android 12 and later require an explicit
        // mutability flag, hence FLAG_IMMUTABLE there.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        )

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // A null title falls back to a Russian default built from the app name, and null text
        // shows as empty.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(title ?: "Уведомление от " + getString(R.string.app_name))
            .setSmallIcon(R.drawable.ic_stat_notify_logo)
            .setContentText(text ?: "")
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(text)
            )

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                getString(R.string.default_notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Creating a channel whose id already exists does not change the importance the user
            // has set for it, so repeating this for each notification is harmless.
            notificationManager.createNotificationChannel(channel)
        }

        // With a fixed id, each new notification replaces the previous one instead of stacking.
        val notificationId = 0

        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    /**
     * Sends the push to receivers registered with LocalBroadcastManager for this action in the
     * same process. The key of the payload extra depends on the type and mirrors the key read from
     * the push data.
     */
    private fun sendDataToApp(pushType: String, data: Parcelable?) {
        Log.e("Moi", "send broadcast")
        val intent = Intent("by.com.bratetra.facesim.FIREBASE_BROADCAST")
        intent.putExtra("pushType", pushType )
        when (pushType.lowercase()) {
            PushType.ACTIVATION_RESULT.name.lowercase(), PushType.TRY_AGAIN.name.lowercase() -> {
                intent.putExtra("activationData", data)

            }
            PushType.CONFIRM_ACTIVATION.name.lowercase() -> {
                intent.putExtra("confirmActivationData", data)
            }
            PushType.FAILED_PAYMENT.name.lowercase() -> {
                intent.putExtra("paymentErrorDto", data)
            }
        }
        // Any other type, such as BROADCAST_NOTIFICATION, is sent with only its "pushType" extra.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
}
