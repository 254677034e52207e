/*
 * Holds the two required arguments of the paid-number confirmation screen, numberWithPrice and
 * registrationParams, and converts them to and from a Bundle or a SavedStateHandle under those
 * same key strings. Every conversion chooses Parcelable first and Serializable second by checking
 * the declared model class, not the runtime value. It throws UnsupportedOperationException when
 * the class implements neither. The two readers treat both keys as mandatory: a missing key or a
 * stored null throws IllegalArgumentException. The writers and readers therefore depend on using
 * identical keys.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import by.com.bratetra.facesim.models.NumberWithPrice
import by.com.bratetra.facesim.models.RegistrationParams
import java.io.Serializable

/**
 * As a data class, two instances with equal models compare equal and can be copied with one
 * argument changed; both properties are non-null, which is why the readers reject nulls.
 */
data class PaidNumberConfirmationFragmentArgs(
  val numberWithPrice: NumberWithPrice,
  val registrationParams: RegistrationParams
) : NavArgs {
  /**
   * Builds a new Bundle on every call. The branch depends only on the class, so it is the same for
   * every instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable takes precedence, so a model class implementing both interfaces always goes
    // through putParcelable.
    if (Parcelable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
      result.putParcelable("numberWithPrice", this.numberWithPrice as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
      result.putSerializable("numberWithPrice", this.numberWithPrice as Serializable)
    } else {
      // Reached only when the class implements neither interface. The exception then fires on
      // every call, before the second argument is written.
      throw UnsupportedOperationException(NumberWithPrice::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Same selection for the second argument, written after the first; the order does not matter
    // for reading because lookups are by key.
    if (Parcelable::class.java.isAssignableFrom(RegistrationParams::class.java)) {
      result.putParcelable("registrationParams", this.registrationParams as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RegistrationParams::class.java)) {
      result.putSerializable("registrationParams", this.registrationParams as Serializable)
    } else {
      throw UnsupportedOperationException(RegistrationParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with SavedStateHandle.set and the same keys, so fromSavedStateHandle can read
   * the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
      result.set("numberWithPrice", this.numberWithPrice as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
      result.set("numberWithPrice", this.numberWithPrice as Serializable)
    } else {
      throw UnsupportedOperationException(NumberWithPrice::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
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
    fun fromBundle(bundle: Bundle): PaidNumberConfirmationFragmentArgs {
      // The Bundle needs the app's class loader to rebuild the app's own Parcelable models.
      // Without it, reading a Bundle that crossed a process boundary can fail with
      // ClassNotFoundException.
      bundle.classLoader = PaidNumberConfirmationFragmentArgs::class.java.classLoader
      val __numberWithPrice : NumberWithPrice?
      if (bundle.containsKey("numberWithPrice")) {
        if (Parcelable::class.java.isAssignableFrom(NumberWithPrice::class.java) ||
            Serializable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
          // bundle.get returns whatever object is stored under the key. The cast throws
          // ClassCastException if a value of another type was put there.
          __numberWithPrice = bundle.get("numberWithPrice") as NumberWithPrice?
        } else {
          throw UnsupportedOperationException(NumberWithPrice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, because the
        // constructor takes non-null values.
        if (__numberWithPrice == null) {
          throw IllegalArgumentException("Argument \"numberWithPrice\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"numberWithPrice\" is missing and does not have an android:defaultValue")
      }
      val __registrationParams : RegistrationParams?
      if (bundle.containsKey("registrationParams")) {
        if (Parcelable::class.java.isAssignableFrom(RegistrationParams::class.java) ||
            Serializable::class.java.isAssignableFrom(RegistrationParams::class.java)) {
          __registrationParams = bundle.get("registrationParams") as RegistrationParams?
        } else {
          throw UnsupportedOperationException(RegistrationParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__registrationParams == null) {
          throw IllegalArgumentException("Argument \"registrationParams\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"registrationParams\" is missing and does not have an android:defaultValue")
      }
      // Both locals are smart-cast to non-null here, since every null path above has already
      // thrown.
      return PaidNumberConfirmationFragmentArgs(__numberWithPrice, __registrationParams)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PaidNumberConfirmationFragmentArgs {
      val __numberWithPrice : NumberWithPrice?
      if (savedStateHandle.contains("numberWithPrice")) {
        if (Parcelable::class.java.isAssignableFrom(NumberWithPrice::class.java) ||
            Serializable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
          // SavedStateHandle.get is read as Any? and then cast, so it follows the same rules as
          // the Bundle path: a wrong type throws ClassCastException and null is rejected below.
          __numberWithPrice = savedStateHandle.get<Any?>("numberWithPrice") as NumberWithPrice?
        } else {
          throw UnsupportedOperationException(NumberWithPrice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__numberWithPrice == null) {
          throw IllegalArgumentException("Argument \"numberWithPrice\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"numberWithPrice\" is missing and does not have an android:defaultValue")
      }
      val __registrationParams : RegistrationParams?
      if (savedStateHandle.contains("registrationParams")) {
        if (Parcelable::class.java.isAssignableFrom(RegistrationParams::class.java) ||
            Serializable::class.java.isAssignableFrom(RegistrationParams::class.java)) {
          __registrationParams =
              savedStateHandle.get<Any?>("registrationParams") as RegistrationParams?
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
      // Returns only when both keys were present and non-null.
      return PaidNumberConfirmationFragmentArgs(__numberWithPrice, __registrationParams)
    }
  }
}
