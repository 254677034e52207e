/*
 * Supplies the navigation actions available from the activation-result screen. One local action to
 * the configuration screen packs ActivationData into a Bundle; the global actions delegate to
 * NavGraphDirections. The private constructor leaves only the companion factory functions, whose
 * results callers pass to NavController.navigate.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import by.com.bratetra.facesim.NavGraphDirections
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.ConfirmActivationData

import java.io.Serializable

class ActivationEsimFragmentDirections private constructor() {
  /**
   * Private, so callers only ever see it as NavDirections; as a data class, two instances with an
   * equal ad compare equal.
   */
  private data class ActionActivationEsimFragmentToConfigureEsimFragment(
    val ad: ActivationData
  ) : NavDirections {
    override val actionId: Int = R.id.action_activationEsimFragment_to_configureEsimFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ActivationData::class.java)) {
          result.putParcelable("ad", this.ad as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActivationData::class.java)) {
          result.putSerializable("ad", this.ad as Serializable)
        } else {
          throw UnsupportedOperationException(ActivationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionActivationEsimFragmentToConfigureEsimFragment(ad: ActivationData): NavDirections =
        ActionActivationEsimFragmentToConfigureEsimFragment(ad)

    fun actionGlobalStartPageFragment(): NavDirections =
        NavGraphDirections.actionGlobalStartPageFragment()

    fun actionGlobalStartNumberPaymentFragment(confirmActivationData: ConfirmActivationData):
        NavDirections =
        NavGraphDirections.actionGlobalStartNumberPaymentFragment(confirmActivationData)

    fun actionGlobalWaitingActivationFragment(ad: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalWaitingActivationFragment(ad)

    fun actionGlobalActivationEsimFragment(ad: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalActivationEsimFragment(ad)

    /**
     * Although the parameter is named errors, it is an ActivationData passed straight through.
     */
    fun actionGlobalBadActivationFragment(errors: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalBadActivationFragment(errors)
  }
}
