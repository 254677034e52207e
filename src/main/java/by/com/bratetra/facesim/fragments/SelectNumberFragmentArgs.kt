/*
 * Carries one required RegistrationParams argument for a navigation destination and converts it to
 * and from a Bundle or a SavedStateHandle under the key "registrationParams". Writing checks at
 * runtime whether RegistrationParams is Parcelable or Serializable and stores it accordingly.
 * Reading throws if the key is absent, if the type is neither Parcelable nor Serializable, or if
 * the stored value is null. The four conversions share only the key string, so a value written by
 * one must be read back with the key unchanged.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import by.com.bratetra.facesim.models.RegistrationParams
import java.io.Serializable

/**
 * A data class, so two instances are equal exactly when their registrationParams are equal.
 */
data class SelectNumberFragmentArgs(
    val registrationParams: RegistrationParams
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(RegistrationParams::class.java)) {
            result.putParcelable("registrationParams", this.registrationParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RegistrationParams::class.java)) {
            result.putSerializable("registrationParams", this.registrationParams as Serializable)
        } else {
            // Reached only when RegistrationParams implements neither interface, so no Bundle is
            // returned at all.
            throw UnsupportedOperationException(
                RegistrationParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Follows the same branch order as toBundle, but stores the object in the handle with set.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RegistrationParams::class.java)) {
            result.set("registrationParams", this.registrationParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RegistrationParams::class.java)
        ) {
            result.set("registrationParams", this.registrationParams as Serializable)
        } else {
            throw UnsupportedOperationException(
                RegistrationParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectNumberFragmentArgs {
            // Gives the bundle this class's loader so that unparcelling app classes such as
            // RegistrationParams does not fall back to a loader that cannot find them.
            bundle.setClassLoader(SelectNumberFragmentArgs::class.java.classLoader)
            val __registrationParams : RegistrationParams?
            if (bundle.containsKey("registrationParams")) {
                if (Parcelable::class.java.isAssignableFrom(RegistrationParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(RegistrationParams::class.java)
                ) {
                    // The cast is to a nullable type, so a stored null gets past this line and is
                    // rejected by the explicit check below. A value of some other type would fail
                    // this cast with ClassCastException.
                    __registrationParams = bundle.get("registrationParams") as RegistrationParams?
                } else {
                    throw UnsupportedOperationException(
                        RegistrationParams::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__registrationParams == null) {
                    throw IllegalArgumentException("Argument \"registrationParams\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default for this argument, so a bundle without the key cannot
                // produce an instance.
                throw IllegalArgumentException("Required argument \"registrationParams\" is missing and does not have an android:defaultValue")
            }
            return SelectNumberFragmentArgs(__registrationParams)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectNumberFragmentArgs {
            val __registrationParams : RegistrationParams?
            if (savedStateHandle.contains("registrationParams")) {
                if (Parcelable::class.java.isAssignableFrom(RegistrationParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(RegistrationParams::class.java)
                ) {
                    __registrationParams = savedStateHandle.get<RegistrationParams?>("registrationParams")
                } else {
                    throw UnsupportedOperationException(
                        RegistrationParams::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but mapped to null is rejected in the same way as in
                // fromBundle.
                if (__registrationParams == null) {
                    throw IllegalArgumentException("Argument \"registrationParams\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"registrationParams\" is missing and does not have an android:defaultValue")
            }
            return SelectNumberFragmentArgs(__registrationParams)
        }
    }
}
