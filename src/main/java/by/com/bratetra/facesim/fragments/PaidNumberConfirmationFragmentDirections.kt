/*
 * Supplies the navigation actions out of the paid-number confirmation screen as NavDirections
 * objects. Two actions are local. The offer action takes a required OfferResponse and an optional
 * NumberWithPrice, and the eSIM tariff action takes only the optional NumberWithPrice. Each pairs
 * a fixed action id with a Bundle built when arguments is read. The remaining factories forward to
 * NavGraphDirections for actions shared by the whole graph.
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

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class PaidNumberConfirmationFragmentDirections private constructor() {
  private data class PaidNumberConfirmationFragmentToOfferFragment(
    val offer: OfferResponse,
    val numberWithPrice: NumberWithPrice? = null
  ) : NavDirections {
    /**
     * Resource id of the action in the navigation graph; the NavController resolves the target
     * screen from it.
     */
    override val actionId: Int = R.id.paidNumberConfirmationFragment_to_offerFragment

    /**
     * Rebuilt on every read from the immutable properties, so repeated reads give equal Bundles.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OfferResponse::class.java)) {
          result.putParcelable("offer", this.offer as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OfferResponse::class.java)) {
          result.putSerializable("offer", this.offer as Serializable)
        } else {
          throw UnsupportedOperationException(OfferResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The optional value is written even when it is null, so the key is present with a null
        // value. Unlike offer, a class implementing neither interface is skipped silently instead
        // of throwing.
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
     * numberWithPrice defaults to null, so callers with only an offer can omit it.
     */
    fun paidNumberConfirmationFragmentToOfferFragment(offer: OfferResponse,
        numberWithPrice: NumberWithPrice? = null): NavDirections =
        PaidNumberConfirmationFragmentToOfferFragment(offer, numberWithPrice)

    fun paidNumberConfirmationFragmentToEsimTariffFragment(numberWithPrice: NumberWithPrice? =
        null): NavDirections = PaidNumberConfirmationFragmentToEsimTariffFragment(numberWithPrice)

    /**
     * These wrappers let this screen's code reach graph-wide actions through its own Directions
     * class.
     */
    fun actionGlobalStartPageFragment(): NavDirections = NavGraphDirections.actionGlobalStartPageFragment()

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
   * Same optional-argument handling as the offer action, with only the numberWithPrice key.
   */
  private data class PaidNumberConfirmationFragmentToEsimTariffFragment(
    val numberWithPrice: NumberWithPrice? = null
  ) : NavDirections {
    override val actionId: Int = R.id.paidNumberConfirmationFragment_to_esimTariffFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
          result.putParcelable("numberWithPrice", this.numberWithPrice as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
          result.putSerializable("numberWithPrice", this.numberWithPrice as Serializable?)
        }
        return result
      }
  }

}
