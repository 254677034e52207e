/*
 * Holds a comparison result: an identical flag, read from the JSON key identical, and a
 * matching-status string.
 */
package by.com.bratetra.facesim.models

import com.google.gson.annotations.SerializedName

data class CompareResponse(
    @SerializedName("identical")
    val isIdentical: Boolean,

    @SerializedName("matchingStatus")
    val matchingStatus: String
)
