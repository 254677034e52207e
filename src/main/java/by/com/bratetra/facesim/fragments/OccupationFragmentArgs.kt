/*
 * Rebuilds the occupation screen's navigation arguments from a Bundle. fromBundle reads the
 * optional "user" key, checks that UserFieldsResponse is Parcelable or Serializable before
 * casting, and uses null when the key is absent.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs

import by.com.bratetra.facesim.models.UserFieldsResponse

import java.io.Serializable

/**
 * user is optional (default null): the pre-agreement screen also reaches this one by the plain
 * action id, without arguments.
 */
data class OccupationFragmentArgs(
  val user: UserFieldsResponse? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OccupationFragmentArgs {
      // Set before any read so the bundle can unparcel UserFieldsResponse with this app's classes.
      bundle.classLoader = OccupationFragmentArgs::class.java.classLoader
      val __user : UserFieldsResponse?
      if (bundle.containsKey("user")) {
        if (Parcelable::class.java.isAssignableFrom(UserFieldsResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(UserFieldsResponse::class.java)) {
          // A key stored with a null value also gives null here.
          __user = bundle.get("user") as UserFieldsResponse?
        } else {
          throw UnsupportedOperationException(UserFieldsResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key gets the same null default as the constructor.
        __user = null
      }
      return OccupationFragmentArgs(__user)
    }
  }
}
