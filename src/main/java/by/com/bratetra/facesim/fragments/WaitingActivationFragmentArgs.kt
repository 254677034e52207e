/*
 * Moves the single required navigation argument `ad` (an ActivationData) into and out of a Bundle
 * or a SavedStateHandle. Writers store it as Parcelable if ActivationData implements that
 * interface, otherwise as Serializable, otherwise they throw. Readers check that the key exists
 * and that the same type condition holds, then reject a null value with IllegalArgumentException,
 * so `args.ad` in the fragment is never null. All four methods rely on the same key string "ad".
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import by.com.bratetra.facesim.models.ActivationData
import java.io.Serializable

data class WaitingActivationFragmentArgs(
    val ad: ActivationData
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is always stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ActivationData::class.java)) {
            result.putParcelable("ad", this.ad as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActivationData::class.java)) {
            result.putSerializable("ad", this.ad as Serializable)
        } else {
            throw UnsupportedOperationException(ActivationData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ActivationData::class.java)) {
            result.set("ad", this.ad as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActivationData::class.java)) {
            result.set("ad", this.ad as Serializable)
        } else {
            throw UnsupportedOperationException(ActivationData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WaitingActivationFragmentArgs {
            // Uses the app's class loader so the Bundle can rebuild ActivationData when it
            // unparcels the value.
            bundle.classLoader = WaitingActivationFragmentArgs::class.java.classLoader
            val __ad : ActivationData?
            if (bundle.containsKey("ad")) {
                if (Parcelable::class.java.isAssignableFrom(ActivationData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ActivationData::class.java)) {
                    // bundle.get returns the value however it was stored. The nullable cast lets a
                    // stored null reach the check below instead of failing here.
                    __ad = bundle.get("ad") as ActivationData?
                } else {
                    throw UnsupportedOperationException(ActivationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__ad == null) {
                    throw IllegalArgumentException("Argument \"ad\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a missing key is fatal rather than producing an
                // empty argument.
                throw IllegalArgumentException("Required argument \"ad\" is missing and does not have an android:defaultValue")
            }
            return WaitingActivationFragmentArgs(__ad)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WaitingActivationFragmentArgs {
            val __ad : ActivationData?
            if (savedStateHandle.contains("ad")) {
                if (Parcelable::class.java.isAssignableFrom(ActivationData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ActivationData::class.java)) {
                    // The generic get infers ActivationData? from the declared type of __ad. The
                    // value is not converted, only read back as stored.
                    __ad = savedStateHandle.get("ad")
                } else {
                    throw UnsupportedOperationException(ActivationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__ad == null) {
                    throw IllegalArgumentException("Argument \"ad\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ad\" is missing and does not have an android:defaultValue")
            }
            return WaitingActivationFragmentArgs(__ad)
        }
    }
}
