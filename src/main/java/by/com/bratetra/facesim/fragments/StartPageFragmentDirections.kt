/*
 * Builds the navigation requests that leave the start page: each factory in the companion object
 * returns a NavDirections that pairs an action id from R.id with an argument Bundle. Actions with
 * no payload use ActionOnlyNavDirections. Actions that carry a model use a private data class
 * whose arguments getter writes that model under a fixed key. The global actions forward to
 * NavGraphDirections. A caller reads actionId and arguments and hands them to the nav controller,
 * and the destination reads the model back under the same key string.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import by.com.bratetra.facesim.NavGraphDirections
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.ConfirmActivationData
import by.com.bratetra.facesim.models.NumberWithPrice
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only way in, and the class itself
 * holds no state.
 */
class StartPageFragmentDirections private constructor() {
    /**
     * Carries the activation data to the waiting-activation screen under the key "ad"; being a
     * data class, two instances built from equal data compare equal.
     */
    private data class ActionStartPageFragmentToWaitingActivationFragment(val ad: ActivationData) : NavDirections {
        override val actionId: Int = R.id.action_startPageFragment_to_waitingActivationFragment

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                // A fresh Bundle is built on every read of arguments, so changes to one returned
                // Bundle never reach the next.
                val result = Bundle()
                // The check is on the declared class, not on the runtime object, so the same
                // branch is taken on every call; Parcelable is tried first, so a type implementing
                // both interfaces is stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ActivationData::class.java)) {
                    result.putParcelable("ad", this.ad as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ActivationData::class.java)) {
                    result.putSerializable("ad", this.ad as
                            Serializable)
                } else {
                    // Reached only if ActivationData implements neither interface, and then the
                    // failure surfaces when arguments is read, not when the directions object is
                    // created.
                    throw UnsupportedOperationException(ActivationData::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same payload and key as the waiting-activation action; only the target action id differs.
     */
    private data class ActionStartPageFragmentToActivationEsimFragment(val ad: ActivationData) : NavDirections {
        override val actionId: Int = R.id.action_startPageFragment_to_activationEsimFragment

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ActivationData::class.java)) {
                    result.putParcelable("ad", this.ad as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ActivationData::class.java)) {
                    result.putSerializable("ad", this.ad as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(ActivationData::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The model is stored under "errors" rather than "ad", so the receiving screen must read that
     * key.
     */
    private data class ActionStartPageFragmentToBadActivationFragment(val errors: ActivationData) : NavDirections {
        override val actionId: Int = R.id.action_startPageFragment_to_badActivationFragment

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ActivationData::class.java)) {
                    result.putParcelable("errors", this.errors as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ActivationData::class.java)) {
                    result.putSerializable("errors", this.errors as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(ActivationData::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The only optional argument in this class: a null numberWithPrice is still put into the
     * Bundle as a null value under its key.
     */
    private data class ActionStartPageFragmentToEsimTariffFragment(val numberWithPrice: NumberWithPrice? =
                                                                           null) : NavDirections {
        override val actionId: Int = R.id.action_startPageFragment_to_esimTariffFragment

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
                    result.putParcelable("numberWithPrice", this.numberWithPrice as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
                    result.putSerializable("numberWithPrice", this.numberWithPrice as
                            Serializable?)
                }
                // There is no throwing branch here, so if NumberWithPrice implemented neither
                // interface the Bundle would come back empty instead of failing.
                return result
            }
    }

    /**
     * Passes the confirmation payload to the payment screen under the key "confirmActivationData".
     */
    private data class ActionStartPageFragmentToNumberPaymentFragment(val confirmActivationData: ConfirmActivationData) : NavDirections {
        override val actionId: Int = R.id.action_startPageFragment_to_numberPaymentFragment

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ConfirmActivationData::class.java)) {
                    result.putParcelable("confirmActivationData", this.confirmActivationData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ConfirmActivationData::class.java)) {
                    result.putSerializable("confirmActivationData", this.confirmActivationData as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(ConfirmActivationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Every factory returns the NavDirections interface, so callers never see the private classes;
     * each call creates a new object and reads no shared state.
     */
    companion object {
        fun actionStartPageFragmentToWaitingActivationFragment(ad: ActivationData): NavDirections = ActionStartPageFragmentToWaitingActivationFragment(ad)

        /**
         * Destinations that need no data carry only an action id and an empty argument set.
         */
        fun actionStartPageFragmentToWaitCheckFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_startPageFragment_to_waitCheckFragment)

        fun actionStartPageFragmentToChooseHelpFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_startPageFragment_to_chooseHelpFragment)

        fun actionStartPageFragmentToChooseFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_startPageFragment_to_chooseFragment)

        fun actionStartPageFragmentToActivationEsimFragment(ad: ActivationData): NavDirections = ActionStartPageFragmentToActivationEsimFragment(ad)

        fun actionStartPageFragmentToMaintenanceFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_startPageFragment_to_maintenanceFragment)

        fun actionStartPageFragmentToBadActivationFragment(errors: ActivationData): NavDirections = ActionStartPageFragmentToBadActivationFragment(errors)

        /**
         * The null default lets callers open the tariff screen without a preselected number.
         */
        fun actionStartPageFragmentToEsimTariffFragment(numberWithPrice: NumberWithPrice? = null): NavDirections =
                ActionStartPageFragmentToEsimTariffFragment(numberWithPrice)

        fun actionStartPageFragmentToNumberPaymentFragment(confirmActivationData: ConfirmActivationData): NavDirections =
                ActionStartPageFragmentToNumberPaymentFragment(confirmActivationData)

        /**
         * The global actions delegate to NavGraphDirections, so their action ids and argument keys
         * are defined there, not in this class.
         */
        fun actionGlobalStartPageFragment(): NavDirections = NavGraphDirections.actionGlobalStartPageFragment()

        fun actionGlobalStartNumberPaymentFragment(confirmActivationData: ConfirmActivationData): NavDirections =
                NavGraphDirections.actionGlobalStartNumberPaymentFragment(confirmActivationData)

        fun actionGlobalWaitingActivationFragment(ad: ActivationData): NavDirections = NavGraphDirections
                .actionGlobalWaitingActivationFragment(ad)

        fun actionGlobalActivationEsimFragment(ad: ActivationData): NavDirections = NavGraphDirections
                .actionGlobalActivationEsimFragment(ad)

        fun actionGlobalBadActivationFragment(errors: ActivationData): NavDirections = NavGraphDirections
                .actionGlobalBadActivationFragment(errors)
    }
}
