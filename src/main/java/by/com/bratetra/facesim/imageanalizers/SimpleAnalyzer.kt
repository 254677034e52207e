/*
 * Converts camera frames to bitmaps and passes each one, with its rotation in degrees, to a
 * callback. The isBusy flag lets only one frame through at a time, and frames arriving meanwhile
 * are skipped.
 */
package by.com.bratetra.facesim.imageanalizers

import android.app.Activity
import android.graphics.Bitmap

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import by.com.bratetra.facesim.toBitmapNew

import java.util.concurrent.atomic.AtomicBoolean

class SimpleAnalyzer(
    val activity: Activity?,
    private val onImageResult: (
        bitmap: Bitmap?,
        rotation: Int
    ) -> Unit
) : ImageAnalysis.Analyzer {

    private val isBusy = AtomicBoolean(false)

    override fun analyze(imageProxy: ImageProxy) {
        // compareAndSet claims the flag atomically, so two overlapping calls cannot both proceed.
        if (imageProxy.image != null && isBusy.compareAndSet(false, true)) {
            val bitmap = imageProxy.image?.planes?.toBitmapNew(
                Pair(imageProxy.image?.width ?: 0, imageProxy.image?.height ?: 0),
                activity
            )
            onImageResult.invoke(bitmap, imageProxy.imageInfo.rotationDegrees)
            // The frame is closed only after the callback returns, and only then is the flag
            // cleared.
            imageProxy.close()
            isBusy.set(false)
        }
    }
}
