/*
 * Runs an ML Kit face detector on camera frames and reports the faces, the frame's image planes,
 * its width and height, and its rotation to a callback. The isBusy flag admits one frame at a
 * time. It is set when a frame is accepted and cleared in the success or failure listener of the
 * detection task, so frames arriving meanwhile are skipped. The ImageProxy stays open until
 * detection finishes because the callback reads its planes, and each listener closes it after the
 * callback. On failure the callback gets nulls and rotation 0.
 */
package by.com.bratetra.facesim.imageanalizers

import android.media.Image

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetector

import java.util.concurrent.atomic.AtomicBoolean

class YourFaceAnalyzer(
    val faceDetector: FaceDetector,
    private val onImageResult: (
        faces: List<Face>?,
        planes: Array<Image.Plane>?,
        size: Pair<Int, Int>?,
        rotation: Int
    ) -> Unit
) : ImageAnalysis.Analyzer {

    private val isBusy = AtomicBoolean(false)

    /**
     * Accepts only exact quarter turns: 90 maps to 1, and a value such as 45 throws.
     */
    private fun degreesToFirebaseRotation(degrees: Int): Int = when (degrees) {
        0 -> 0
        90 -> 1
        180 -> 2
        270 -> 3
        else -> throw Exception("Rotation must be 0, 90, 180, or 270.")
    }

    @androidx.camera.core.ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy) {
        if (imageProxy.image != null && isBusy.compareAndSet(false, true)) {
            // Result is unused; throws for an unsupported rotation
            degreesToFirebaseRotation(imageProxy.imageInfo.rotationDegrees)
            val mediaImage = imageProxy.image!!
            // InputImage takes the rotation in degrees directly.
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            val task = faceDetector.process(image)
            task.addOnSuccessListener { list ->
                isBusy.set(false)
                try {
                    onImageResult.invoke(
                        list,
                        imageProxy.image?.planes,
                        Pair(imageProxy.image?.width ?: 0, imageProxy.image?.height ?: 0),
                        imageProxy.imageInfo.rotationDegrees
                    )
                    imageProxy.close()
                } catch (e: IllegalStateException) {
                    imageProxy.close()
                }
            }.addOnFailureListener {
                isBusy.set(false)
                onImageResult.invoke(null, null, null, 0)
                imageProxy.close()
            }
        }
    }

}
