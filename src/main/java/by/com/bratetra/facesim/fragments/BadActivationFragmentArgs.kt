/*
 * Carries the single required "errors" ActivationData argument for the bad-activation screen and
 * converts it to and from a Bundle or a SavedStateHandle under the key "errors". The writers check
 * at runtime whether ActivationData is Parcelable or Serializable and store the value in that
 * form. The readers accept either form and cast it back. Both readers throw
 * IllegalArgumentException when the key is missing or holds null, so an instance built by them
 * always has a non-null value.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import by.com.bratetra.facesim.models.ActivationData
import java.io.Serializable

data class BadActivationFragmentArgs(
  val errors: ActivationData
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type implementing both is stored as
    // Parcelable; the test looks at the declared class, not the runtime value.
    if (Parcelable::class.java.isAssignableFrom(ActivationData::class.java)) {
      result.putParcelable("errors", this.errors as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ActivationData::class.java)) {
      result.putSerializable("errors", this.errors as Serializable)
    } else {
      // Reached only when ActivationData implements neither interface, so the failure shows up on
      // the first conversion rather than at build time.
      throw UnsupportedOperationException(ActivationData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ActivationData::class.java)) {
      result.set("errors", this.errors as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ActivationData::class.java)) {
      result.set("errors", this.errors as Serializable)
    } else {
      throw UnsupportedOperationException(ActivationData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BadActivationFragmentArgs {
      // The bundle needs this class's loader to unmarshal app model classes; without it, reading a
      // Parcelable ActivationData can fail to find the class.
      bundle.setClassLoader(BadActivationFragmentArgs::class.java.classLoader)
      val __errors : ActivationData?
      if (bundle.containsKey("errors")) {
        if (Parcelable::class.java.isAssignableFrom(ActivationData::class.java) ||
            Serializable::class.java.isAssignableFrom(ActivationData::class.java)) {
          // The untyped get returns whichever form was stored, so one cast serves both the
          // Parcelable and the Serializable case.
          __errors = bundle.get("errors") as ActivationData?
        } else {
          throw UnsupportedOperationException(ActivationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, so each
        // case gets its own message.
        if (__errors == null) {
          throw IllegalArgumentException("Argument \"errors\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"errors\" is missing and does not have an android:defaultValue")
      }
      return BadActivationFragmentArgs(__errors)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BadActivationFragmentArgs {
      val __errors : ActivationData?
      if (savedStateHandle.contains("errors")) {
        if (Parcelable::class.java.isAssignableFrom(ActivationData::class.java) ||
            Serializable::class.java.isAssignableFrom(ActivationData::class.java)) {
          // SavedStateHandle keeps values in memory and needs no class loader, so the value is
          // read directly with a typed get.
          __errors = savedStateHandle.get<ActivationData?>("errors")
        } else {
          throw UnsupportedOperationException(ActivationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__errors == null) {
          throw IllegalArgumentException("Argument \"errors\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"errors\" is missing and does not have an android:defaultValue")
      }
      return BadActivationFragmentArgs(__errors)
    }
  }
}
