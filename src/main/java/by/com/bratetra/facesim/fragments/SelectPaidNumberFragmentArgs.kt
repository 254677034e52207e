/*
 * Carries one required RegistrationParams value for a navigation destination and converts it to
 * and from a Bundle or a SavedStateHandle under the key "registrationParams". The write methods
 * store it as Parcelable if the class implements that interface, and as Serializable otherwise.
 * The read methods check the same two interfaces, then reject a missing key or a stored null with
 * IllegalArgumentException. A RegistrationParams that implements neither interface makes all four
 * conversions throw UnsupportedOperationException.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import by.com.bratetra.facesim.models.RegistrationParams
import java.io.Serializable

data class SelectPaidNumberFragmentArgs(
  val registrationParams: RegistrationParams
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, not the instance, so every call takes the same branch; if
    // RegistrationParams implements both interfaces, Parcelable is chosen.
    if (Parcelable::class.java.isAssignableFrom(RegistrationParams::class.java)) {
      // The key must match the one read in fromBundle and fromSavedStateHandle, or reading the
      // args back fails as a missing argument.
      result.putParcelable("registrationParams", this.registrationParams as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RegistrationParams::class.java)) {
      result.putSerializable("registrationParams", this.registrationParams as Serializable)
    } else {
      throw UnsupportedOperationException(RegistrationParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RegistrationParams::class.java)) {
      result.set("registrationParams", this.registrationParams as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RegistrationParams::class.java)) {
      result.set("registrationParams", this.registrationParams as Serializable)
    } else {
      throw UnsupportedOperationException(RegistrationParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectPaidNumberFragmentArgs {
      // The bundle needs a class loader that can find the app's own RegistrationParams class
      // before it unmarshals a Parcelable of that type.
      bundle.setClassLoader(SelectPaidNumberFragmentArgs::class.java.classLoader)
      val __registrationParams : RegistrationParams?
      if (bundle.containsKey("registrationParams")) {
        if (Parcelable::class.java.isAssignableFrom(RegistrationParams::class.java) ||
            Serializable::class.java.isAssignableFrom(RegistrationParams::class.java)) {
          // The nullable cast lets a stored null reach the null check below instead of failing
          // here.
          __registrationParams = bundle.get("registrationParams") as RegistrationParams?
        } else {
          throw UnsupportedOperationException(RegistrationParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Key present but value null is a separate error from key absent, which is handled in the
        // else branch.
        if (__registrationParams == null) {
          throw IllegalArgumentException("Argument \"registrationParams\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no fallback value, so a bundle without this key cannot produce args.
        throw IllegalArgumentException("Required argument \"registrationParams\" is missing and does not have an android:defaultValue")
      }
      return SelectPaidNumberFragmentArgs(__registrationParams)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectPaidNumberFragmentArgs {
      // Unlike fromBundle, this path sets no class loader, because SavedStateHandle holds values
      // directly rather than in a parcel.
      val __registrationParams : RegistrationParams?
      if (savedStateHandle.contains("registrationParams")) {
        if (Parcelable::class.java.isAssignableFrom(RegistrationParams::class.java) ||
            Serializable::class.java.isAssignableFrom(RegistrationParams::class.java)) {
          __registrationParams = savedStateHandle["registrationParams"]
        } else {
          throw UnsupportedOperationException(RegistrationParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__registrationParams == null) {
          throw IllegalArgumentException("Argument \"registrationParams\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"registrationParams\" is missing and does not have an android:defaultValue")
      }
      return SelectPaidNumberFragmentArgs(__registrationParams)
    }
  }
}
