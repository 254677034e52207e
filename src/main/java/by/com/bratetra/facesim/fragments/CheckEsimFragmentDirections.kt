/*
 * Builds NavDirections for the actions that leave the check-eSIM screen. The local action wraps
 * the passport-scan action id and takes no arguments. Each global action passes its argument on to
 * the matching NavGraphDirections factory, so every screen shares one definition of each global
 * action. The private constructor leaves the companion functions as the only way to use this
 * class.
 */
package by.com.bratetra.facesim.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import by.com.bratetra.facesim.NavGraphDirections
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.ConfirmActivationData

class CheckEsimFragmentDirections private constructor() {
  companion object {
    /**
     * Points to the same action id that CheckEsimFragment passes straight to navigate.
     */
    fun actionCheckEsimFragmentToPrePassportScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkEsimFragment_to_prePassportScanFragment)

    fun actionGlobalStartPageFragment(): NavDirections =
        NavGraphDirections.actionGlobalStartPageFragment()

    fun actionGlobalStartNumberPaymentFragment(confirmActivationData: ConfirmActivationData):
        NavDirections =
        NavGraphDirections.actionGlobalStartNumberPaymentFragment(confirmActivationData)

    fun actionGlobalWaitingActivationFragment(ad: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalWaitingActivationFragment(ad)

    fun actionGlobalActivationEsimFragment(ad: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalActivationEsimFragment(ad)

    fun actionGlobalBadActivationFragment(errors: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalBadActivationFragment(errors)
  }
}
