/*
 * Builds navigation directions for leaving the waiting-activation screen. One local action goes to
 * the start page, and the global actions forward to NavGraphDirections, some carrying an
 * ActivationData or ConfirmActivationData argument.
 */
package by.com.bratetra.facesim.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import by.com.bratetra.facesim.NavGraphDirections
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.ConfirmActivationData

/**
 * The private constructor means the class is only used through its companion object's functions.
 */
class WaitingActivationFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id, so the start page receives no
         * arguments.
         */
        fun actionWaitingActivationFragmentToStartPageFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_waitingActivationFragment_to_startPageFragment)

        fun actionGlobalStartPageFragment(): NavDirections = NavGraphDirections.actionGlobalStartPageFragment()

        fun actionGlobalStartNumberPaymentFragment(
            confirmActivationData: ConfirmActivationData
        ): NavDirections = NavGraphDirections.actionGlobalStartNumberPaymentFragment(confirmActivationData)

        fun actionGlobalWaitingActivationFragment(ad: ActivationData): NavDirections = NavGraphDirections.actionGlobalWaitingActivationFragment(ad)

        fun actionGlobalActivationEsimFragment(ad: ActivationData): NavDirections = NavGraphDirections.actionGlobalActivationEsimFragment(ad)

        fun actionGlobalBadActivationFragment(errors: ActivationData): NavDirections = NavGraphDirections.actionGlobalBadActivationFragment(errors)
    }
}
