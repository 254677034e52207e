/*
 * Collects the user's current phone number and operator, formats the number while it is typed, and
 * feeds both into a view model shared across the navigation graph. onCreateView inflates the
 * binding, and onViewCreated then wires the operator drop-down, the phone number watcher and the
 * observers. A valid number is stored as bare digits and an invalid one as an empty string.
 * Pressing continue sends the number with a language code derived from the device locale. The view
 * model's success flag navigates to SMS verification, while errors appear on the input field or in
 * a dialog.
 */
package by.com.bratetra.facesim.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Filter
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.databinding.FragmentChangeSimBinding
import by.com.bratetra.facesim.databinding.OperatorListItemBinding
import by.com.bratetra.facesim.hideKeyboard
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype
import by.com.bratetra.facesim.util.AnalyticsUtil
import by.com.bratetra.facesim.viewmodels.ChangeSimViewModel

/**
 * This screen used to change sim card
 */
class ChangeSimFragment : BaseFragment() {
    /**
     * Scoped to the R.id.navigation graph, so the entered values live as long as that graph's back
     * stack entry, not just this fragment.
     */
    private val viewModel: ChangeSimViewModel by navGraphViewModels(R.id.navigation)
    private lateinit var operatorNumberAdapter: ArrayAdapter<String>
    /**
     * Maps operator code to display name; the drop-down shows the names, and the click callback
     * maps a chosen name back to its code.
     */
    private lateinit var simOperators: Map<String, String>
    private lateinit var binding: FragmentChangeSimBinding
    /**
     * Defaults stay in effect if the context is unavailable when the view is created.
     */
    private var locale: String = "ru"
    private var language: String = "RUS"


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_sim, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val startActivity = context as StartActivity
        startActivity.hideStatusBar()
        context?.let {
            // On API 24 and above the first locale of the configured list is used; older versions
            // expose a single locale.
            locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                it.resources.configuration.locales.get(0).language
            } else {
                it.resources.configuration.locale.language
            }
        }
        // For example "be" gives "BLR"; any other language, not only English, falls back to "ENG".
        language = when (locale) {
            "ru" -> "RUS"
            "be" -> "BLR"
            else -> "ENG"
        }
        if (context != null) {
            simOperators = mapOf(
                "01" to "A1",
                "02" to getString(R.string.operator_mts),
            )
        }
        operatorNumberAdapter = OperatorArrayAdapter(
            requireContext(),
            R.layout.operator_list_item,
            simOperators.values.toList()
        ) {
            // Reverse lookup, so picking "A1" stores "01"; names come from the map's values, so
            // first() finds a key.
            viewModel.operatorMutable.value =
                simOperators.filterValues { value -> value == it }.keys.first()
            binding.operatorData.setText(it)
            // The custom row click replaces the default item selection, so the text and the
            // drop-down are handled here.
            binding.operatorData.dismissDropDown()
        }
        (binding.operatorInputLayout.editText as? AutoCompleteTextView)?.setAdapter(
            operatorNumberAdapter
        )
        // Formats the typed digits as +375(XX) XXX-XX-XX
        binding.numberData.addTextChangedListener(object : PhoneNumberFormattingTextWatcher() {
            // Set when a change removes more characters than it inserts, which suppresses
            // reformatting while deleting.
            private var backspacingFlag = false
            // Marks that the next afterTextChanged was caused by this watcher's own setText.
            private var editedFlag = false
            // Characters after the cursor, used to put the cursor back at the same distance from
            // the end after reformatting.
            private var cursorComplement = 0
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                // With text length 14 and cursor at 14 the complement is 0, so the cursor ends at
                // the end of the new text.
                cursorComplement = s!!.length - binding.numberData.selectionStart
                backspacingFlag = count > after
            }

            override fun afterTextChanged(s: Editable?) {
                binding.numberInputLayout.error = null
                // The digits include the 375 prefix, so digits 3 and 4 are the operator code
                // inside the parentheses.
                val string = s.toString().replace("[^\\d]".toRegex(), "")
                val a: String
                val b: String
                val c: String
                val d: String
                // setText re-enters this method, and the flag makes that nested call skip
                // formatting and only clear itself.
                if (!editedFlag) {
                    // Checked before the shorter cases: "375291234567" gives a=29, b=123, c=45,
                    // d=67, producing "+375(29) 123-45-67", 18 characters.
                    if (string.length >= 10 && !backspacingFlag) {
                        editedFlag = true
                        a = string.substring(3, 5)
                        b = string.substring(5, 8)
                        c = string.substring(8, 10)
                        d = string.substring(10)
                        val ans = "+375($a) $b-$c-$d"
                        binding.numberData.setText(ans)
                        binding.numberData.setSelection(binding.numberData.text.length - cursorComplement)

                    } else if (string.length in 5..7 && !backspacingFlag) {
                        // Five to seven digits: "3752912" becomes "+375(29) 12". Fewer than five
                        // digits are left as typed.
                        editedFlag = true
                        a = string.substring(3, 5)
                        b = string.substring(5)
                        val ans = "+375($a) $b"
                        binding.numberData.setText(ans)
                        binding.numberData.setSelection(binding.numberData.text.length - cursorComplement)


                    } else if (string.length >= 8 && !backspacingFlag) {
                        // Eight or nine digits: "375291234" becomes "+375(29) 123-4".
                        editedFlag = true
                        a = string.substring(3, 5)
                        b = string.substring(5, 8)
                        c = string.substring(8)
                        val ans = "+375($a) $b-$c"
                        binding.numberData.setText(ans)
                        binding.numberData.setSelection(binding.numberData.text.length - cursorComplement)

                    }
                } else {
                    // Reached on the nested call from setText, re-arming formatting for the next
                    // user edit.
                    editedFlag = false
                }
                val phoneNumber = viewModel.phoneNumberMutable
                // Only a complete number with one of the accepted operator codes is passed on
                if (s != null && s.length == 18 && s
                        .toString()
                        .take(4) == "+375" && (s.toString().substring(5, 7) == "29" ||
                            s.toString().substring(5, 7) == "44" ||
                            s.toString().substring(5, 7) == "25" ||
                            s.toString().substring(5, 7) == "33")
                ) {
                    // Length 18 matches only the complete format, and characters 5 to 6 are the
                    // operator code in parentheses; the stored value is the 12 digits, such as
                    // "375291234567".
                    phoneNumber.value = s.toString().filter { it.isDigit() }
                } else {
                    // An empty string marks any incomplete number, or one whose operator code is
                    // not among the four listed.
                    phoneNumber.value = ""
                }
            }
        })

        // Seeds the prefix; the watcher sees only three digits, so nothing is reformatted and the
        // stored number becomes empty.
        binding.numberData.setText(SpannableStringBuilder("+375"))

        binding.numberData.setOnFocusChangeListener { _, b ->
            if (!b) {
                binding.numberData.hideKeyboard()
            }
        }

        // The button's enabled state and text colour both follow the view model's flag.
        viewModel.buttonContinueEnable.observe(viewLifecycleOwner) {
            if (it) {
                binding.continueButton.setTextColor(
                    ContextCompat.getColor(
                        this.requireContext(),
                        R.color.colorWhite
                    )
                )
                binding.continueButton.isEnabled = true
            } else {
                binding.continueButton.isEnabled = false
                binding.continueButton.setTextColor(
                    ContextCompat.getColor(
                        this.requireContext(),
                        R.color.disabledColor
                    )
                )
            }
        }

        binding.continueButton.setOnClickListener {
            AnalyticsUtil.sendEvent(AnalyticsUtil.CLICK_MSISDN_CURRENT_CONTINUE)
            // Clears any previous error before the new request, so a stale message is not shown
            // alongside the new result.
            viewModel.errorMsisdnCheck.value = null
            binding.numberInputLayout.error = null
            viewModel.sendCurrentMsisdn(language)
        }

        viewModel.isCurrentMsisdnCheck.observe(viewLifecycleOwner) {
            if (it) {
                // Resets the flag before navigating, so returning to this screen with the shared
                // view model does not navigate again at once.
                viewModel.isCurrentMsisdnCheck.postValue(false)
                findNavController().navigate(
                    R.id.action_changeSimFragment_to_smsVerificationFragment
                )
            }
        }

        viewModel.errorMsisdnCheck.observe(viewLifecycleOwner) {
            // A null value clears the field's error, and a message shows it.
            binding.numberInputLayout.error = it
            it?.let {
                binding.numberInputLayout.error = it
            }
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            if (it != null) {
                activity?.let { host ->
                    when (it) {
                        ErrorEventPrototype.Empty -> {
                            // Setting the same graph again clears the back stack and starts over
                            // at the graph's start destination.
                            findNavController().setGraph(findNavController().graph, null)
                        }
                        ErrorEventPrototype.HttpError.ErrorWithBody.Error403 -> {
                            // A 403 response goes to handleForbiddenError rather than to the
                            // generic dialog.
                            handleForbiddenError()
                        }
                        else -> {
                            (host as StartActivity).showEventDialog(it.getMessage(requireContext()), null)
                        }
                    }
                }
            }
        }

    }

    /**
     * Array adapter for operator names drop-down list
     */
    inner class OperatorArrayAdapter(
        context: Context,
        private val resource: Int,
        private val data: List<String>,
        private val onClick: (String) -> Unit,
    ) : ArrayAdapter<String>(context, resource, data) {

        /**
         * Method used to initiate list elements view
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A new row view is inflated on every call, and convertView is not reused.
            val binding = OperatorListItemBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.operatorName.text = data[position]
            // Each row passes its own name to the callback, which sets the operator code in the
            // view model.
            binding.root.setOnClickListener { onClick(data[position]) }
            return binding.root
        }

        override fun getFilter(): Filter {
            return CustomFilter()
        }

        /**
         * Filter that always returns the whole list
         */
        private inner class CustomFilter : Filter() {

            /**
             * The constraint is ignored, so typed text never narrows the list and every operator
             * stays visible.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                filterResults.values = data
                filterResults.count = data.size
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Null results leave the list unchanged; an empty result invalidates it.
                results?.let {
                    when {
                        it.count > 0 -> notifyDataSetChanged()
                        else -> notifyDataSetInvalidated()
                    }
                }
            }
        }

    }
}
