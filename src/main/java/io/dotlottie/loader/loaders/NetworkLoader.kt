/*
 * Loads a .lottie from a URL, caching it under "url_" plus the URL. load starts a new thread for
 * each call, and the cache lookup, download, conversion and cache write all run there. The result
 * or error is posted to the main looper.
 */
package io.dotlottie.loader.loaders

import android.content.Context
import android.os.Handler
import android.os.Looper

import io.dotlottie.loader.models.DotLottieResult

import java.net.URL

/**
 * Downloads on a background thread and answers on the main thread.
 */
class NetworkLoader(private val context: Context, private val url: String) :
    DotLottieSourceLoader("url_$url") {

    override fun readBytes(): ByteArray = URL(url).openStream().use { it.readBytes() }

    override fun load(result: DotLottieResult) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val dotLottie = loadNow()
                main.post { result.onSuccess(dotLottie) }
            } catch (e: Exception) {
                main.post { result.onError(e) }
            }
        }.start()
    }
}
