/*
 * Shows the result screen after an eSIM activation, driven by the ActivationData navigation
 * argument. It hides the status bar through the host StartActivity and logs an analytics event. It
 * shows the phone number only when activation succeeded. Taps open the agreement link or move on
 * to the configuration screen, which receives the same data.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.databinding.FragmentActivationEsimBinding
import by.com.bratetra.facesim.openUrl
import by.com.bratetra.facesim.util.AnalyticsUtil

class ActivationEsimFragment : Fragment() {
    private lateinit var binding: FragmentActivationEsimBinding
    private val args: ActivationEsimFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the fragment returns the root and the container
        // attaches it.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_activation_esim, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context as StartActivity).hideStatusBar()
        AnalyticsUtil.sendEvent(AnalyticsUtil.RESULT_ACTIVATE_ESIM)
        val ad = args.ad
        // For any other status, the number text keeps its layout default; for example, msisdn
        // 375291234567 is shown as "+375291234567".
        if (ad.activationStatus == "SUCCESS") {
            binding.numerText.text = "+${ad.msisdn}"
        }

        binding.serviceAgreementCard.setOnClickListener {
            openUrl(ad.agreementLink)
        }

        binding.instructionButton.setOnClickListener {
            AnalyticsUtil.sendEvent(AnalyticsUtil.CLICK_ESIM_INSTRUCTION)
            // Passes the ActivationData along unchanged.
            findNavController().navigate(
                ActivationEsimFragmentDirections.actionActivationEsimFragmentToConfigureEsimFragment(ad)
            )
        }
    }
}
