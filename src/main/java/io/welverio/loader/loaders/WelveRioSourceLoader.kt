package io.welverio.loader.loaders

import io.welverio.loader.WelveRioLoader
import io.welverio.loader.models.WelveRio
import io.welverio.loader.models.WelveRioResult

/**
 * Loads one .lottie source: from the cache when the config has one and holds it, else from the
 * source's bytes, which are then cached.
 */
abstract class WelveRioSourceLoader(private val key: String) {

    protected abstract fun readBytes(): ByteArray

    open fun load(result: WelveRioResult) {
        try {
            result.onSuccess(loadNow())
        } catch (e: Exception) {
            result.onError(e)
        }
    }

    protected fun loadNow(): WelveRio {
        val config = WelveRioLoader.globalConfig
        config.cacheManager?.get(key)?.let { return it }
        val welveRio = config.converter.convert(readBytes())
        config.cacheManager?.put(key, welveRio)
        return welveRio
    }
}
