/*
 * Supplies the navigation directions from the pre-change-SIM screen. It has one argument-free
 * action whose id names a navigation destination. The other functions forward to
 * NavGraphDirections for global actions that carry activation or confirmation data.
 */
package by.com.bratetra.facesim.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import by.com.bratetra.facesim.NavGraphDirections
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.ConfirmActivationData

/**
 * The private constructor leaves the companion functions as the only way to obtain these
 * directions.
 */
class PreChangeSimFragmentDirections private constructor() {
  companion object {
    /**
     * The returned directions have an empty argument bundle, so the target receives no data from
     * this screen.
     */
    fun actionPreChangeSimFragmentToNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_preChangeSimFragment_to_navigation)

    /**
     * Each global action delegates unchanged, so its id and arguments match those built by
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
