/*
 * Response shape with a required status and nullable hash and error fields.
 */
package by.com.bratetra.facesim.models

data class MsisdnCurrentResponse(
    val status: String,
    val tempHash: String?,
    val errorCode: String?,
    val errorMessage: String?,
)
