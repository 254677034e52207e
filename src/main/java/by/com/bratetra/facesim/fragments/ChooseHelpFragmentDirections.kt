/*
 * Gives the help screen the same five global navigation actions as the choose screen. Each one
 * returns the NavDirections built by NavGraphDirections, and the class defines no actions of its
 * own.
 */
package by.com.bratetra.facesim.fragments

import androidx.navigation.NavDirections

import by.com.bratetra.facesim.NavGraphDirections
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.ConfirmActivationData

/**
 * The constructor is private, so only the companion functions can be used.
 */
class ChooseHelpFragmentDirections private constructor() {
  companion object {
    fun actionGlobalStartPageFragment(): NavDirections =
        NavGraphDirections.actionGlobalStartPageFragment()

    fun actionGlobalStartNumberPaymentFragment(confirmActivationData: ConfirmActivationData):
        NavDirections =
        NavGraphDirections.actionGlobalStartNumberPaymentFragment(confirmActivationData)

    fun actionGlobalWaitingActivationFragment(ad: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalWaitingActivationFragment(ad)

    fun actionGlobalActivationEsimFragment(ad: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalActivationEsimFragment(ad)

    /**
     * The parameter is named errors but is an ActivationData, passed on unchanged like ad above.
     */
    fun actionGlobalBadActivationFragment(errors: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalBadActivationFragment(errors)
  }
}
