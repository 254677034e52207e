package io.dotlottie.loader.models

import io.dotlottie.loader.DotLottieCacheStrategy
import io.dotlottie.loader.defaults.DefaultDotLottieCache
import io.dotlottie.loader.defaults.DefaultDotLottieConverter

/**
 * A null cacheManager turns caching off.
 */
data class DotLottieConfig(
    val strategy: DotLottieCacheStrategy,
    val cacheManager: DefaultDotLottieCache?,
    val converter: DefaultDotLottieConverter
)
