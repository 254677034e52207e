/*
 * Builds NavDirections for the app's global navigation actions. Each factory in the companion
 * wraps its argument in a private data class that reports a fixed action id. On every read of
 * arguments, that class builds a fresh Bundle with the value under its argument name. The storage
 * method is chosen by testing the argument's declared class against Parcelable first and
 * Serializable second, so the outcome is the same on every call. The start-page action carries no
 * arguments at all.
 */
package by.com.bratetra.facesim

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.ConfirmActivationData

import java.io.Serializable

class NavGraphDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections returns just the id with an empty arguments Bundle.
         */
        fun actionGlobalStartPageFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_startPageFragment)

        fun actionGlobalStartNumberPaymentFragment(confirmActivationData: ConfirmActivationData): NavDirections =
            ActionGlobalStartNumberPaymentFragment(confirmActivationData)

        fun actionGlobalWaitingActivationFragment(ad: ActivationData): NavDirections =
            ActionGlobalWaitingActivationFragment(ad)

        fun actionGlobalActivationEsimFragment(ad: ActivationData): NavDirections =
            ActionGlobalActivationEsimFragment(ad)

        fun actionGlobalBadActivationFragment(errors: ActivationData): NavDirections =
            ActionGlobalBadActivationFragment(errors)
    }

    /**
     * Because this is a data class, two instances holding equal data compare equal and share a
     * hash code.
     */
    private data class ActionGlobalStartNumberPaymentFragment(
        val confirmActivationData: ConfirmActivationData
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_startNumberPaymentFragment
        /**
         * A new Bundle is built on each access, so changes made to a returned Bundle do not carry
         * over to the next read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a class implementing both is always
                // stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ConfirmActivationData::class.java)) {
                    result.putParcelable(
                        "confirmActivationData",
                        this.confirmActivationData as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(ConfirmActivationData::class.java)) {
                    result.putSerializable(
                        "confirmActivationData",
                        this.confirmActivationData as Serializable
                    )
                } else {
                    // Thrown only when arguments is read, not when the directions object is built,
                    // and only if the payload class implements neither interface.
                    throw UnsupportedOperationException(
                        ConfirmActivationData::class.java.getName() +
                                " must implement Parcelable or Serializable or must" +
                                " be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Same shape as the payment action; only the action id and the ActivationData payload differ.
     */
    private data class ActionGlobalWaitingActivationFragment(
        val ad: ActivationData
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_waitingActivationFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ActivationData::class.java)) {
                    // The key "ad" must match the argument name that the destination reads back.
                    result.putParcelable("ad", this.ad as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ActivationData::class.java)) {
                    result.putSerializable("ad", this.ad as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ActivationData::class.java.getName() +
                                " must implement Parcelable or Serializable or must" +
                                " be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Uses the same "ad" key as the waiting action but targets the eSIM activation destination id.
     */
    private data class ActionGlobalActivationEsimFragment(
        val ad: ActivationData
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_activationEsimFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ActivationData::class.java)) {
                    result.putParcelable("ad", this.ad as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ActivationData::class.java)) {
                    result.putSerializable("ad", this.ad as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ActivationData::class.java.getName() +
                                " must implement Parcelable or Serializable or must" +
                                " be an Enum."
                    )
                }
                return result
            }
    }

    private data class ActionGlobalBadActivationFragment(
        val errors: ActivationData
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_badActivationFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ActivationData::class.java)) {
                    // Stored under "errors" rather than "ad", although the payload type is the
                    // same ActivationData.
                    result.putParcelable("errors", this.errors as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ActivationData::class.java)) {
                    result.putSerializable("errors", this.errors as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ActivationData::class.java.getName() +
                                " must implement Parcelable or Serializable or must" +
                                " be an Enum."
                    )
                }
                return result
            }
    }
}
