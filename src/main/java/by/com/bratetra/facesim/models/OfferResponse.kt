/*
 * Offer with a description, name and price, read by Gson and passed between Android components
 * through a hand-written Parcelable implementation.
 */
package by.com.bratetra.facesim.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OfferResponse(
    @SerializedName("description")
    val description: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: String
) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them, and null strings become
     * empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(name)
        parcel.writeString(price)
    }

    /**
     * Android finds this creator through the static CREATOR field that the companion's name
     * produces.
     */
    companion object CREATOR : Parcelable.Creator<OfferResponse> {
        override fun createFromParcel(parcel: Parcel): OfferResponse {
            return OfferResponse(parcel)
        }

        override fun newArray(size: Int): Array<OfferResponse?> {
            return arrayOfNulls(size)
        }
    }
}
