/*
 * Navigation actions for the maintenance screen. One local action leads to the help-choice screen
 * and is built from its resource id alone, with no arguments. The rest are the app-wide actions,
 * forwarded unchanged to NavGraphDirections. The private constructor leaves only the companion's
 * functions usable.
 */
package by.com.bratetra.facesim.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import by.com.bratetra.facesim.NavGraphDirections
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.ConfirmActivationData

class MaintenanceFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id, the same id MaintenanceFragment
         * passes to navigate directly for its help button.
         */
        fun actionMaintenanceFragmentToChooseHelpFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_maintenanceFragment_to_chooseHelpFragment)

        fun actionGlobalStartPageFragment(): NavDirections =
                NavGraphDirections.actionGlobalStartPageFragment()

        /**
         * The confirmation data is passed through as given; this class does no argument packing
         * itself.
         */
        fun actionGlobalStartNumberPaymentFragment(confirmActivationData: ConfirmActivationData):
                NavDirections =
                NavGraphDirections.actionGlobalStartNumberPaymentFragment(confirmActivationData)


        /**
         * The ActivationData passed to this action and to the two below reaches NavGraphDirections
         * untouched.
         */
        fun actionGlobalWaitingActivationFragment(ad: ActivationData): NavDirections =
            NavGraphDirections.actionGlobalWaitingActivationFragment(ad)


        fun actionGlobalActivationEsimFragment(ad: ActivationData): NavDirections =
            NavGraphDirections.actionGlobalActivationEsimFragment(ad)


        fun actionGlobalBadActivationFragment(errors: ActivationData): NavDirections =
            NavGraphDirections.actionGlobalBadActivationFragment(errors)

    }

}
