/*
 * Carries a notification's title and body as a Parcelable value, so it can be passed through an
 * Intent or Bundle. Either field may be null.
 */
package by.com.bratetra.facesim.models

import android.os.Parcel
import android.os.Parcelable

data class GoogleNotification(val title: String?, val body: String?) : Parcelable {
    /**
     * Must read in the same order writeToParcel writes, title then body, or the two values swap.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR when it rebuilds the object.
     */
    companion object CREATOR : Parcelable.Creator<GoogleNotification> {
        override fun createFromParcel(parcel: Parcel): GoogleNotification {
            return GoogleNotification(parcel)
        }

        override fun newArray(size: Int): Array<GoogleNotification?> {
            return arrayOfNulls(size)
        }
    }

}
