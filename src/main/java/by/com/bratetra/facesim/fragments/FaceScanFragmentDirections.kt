/*
 * Produces navigation directions for leaving the face-scan screen. There is an argument-free
 * action to the pre-agreement screen and five global actions, each forwarded unchanged to
 * NavGraphDirections. No argument bundle is built here, so no Parcelable or Serializable checks
 * are needed.
 */
package by.com.bratetra.facesim.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import by.com.bratetra.facesim.NavGraphDirections
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.ConfirmActivationData

class FaceScanFragmentDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections holds just this action id, and its argument bundle is empty.
     */
    public fun actionFaceScanFragmentToPreAgreementFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_faceScanFragment_to_preAgreementFragment)

    /**
     * Each global function returns whatever NavGraphDirections builds for the same arguments.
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
