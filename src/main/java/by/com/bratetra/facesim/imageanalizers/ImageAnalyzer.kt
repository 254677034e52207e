/*
 * Receives CameraX analysis frames and hands each frame that has a media image to a callback. The
 * callback gets an ML Kit InputImage, the ImageProxy and its raw rotation in degrees. Frames
 * without an image are closed here; otherwise this method leaves the proxy open for the callback.
 */
package by.com.bratetra.facesim.imageanalizers

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import com.google.mlkit.vision.common.InputImage

class ImageAnalyzer(
    val onImageResult: (
        image: InputImage,
        imageProxy: ImageProxy,
        rotation: Int
    ) -> Unit
) : ImageAnalysis.Analyzer {

    @androidx.camera.core.ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy) {
        // May be null, which selects the closing branch below.
        val mediaImage = imageProxy.image
        // The converted value, the nearest quarter turn, is passed only to InputImage.
        val rotation =
            degreesToFirebaseRotation(imageProxy.imageInfo.rotationDegrees)
        if (mediaImage != null) {
            val image = InputImage.fromMediaImage(mediaImage, rotation)
            onImageResult.invoke(
                image,
                imageProxy,
                imageProxy.imageInfo.rotationDegrees
            )
        } else {
            try {
                // Closing releases the frame back to CameraX; any exception from close is ignored.
                imageProxy.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Snaps degrees to a quarter turn: 100 maps to 90 and 300 to 270, while 1 to 44, 315 and
     * above, and negatives all map to 0.
     */
    private fun degreesToFirebaseRotation(degrees: Int): Int = when (degrees) {
        0 -> 0
        in 45..134 -> 90
        in 135..224 -> 180
        in 225..314 -> 270
        else -> 0
    }

}
