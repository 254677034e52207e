/*
 * Shows paid phone numbers to choose from, filtered by price chips and a number search, and opens
 * the confirmation screen once the chosen number is confirmed. onCreateView must run first because
 * every later step uses the binding it creates. onViewCreated then wires the toolbar, the list,
 * the view-model observers and the click listeners. Each change to the number list or the
 * selection resubmits both to the adapter together, so the highlighted row stays in step with the
 * data. A view model scoped to the activity links this screen to another number picker, and the
 * selection here is cleared when that picker was used last.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.adapters.NumbersAdapter
import by.com.bratetra.facesim.databinding.FragmentSelectPaidNumberBinding
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype
import by.com.bratetra.facesim.util.AnalyticsUtil
import by.com.bratetra.facesim.viewmodels.NumberPicker
import by.com.bratetra.facesim.viewmodels.NumberSelectionSharedViewModel
import by.com.bratetra.facesim.viewmodels.SelectPaidNumberViewModel

import com.google.android.material.chip.Chip

class SelectPaidNumberFragment : BaseFragment() {

    private val viewModel: SelectPaidNumberViewModel by lazy {
        ViewModelProvider(this).get(SelectPaidNumberViewModel::class.java)
    }
    /**
     * Scoped to the activity rather than this fragment, so it is shared with other screens of the
     * same activity and outlives this one.
     */
    private val numberSelectionSharedViewModel: NumberSelectionSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(NumberSelectionSharedViewModel::class.java)
    }
    private lateinit var binding: FragmentSelectPaidNumberBinding
    private val args by navArgs<SelectPaidNumberFragmentArgs>()
    /**
     * Holds only the chips built from the price list, so they can be removed again when prices
     * become null. The first chip in the group is not in this list.
     */
    private val chipsViews: MutableList<Chip> = mutableListOf()


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_select_paid_number,
                container,
                false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpNumbersRv()
        observeViewModel()
        // Navigation does not happen here: the view model answers through navigateToConfirmation,
        // which the observer below turns into the actual navigation.
        binding.confirmButton.setOnClickListener {
            AnalyticsUtil.sendEvent(AnalyticsUtil.CL_CONFIRM_NUMB)
            viewModel.onConfirmationClicked()
        }
        binding.pnsvNumberSearch.setOnChangeListener { numberSearchParams ->
            viewModel.onMaskFilterSelected(numberSearchParams)
        }
    }

    private fun setUpToolbar() {
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
    }

    private fun observeViewModel() = viewModel.apply {
        pricesList.observe(viewLifecycleOwner) { prices ->
            setPricesChips(prices)
        }

        numbersList.observe(viewLifecycleOwner) { numbersList ->
            (binding.rvNumbers.adapter as? NumbersAdapter)?.submitItems(
                    numbersList,
                    selectedNumber.value?.number
            )
            // The empty-state text shows for both a null list and an empty one.
            binding.mtvNoPaidNums.isVisible = numbersList.isNullOrEmpty()
        }

        // A null selection disables the confirm button, so confirmation can only start with a
        // number chosen. A non-null one also sends an analytics event tagged free or paid.
        selectedNumber.observe(viewLifecycleOwner) {
            (binding.rvNumbers.adapter as? NumbersAdapter)?.submitItems(
                    numbersList.value,
                    it?.number
            )
            if (it != null) {
                AnalyticsUtil.sendEvent(AnalyticsUtil.CL_NUMB){
                    if (it.isFreeNumber()) put("free", null)
                    else put("paid", null)
                }
                binding.confirmButton.isEnabled = true
            }
            else binding.confirmButton.isEnabled = false
        }

        navigateToConfirmation.observe(viewLifecycleOwner) { confirmedNumber ->
            if (confirmedNumber != null) {
                // Resetting to null before navigating means the observer will not navigate a
                // second time when it is attached again and receives the last value.
                navigateToConfirmationMutable.value = null
                findNavController().navigate(
                        SelectPaidNumberFragmentDirections
                                .selectPaidNumberFragmentToPaidNumberConfirmationFragment(
                                        confirmedNumber,
                                        args.registrationParams
                                )
                )
            }
        }

        isLoading.observe(viewLifecycleOwner) { isLoading ->
            showProgress(isLoading == true)
        }

        selectedPriceFilter.observe(viewLifecycleOwner) { selectedPrice ->
            (binding.rvNumbers.adapter as? NumbersAdapter)?.apply {
                // The adapter shows per-row prices only while no price filter is selected.
                setPricesVisibility(selectedPrice == null)
            }
        }

        // Null events are ignored and Empty shows nothing. A 403 goes to the forbidden handler,
        // and any other event shows its message in a dialog.
        errorEvent.observe(viewLifecycleOwner) { errorEvent ->
            if (errorEvent == null) return@observe
            activity?.let {
                if (errorEvent != ErrorEventPrototype.Empty) {
                    if (errorEvent == ErrorEventPrototype.HttpError.ErrorWithBody.Error403) handleForbiddenError()
                    else (it as StartActivity).showEventDialog(errorEvent.getMessage(requireContext()), null)
                }
            }
        }

        numAlreadySelectedEvent.observe(viewLifecycleOwner) {
            activity?.let { activity ->
                (activity as? StartActivity)?.showEventDialog(
                        getString(R.string.num_already_selected),
                        null
                )
            }
        }

        // When the other picker was used last, the selection here is cleared, which also disables
        // the confirm button.
        numberSelectionSharedViewModel.lastNumberPicker.observe(viewLifecycleOwner) { numberPicker ->
            if (numberPicker == NumberPicker.NUMBER_PICKER) viewModel.onPhoneNumberSelected(null)
        }
    }

    /**
     * Clicking the first chip selects the "all" option. In the listener, that first chip maps to
     * filter value 1 and any other chip passes its own id. Price chips get ids from 2 upward, so
     * none of them can produce 1. For prices ["10", "20"], the chips get ids 2 and 3: checking
     * "20" sends 3, and checking the first chip sends 1.
     */
    private fun setPricesChips(prices: List<String?>?) {
        //select all chip
        binding.cgPriceFilter.getChildAt(0).performClick()
        binding.cgPriceFilter.setOnCheckedChangeListener { group, checkedId ->
            viewModel.onPriceFilterSelected(
                    if (group.getChildAt(0).id == checkedId) 1 else checkedId
            )
        }
        if (prices != null) {
            prices.forEachIndexed { i, price ->
                Chip(requireContext()).apply {
                    id = i + 2
                    text = getString(R.string.byn, price)
                    isCheckable = true
                    isCloseIconVisible = true
                    closeIcon = null
                    chipsViews.add(this)
                    binding.cgPriceFilter.addView(this)
                }
            }
        } else chipsViews.forEach { chip -> binding.cgPriceFilter.removeView(chip) }
    }

    private fun setUpNumbersRv() {
        binding.rvNumbers.layoutManager = LinearLayoutManager(requireContext())
        // A row tap stores the selection and also tells the shared view model that the paid picker
        // was used last.
        binding.rvNumbers.adapter = NumbersAdapter {
            viewModel.onPhoneNumberSelected(it)
            numberSelectionSharedViewModel.onPaidNumberSelected()
        }
    }

    private fun showProgress(show: Boolean) {
        // Driven only by the view model's isLoading, where null counts as not loading.
        binding.progressFrame.isVisible = show
    }
}
