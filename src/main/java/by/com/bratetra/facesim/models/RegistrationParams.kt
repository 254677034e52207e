/*
 * Carries the chosen registration type, plus an optional SIM offer or eSIM tariff, between Android
 * components as a Parcelable. The private parcel constructor must read the fields in the same
 * order that writeToParcel writes them.
 */
package by.com.bratetra.facesim.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class RegistrationParams(
    val registrationType: RegistrationType,
    val simOfferResponse: OfferResponse? = null,
    val esimTariffData: TariffData? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        RegistrationType.valueOf(parcel.readString()!!),
        parcel.readParcelable(RegistrationParams::class.java.classLoader),
        parcel.readInt()
            .let { if (it == 0) null else parcelableCreator<TariffData>().createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(registrationType.name)
        parcel.writeParcelable(simOfferResponse, flags)
        esimTariffData?.let {
            parcel.writeInt(1)
            esimTariffData.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RegistrationParams> {
        override fun createFromParcel(parcel: Parcel): RegistrationParams {
            return RegistrationParams(parcel)
        }

        override fun newArray(size: Int): Array<RegistrationParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The Android Parcelable mechanism needs a static CREATOR field, and JvmField provides it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationParams> = Creator()
    }
}
