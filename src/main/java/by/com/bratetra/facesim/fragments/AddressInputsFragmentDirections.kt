/*
 * Builds the navigation requests used from the address inputs screen. The two local actions go to
 * the pre-face-scan and pre-passport-scan destinations and carry no arguments, so each is a plain
 * ActionOnlyNavDirections for its action id. The global actions pass straight to
 * NavGraphDirections and forward the activation data unchanged. The private constructor leaves the
 * companion functions as the only entry points.
 */
package by.com.bratetra.facesim.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import by.com.bratetra.facesim.NavGraphDirections
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.ConfirmActivationData

class AddressInputsFragmentDirections private constructor() {
  companion object {
    fun actionAddressInputsFragmentToPreFaceScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addressInputsFragment_to_preFaceScanFragment)

    fun actionAddressInputsFragmentToPrePassportScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addressInputsFragment_to_prePassportScanFragment)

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
