/*
 * Gives the number-payment screen the app-wide navigation actions by forwarding each call
 * unchanged to NavGraphDirections, so callers build a NavDirections without touching the
 * graph-level class. The private constructor leaves the companion as the only way in.
 */
package by.com.bratetra.facesim.fragments

import androidx.navigation.NavDirections
import by.com.bratetra.facesim.NavGraphDirections
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.ConfirmActivationData

class FragmentNumberPaymentDirections private constructor() {
    companion object {
        fun actionGlobalStartPageFragment(): NavDirections =
                NavGraphDirections.actionGlobalStartPageFragment()

        fun actionGlobalStartNumberPaymentFragment(confirmActivationData: ConfirmActivationData):
                NavDirections =
                NavGraphDirections.actionGlobalStartNumberPaymentFragment(confirmActivationData)


        /**
         * The same ActivationData type is passed, as given, to this action and to the next two.
         */
        fun actionGlobalWaitingActivationFragment(ad:ActivationData): NavDirections =
            NavGraphDirections.actionGlobalWaitingActivationFragment(ad)


        fun actionGlobalActivationEsimFragment(ad:ActivationData): NavDirections =
            NavGraphDirections.actionGlobalActivationEsimFragment(ad)


        fun actionGlobalBadActivationFragment(errors:ActivationData): NavDirections =
            NavGraphDirections.actionGlobalBadActivationFragment(errors)

    }

}
