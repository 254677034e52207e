/*
 * Supplies the navigation directions from the pre-scan screen. It has one argument-free action to
 * the barcode-scanning screen. The other functions forward to NavGraphDirections for global
 * actions that take activation data or confirmation data.
 */
package by.com.bratetra.facesim.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import by.com.bratetra.facesim.NavGraphDirections
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.ConfirmActivationData

/**
 * The private constructor makes the companion functions the only entry point.
 */
class PreBarScanFragmentDirections private constructor() {
  companion object {
    /**
     * PreBarScanFragment navigates with this same action id directly, without going through this
     * function.
     */
    fun actionPreBarScanFragmentToBarScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_preBarScanFragment_to_barScanFragment)

    /**
     * The global actions delegate unchanged, so their ids and argument bundles are defined in
     * NavGraphDirections.
     */
    fun actionGlobalStartPageFragment(): NavDirections =
        NavGraphDirections.actionGlobalStartPageFragment()

    fun actionGlobalStartNumberPaymentFragment(confirmActivationData: ConfirmActivationData):
        NavDirections = NavGraphDirections.actionGlobalStartNumberPaymentFragment(confirmActivationData)

    fun actionGlobalWaitingActivationFragment(ad: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalWaitingActivationFragment(ad)

    fun actionGlobalActivationEsimFragment(ad: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalActivationEsimFragment(ad)

    fun actionGlobalBadActivationFragment(errors: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalBadActivationFragment(errors)
  }
}
