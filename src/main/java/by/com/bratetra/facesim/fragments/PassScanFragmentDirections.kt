/*
 * Supplies the navigation actions out of the passport-scan screen. The five local actions carry no
 * arguments, so each is an ActionOnlyNavDirections wrapping an action id that PassScanFragment
 * also navigates to directly. The rest forward to NavGraphDirections for graph-wide actions.
 */
package by.com.bratetra.facesim.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import by.com.bratetra.facesim.NavGraphDirections
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.ConfirmActivationData

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class PassScanFragmentDirections private constructor() {
  companion object {
    /**
     * An empty argument Bundle suffices because these destinations take no arguments from this
     * screen.
     */
    fun actionPassScanFragmentToPreAddressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_passScanFragment_to_preAddressFragment)

    fun actionPassScanFragmentToAddressInputsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_passScanFragment_to_addressInputsFragment)

    fun actionPassScanFragmentToPreFaceScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_passScanFragment_to_preFaceScanFragment)

    fun actionPassScanFragmentToPreBarScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_passScanFragment_to_preBarScanFragment)

    fun actionPassScanFragmentToCheckEsimFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_passScanFragment_to_checkEsimFragment)

    /**
     * Graph-wide actions; their arguments are handled by NavGraphDirections.
     */
    fun actionGlobalStartPageFragment(): NavDirections = NavGraphDirections.actionGlobalStartPageFragment()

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
