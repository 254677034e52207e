/*
 * Reads a .lottie from the app's assets, caching it under "asset_" plus the asset name.
 */
package io.dotlottie.loader.loaders

import android.content.Context

class AssetLoader(private val context: Context, private val assetName: String) :
    DotLottieSourceLoader("asset_$assetName") {

    override fun readBytes(): ByteArray = context.assets.open(assetName).use { it.readBytes() }
}
