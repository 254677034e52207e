/*
 * Builds the NavDirections used to leave the paid-number selection screen. The one local action
 * goes to the paid number confirmation screen and carries a NumberWithPrice and a
 * RegistrationParams. The other factories forward to NavGraphDirections for global actions. The
 * private action class builds a new Bundle each time its arguments are read and is exposed only as
 * NavDirections.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import by.com.bratetra.facesim.NavGraphDirections
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.ConfirmActivationData
import by.com.bratetra.facesim.models.NumberWithPrice
import by.com.bratetra.facesim.models.RegistrationParams
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * functions.
 */
class SelectPaidNumberFragmentDirections private constructor() {
  /**
   * Being a data class gives equals and hashCode over both arguments, so two directions built with
   * equal values compare equal.
   */
  private data class SelectPaidNumberFragmentToPaidNumberConfirmationFragment(
    val numberWithPrice: NumberWithPrice,
    val registrationParams: RegistrationParams
  ) : NavDirections {
    override val actionId: Int = R.id.selectPaidNumberFragment_to_paidNumberConfirmationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This uses the same rule as the args class: Parcelable is tried first, then Serializable,
        // and otherwise an exception is thrown when the arguments are read, not when the direction
        // is created.
        if (Parcelable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
          result.putParcelable("numberWithPrice", this.numberWithPrice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
          result.putSerializable("numberWithPrice", this.numberWithPrice as Serializable)
        } else {
          throw UnsupportedOperationException(NumberWithPrice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The second argument is handled on its own; if either type fails, the exception is thrown
        // and no partial Bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(RegistrationParams::class.java)) {
          result.putParcelable("registrationParams", this.registrationParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RegistrationParams::class.java)) {
          result.putSerializable("registrationParams", this.registrationParams as Serializable)
        } else {
          throw UnsupportedOperationException(RegistrationParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The return type is the NavDirections interface, which keeps the private data class hidden
     * from callers.
     */
    fun selectPaidNumberFragmentToPaidNumberConfirmationFragment(
      numberWithPrice: NumberWithPrice,
      registrationParams: RegistrationParams
    ): NavDirections = SelectPaidNumberFragmentToPaidNumberConfirmationFragment(numberWithPrice,
        registrationParams)

    /**
     * These global-action factories pass their parameters unchanged, so argument keys and action
     * ids for them come from NavGraphDirections.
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
