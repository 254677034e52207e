/*
 * Small UI and input helpers: a two-stage flip animation that swaps an ImageView's drawable
 * partway through the turn, a picker that maps a preview size to the nearer CameraX aspect ratio,
 * and a strict check of day month year text.
 */
package by.com.bratetra.facesim.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.camera.core.AspectRatio

import java.text.ParseException
import java.text.SimpleDateFormat

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

fun rotateImage(endDrawable: Drawable, view: ImageView, scale: Float) {
    view.cameraDistance = 8000 * scale
    view.rotationY = 0f
    // At 90 degrees the view is edge-on, so the drawable swap cannot be seen; continuing from 270
    // to 360 then shows the new image unmirrored.
    view.animate()
        .rotationY(90f)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.setImageDrawable(endDrawable)
                view.rotationY = 270f
                view.animate().rotationY(360f).setListener(null)
            }
        })
}

/** Returns AspectRatio.RATIO_4_3 when the size is closer to 4:3, otherwise RATIO_16_9. */
fun aspectRatio(width: Int, height: Int): Int {
    // Long side over short side, so orientation does not matter; 1920x1080 gives about 1.78,
    // nearest 16:9.
    val previewRatio = max(width, height).toDouble() / min(width, height)
    return when {
        abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0) -> AspectRatio.RATIO_4_3
        else -> AspectRatio.RATIO_16_9
    }
}

fun isValidDate(text: String): Boolean {
    val format = SimpleDateFormat("dd MM yyyy")
    // Non-lenient parsing rejects out-of-range fields, such as day 31 in month 02, instead of
    // rolling them over.
    format.isLenient = false
    return try {
        format.parse(text)
        true
    } catch (e: ParseException) {
        false
    }
}
