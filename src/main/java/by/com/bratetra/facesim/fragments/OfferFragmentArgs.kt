/*
 * Carries the offer screen's arguments (a required OfferResponse and an optional NumberWithPrice)
 * and converts them to and from a Bundle or a SavedStateHandle. When writing, it picks Parcelable
 * or Serializable storage for each value by testing its class at run time. Reading uses the same
 * keys, offer and numberWithPrice, so toBundle followed by fromBundle, or toSavedStateHandle
 * followed by fromSavedStateHandle, gives back an equal object. Reading throws
 * IllegalArgumentException when offer is missing or null, while an absent numberWithPrice becomes
 * null.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import by.com.bratetra.facesim.models.NumberWithPrice
import by.com.bratetra.facesim.models.OfferResponse
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * The null default for numberWithPrice lets callers build the arguments from an offer alone.
 */
data class OfferFragmentArgs(
  val offer: OfferResponse,
  val numberWithPrice: NumberWithPrice? = null
) : NavArgs {
  /**
   * Each cast runs only after its isAssignableFrom check has confirmed that the class implements
   * the target interface, and the annotation silences the warning about these casts.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(OfferResponse::class.java)) {
      result.putParcelable("offer", this.offer as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OfferResponse::class.java)) {
      result.putSerializable("offer", this.offer as Serializable)
    } else {
      throw UnsupportedOperationException(OfferResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike offer, this has no throwing branch, so a NumberWithPrice that is neither Parcelable
    // nor Serializable would just leave the key out, and reading would then give null. A null
    // numberWithPrice is stored under its key as a null value.
    if (Parcelable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
      result.putParcelable("numberWithPrice", this.numberWithPrice as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
      result.putSerializable("numberWithPrice", this.numberWithPrice as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Uses the same keys and branches as toBundle, so each container can be read back by its
    // matching companion method.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OfferResponse::class.java)) {
      result.set("offer", this.offer as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OfferResponse::class.java)) {
      result.set("offer", this.offer as Serializable)
    } else {
      throw UnsupportedOperationException(OfferResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
      result.set("numberWithPrice", this.numberWithPrice as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
      result.set("numberWithPrice", this.numberWithPrice as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OfferFragmentArgs {
      // The class loader is set before reading so that the app's own Parcelable classes can be
      // unmarshalled from the bundle.
      bundle.setClassLoader(OfferFragmentArgs::class.java.classLoader)
      val __offer : OfferResponse?
      if (bundle.containsKey("offer")) {
        if (Parcelable::class.java.isAssignableFrom(OfferResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(OfferResponse::class.java)) {
          // The cast is checked at run time, so a value of another class stored under this key
          // fails with ClassCastException.
          __offer = bundle.get("offer") as OfferResponse?
        } else {
          throw UnsupportedOperationException(OfferResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value is rejected just like a missing key, because
        // offer is non-null.
        if (__offer == null) {
          throw IllegalArgumentException("Argument \"offer\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"offer\" is missing and does not have an android:defaultValue")
      }
      val __numberWithPrice : NumberWithPrice?
      if (bundle.containsKey("numberWithPrice")) {
        if (Parcelable::class.java.isAssignableFrom(NumberWithPrice::class.java) ||
            Serializable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
          __numberWithPrice = bundle.get("numberWithPrice") as NumberWithPrice?
        } else {
          throw UnsupportedOperationException(NumberWithPrice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key becomes null, matching the constructor default.
        __numberWithPrice = null
      }
      return OfferFragmentArgs(__offer, __numberWithPrice)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OfferFragmentArgs {
      val __offer : OfferResponse?
      if (savedStateHandle.contains("offer")) {
        if (Parcelable::class.java.isAssignableFrom(OfferResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(OfferResponse::class.java)) {
          __offer = savedStateHandle.get<OfferResponse?>("offer")
        } else {
          throw UnsupportedOperationException(OfferResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__offer == null) {
          throw IllegalArgumentException("Argument \"offer\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"offer\" is missing and does not have an android:defaultValue")
      }
      val __numberWithPrice : NumberWithPrice?
      if (savedStateHandle.contains("numberWithPrice")) {
        if (Parcelable::class.java.isAssignableFrom(NumberWithPrice::class.java) ||
            Serializable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
          __numberWithPrice = savedStateHandle.get<NumberWithPrice?>("numberWithPrice")
        } else {
          throw UnsupportedOperationException(NumberWithPrice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __numberWithPrice = null
      }
      return OfferFragmentArgs(__offer, __numberWithPrice)
    }
  }
}
