package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.databinding.FragmentOccupationBinding
import by.com.bratetra.facesim.getMsisdnData
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype
import by.com.bratetra.facesim.viewmodels.OccupationViewModel

/**
 * The position and place of work, typed by the user and sent through setPosition; then on to the
 * number-transfer application (transfer data stored and a user passed in) or to the signature.
 */
class OccupationFragment : BaseFragment() {

    private val viewModel: OccupationViewModel by lazy {
        ViewModelProvider(this)[OccupationViewModel::class.java]
    }
    private val args: OccupationFragmentArgs by navArgs()
    private lateinit var binding: FragmentOccupationBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOccupationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context as StartActivity).hideStatusBar()

        viewModel.errorEvent.observe(viewLifecycleOwner) { errorEventPrototype ->
            if (errorEventPrototype != null && activity != null) {
                when (errorEventPrototype) {
                    ErrorEventPrototype.Empty -> findNavController().setGraph(findNavController().graph, null)
                    ErrorEventPrototype.HttpError.ErrorWithBody.Error403 -> handleForbiddenError()
                    else -> (activity as StartActivity).showEventDialog(
                        errorEventPrototype.getMessage(requireContext()),
                        null
                    )
                }
            }
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.progressFrame.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.navigateForward.observe(viewLifecycleOwner) {
            val msisdnData = context?.getMsisdnData()
            val user = args.user
            // Same rule as the pre-agreement screen: a stored number to transfer and a user go to
            // the application.
            if (msisdnData != null && !msisdnData[0].isNullOrEmpty() && !msisdnData[1].isNullOrEmpty() && user != null) {
                findNavController().navigate(
                    OccupationFragmentDirections.actionOccupationFragmentToPortationApplicationFragment(user)
                )
            } else {
                findNavController().navigate(OccupationFragmentDirections.actionOccupationFragmentToSignatureFragment())
            }
        }

        // Nothing typed is passed on as null, which the view model does not send.
        binding.continueButton.setOnClickListener {
            viewModel.safeOccupation(binding.inputOccupation.text?.toString()?.trim()?.ifEmpty { null })
        }
        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
