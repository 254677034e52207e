/*
 * Logs one string extra of each received broadcast under the SILENT_PUSH tag; a null intent or a
 * missing extra logs the text "null".
 */
package by.com.bratetra.facesim

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class SilentPushReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("SILENT_PUSH", intent?.getStringExtra(".extra.payload").toString())
    }
}
