/*
 * Rebuilds this screen's navigation arguments from a Bundle by reading the user stored under the
 * key "user". fromBundle throws IllegalArgumentException when the key is absent or holds null. It
 * throws UnsupportedOperationException when the model type is neither Parcelable nor Serializable.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs

import by.com.bratetra.facesim.models.UserFieldsResponse

import java.io.Serializable

/**
 * Holds the single required, non-null argument stored under the key "user" by the actions from the
 * pre-agreement and occupation screens.
 */
data class PortationApplicationFragmentArgs(
  val user: UserFieldsResponse
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PortationApplicationFragmentArgs {
      // The bundle's class loader is set to this class's loader before reading, so the parcelled
      // user can be unmarshalled into its model class.
      bundle.classLoader = PortationApplicationFragmentArgs::class.java.classLoader
      val __user : UserFieldsResponse?
      if (bundle.containsKey("user")) {
        // UserFieldsResponse is Parcelable, so this branch is the one taken and the cast reads the
        // stored object.
        if (Parcelable::class.java.isAssignableFrom(UserFieldsResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(UserFieldsResponse::class.java)) {
          __user = bundle.get("user") as UserFieldsResponse?
        } else {
          throw UnsupportedOperationException(UserFieldsResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__user == null) {
          throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
      }
      return PortationApplicationFragmentArgs(__user)
    }
  }
}
