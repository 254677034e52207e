/*
 * Builds the navigation requests that lead away from the occupation screen. A private direction
 * class packs a user object into a Bundle for the portation application destination. The
 * companion's other factories either return a bare action id or forward to the graph-wide global
 * actions in NavGraphDirections. Callers hand the returned NavDirections to a NavController, which
 * reads actionId and arguments.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import by.com.bratetra.facesim.NavGraphDirections
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.ConfirmActivationData
import by.com.bratetra.facesim.models.UserFieldsResponse
import java.io.Serializable

class OccupationFragmentDirections private constructor() {
  private data class ActionOccupationFragmentToPortationApplicationFragment(
    val user: UserFieldsResponse
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_occupationFragment_to_portationApplicationFragment

    /**
     * The getter runs on every read, so each access builds a new Bundle that holds the single
     * "user" entry.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This tests the declared class, not the runtime object. Parcelable is chosen when the
        // class implements both interfaces, and Serializable is tried next. If neither holds, the
        // getter throws instead of returning a Bundle.
        if (Parcelable::class.java.isAssignableFrom(UserFieldsResponse::class.java)) {
          result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserFieldsResponse::class.java)) {
          result.putSerializable("user", this.user as Serializable)
        } else {
          throw UnsupportedOperationException(UserFieldsResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionOccupationFragmentToPortationApplicationFragment(user: UserFieldsResponse):
        NavDirections = ActionOccupationFragmentToPortationApplicationFragment(user)

    /**
     * No arguments travel with this action, so ActionOnlyNavDirections carries only the id.
     */
    public fun actionOccupationFragmentToSignatureFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_occupationFragment_to_signatureFragment)

    /**
     * These global actions are reachable from any destination; each method only forwards to the
     * shared graph-level builder, so callers need just this class.
     */
    public fun actionGlobalStartPageFragment(): NavDirections =
        NavGraphDirections.actionGlobalStartPageFragment()

    public
        fun actionGlobalStartNumberPaymentFragment(confirmActivationData: ConfirmActivationData):
        NavDirections = NavGraphDirections.actionGlobalStartNumberPaymentFragment(confirmActivationData)

    public fun actionGlobalWaitingActivationFragment(ad: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalWaitingActivationFragment(ad)

    public fun actionGlobalActivationEsimFragment(ad: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalActivationEsimFragment(ad)

    public fun actionGlobalBadActivationFragment(errors: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalBadActivationFragment(errors)
  }
}
