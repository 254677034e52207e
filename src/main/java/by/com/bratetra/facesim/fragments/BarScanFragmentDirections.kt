/*
 * Builds navigation actions from the barcode-scan screen. One local action goes to the offer
 * screen and carries a required OfferResponse and an optional NumberWithPrice. The other actions
 * are global and forwarded to NavGraphDirections. The local action is a private data class, so
 * callers only see NavDirections, and it compares equal by its two values.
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
import by.com.bratetra.facesim.models.OfferResponse
import java.io.Serializable

class BarScanFragmentDirections private constructor() {
  private data class ActionBarScanFragmentToOfferFragment(
    val offer: OfferResponse,
    val numberWithPrice: NumberWithPrice? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_barScanFragment_to_offerFragment

    /**
     * The bundle is rebuilt on every read, so later reads reflect the same immutable values but
     * never share one Bundle instance.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The offer must be Parcelable or Serializable; otherwise reading arguments throws, which
        // happens only when navigation runs.
        if (Parcelable::class.java.isAssignableFrom(OfferResponse::class.java)) {
          result.putParcelable("offer", this.offer as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OfferResponse::class.java)) {
          result.putSerializable("offer", this.offer as Serializable)
        } else {
          throw UnsupportedOperationException(OfferResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike the offer, there is no else branch here: if NumberWithPrice were neither type,
        // the key would simply be left out. The nullable casts let a null number be written under
        // its key.
        if (Parcelable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
          result.putParcelable("numberWithPrice", this.numberWithPrice as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
          result.putSerializable("numberWithPrice", this.numberWithPrice as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * The number defaults to null, so a scan that yields only an offer can call this with one
     * argument.
     */
    fun actionBarScanFragmentToOfferFragment(offer: OfferResponse, numberWithPrice: NumberWithPrice?
        = null): NavDirections = ActionBarScanFragmentToOfferFragment(offer, numberWithPrice)

    fun actionGlobalStartPageFragment(): NavDirections = NavGraphDirections.actionGlobalStartPageFragment()

    fun
        actionGlobalStartNumberPaymentFragment(confirmActivationData: ConfirmActivationData):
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
