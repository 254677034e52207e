/*
 * Shows the chosen paid number with its price. On confirmation it logs an analytics event, then
 * navigates according to the registration type in its navigation arguments. A SIM registration
 * goes to the offer screen with the stored SIM offer and the number, and an eSIM registration goes
 * to the eSIM tariff screen with the number. Any other type only logs the event.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.databinding.FragmentPaidNumberConfirmationBinding
import by.com.bratetra.facesim.models.RegistrationType
import by.com.bratetra.facesim.util.AnalyticsUtil

class PaidNumberConfirmationFragment : BaseFragment() {
  private lateinit var binding: FragmentPaidNumberConfirmationBinding
  private val args by navArgs<PaidNumberConfirmationFragmentArgs>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false because the fragment's container adds the returned root view itself.
    binding = DataBindingUtil.inflate(
        inflater,
        R.layout.fragment_paid_number_confirmation,
        container,
        false
    )
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.tvNum.text = args.numberWithPrice.getNumberToShow()
    binding.tvCost.text = getString(R.string.number_price_num,
        args.numberWithPrice.price)
    binding.confirmButton.setOnClickListener {
      AnalyticsUtil.sendEvent(AnalyticsUtil.CL_YOURN_CONFIRM)
      when (args.registrationParams.registrationType) {
        RegistrationType.SIM -> {
          // The analytics event is already sent by this point, so a SIM registration without a SIM
          // offer logs the click but stays on this screen.
          val simOfferResponse = args.registrationParams.simOfferResponse
          simOfferResponse?.let {
            findNavController().navigate(
                PaidNumberConfirmationFragmentDirections
                    .paidNumberConfirmationFragmentToOfferFragment(
                        it, args.numberWithPrice)
            )
          }
        }

        RegistrationType.ESIM -> {
          findNavController().navigate(
              PaidNumberConfirmationFragmentDirections
                  .paidNumberConfirmationFragmentToEsimTariffFragment(args.numberWithPrice)
          )
        }
        else -> {
        }
      }
    }
    super.onViewCreated(view, savedInstanceState)
  }
}
