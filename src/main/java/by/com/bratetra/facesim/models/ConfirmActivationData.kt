/*
 * Moves eight nullable strings between Android components as a Parcelable: writeToParcel stores
 * them in declaration order, and CREATOR rebuilds them through the Parcel constructor, which reads
 * in that same order.
 */
package by.com.bratetra.facesim.models

import android.os.Parcel
import android.os.Parcelable

data class ConfirmActivationData
	(
		val amount: String?,
		val msisdn: String?,
		val orderNumber: String?,
		val signature: String?,
		val merchantId: String?,
		val message: String?,
		val status: String?,
		val pushType: String?
):Parcelable {

    // Reads positionally, so this order must match writeToParcel; swapping either side silently
    // exchanges field values.
    constructor(parcel: Parcel) : this(
	    parcel.readString(),
        parcel.readString(),
	    parcel.readString(),
	    parcel.readString(),
	    parcel.readString(),
	    parcel.readString(),
	    parcel.readString(),
	    parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
	    parcel.writeString(amount)
	    parcel.writeString(msisdn)
	    parcel.writeString(orderNumber)
	    parcel.writeString(signature)
	    parcel.writeString(merchantId)
	    parcel.writeString(message)
        parcel.writeString(status)
	    parcel.writeString(pushType)

    }

    override fun describeContents(): Int {
        return 0
    }

    // Must be named CREATOR for the framework to find it; newArray returns an all-null array.
    companion object CREATOR : Parcelable.Creator<ConfirmActivationData> {
        override fun createFromParcel(parcel: Parcel): ConfirmActivationData {
            return ConfirmActivationData(parcel)
        }

        override fun newArray(size: Int): Array<ConfirmActivationData?> {
            return arrayOfNulls(size)
        }
    }

}
