/*
 * Lets the user choose between activating a SIM and transferring an existing number, and both
 * paths set the NORMAL registration type. Each button sends its own analytics event, writes the
 * registration type through the context and then navigates to its own scan screen. Only the
 * activation path first clears the stored msisdn data.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.RegistrationType
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.databinding.FragmentChooseBinding
import by.com.bratetra.facesim.setMsisdnData
import by.com.bratetra.facesim.setRegistrationType
import by.com.bratetra.facesim.util.AnalyticsUtil

class ChooseFragment : Fragment() {
    private lateinit var binding: FragmentChooseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the host is StartActivity; any other host throws ClassCastException.
        val activity = this.context as StartActivity
        activity.hideStatusBar()

        binding.activateSimButton.setOnClickListener {
            AnalyticsUtil.sendEvent(AnalyticsUtil.CLICK_ACTIVATE_START)
            // Both stored values are reset to empty strings here; the transfer handler below
            // leaves them as they are.
            context?.let { ctx ->
                ctx.setMsisdnData("", "")
            }
            context?.let { ctx ->
                ctx.setRegistrationType(RegistrationType.NORMAL)
            }
            findNavController().navigate(R.id.action_chooseFragment_to_preBarScanFragment)
        }
        // Sets the same NORMAL type as activation, but the action leads to the change-SIM screen
        // instead of the barcode scan.
        binding.transferButton.setOnClickListener {
            AnalyticsUtil.sendEvent(AnalyticsUtil.CLICK_MNP_START)
            context?.let { ctx ->
                ctx.setRegistrationType(RegistrationType.NORMAL)
            }
            findNavController().navigate(R.id.action_chooseFragment_to_preChangeSimFragment)
        }
    }
}
