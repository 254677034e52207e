/*
 * Collects a locality, a street address and an apartment number in three fields, sends each edit
 * to AddressInputsViewModel and draws the view model's LiveData back into the layout. Locality and
 * address typing is debounced through Handler runnables, so the view model only sees text once
 * typing pauses. Dropdown picks, dismissals and apartment edits go through at once. Observers
 * apply suggestion lists, per-field errors, enabled flags, loading state and error events to the
 * views. After an address response arrives, the fragment watches the merge-video work state and
 * either moves on to the face scan or offers a retry dialog.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.work.WorkInfo
import by.com.bratetra.facesim.adapters.ArrayAdapterWithoutFiltering
import by.com.bratetra.facesim.util.AnalyticsUtil
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.databinding.FragmentAddressInputsBinding
import by.com.bratetra.facesim.dialogs.NoticeErrorDialog
import by.com.bratetra.facesim.dialogs.NoticeErrorDialog.BackgroundColor
import by.com.bratetra.facesim.dialogs.NoticeErrorDialog.ButtonText
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype
import by.com.bratetra.facesim.scrollToStartDelayed
import by.com.bratetra.facesim.updateText
import by.com.bratetra.facesim.viewmodels.AddressInputsViewModel
import by.com.bratetra.facesim.viewmodels.AddressInputsViewModelFactory
import com.google.android.material.textfield.TextInputLayout

class AddressInputsFragment : BaseFragment() {

    private lateinit var binding: FragmentAddressInputsBinding

    /**
     * Times in epoch milliseconds of the last locality and address edits, read by the finish
     * checkers to confirm that typing has paused.
     */
    var lastAddressTextEdit: Long = 0
    var lastLocalityTextEdit: Long = 0
    /**
     * Used both as the postDelayed wait and inside the pause check in the finish checkers.
     */
    var delay: Long = 700

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * the finish checkers run on that thread.
     */
    var localityTextHandler = Handler()
    var addressTextHandler = Handler()

    // Passes the typed text on only once input has paused for about [delay] ms
    private val localityInputFinishChecker = Runnable {
        // Worked example: an edit at t=1000 posts this runnable for about t=1700, and the check
        // passes once the current time is past 1000 + 700 - 100 = 1600. The 100 ms slack lets a
        // slightly early run still count.
        if (System.currentTimeMillis() > lastLocalityTextEdit + delay - 100) {
            viewModel.onSelectedLocalityChanged(binding.tvLocality.text?.toString())
        }
    }
    private val addressInputFinishChecker = Runnable {
        if (System.currentTimeMillis() > lastAddressTextEdit + delay - 100) {
            viewModel.onSelectedAddressChanged(binding.tvAddress.text?.toString())
        }
    }

    /**
     * Lazy, so requireContext() is first called on first use, after onViewCreated has begun, not
     * while the fragment is being constructed.
     */
    private val viewModel: AddressInputsViewModel by lazy {
        ViewModelProvider(
            this,
            AddressInputsViewModelFactory(requireContext())
        ).get(AddressInputsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lateinit binding is set here, so every listener and observer below depends on
        // onCreateView having run first.
        binding = FragmentAddressInputsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // StartActivity.
        val activity = context as StartActivity
        activity.hideStatusBar()
        setUpFieldsListeners()
        observeViewModel()

        binding.confirmButton.setOnClickListener {
            viewModel.onContinueBtnClicked()
        }

        binding.tilCountryName.typeface = ResourcesCompat.getFont(requireContext(), R.font.g_semibold)

        // A focused field gets a semibold label. On losing focus the label goes back to regular
        // only if the field is empty, so a filled field keeps its semibold label.
        binding.tvLocality.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.tilLocality.typeface = ResourcesCompat.getFont(requireContext(), R.font.g_semibold)
            } else {
                if (binding.tvLocality.text.isNullOrEmpty()) {
                    binding.tilLocality.typeface = ResourcesCompat.getFont(requireContext(), R.font.g_regular)
                }
            }
        }

        binding.tvAddress.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.tilAddress.typeface = ResourcesCompat.getFont(requireContext(), R.font.g_semibold)
            } else {
                if (binding.tvAddress.text.isNullOrEmpty()) {
                    binding.tilAddress.typeface = ResourcesCompat.getFont(requireContext(), R.font.g_regular)
                }
            }
        }

        binding.tvApartment.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.tilApartment.typeface = ResourcesCompat.getFont(requireContext(), R.font.g_semibold)
            } else {
                if (binding.tvApartment.text.isNullOrEmpty()) {
                    binding.tilApartment.typeface = ResourcesCompat.getFont(requireContext(), R.font.g_regular)
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.selectedLocality.observe(viewLifecycleOwner) { locality ->
            binding.tvLocality.updateText(locality, false)
            binding.tvLocality.scrollToStartDelayed()
        }
        // A null error clears the message. A non-null value is a string resource id, resolved with
        // getString before it is shown.
        viewModel.selectedLocalityError.observe(viewLifecycleOwner) { error ->
            error?.let { binding.tilLocality.markError(getString(error)) }
                ?: binding.tilLocality.clearError()
        }
        // Each emission builds a fresh adapter and click listener. The dropdown opens only if
        // localitiesIsToShow is true at that moment. That value is read here, not observed, so a
        // later change to it does not open the list by itself.
        viewModel.localities.observe(viewLifecycleOwner) { localities ->
            val adapter = ArrayAdapterWithoutFiltering(requireContext(),
                R.layout.item_address_dropdown,
                R.id.tv_address,
                localities)
            binding.tvLocality.setAdapter(adapter)
            // Passes the row id that the adapter reports for the tapped item, not the item's text.
            binding.tvLocality.setOnItemClickListener { _, _, _, id ->
                viewModel.onSelectedLocalityPicked(id)
            }
            if (viewModel.localitiesIsToShow.value == true) {
                binding.tvLocality.showDropDown()
            }
        }

        viewModel.selectedAddress.observe(viewLifecycleOwner) { address ->
            if (address.isNullOrEmpty()) {
                if (!binding.tvAddress.hasFocus()) {
                    binding.tilAddress.typeface = ResourcesCompat.getFont(requireContext(), R.font.g_regular)
                }
            }
            binding.tvAddress.updateText(address, false)
            binding.tvAddress.scrollToStartDelayed()
        }
        viewModel.selectedAddressError.observe(viewLifecycleOwner) { error ->
            error?.let { binding.tilAddress.markError(getString(error)) }
                ?: binding.tilAddress.clearError()
        }
        viewModel.addresses.observe(viewLifecycleOwner) { addresses ->
            val adapter = ArrayAdapterWithoutFiltering(requireContext(),
                R.layout.item_address_dropdown,
                R.id.tv_address,
                addresses)
            binding.tvAddress.setAdapter(adapter)
            binding.tvAddress.setOnItemClickListener { _, _, _, id ->
                viewModel.onSelectedAddressPicked(id)
            }
            if (viewModel.addressesIsToShow.value == true) {
                binding.tvAddress.showDropDown()
            }
        }
        // Address and apartment layouts follow the view model's enabled flags, so a user cannot
        // edit them until the view model allows it.
        viewModel.isAddressEnabled.observe(viewLifecycleOwner) { isEnabled ->
            binding.tilAddress.isEnabled = isEnabled
        }

        viewModel.apartment.observe(viewLifecycleOwner) { apartment ->
            binding.tvApartment.updateText(apartment, false)
        }
        viewModel.apartmentError.observe(viewLifecycleOwner) { error ->
            error?.let { binding.tilApartment.markError(getString(error)) }
                ?: binding.tilApartment.clearError()
        }
        viewModel.isApartmentEnabled.observe(viewLifecycleOwner) { isEnabled ->
            binding.tilApartment.isEnabled = isEnabled
        }

        viewModel.isContinueEnabled.observe(viewLifecycleOwner) { isEnabled ->
            binding.confirmButton.isEnabled = isEnabled
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            showProgress(isLoading == true)
        }
        // Progress is hidden first on every emission, including null. If the fragment is no longer
        // attached to an activity, nothing else happens.
        viewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            showProgress(false)
            error?.also {
                activity?.let { hostActivity ->
                    if (it == ErrorEventPrototype.Empty) {
                        // Assigning the current graph back to the NavController restarts
                        // navigation at the graph's start destination.
                        findNavController().apply {
                            graph = this.graph
                        }
                    } else if (it == ErrorEventPrototype.HttpError.ErrorWithBody.Error403) {
                        handleForbiddenError()
                    } else if (it == ErrorEventPrototype.InterruptedIO) {
                        // Both button callbacks are empty, so either button just closes the
                        // dialog. Storing it in lastVisibleDialog keeps a reference to the dialog
                        // on screen.
                        val dialog = NoticeErrorDialog(requireContext(),
                            requireContext().getString(R.string.attention),
                            requireContext().getString(R.string.slow_internet),
                            ButtonText.TRY_AGAIN,
                            false,
                            BackgroundColor.WHITE,
                            false, ButtonText.CANCEL,
                            {},
                            {})
                        dialog.showDialog()
                        lastVisibleDialog = dialog
                    } else {
                        (hostActivity as StartActivity).showEventDialog(it.getMessage(requireContext()), null)
                    }
                }
            }
        }

        viewModel.addressDataResponse.observe(viewLifecycleOwner) {
            AnalyticsUtil.sendEvent(AnalyticsUtil.CLICK_SCAN_FACE)
            // Navigation waits for the merge work to reach a final state. The address response
            // alone only logs the analytics event. An earlier response's observer is dropped
            // first, so a repeated response does not navigate or show the dialog twice.
            viewModel.mergeVideoStatus.removeObservers(viewLifecycleOwner)
            // Only SUCCEEDED and FAILED are acted on. Any other work state leaves the progress
            // frame as it is and waits for the next emission.
            viewModel.mergeVideoStatus.observe(viewLifecycleOwner) {
                if (it == WorkInfo.State.SUCCEEDED) {
                    showProgress(false)
                    findNavController().navigate(R.id.action_addressInputsFragment_to_preFaceScanFragment)
                }
                else if (it == WorkInfo.State.FAILED) {
                    showProgress(false)
                    val dialog = NoticeErrorDialog(requireContext(),
                        requireContext().getString(R.string.attention),
                        requireContext().getString(R.string.no_pass_data_received),
                        ButtonText.TRY_AGAIN,
                        false,
                        BackgroundColor.WHITE,
                        false,
                        ButtonText.CANCEL,
                        {
                            // The retry button sends the user back to the passport scan step
                            // rather than repeating the merge.
                            findNavController().navigate(R.id.action_addressInputsFragment_to_prePassportScanFragment) },
                        {})
                    dialog.showDialog()
                    lastVisibleDialog = dialog
                }
            }
        }
    }

    private fun setUpFieldsListeners() {
        // Closing the suggestion popup is reported to the view model, which can use it to change
        // whether the list should be shown.
        binding.tvLocality.setOnDismissListener {
            viewModel.onLocalityPickerDismissed()
        }
        // onTextChanged cancels any pending check and afterTextChanged stamps the time and posts a
        // new one, so each keystroke restarts the wait. For example, keys at 0, 300 and 500 ms
        // leave one check, which runs at about 1200 ms.
        binding.tvLocality.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                localityTextHandler.removeCallbacks(localityInputFinishChecker)
            }
            override fun afterTextChanged(s: Editable?) {
                lastLocalityTextEdit = System.currentTimeMillis()
                localityTextHandler.postDelayed(localityInputFinishChecker, delay)
            }
        })

        // Same dismiss-and-debounce wiring as for locality, but with the address handler,
        // timestamp and checker, so the two fields never cancel each other's pending checks.
        binding.tvAddress.setOnDismissListener {
            viewModel.onAddressPickerDismissed()
        }
        binding.tvAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                addressTextHandler.removeCallbacks(addressInputFinishChecker)
            }
            override fun afterTextChanged(s: Editable?) {
                lastAddressTextEdit = System.currentTimeMillis()
                addressTextHandler.postDelayed(addressInputFinishChecker, delay)
            }
        })

        // Apartment text is not debounced. Every change goes to the view model at once, and focus
        // changes are forwarded too.
        binding.tvApartment.doAfterTextChanged { text -> viewModel.onApartmentChanged(text?.toString()) }
        binding.tvApartment.setOnFocusChangeListener { view, b -> viewModel.onApartmentFocusChanged(b) }
    }

    fun showProgress(show: Boolean) {
        binding.progressFrame.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The error display is turned on before the text is set, so the message appears at once.
     */
    private fun TextInputLayout.markError(err: String) {
        this.isErrorEnabled = true
        this.error = err
    }

    /**
     * The text is cleared before the error display is turned off, which leaves no stale message if
     * the error is shown again later.
     */
    private fun TextInputLayout.clearError() {
        this.error = null
        this.isErrorEnabled = false
    }
}
