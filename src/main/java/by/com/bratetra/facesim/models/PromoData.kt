/*
 * Holds promo tariff details as Parcelable data. Gson fills mid from the JSON key MID, and all
 * four strings are parceled in one fixed order.
 */
package by.com.bratetra.facesim.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PromoData (
    @SerializedName("MID") val mid: String?,
    val tariffDescription: String?,
    val tariffName: String?,
    val tariffPrice: String?
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(mid)
        writeString(tariffDescription)
        writeString(tariffName)
        writeString(tariffPrice)
    }
    override fun describeContents() = 0
    /**
     * Must read in the same order writeToParcel writes, or values land in the wrong fields.
     */
    constructor(source: Parcel): this(
        mid = source.readString(),
        tariffDescription = source.readString(),
        tariffName = source.readString(),
        tariffPrice = source.readString()
    )

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<PromoData> {
        override fun createFromParcel(parcel: Parcel): PromoData {
            return PromoData(parcel)
        }
        override fun newArray(size: Int): Array<PromoData?> {
            return arrayOfNulls(size)
        }
    }
}
