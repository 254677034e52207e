/*
 * Builds the navigation requests that leave the offer screen. These are a plain action to the
 * passport pre-scan screen, an action to number selection that carries RegistrationParams, and
 * global actions passed straight through to NavGraphDirections. Each factory returns a
 * NavDirections value that the caller hands to a NavController.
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
import by.com.bratetra.facesim.models.RegistrationParams
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class OfferFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections fits here because this action passes no arguments, so its bundle is
     * empty.
     */
    fun actionOfferFragmentToPrePassportScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_offerFragment_to_prePassportScanFragment)

    fun actionOfferFragmentToSelectNumberFragment(registrationParams: RegistrationParams):
        NavDirections = ActionOfferFragmentToSelectNumberFragment(registrationParams)

    fun actionGlobalStartPageFragment(): NavDirections =
        NavGraphDirections.actionGlobalStartPageFragment()

    fun actionGlobalStartNumberPaymentFragment(confirmActivationData: ConfirmActivationData):
        NavDirections =
        NavGraphDirections.actionGlobalStartNumberPaymentFragment(confirmActivationData)

    fun actionGlobalWaitingActivationFragment(ad: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalWaitingActivationFragment(ad)

    fun actionGlobalActivationEsimFragment(ad: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalActivationEsimFragment(ad)

    fun actionGlobalBadActivationFragment(errors: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalBadActivationFragment(errors)
  }

  /**
   * As a data class, two instances with equal registrationParams compare equal. Its bundle is
   * built anew on every read of arguments rather than kept.
   */
  private data class ActionOfferFragmentToSelectNumberFragment(
    val registrationParams: RegistrationParams
  ) : NavDirections {
    override val actionId: Int = R.id.action_offerFragment_to_selectNumberFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Storage is chosen by testing the class at run time, and a RegistrationParams that is
        // neither Parcelable nor Serializable makes every read of arguments throw
        // UnsupportedOperationException.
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
}
