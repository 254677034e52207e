/*
 * Unpacks a .lottie archive from memory into a DotLottie. The entries are read in archive order
 * into an insertion-ordered map.
 */
package io.dotlottie.loader.defaults

import io.dotlottie.loader.models.DotLottie

import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.zip.ZipInputStream

/**
 * A .lottie file is a zip holding manifest.json and animations/<id>.json; each animation's JSON is
 * kept under its id.
 */
class DefaultDotLottieConverter {

    fun convert(bytes: ByteArray): DotLottie {
        val animations = LinkedHashMap<String, ByteArray>()
        ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
            generateSequence { zip.nextEntry }.forEach { entry ->
                val name = entry.name
                // For example, "animations/intro.json" is kept under id "intro". The manifest and
                // other entries are skipped, and a repeated id keeps the later entry.
                if (!entry.isDirectory && name.startsWith("animations/") && name.endsWith(".json")) {
                    animations[name.removePrefix("animations/").removeSuffix(".json")] = zip.readBytes()
                }
            }
        }
        // An archive without animation entries fails here, and the loaders pass the error on to
        // onError.
        if (animations.isEmpty()) throw IOException("No animations in the .lottie file")
        return DotLottie(animations)
    }
}
