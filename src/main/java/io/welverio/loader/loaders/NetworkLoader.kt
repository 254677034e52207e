package io.welverio.loader.loaders

import android.content.Context
import android.os.Handler
import android.os.Looper

import io.welverio.loader.models.WelveRioResult

import java.net.URL

/**
 * Downloads on a background thread and answers on the main thread.
 */
class NetworkLoader(private val context: Context, private val url: String) :
    WelveRioSourceLoader("url_$url") {

    override fun readBytes(): ByteArray = URL(url).openStream().use { it.readBytes() }

    override fun load(result: WelveRioResult) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val welveRio = loadNow()
                main.post { result.onSuccess(welveRio) }
            } catch (e: Exception) {
                main.post { result.onError(e) }
            }
        }.start()
    }
}
