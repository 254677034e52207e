/*
 * Supplies the navigation targets reachable from the bad-activation screen. Each one is a global
 * action forwarded unchanged to NavGraphDirections, so the action id and argument bundle come from
 * there.
 */
package by.com.bratetra.facesim.fragments

import androidx.navigation.NavDirections
import by.com.bratetra.facesim.NavGraphDirections
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.ConfirmActivationData

class BadActivationFragmentDirections private constructor() {
  companion object {
    fun actionGlobalStartPageFragment(): NavDirections = NavGraphDirections.actionGlobalStartPageFragment()

    fun
        actionGlobalStartNumberPaymentFragment(confirmActivationData: ConfirmActivationData):
        NavDirections =
        NavGraphDirections.actionGlobalStartNumberPaymentFragment(confirmActivationData)

    fun actionGlobalWaitingActivationFragment(ad: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalWaitingActivationFragment(ad)

    fun actionGlobalActivationEsimFragment(ad: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalActivationEsimFragment(ad)

    /**
     * Being global, this action also lets the screen navigate to itself with a new errors value.
     */
    fun actionGlobalBadActivationFragment(errors: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalBadActivationFragment(errors)
  }
}
