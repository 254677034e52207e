/*
 * Holds an activation result that Gson builds from JSON, where the error and status fields may
 * also arrive under the keys "error" and "status". It travels between Android components as a
 * Parcelable. The secondary constructor rebuilds an instance by reading fields in exactly the
 * order writeToParcel writes them, and CREATOR routes unparceling through that constructor.
 */
package by.com.bratetra.facesim.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActivationData(
    val title: String?,
    val body: String?,
    val pushType: String?,
    val errorCode: String?,
    @SerializedName(value = "activationError", alternate = ["error"])
    val activationError: String?,
    @SerializedName("activationErrorEn")
    val activationErrorEn: String?,
    @SerializedName(value = "activationStatus", alternate = ["status"])
    var activationStatus: String?,
    val agreementLink: String?,
    val msisdn: String?,
    val retryAvailable: Boolean?,

    val esimServer: String?,
    val esimCode: String?,
    val esimInstructionLink: String?
) : Parcelable {
    /**
     * Reads must mirror writeToParcel field for field: swapping two strings silently misassigns
     * them, and moving the Boolean shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(pushType)
        parcel.writeString(errorCode)
        parcel.writeString(activationError)
        parcel.writeString(activationErrorEn)
        parcel.writeString(activationStatus)
        parcel.writeString(agreementLink)
        parcel.writeString(msisdn)
        // writeValue tags the value, so a null retryAvailable comes back as null rather than
        // false.
        parcel.writeValue(retryAvailable)

        parcel.writeString(esimServer)
        parcel.writeString(esimCode)
        parcel.writeString(esimInstructionLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the name CREATOR when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<ActivationData> {
        override fun createFromParcel(parcel: Parcel): ActivationData {
            return ActivationData(parcel)
        }

        override fun newArray(size: Int): Array<ActivationData?> {
            return arrayOfNulls(size)
        }
    }
}
