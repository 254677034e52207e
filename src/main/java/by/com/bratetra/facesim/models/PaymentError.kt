/*
 * Carries a payment failure as Parcelable data so it can be written to and rebuilt from an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must use the same layout: an int flag, then
 * the order id as a long only when the flag is 1, then message, status and pushType as strings.
 */
package by.com.bratetra.facesim.models

import android.os.Parcel
import android.os.Parcelable

data class PaymentError (
    val orderId: Long?,
    val message: String?,
    val status: String?,
    val pushType: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // presence flag for the nullable order id
            if(orderId == null)
                // A zero flag with no long after it tells the reader the id was null.
                writeInt(0)
            else {
                writeInt(1)
                writeLong(orderId)
            }
            writeString(message)
            writeString(status)
            writeString(pushType)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentError> = object : Parcelable.Creator<PaymentError> {
            override fun createFromParcel(source: Parcel): PaymentError {
                with(source){
                    var orderId:Long? = null
                    // Any nonzero flag means a long follows. Skipping this check would shift the
                    // three strings that come after it.
                    if(readInt() != 0){
                        orderId = readLong()
                    }
                    return PaymentError(
                        orderId = orderId,
                        message = readString(),
                        status = readString(),
                        pushType = readString()
                    )
                }
            }
            override fun newArray(size: Int): Array<PaymentError?> {
                return arrayOfNulls(size)
            }
        }
    }
}
