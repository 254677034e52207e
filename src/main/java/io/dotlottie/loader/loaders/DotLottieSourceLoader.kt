package io.dotlottie.loader.loaders

import io.dotlottie.loader.DotLottieLoader
import io.dotlottie.loader.models.DotLottie
import io.dotlottie.loader.models.DotLottieResult

/**
 * Loads one .lottie source: from the cache when the config has one and holds it, else from the
 * source's bytes, which are then cached.
 */
abstract class DotLottieSourceLoader(private val key: String) {

    protected abstract fun readBytes(): ByteArray

    open fun load(result: DotLottieResult) {
        try {
            result.onSuccess(loadNow())
        } catch (e: Exception) {
            result.onError(e)
        }
    }

    protected fun loadNow(): DotLottie {
        val config = DotLottieLoader.globalConfig
        config.cacheManager?.get(key)?.let { return it }
        val dotLottie = config.converter.convert(readBytes())
        config.cacheManager?.put(key, dotLottie)
        return dotLottie
    }
}
