/*
 * Reads a .lottie from a raw resource, caching it under "res_" plus the resource id.
 */
package io.dotlottie.loader.loaders

import android.content.Context

class ResLoader(private val context: Context, private val resId: Int) :
    DotLottieSourceLoader("res_$resId") {

    override fun readBytes(): ByteArray = context.resources.openRawResource(resId).use { it.readBytes() }
}
