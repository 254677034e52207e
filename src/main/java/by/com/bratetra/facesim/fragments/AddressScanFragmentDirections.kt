/*
 * Builds the navigation requests used from the address scan screen. The one local action, to
 * address inputs, carries no arguments, so it is a plain ActionOnlyNavDirections. Each global
 * action passes straight to NavGraphDirections with its activation data unchanged. The private
 * constructor leaves the companion functions as the only entry points.
 */
package by.com.bratetra.facesim.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import by.com.bratetra.facesim.NavGraphDirections
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.ConfirmActivationData

class AddressScanFragmentDirections private constructor() {
  companion object {
    fun actionAddressScanFragmentToAddressInputsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addressScanFragment_to_addressInputsFragment)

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
