/*
 * Shows the number-transfer application for the user passed in the navigation arguments and moves
 * to the signature screen on Continue. The binding is created in onCreateView and is only used
 * from onViewCreated onwards. The application text is filled in only when the user has a current
 * number; otherwise the layout's own text stays.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.databinding.FragmentPortationApplicationBinding

/**
 * The number-transfer application, filled in with the user's number to transfer; continue goes
 * on to the signature.
 */
class PortationApplicationFragment : BaseFragment() {

    private val args: PortationApplicationFragmentArgs by navArgs()
    private lateinit var binding: FragmentPortationApplicationBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPortationApplicationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context as StartActivity).hideStatusBar()

        // A null current number leaves the text untouched. Otherwise the number gets a leading
        // plus sign and is put into the filled application string as its format argument.
        args.user.msisdnCurrent?.let {
            binding.applicationText.text = getString(R.string.portation_application_filled, "+$it")
        }
        binding.continueButton.setOnClickListener {
            findNavController().navigate(R.id.action_portationApplicationFragment_to_signatureFragment)
        }
    }
}
