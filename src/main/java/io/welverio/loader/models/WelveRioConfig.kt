package io.welverio.loader.models

import io.welverio.loader.WelveRioCacheStrategy
import io.welverio.loader.defaults.DefaultWelveRioCache
import io.welverio.loader.defaults.DefaultWelveRioConverter

/**
 * A null cacheManager turns caching off.
 */
data class WelveRioConfig(
    val strategy: WelveRioCacheStrategy,
    val cacheManager: DefaultWelveRioCache?,
    val converter: DefaultWelveRioConverter
)
