package io.dotlottie.loader

import android.content.Context

import io.dotlottie.loader.defaults.DefaultDotLottieCache
import io.dotlottie.loader.defaults.DefaultDotLottieConverter
import io.dotlottie.loader.loaders.AssetLoader
import io.dotlottie.loader.loaders.NetworkLoader
import io.dotlottie.loader.loaders.ResLoader
import io.dotlottie.loader.models.DotLottieConfig

/**
 * The private constructor forces creation through with(), so the global cache manager is
 * initialized before any loader exists.
 */
class DotLottieLoader private constructor(private val context: Context) {

    /**
     * Creates a loader that loads a lottie animation from an asset.
     *
     * @param assetName The name of the asset e.g.: "demo/my-animation.lottie"
     * @return A [AssetLoader] instance.
     */
    fun fromAsset(assetName: String): AssetLoader {
        return AssetLoader(context, assetName)
    }

    /**
     * Creates a loader that loads a lottie animation from the raw resources.
     *
     * @param resId The ID of the raw resource.
     * @return A [ResLoader] instance.
     */
    fun fromRaw(resId: Int): ResLoader {
        return ResLoader(context, resId)
    }

    /**
     * Creates a loader that loads a lottie animation from a URL.
     *
     * @param url The URL of the lottie animation.
     * @return A [NetworkLoader] instance.
     */
    fun fromUrl(url: String): NetworkLoader {
        return NetworkLoader(context, url)
    }

    companion object {

        /**
         * Shared by every loader. It defaults to disk caching until setConfig replaces it.
         */
        internal var globalConfig = DotLottieConfig(
            strategy = DotLottieCacheStrategy.DISK,
            cacheManager = DefaultDotLottieCache,
            converter = DefaultDotLottieConverter()
        )

        /**
         * Creates a new instance of [DotLottieLoader] with the provided context,
         * initializing the global cache manager if one is set.
         *
         * @param context The [Context] to load with.
         * @return A [DotLottieLoader] instance.
         */
        @JvmStatic
        fun with(context: Context): DotLottieLoader {
            // Runs on every with() call and uses whichever config is current. A manager set later
            // through setConfig is initialized only on the next with() call.
            globalConfig.cacheManager?.initialize(context)
            return DotLottieLoader(
                context = context
            )
        }

        /**
         * Sets the global configuration for the DotLottieLoader.
         *
         * @param configuration The configuration to set.
         */
        @JvmStatic
        fun setConfig(configuration: DotLottieConfig) {
            this.globalConfig = configuration
        }

    }

}
