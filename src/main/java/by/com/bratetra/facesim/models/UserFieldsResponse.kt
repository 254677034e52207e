package by.com.bratetra.facesim.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The user's data as the backend holds it for a session (users/{session} and the frontend PUTs).
 */
@Parcelize
data class UserFieldsResponse(
    val msisdn: String?,
    val msisdnCurrent: String?,
    val email: String?,
    val tariffPrice: String?,
    val esimServer: String?,
    val esimCode: String?,
    val esimInstructionLink: String
) : Parcelable
