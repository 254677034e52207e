/*
 * Carries the fragment's single required navigation argument, the activation data, under the key
 * "ad". It converts both ways between Bundle and SavedStateHandle. Every direction checks at
 * runtime whether ActivationData is Parcelable or Serializable, and throws
 * UnsupportedOperationException if it is neither. The readers throw IllegalArgumentException when
 * the key is missing or holds null.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import by.com.bratetra.facesim.models.ActivationData
import java.io.Serializable

/**
 * As a data class, two instances are equal when their activation data are equal.
 */
data class ConfigureEsimFragmentArgs(
    val ad: ActivationData
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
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
            // The handle holds the object under the same key that fromSavedStateHandle reads back.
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
        fun fromBundle(bundle: Bundle): ConfigureEsimFragmentArgs {
            // Lets the bundle unmarshal Parcelable values whose classes come from the app's class
            // loader.
            bundle.setClassLoader(ConfigureEsimFragmentArgs::class.java.classLoader)
            val __ad : ActivationData?
            if (bundle.containsKey("ad")) {
                if (Parcelable::class.java.isAssignableFrom(ActivationData::class.java) ||
                    Serializable::class.java.isAssignableFrom(ActivationData::class.java)) {
                    // The cast is to a nullable type, so a stored null reaches the explicit check
                    // below rather than failing in the cast.
                    __ad = bundle.get("ad") as ActivationData?
                } else {
                    throw UnsupportedOperationException(ActivationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is reported separately from a missing key.
                if (__ad == null) {
                    throw IllegalArgumentException("Argument \"ad\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ad\" is missing and does not have an android:defaultValue")
            }
            return ConfigureEsimFragmentArgs(__ad)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConfigureEsimFragmentArgs {
            // No class loader is set here, unlike in fromBundle.
            val __ad : ActivationData?
            if (savedStateHandle.contains("ad")) {
                if (Parcelable::class.java.isAssignableFrom(ActivationData::class.java) ||
                    Serializable::class.java.isAssignableFrom(ActivationData::class.java)) {
                    // Reads with a nullable type, so a stored null falls through to the check
                    // below.
                    __ad = savedStateHandle.get<ActivationData?>("ad")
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
            return ConfigureEsimFragmentArgs(__ad)
        }
    }
}
