/*
 * Holds an error body that Gson parses, and every field can be null.
 */
package by.com.bratetra.facesim.models.errors

import com.google.gson.annotations.SerializedName

/**
 * Gson reads result from "result" or "success" and message from "message" or "error_message". Keys
 * that are absent stay null.
 */
class NetworkErrorEntity(@SerializedName("error")
                         val error: String?,
                         @SerializedName("error_description")
                         val description: String?,
                         @SerializedName(value = "result", alternate = ["success"])
                         val result: Boolean?,
                         @SerializedName(value = "message", alternate = ["error_message"])
                         val message: String?)
