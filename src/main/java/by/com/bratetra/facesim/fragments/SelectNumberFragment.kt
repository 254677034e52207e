/*
 * Shows a list of free phone numbers, lets the user pick one and confirm it, or go to a separate
 * paid-number screen. Taps go to SelectNumberViewModel, and the fragment observes its LiveData to
 * refresh the list, enable the confirm button, show progress and errors, and navigate once a
 * number is confirmed. An activity-scoped NumberSelectionSharedViewModel links this screen to the
 * paid-number picker: picking a number here notifies it, and when the paid picker was used last,
 * the local selection is cleared. The registration params from the navigation arguments are passed
 * on to every next screen.
 */
package by.com.bratetra.facesim.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.adapters.NumbersAdapter
import by.com.bratetra.facesim.databinding.FragmentSelectNumberBinding
import by.com.bratetra.facesim.models.RegistrationType
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype
import by.com.bratetra.facesim.util.AnalyticsUtil
import by.com.bratetra.facesim.viewmodels.NumberPicker
import by.com.bratetra.facesim.viewmodels.NumberSelectionSharedViewModel
import by.com.bratetra.facesim.viewmodels.SelectNumberViewModel

class SelectNumberFragment : BaseFragment() {
    private lateinit var binding: FragmentSelectNumberBinding
    /**
     * Scoped to this fragment and created on first access, which happens only after the view
     * exists.
     */
    private val viewModel: SelectNumberViewModel by lazy {
        ViewModelProvider(this).get(SelectNumberViewModel::class.java)
    }
    /**
     * Scoped to the host activity, so other fragments of the same activity get this same instance.
     */
    private val numberSelectionSharedViewModel: NumberSelectionSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(NumberSelectionSharedViewModel::class.java)
    }
    private val args: SelectNumberFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            DataBindingUtil.inflate<FragmentSelectNumberBinding>(
                inflater,
                R.layout.fragment_select_number,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must be set before the observers start. Otherwise the safe casts to
        // NumbersAdapter in the observers yield null, and the first emissions are dropped
        // silently.
        setUpToolbar()
        setUpNumbersRv()
        observeViewModel()
        binding.tvChoosePaidButton.setOnClickListener {
            AnalyticsUtil.sendEvent(AnalyticsUtil.CL_BUT_PAIDNUMD)
            findNavController().navigate(
                SelectNumberFragmentDirections.actionSelectNumberFragmentToSelectPaidNumberFragment(
                    args.registrationParams
                )
            )
        }
        binding.confirmButton.setOnClickListener {
            AnalyticsUtil.sendEvent(AnalyticsUtil.CL_CONFIRM_NUMB)
            viewModel.onConfirmationClicked()
        }
    }

    private fun setUpToolbar() {
        val toolbar = binding.toolbar
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    private fun observeViewModel() {
        // Passes the current selection along so the highlighted row survives a reload of the list.
        viewModel.numbersList.observe(viewLifecycleOwner, Observer {
            (binding.rvFreeNumbers.adapter as? NumbersAdapter)?.submitItems(it, viewModel.selectedNumber.value?.number)
        })
        // Re-submits the current list with the new selection. A null selection sends no analytics
        // event and disables confirmation.
        viewModel.selectedNumber.observe(viewLifecycleOwner, Observer {
            (binding.rvFreeNumbers.adapter as? NumbersAdapter)?.submitItems(viewModel.numbersList.value, it?.number)
            if (it != null) {
                AnalyticsUtil.sendEvent(AnalyticsUtil.CL_NUMB) {
                    if (it.isFreeNumber()) {
                        put("free", null)
                    } else {
                        put("paid", null)
                    }
                }
                binding.confirmButton.isEnabled = true
            } else {
                binding.confirmButton.isEnabled = false
            }
        })
        // The event is reset to null after it is handled, so a null here only means there is
        // nothing pending.
        viewModel.navigateNext.observe(viewLifecycleOwner, Observer {
            when (it) {
                null -> return@Observer
                else -> {
                    // Consume the event so navigation is triggered only once
                    viewModel.navigateNextMutable.value = null
                    // Free numbers are routed by registration type. SIM needs simOfferResponse,
                    // and when it is null nothing happens. Types other than SIM and ESIM do
                    // nothing either.
                    if (it.isFreeNumber()) {
                        when (args.registrationParams.registrationType) {
                            RegistrationType.SIM -> {
                                val offerResponse = args.registrationParams.simOfferResponse
                                offerResponse?.let { offer ->
                                    findNavController().navigate(
                                        SelectNumberFragmentDirections.selectNumberFragmentToOfferFragment(
                                            offer, it
                                        )
                                    )
                                }
                            }
                            RegistrationType.ESIM -> findNavController().navigate(
                                SelectNumberFragmentDirections.selectNumberFragmentToEsimTariffFragment(it)
                            )
                            else -> {}
                        }
                    } else {
                        // Paid numbers always go to the paid confirmation screen with the
                        // registration params, whatever the registration type.
                        findNavController().navigate(
                            SelectNumberFragmentDirections.selectNumberFragmentToPaidNumberConfirmationFragment(
                                it,
                                args.registrationParams
                            )
                        )
                    }
                }
            }
        })
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            // A null loading value is treated as not loading and hides the progress frame.
            showProgress(it == true)
        })
        viewModel.termsOfUseLink.observe(viewLifecycleOwner, Observer {
            // The click listener is replaced on every emission, so a tap always opens the latest
            // link.
            binding.clTermsOfUse.setOnClickListener { _ ->
                openUrl(it)
            }
        })
        // Null and Empty events are ignored. A 403 goes to handleForbiddenError instead of a
        // dialog, and every other error shows its message in a dialog on StartActivity.
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            activity?.let { safeActivity ->
                if (it != ErrorEventPrototype.Empty) {
                    if (it == ErrorEventPrototype.HttpError.ErrorWithBody.Error403) {
                        handleForbiddenError()
                    } else {
                        (safeActivity as StartActivity).showEventDialog(it.getMessage(requireContext()), null)
                    }
                }
            }
        })
        // Shows the already-selected dialog each time this event emits. The host activity must be
        // a StartActivity, or nothing is shown.
        viewModel.numAlreadySelectedEvent.observe(viewLifecycleOwner, {
            (activity as? StartActivity)?.showEventDialog(getString(R.string.num_already_selected), null)
        })
        // When the paid picker was the last one used, the free selection is cleared. The
        // selectedNumber observer then disables the confirm button.
        numberSelectionSharedViewModel.lastNumberPicker.observe(viewLifecycleOwner, {
            it?.let {
                if (it == NumberPicker.PAID_NUMBER_PICKER) {
                    viewModel.onPhoneNumberSelected(null)
                }
            }
        })
    }

    private fun setUpNumbersRv() {
        binding.rvFreeNumbers.layoutManager = LinearLayoutManager(requireContext())
        // The view model is updated first, and then the shared model is told that this picker made
        // the selection.
        binding.rvFreeNumbers.adapter = NumbersAdapter {
            viewModel.onPhoneNumberSelected(it)
            numberSelectionSharedViewModel.onNumberSelected()
        }
    }

    private fun showProgress(show: Boolean) {
        // Uses GONE rather than INVISIBLE, so the hidden progress frame takes no layout space.
        binding.progressFrame.visibility = if (!show) View.GONE else View.VISIBLE
    }

    /**
     * Empty input shows the empty-link toast. Otherwise only the first WEB_URL match is opened, so
     * any text around the address is dropped. If no app can handle the view intent, a toast is
     * shown instead of a crash.
     */
    private fun openUrl(urlData: String) {
        if (TextUtils.isEmpty(urlData)) {
            Toast.makeText(activity, getString(R.string.empty_link), Toast.LENGTH_SHORT).show()
        } else if (Patterns.WEB_URL.matcher(urlData).find()) {
            val mat = Patterns.WEB_URL.matcher(urlData)
            if (mat.find()) {
                val url = mat.group()
                val goToUrl = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    startActivity(goToUrl)
                } catch (exception: ActivityNotFoundException) {
                    Toast.makeText(activity, getString(R.string.no_manager), Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(activity, getString(R.string.wrong_link), Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(activity, getString(R.string.wrong_link), Toast.LENGTH_SHORT).show()
        }
    }
}
