/*
 * Produces navigation directions for leaving the eSIM tariff screen. There is an argument-free
 * action to the eSIM check screen, an action to number selection that carries RegistrationParams
 * under "registrationParams", and global actions forwarded to NavGraphDirections. Only the
 * companion functions are reachable, because the constructor is private.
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
import by.com.bratetra.facesim.models.RegistrationParams
import java.io.Serializable

class EsimTariffFragmentDirections private constructor() {
  private data class ActionEsimTariffFragmentToSelectNumberFragment(
    public val registrationParams: RegistrationParams
  ) : NavDirections {
    /**
     * The action id links this direction to one action in the navigation graph resource.
     */
    public override val actionId: Int = R.id.action_esimTariffFragment_to_selectNumberFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // RegistrationParams is stored as Parcelable when it implements that interface, otherwise
        // as Serializable. A type implementing neither makes reading arguments throw, not building
        // the directions.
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
  }

  public companion object {
    /**
     * ActionOnlyNavDirections carries just the action id and an empty argument bundle.
     */
    public fun actionEsimTariffFragmentToCheckEsimFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_esimTariffFragment_to_checkEsimFragment)

    public fun actionEsimTariffFragmentToSelectNumberFragment(registrationParams: RegistrationParams):
        NavDirections = ActionEsimTariffFragmentToSelectNumberFragment(registrationParams)

    /**
     * The five global actions below forward unchanged to NavGraphDirections, as in the
     * configure-eSIM holder, so both screens produce the same directions for them.
     */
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
