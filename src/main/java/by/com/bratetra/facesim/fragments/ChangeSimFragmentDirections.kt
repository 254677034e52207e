/*
 * Builds navigation actions from the change-SIM screen. One action goes to SMS verification with
 * no arguments. The global actions are forwarded to NavigationDirections rather than
 * NavGraphDirections, so their ids and bundles come from that class.
 */
package by.com.bratetra.facesim.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import by.com.bratetra.facesim.NavigationDirections
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.ConfirmActivationData

class ChangeSimFragmentDirections private constructor() {
  companion object {
    /**
     * With no arguments, ActionOnlyNavDirections carries just the action id and an empty argument
     * Bundle.
     */
    fun actionChangeSimFragmentToSmsVerificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_changeSimFragment_to_smsVerificationFragment)

    fun actionGlobalStartPageFragment(): NavDirections =
        NavigationDirections.actionGlobalStartPageFragment()

    fun
        actionGlobalStartNumberPaymentFragment(confirmActivationData: ConfirmActivationData):
        NavDirections =
        NavigationDirections.actionGlobalStartNumberPaymentFragment(confirmActivationData)

    /**
     * The ActivationData is passed through unchanged; any checks on its serializable form happen
     * in NavigationDirections.
     */
    fun actionGlobalWaitingActivationFragment(ad: ActivationData): NavDirections =
        NavigationDirections.actionGlobalWaitingActivationFragment(ad)

    fun actionGlobalActivationEsimFragment(ad: ActivationData): NavDirections =
        NavigationDirections.actionGlobalActivationEsimFragment(ad)

    fun actionGlobalBadActivationFragment(errors: ActivationData): NavDirections =
        NavigationDirections.actionGlobalBadActivationFragment(errors)
  }
}
