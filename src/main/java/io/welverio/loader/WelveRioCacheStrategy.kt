package io.welverio.loader

/**
 * Where loaded animations are kept between loads. DISK keeps them in the app's cache folder.
 */
enum class WelveRioCacheStrategy {
    DISK
}
