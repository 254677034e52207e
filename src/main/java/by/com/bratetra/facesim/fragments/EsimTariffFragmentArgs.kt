/*
 * Carries the optional NumberWithPrice argument of the eSIM tariff screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "numberWithPrice". The writers and readers use
 * the same key and the same storage kind, so a round trip gives back an equal args object. When
 * the key is absent, both readers return args with a null number, which matches the constructor
 * default.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import by.com.bratetra.facesim.models.NumberWithPrice
import java.io.Serializable

public data class EsimTariffFragmentArgs(
  public val numberWithPrice: NumberWithPrice? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
      // A null numberWithPrice is still written, so the key exists with a null value. If
      // NumberWithPrice is neither Parcelable nor Serializable, nothing is written and no error is
      // raised here.
      result.putParcelable("numberWithPrice", this.numberWithPrice as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
      result.putSerializable("numberWithPrice", this.numberWithPrice as Serializable?)
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
      result.set("numberWithPrice", this.numberWithPrice as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
      result.set("numberWithPrice", this.numberWithPrice as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EsimTariffFragmentArgs {
      // The class loader is set so the bundle can rebuild app-defined Parcelable classes when the
      // value is read.
      bundle.setClassLoader(EsimTariffFragmentArgs::class.java.classLoader)
      val __numberWithPrice : NumberWithPrice?
      if (bundle.containsKey("numberWithPrice")) {
        if (Parcelable::class.java.isAssignableFrom(NumberWithPrice::class.java) ||
            Serializable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
          __numberWithPrice = bundle.get("numberWithPrice") as NumberWithPrice?
        } else {
          // Unlike toBundle, reading a present key whose type is neither Parcelable nor
          // Serializable throws.
          throw UnsupportedOperationException(NumberWithPrice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __numberWithPrice = null
      }
      return EsimTariffFragmentArgs(__numberWithPrice)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EsimTariffFragmentArgs {
      val __numberWithPrice : NumberWithPrice?
      if (savedStateHandle.contains("numberWithPrice")) {
        if (Parcelable::class.java.isAssignableFrom(NumberWithPrice::class.java) ||
            Serializable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
          // The stored value is cast back to NumberWithPrice. A null stored under the key passes
          // through as null.
          __numberWithPrice = savedStateHandle["numberWithPrice"] as NumberWithPrice?
        } else {
          throw UnsupportedOperationException(NumberWithPrice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __numberWithPrice = null
      }
      return EsimTariffFragmentArgs(__numberWithPrice)
    }
  }
}
