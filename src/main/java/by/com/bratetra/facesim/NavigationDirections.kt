/*
 * Repeats each factory of NavGraphDirections with the same names and parameters and forwards every
 * call unchanged, so both classes produce equal directions for equal input.
 */
package by.com.bratetra.facesim

import androidx.navigation.NavDirections

import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.ConfirmActivationData

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class NavigationDirections private constructor() {
    companion object {
        fun actionGlobalStartPageFragment(): NavDirections =
            NavGraphDirections.actionGlobalStartPageFragment()

        fun actionGlobalStartNumberPaymentFragment(confirmActivationData: ConfirmActivationData): NavDirections =
            NavGraphDirections.actionGlobalStartNumberPaymentFragment(confirmActivationData)

        fun actionGlobalWaitingActivationFragment(ad: ActivationData): NavDirections =
            NavGraphDirections.actionGlobalWaitingActivationFragment(ad)

        fun actionGlobalActivationEsimFragment(ad: ActivationData): NavDirections =
            NavGraphDirections.actionGlobalActivationEsimFragment(ad)

        fun actionGlobalBadActivationFragment(errors: ActivationData): NavDirections =
            NavGraphDirections.actionGlobalBadActivationFragment(errors)
    }
}
