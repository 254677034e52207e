/*
 * Carries the single required ConfirmActivationData argument of the number-payment screen and
 * converts it to and from a Bundle or a SavedStateHandle under the key "confirmActivationData".
 * Writing checks at runtime which interface the class implements and stores the value as
 * Parcelable, or else as Serializable. Reading accepts either interface and casts back. Both
 * readers reject a missing key or a null value with IllegalArgumentException. The key string has
 * to match in all four methods for a value to survive a round trip.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import by.com.bratetra.facesim.models.ConfirmActivationData
import java.io.Serializable

data class FragmentNumberPaymentArgs(
    val confirmActivationData: ConfirmActivationData,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is always stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ConfirmActivationData::class.java)) {
            result.putParcelable("confirmActivationData", this.confirmActivationData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmActivationData::class.java)) {
            result.putSerializable("confirmActivationData", this.confirmActivationData as Serializable)
        } else {
            // The check is on the class, not the value, so if ConfirmActivationData implements
            // neither interface every call throws here, whatever the argument.
            throw UnsupportedOperationException(ConfirmActivationData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Same branch order as toBundle, so both forms hold the value under the same interface.
        if (Parcelable::class.java.isAssignableFrom(ConfirmActivationData::class.java)) {
            result.set("confirmActivationData", this.confirmActivationData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmActivationData::class.java)) {
            result.set("confirmActivationData", this.confirmActivationData as Serializable)
        } else {
            throw UnsupportedOperationException(ConfirmActivationData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentNumberPaymentArgs {
            // Giving the Bundle this app's class loader lets it rebuild app-defined classes when
            // the value is read below; without it, unmarshalling such a class can fail.
            bundle.setClassLoader(FragmentNumberPaymentArgs::class.java.classLoader)
            val __confirmActivationData : ConfirmActivationData?
            if (bundle.containsKey("confirmActivationData")) {
                if (Parcelable::class.java.isAssignableFrom(ConfirmActivationData::class.java) ||
                    Serializable::class.java.isAssignableFrom(ConfirmActivationData::class.java)) {
                    // The cast targets a nullable type, so a stored null passes here and is caught
                    // by the check that follows.
                    __confirmActivationData = bundle.get("confirmActivationData") as ConfirmActivationData?
                } else {
                    throw UnsupportedOperationException(ConfirmActivationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is reported apart from a missing key, with
                // its own message.
                if (__confirmActivationData == null) {
                    throw IllegalArgumentException("Argument \"confirmActivationData\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no fallback value, so a Bundle without this key can never produce an
                // args object.
                throw IllegalArgumentException("Required argument \"confirmActivationData\" is missing and does not have an android:defaultValue")
            }
            return FragmentNumberPaymentArgs(__confirmActivationData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FragmentNumberPaymentArgs {
            val __confirmActivationData : ConfirmActivationData?
            if (savedStateHandle.contains("confirmActivationData")) {
                if (Parcelable::class.java.isAssignableFrom(ConfirmActivationData::class.java) ||
                    Serializable::class.java.isAssignableFrom(ConfirmActivationData::class.java)) {
                    // Mirrors the Bundle read, through SavedStateHandle's typed get and with the
                    // same two failure cases.
                    __confirmActivationData =
                            savedStateHandle.get<ConfirmActivationData?>("confirmActivationData")
                } else {
                    throw UnsupportedOperationException(ConfirmActivationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__confirmActivationData == null) {
                    throw IllegalArgumentException("Argument \"confirmActivationData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"confirmActivationData\" is missing and does not have an android:defaultValue")
            }
            // The null check above lets the nullable local be passed as the non-null constructor
            // argument.
            return FragmentNumberPaymentArgs(__confirmActivationData)
        }
    }
}
