/*
 * Supplies NavDirections for leaving the SMS verification screen: the pre-bar-scan action is built
 * here as an argument-free action, and every other factory forwards to NavigationDirections with
 * its argument unchanged.
 */
package by.com.bratetra.facesim.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import by.com.bratetra.facesim.NavigationDirections
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.ConfirmActivationData

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class SmsVerificationFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPreBarScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_preBarScanFragment)

    fun actionGlobalStartPageFragment(): NavDirections =
        NavigationDirections.actionGlobalStartPageFragment()

    fun actionGlobalStartNumberPaymentFragment(confirmActivationData: ConfirmActivationData):
        NavDirections = NavigationDirections.actionGlobalStartNumberPaymentFragment(confirmActivationData)

    /**
     * Three factories take the same ActivationData type and differ only in the target action.
     */
    fun actionGlobalWaitingActivationFragment(ad: ActivationData): NavDirections =
        NavigationDirections.actionGlobalWaitingActivationFragment(ad)

    fun actionGlobalActivationEsimFragment(ad: ActivationData): NavDirections =
        NavigationDirections.actionGlobalActivationEsimFragment(ad)

    fun actionGlobalBadActivationFragment(errors: ActivationData): NavDirections =
        NavigationDirections.actionGlobalBadActivationFragment(errors)
  }
}
