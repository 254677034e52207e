/*
 * Holds nullable verification fields, and Gson fills timeStamp from the JSON key timestamp.
 */
package by.com.bratetra.facesim.models

import com.google.gson.annotations.SerializedName

data class MsisdnVerificationData(
    @SerializedName("timestamp") val timeStamp: Int?,
    val status: String?,
    val message: String?,
    val debugMessage: String?,
)
