/*
 * Produces navigation directions for leaving the eSIM configuration screen. There is one local
 * action to the waiting-activation screen, which carries an ActivationData under the key "ad", and
 * five global actions that simply forward to NavGraphDirections. The constructor is private, so
 * everything is reached through the companion object. Each call returns a fresh NavDirections
 * holding an action id and its argument bundle.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import by.com.bratetra.facesim.NavGraphDirections
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.ConfirmActivationData
import java.io.Serializable

class ConfigureEsimFragmentDirections private constructor() {
  /**
   * Because this is a data class, two instances holding equal ActivationData compare equal.
   */
  private data class ActionConfigureEsimFragmentToWaitingActivationFragment(
    public val ad: ActivationData
  ) : NavDirections {
    /**
     * The action id links this direction to one action in the navigation graph resource.
     */
    public override val actionId: Int =
        R.id.action_configureEsimFragment_to_waitingActivationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A new Bundle is built each time arguments is read.
        val result = Bundle()
        // The type test runs on the class at runtime. ActivationData is stored as Parcelable if it
        // implements that interface, otherwise as Serializable, otherwise the getter throws. An
        // unsupported type therefore fails only when arguments are read, not when the directions
        // are created.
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
  }

  public companion object {
    public fun actionConfigureEsimFragmentToWaitingActivationFragment(ad: ActivationData):
        NavDirections = ActionConfigureEsimFragmentToWaitingActivationFragment(ad)

    public fun actionGlobalStartPageFragment(): NavDirections =
        NavGraphDirections.actionGlobalStartPageFragment()

    public fun actionGlobalStartNumberPaymentFragment(confirmActivationData: ConfirmActivationData):
        NavDirections =
        NavGraphDirections.actionGlobalStartNumberPaymentFragment(confirmActivationData)

    public fun actionGlobalWaitingActivationFragment(ad: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalWaitingActivationFragment(ad)

    public fun actionGlobalActivationEsimFragment(ad: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalActivationEsimFragment(ad)

    public fun actionGlobalBadActivationFragment(errors: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalBadActivationFragment(errors)
  }
}
