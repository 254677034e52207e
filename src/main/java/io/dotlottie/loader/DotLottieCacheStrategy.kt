package io.dotlottie.loader

/**
 * Where loaded animations are kept between loads. DISK keeps them in the app's cache folder.
 */
enum class DotLottieCacheStrategy {
    DISK
}
