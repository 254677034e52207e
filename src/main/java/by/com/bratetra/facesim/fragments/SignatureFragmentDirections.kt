/*
 * Supplies the NavDirections for leaving the signature screen. Two actions, to the wait-check and
 * pre-barcode-scan screens, carry no arguments and use ActionOnlyNavDirections. One action goes to
 * the bad activation screen and carries an ActivationData under the key "errors". The rest forward
 * to NavGraphDirections global actions, so each screen's directions class offers the same global
 * routes.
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
import java.io.Serializable

/**
 * The class has no instances; only its companion factories are used.
 */
class SignatureFragmentDirections private constructor() {
  /**
   * The ActivationData field is named errors, and that name is also the Bundle key the destination
   * reads.
   */
  private data class ActionSignatureFragmentToBadActivationFragment(
    val errors: ActivationData
  ) : NavDirections {
    override val actionId: Int = R.id.action_signatureFragment_to_badActivationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is preferred over Serializable. Because the check is on the class, it is the
        // same for every call, and a type that implements neither interface fails only when
        // arguments is read.
        if (Parcelable::class.java.isAssignableFrom(ActivationData::class.java)) {
          result.putParcelable("errors", this.errors as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActivationData::class.java)) {
          result.putSerializable("errors", this.errors as Serializable)
        } else {
          throw UnsupportedOperationException(ActivationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries just the action id and an empty argument Bundle, so no data
     * reaches the wait-check screen through this action.
     */
    fun actionSignatureFragmentToWaitCheckFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signatureFragment_to_waitCheckFragment)

    fun actionSignatureFragmentToBadActivationFragment(errors: ActivationData): NavDirections =
        ActionSignatureFragmentToBadActivationFragment(errors)

    /**
     * Like the wait-check action, this one passes no arguments to its destination.
     */
    fun actionSignatureFragmentToPreBarScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signatureFragment_to_preBarScanFragment)

    fun actionGlobalStartPageFragment(): NavDirections =
        NavGraphDirections.actionGlobalStartPageFragment()

    fun actionGlobalStartNumberPaymentFragment(confirmActivationData: ConfirmActivationData):
        NavDirections = NavGraphDirections.actionGlobalStartNumberPaymentFragment(confirmActivationData)

    /**
     * The local action to the bad activation screen and the global one both take an
     * ActivationData, but they use different action ids.
     */
    fun actionGlobalWaitingActivationFragment(ad: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalWaitingActivationFragment(ad)

    fun actionGlobalActivationEsimFragment(ad: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalActivationEsimFragment(ad)

    fun actionGlobalBadActivationFragment(errors: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalBadActivationFragment(errors)
  }
}
