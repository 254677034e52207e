/*
 * Pairs a possibly null bitmap with an integer rotation value.
 */
package by.com.bratetra.facesim.models

import android.graphics.Bitmap

data class PlainData (
    val bitmap: Bitmap?,
    val rotation: Int
)
