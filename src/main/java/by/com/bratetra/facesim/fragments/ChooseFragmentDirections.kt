/*
 * Supplies the NavDirections used to leave the choose screen. Three of its actions wrap a resource
 * id in an ActionOnlyNavDirections with no arguments. The five global ones forward to
 * NavGraphDirections, so calling either class gives the same directions object for a global route.
 */
package by.com.bratetra.facesim.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import by.com.bratetra.facesim.NavGraphDirections
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.ConfirmActivationData

/**
 * The private constructor leaves the companion functions as the only entry point; callers hand
 * their result to a NavController.
 */
class ChooseFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries no arguments bundle, so these three routes pass no data to
     * their destinations.
     */
    fun actionChooseFragmentToNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chooseFragment_to_navigation)

    fun actionChooseFragmentToPreBarScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chooseFragment_to_preBarScanFragment)

    fun actionChooseFragmentToPreChangeSimFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chooseFragment_to_preChangeSimFragment)

    fun actionGlobalStartPageFragment(): NavDirections =
        NavGraphDirections.actionGlobalStartPageFragment()

    /**
     * This wrapper adds nothing of its own: the argument goes straight to the matching
     * NavGraphDirections call.
     */
    fun actionGlobalStartNumberPaymentFragment(confirmActivationData: ConfirmActivationData):
        NavDirections =
        NavGraphDirections.actionGlobalStartNumberPaymentFragment(confirmActivationData)

    fun actionGlobalWaitingActivationFragment(ad: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalWaitingActivationFragment(ad)

    fun actionGlobalActivationEsimFragment(ad: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalActivationEsimFragment(ad)

    /**
     * The ActivationData parameter is named errors here but is passed on just as ad is in the two
     * functions above.
     */
    fun actionGlobalBadActivationFragment(errors: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalBadActivationFragment(errors)
  }
}
