/*
 * Carries a session hash, read from the JSON key sessionHash, plus an optional failure message.
 */
package by.com.bratetra.facesim.models

import com.google.gson.annotations.SerializedName

data class AuthData(
    @SerializedName("sessionHash")
    val hash: String,
    val failureMessage: String?
)
