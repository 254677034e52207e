package by.com.bratetra.facesim.imageanalizers

import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import androidx.camera.core.ImageProxy

import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.image.ops.Rot90Op
import org.tensorflow.lite.task.core.BaseOptions
import org.tensorflow.lite.task.vision.detector.Detection
import org.tensorflow.lite.task.vision.detector.ObjectDetector

/**
 * threshold, numThreads and maxResults are read only in setupObjectDetector. Changes take effect
 * after calling it again.
 */
class ObjectDetectorHelper(
    var threshold: Float = 0.8f,
    var numThreads: Int = 2,
    var maxResults: Int = 1,
    val context: Context,
    val objectDetectorListener: DetectorListener
) {
    /**
     * This must stay declared above init. Property initializers run in textual order, so declaring
     * it later would reset the detector to null after setupObjectDetector sets it.
     */
    private var objectDetector: ObjectDetector? = null

    init {
        setupObjectDetector()
    }

    /**
     * The listener must be ready at construction, because init calls this and the listener
     * receives onInitialized or onError before the constructor returns. On failure, objectDetector
     * keeps its previous value.
     */
    fun setupObjectDetector() {
        // Create the detector options with the max results and score threshold
        val optionsBuilder =
            ObjectDetector.ObjectDetectorOptions.builder()
                .setScoreThreshold(threshold)
                .setMaxResults(maxResults)

        // Set general detection options, including number of used threads
        val baseOptionsBuilder = BaseOptions.builder().setNumThreads(numThreads)

        optionsBuilder.setBaseOptions(baseOptionsBuilder.build())

        try {
            objectDetector =
                ObjectDetector.createFromFileAndOptions(
                    context,
                    "ef1_8cl_v2.tflite",
                    optionsBuilder.build()
                )
            objectDetectorListener.onInitialized()
        } catch (e: IllegalStateException) {
            objectDetectorListener.onError(
                "Object detector failed to initialize. See error logs for details"
            )
            Log.e("Test", "TFLite failed to load model with error: " + e.message)
        }
    }

    fun detect(imageProxy: ImageProxy, image: Bitmap) {
        // If loading failed, every frame retries the load and reports onError again.
        if (objectDetector == null) {
            setupObjectDetector()
        }

        // The bitmap must match plane 0 in size and format. copyPixelsFromBuffer throws if the
        // buffer holds fewer bytes than the bitmap needs, and use closes imageProxy even then.
        imageProxy.use { image.copyPixelsFromBuffer(imageProxy.planes[0].buffer) }

        val imageRotation = imageProxy.imageInfo.rotationDegrees

        // Preprocess the image and convert it into a TensorImage for detection.
        val tensorImage = ImageProcessor.Builder().add(Rot90Op(-imageRotation / 90)).build()
            .process(TensorImage.fromBitmap(image))

        val result = objectDetector?.detect(tensorImage)


        // result is null when no detector is loaded. For rotations of 90 or 270, height and width
        // are swapped relative to the bitmap.
        objectDetectorListener.onResults(
            result,
            image,
            tensorImage.height,
            tensorImage.width,
            imageRotation
        )
    }

    interface DetectorListener {
        fun onError(error: String)
        fun onInitialized()
        fun onResults(
            results: MutableList<Detection>?,
            image: Bitmap,
            imageHeight: Int,
            imageWidth: Int,
            rotation: Int
        )
    }
}
