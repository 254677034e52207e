/*
 * Holds the single required ActivationData argument under the key "ad" and converts it to and from
 * a Bundle or a SavedStateHandle. When writing, it picks Parcelable over Serializable by checking
 * ActivationData's class at run time. When reading, the key must be present with a non-null value,
 * otherwise IllegalArgumentException is thrown. The checks look only at the class, so a type
 * implementing neither interface fails every conversion with UnsupportedOperationException.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import by.com.bratetra.facesim.models.ActivationData

import java.io.Serializable

data class ActivationEsimFragmentArgs(
  val ad: ActivationData
) : NavArgs {
  /**
   * The suppression covers the casts, which the declared type does not prove; the isAssignableFrom
   * guard decides which cast actually runs.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both interfaces is stored as Parcelable.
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
    fun fromBundle(bundle: Bundle): ActivationEsimFragmentArgs {
      // Using this class's loader lets the bundle unmarshal the app's own ActivationData class.
      bundle.classLoader = ActivationEsimFragmentArgs::class.java.classLoader
      val __ad : ActivationData?
      if (bundle.containsKey("ad")) {
        if (Parcelable::class.java.isAssignableFrom(ActivationData::class.java) ||
            Serializable::class.java.isAssignableFrom(ActivationData::class.java)) {
          // Bundle.get returns whichever form was stored; the nullable cast lets a stored null
          // reach the check below instead of failing here.
          __ad = bundle.get("ad") as ActivationData?
        } else {
          throw UnsupportedOperationException(ActivationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected separately from a missing key, with a different
        // message.
        if (__ad == null) {
          throw IllegalArgumentException("Argument \"ad\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ad\" is missing and does not have an android:defaultValue")
      }
      return ActivationEsimFragmentArgs(__ad)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ActivationEsimFragmentArgs {
      val __ad : ActivationData?
      if (savedStateHandle.contains("ad")) {
        if (Parcelable::class.java.isAssignableFrom(ActivationData::class.java) ||
            Serializable::class.java.isAssignableFrom(ActivationData::class.java)) {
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
      return ActivationEsimFragmentArgs(__ad)
    }
  }
}
