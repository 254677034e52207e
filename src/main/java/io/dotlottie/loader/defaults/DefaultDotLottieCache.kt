/*
 * Stores each source's animations as <id>.json files in a per-key folder under the app cache.
 * Until initialize runs, the root is null: get returns null and put does nothing. initialize sets
 * the root only once, so the first context given decides the folder.
 */
package io.dotlottie.loader.defaults

import android.content.Context

import io.dotlottie.loader.models.DotLottie

import java.io.File

/**
 * Keeps each loaded file's animations in the app's cache folder, one folder per source key.
 */
object DefaultDotLottieCache {

    private var root: File? = null

    fun initialize(context: Context) {
        if (root == null) root = File(context.cacheDir, "dotlottie")
    }

    fun get(key: String): DotLottie? {
        val files = folder(key)?.listFiles()?.filter { it.name.endsWith(".json") }
        if (files.isNullOrEmpty()) return null
        // Files are sorted by name so the map order is stable, and each file name minus .json
        // becomes the animation id.
        return DotLottie(files.sortedBy { it.name }.associate { it.name.removeSuffix(".json") to it.readBytes() })
    }

    fun put(key: String, dotLottie: DotLottie) {
        val folder = folder(key) ?: return
        folder.mkdirs()
        dotLottie.animations.forEach { (id, json) -> File(folder, "$id.json").writeBytes(json) }
    }

    /**
     * Every character other than letters, digits, dot, underscore and hyphen becomes an
     * underscore, so URL and path keys form a single folder name.
     */
    private fun folder(key: String): File? = root?.let { File(it, key.replace(Regex("[^A-Za-z0-9._-]"), "_")) }
}
