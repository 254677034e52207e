/*
 * Builds the navigation directions that leave the pre-agreement screen: a caller picks one of the
 * companion functions and passes the result to a navigation controller, which reads its actionId
 * and arguments. The action to the signature screen carries no arguments. The
 * portation-application and occupation actions carry a UserFieldsResponse under the key "user".
 * The remaining functions forward to NavGraphDirections, so they resolve to the same global
 * actions used by other screens.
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
import by.com.bratetra.facesim.models.UserFieldsResponse
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way to obtain these
 * directions.
 */
class PreAgreementFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections holds just the action id and supplies an empty argument bundle.
     */
    fun actionPreAgreementFragmentToSignatureFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_preAgreementFragment_to_signatureFragment)

    fun actionPreAgreementFragmentToPortationApplicationFragment(user: UserFieldsResponse):
        NavDirections = ActionPreAgreementFragmentToPortationApplicationFragment(user)

    fun actionPreAgreementFragmentToOccupationFragment(user: UserFieldsResponse):
        NavDirections = ActionPreAgreementFragmentToOccupationFragment(user)

    /**
     * Each global action delegates unchanged, so its id and arguments come from
     * NavGraphDirections, not from this class.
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

  /**
   * Being a data class, two instances with equal users compare equal, and equality depends only on
   * the user.
   */
  private data class ActionPreAgreementFragmentToPortationApplicationFragment(
    val user: UserFieldsResponse
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_preAgreementFragment_to_portationApplicationFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserFieldsResponse::class.java)) {
          result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserFieldsResponse::class.java)) {
          result.putSerializable("user", this.user as Serializable)
        } else {
          throw UnsupportedOperationException(UserFieldsResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This works the same way as the portation-application action, including the "user" key and the
   * serialization branches. Only the action id differs.
   */
  private data class ActionPreAgreementFragmentToOccupationFragment(
    val user: UserFieldsResponse
  ) : NavDirections {
    override val actionId: Int = R.id.action_preAgreementFragment_to_occupationFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserFieldsResponse::class.java)) {
          result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserFieldsResponse::class.java)) {
          result.putSerializable("user", this.user as Serializable)
        } else {
          throw UnsupportedOperationException(UserFieldsResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
