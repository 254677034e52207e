/*
 * Builds the navigation requests that leave the wait-check screen, each pairing a fixed action id
 * with the arguments it carries. Three private data classes hold one ActivationData apiece and
 * pack it into a new Bundle every time their arguments are read. Companion functions are the only
 * way to obtain them, returned as plain NavDirections. The global variants delegate to
 * NavGraphDirections, so those shared actions are also reachable through this class.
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

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class WaitCheckFragmentDirections private constructor() {
  /**
   * Being a data class gives equality by action and argument, so two requests for the same errors
   * compare equal.
   */
  private data class ActionWaitCheckFragmentToBadActivationFragment(
    val errors: ActivationData
  ) : NavDirections {
    /**
     * The id is read from the generated R resources and names the navigation action for this step.
     */
    override val actionId: Int = R.id.action_waitCheckFragment_to_badActivationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made against the declared class rather than the instance, so the outcome is
        // the same for every value. Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(ActivationData::class.java)) {
          // The key "errors" must match the argument name declared for the destination, or the
          // value will not be found there.
          result.putParcelable("errors", this.errors as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActivationData::class.java)) {
          result.putSerializable("errors", this.errors as Serializable)
        } else {
          // The exception is thrown only when arguments is read, not when the request is created.
          throw UnsupportedOperationException(ActivationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionWaitCheckFragmentToWaitingActivationFragment(
    val ad: ActivationData
  ) : NavDirections {
    override val actionId: Int = R.id.action_waitCheckFragment_to_waitingActivationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ActivationData::class.java)) {
          // This action and the eSIM action below both pass the data under the key "ad".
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

  private data class ActionWaitCheckFragmentToActivationEsimFragment(
    val ad: ActivationData
  ) : NavDirections {
    override val actionId: Int = R.id.action_waitCheckFragment_to_activationEsimFragment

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
    fun actionWaitCheckFragmentToBadActivationFragment(errors: ActivationData): NavDirections =
        ActionWaitCheckFragmentToBadActivationFragment(errors)

    fun actionWaitCheckFragmentToWaitingActivationFragment(ad: ActivationData): NavDirections =
        ActionWaitCheckFragmentToWaitingActivationFragment(ad)

    fun actionWaitCheckFragmentToActivationEsimFragment(ad: ActivationData): NavDirections =
        ActionWaitCheckFragmentToActivationEsimFragment(ad)

    /**
     * This takes no arguments and simply forwards to the graph-wide action.
     */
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
}
