/*
 * Builds the navigation requests that leave the number-selection screen. Each companion factory
 * returns a NavDirections whose actionId names the target and whose arguments Bundle packs the
 * passed models under fixed string keys. Global actions are forwarded to NavGraphDirections, while
 * the four screen-specific actions are private data classes reachable only through their
 * factories. Every arguments read builds a fresh Bundle, choosing putParcelable or putSerializable
 * by checking at runtime which interface each model class implements.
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
import by.com.bratetra.facesim.models.RegistrationParams
import java.io.Serializable

/**
 * The private constructor means no instance can exist, so callers use only the companion factories
 * below.
 */
class SelectNumberFragmentDirections private constructor() {
  /**
   * As a data class, two of these are equal when their registrationParams are equal, which gives
   * value equality between navigation requests built from the same model.
   */
  private data class ActionSelectNumberFragmentToSelectPaidNumberFragment(
    val registrationParams: RegistrationParams
  ) : NavDirections {
    override val actionId: Int = R.id.action_selectNumberFragment_to_selectPaidNumberFragment

    override val arguments: Bundle
      /**
       * The casts below run only after isAssignableFrom has confirmed the type, so the warning
       * about casts that cannot succeed is silenced here.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both Parcelable and Serializable is
        // always stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(RegistrationParams::class.java)) {
          result.putParcelable("registrationParams", this.registrationParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RegistrationParams::class.java)) {
          result.putSerializable("registrationParams", this.registrationParams as Serializable)
        } else {
          // The exception is raised when arguments is read, not when the direction is constructed,
          // so a bad model type surfaces only at navigation time.
          throw UnsupportedOperationException(RegistrationParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The offer is required and numberWithPrice defaults to null, so callers may navigate with an
   * offer alone.
   */
  private data class SelectNumberFragmentToOfferFragment(
    val offer: OfferResponse,
    val numberWithPrice: NumberWithPrice? = null
  ) : NavDirections {
    override val actionId: Int = R.id.selectNumberFragment_to_offerFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        // There is no else branch for this optional value: if NumberWithPrice implemented neither
        // interface, the key would be left out instead of throwing. When the type check passes, a
        // null value is still stored under the key as null.
        if (Parcelable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
          result.putParcelable("numberWithPrice", this.numberWithPrice as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
          result.putSerializable("numberWithPrice", this.numberWithPrice as Serializable?)
        }
        return result
      }
  }

  /**
   * Its only argument is optional, so calling the factory with no argument yields a Bundle holding
   * just a null under the numberWithPrice key.
   */
  private data class SelectNumberFragmentToEsimTariffFragment(
    val numberWithPrice: NumberWithPrice? = null
  ) : NavDirections {
    override val actionId: Int = R.id.selectNumberFragment_to_esimTariffFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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

  /**
   * Both arguments are required. They are packed in order, so if NumberWithPrice failed the check,
   * the exception fires before registrationParams is examined.
   */
  private data class SelectNumberFragmentToPaidNumberConfirmationFragment(
    val numberWithPrice: NumberWithPrice,
    val registrationParams: RegistrationParams
  ) : NavDirections {
    override val actionId: Int =
        R.id.selectNumberFragment_to_paidNumberConfirmationFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
          result.putParcelable("numberWithPrice", this.numberWithPrice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NumberWithPrice::class.java)) {
          result.putSerializable("numberWithPrice", this.numberWithPrice as Serializable)
        } else {
          throw UnsupportedOperationException(NumberWithPrice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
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

  /**
   * The factories here are the public way to obtain every direction from this screen.
   */
  companion object {
    /**
     * Global actions delegate unchanged, so they return exactly what NavGraphDirections builds for
     * the same arguments.
     */
    public fun actionGlobalStartPageFragment(): NavDirections =
        NavGraphDirections.actionGlobalStartPageFragment()

    public fun actionGlobalStartNumberPaymentFragment(confirmActivationData: ConfirmActivationData):
        NavDirections = NavGraphDirections.actionGlobalStartNumberPaymentFragment(confirmActivationData)

    public fun actionGlobalWaitingActivationFragment(ad: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalWaitingActivationFragment(ad)

    public fun actionGlobalActivationEsimFragment(ad: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalActivationEsimFragment(ad)

    /**
     * The errors parameter is an ActivationData passed straight through.
     */
    public fun actionGlobalBadActivationFragment(errors: ActivationData): NavDirections =
        NavGraphDirections.actionGlobalBadActivationFragment(errors)

    public
        fun actionSelectNumberFragmentToSelectPaidNumberFragment(registrationParams: RegistrationParams):
        NavDirections = ActionSelectNumberFragmentToSelectPaidNumberFragment(registrationParams)

    /**
     * For example, selectNumberFragmentToOfferFragment(offer) with a Parcelable NumberWithPrice
     * yields a Bundle with "offer" set and "numberWithPrice" mapped to null.
     */
    public fun selectNumberFragmentToOfferFragment(offer: OfferResponse, numberWithPrice:
        NumberWithPrice? = null): NavDirections = SelectNumberFragmentToOfferFragment(offer,
        numberWithPrice)

    public fun selectNumberFragmentToEsimTariffFragment(numberWithPrice: NumberWithPrice? = null):
        NavDirections = SelectNumberFragmentToEsimTariffFragment(numberWithPrice)

    public
        /**
         * The argument order here matches the order in which the data class packs its Bundle.
         */
        fun selectNumberFragmentToPaidNumberConfirmationFragment(numberWithPrice: NumberWithPrice,
        registrationParams: RegistrationParams): NavDirections =
        SelectNumberFragmentToPaidNumberConfirmationFragment(numberWithPrice, registrationParams)
  }
}
