/*
 * Shows a pre-agreement form where the user answers a foreign-resident question, ad and
 * data-sharing consents and picks an occupation, then submits it through PreAgreementViewModel.
 * Radio and text listeners store answers in nullable fields and call checkScanButtonState, which
 * enables the scan button only once every answer is set and the foreign answer is true. The button
 * sends the answers to setData and shows progress. The view model then reports back through
 * LiveData: occupationList fills the dropdown, user picks the next navigation destination, and
 * errorEvent either resets the graph or shows a dialog.
 */
package by.com.bratetra.facesim.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.databinding.FragmentPreAgreementBinding
import by.com.bratetra.facesim.models.OccupationData
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype
import by.com.bratetra.facesim.util.AnalyticsUtil
import by.com.bratetra.facesim.viewmodels.PreAgreementViewModel
import by.com.bratetra.facesim.openUrl
import by.com.bratetra.facesim.hideKeyboard
import by.com.bratetra.facesim.getMsisdnData
import by.com.bratetra.facesim.getEmail
import com.google.android.material.textfield.TextInputLayout

class PreAgreementFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so the view model is created on first access and kept for the
     * fragment's lifetime.
     */
    private val viewModel: PreAgreementViewModel by lazy {
        ViewModelProvider(this@PreAgreementFragment).get(
            PreAgreementViewModel::class.java
        )
    }

    /**
     * Each answer stays null until the user touches the matching control. checkScanButtonState
     * treats null as unanswered.
     */
    private var currentForeignAnswer: Boolean? = null
    private var currentAdsAnswer: Boolean? = null
    private var currentShareDataAnswer: Boolean? = null
    private var currentOccupationId: Int? = null
    private lateinit var binding: FragmentPreAgreementBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPreAgreementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context as StartActivity).hideStatusBar()

        // Every result hides the progress overlay first. Empty re-sets the current graph with no
        // arguments, which starts the flow again from its start destination.
        viewModel.errorEvent.observe(viewLifecycleOwner) { errorEventPrototype ->
            showProgress(false)
            if (errorEventPrototype != null && activity != null) {
                when (errorEventPrototype) {
                    ErrorEventPrototype.Empty -> {
                        findNavController().setGraph(findNavController().graph, null)
                    }
                    ErrorEventPrototype.HttpError.ErrorWithBody.Error403 -> {
                        handleForbiddenError()
                    }
                    else -> {
                        (activity as StartActivity).showEventDialog(
                            errorEventPrototype.getMessage(requireContext()),
                            null
                        )
                    }
                }
            }
        }
        // This runs on each emission, so the adapter and listeners in initOccupation are replaced
        // every time. The registration card becomes clickable only after the first list arrives.
        viewModel.occupationList.observe(viewLifecycleOwner, Observer { occupation ->
            showProgress(false)

            binding.registrationFormCard.setOnClickListener {
                openUrl(viewModel.preAgreement.value?.link)
            }
            initOccupation(occupation)
        })

        viewModel.user.observe(viewLifecycleOwner, Observer { user ->
            showProgress(false)

            context?.let { ctx ->
                val msisdnData = ctx.getMsisdnData()
                // The argument-carrying routes need non-null msisdn data whose first two entries
                // are non-empty, and a non-null user. Otherwise plain action ids are used with no
                // arguments.
                if (msisdnData != null &&
                    !msisdnData[0].isNullOrEmpty() &&
                    !msisdnData[1].isNullOrEmpty() &&
                    user != null) {
                    // A null or false foreign answer leads to the occupation screen. True leads to
                    // the portation screen, which logs an analytics event first.
                    if(currentForeignAnswer == null || currentForeignAnswer == false) {
                        findNavController().navigate(
                            PreAgreementFragmentDirections.actionPreAgreementFragmentToOccupationFragment(user)
                        )
                    } else {
                        AnalyticsUtil.sendEvent(AnalyticsUtil.CLICK_PORTATION_APPLICATION_STATEMENT)
                        findNavController().navigate(
                            PreAgreementFragmentDirections.actionPreAgreementFragmentToPortationApplicationFragment(user)
                        )
                    }
                } else {
                    // This branch has the same split as above. True logs a different event and
                    // goes to the signature screen instead of the portation one.
                    if(currentForeignAnswer == null || currentForeignAnswer == false) {
                        findNavController().navigate(R.id.action_preAgreementFragment_to_occupationFragment)
                    } else {
                        AnalyticsUtil.sendEvent(AnalyticsUtil.CLICK_FACE_CONTINUE)
                        findNavController().navigate(R.id.action_preAgreementFragment_to_signatureFragment)
                    }
                }
            }
        })

        val text1 = getString(R.string.foreign_question_first)
        val text2 = getString(R.string.foreign_question_second)

        binding.foreignFormText.movementMethod = LinkMovementMethod.getInstance()


        // The two strings are joined with one space, so the second part starts at 1 +
        // text1.length. For example, if text1 has 10 chars and text2 has 5, the bold and clickable
        // spans cover 11..16.
        binding.foreignFormText.text = SpannableString("$text1 $text2").apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                1 + text1.length,
                1 + text1.length + text2.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The click opens a fixed document URL. LinkMovementMethod, set above, is what makes
            // the span receive taps.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openUrl("https://operator.example/media/Documents/spis_dziarzhpasadb.pdf")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)

                    ds.isUnderlineText = true
                }
            }, 1 + text1.length, 1 + text1.length + text2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.agreementCard.setOnClickListener {
            openUrl("https://operator.example/company/contract")
        }

        // Checking yes stores true and unchecking it stores false. Either way the answer is no
        // longer null, so the button state is rechecked.
        binding.foreignYes.setOnCheckedChangeListener { _, isChecked ->
            currentForeignAnswer = isChecked
            checkScanButtonState()
        }
        // The value is inverted because this is the "no" option. When it is checked, the foreign
        // answer becomes false and the error frame is shown, which also keeps the button disabled.
        binding.foreignNo.setOnCheckedChangeListener { _, isChecked ->
            currentForeignAnswer = !isChecked
            binding.flForeignError.visibility = if(isChecked) View.VISIBLE else View.GONE
            checkScanButtonState()
        }

        binding.adsYes.setOnCheckedChangeListener { _, isChecked ->
            currentAdsAnswer = isChecked
            checkScanButtonState()
        }
        binding.adsNo.setOnCheckedChangeListener { _, isChecked ->
            currentAdsAnswer = !isChecked
            checkScanButtonState()
        }
        binding.personalDataYes.setOnCheckedChangeListener { _, isChecked ->
            currentShareDataAnswer = isChecked
            checkScanButtonState()
        }
        binding.personalDataNo.setOnCheckedChangeListener { _, isChecked ->
            currentShareDataAnswer = !isChecked
            checkScanButtonState()
        }

        // The !! casts rely on the button being enabled only after checkScanButtonState has seen
        // all three values as non-null.
        binding.scanButton.setOnClickListener {
            showProgress(true)
            viewModel.setData(
                currentForeignAnswer,
                currentAdsAnswer!!,
                currentShareDataAnswer!!,
                currentOccupationId!!,
                requireContext().getEmail()
            )
        }

        // Hide the bottom gradient once the content is scrolled to the end
        binding.scroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                v?.let {
                    // diff is the child's height minus the viewport, which is the largest scrollY.
                    // For a 2000px child in an 800px view, diff is 1200. At scrollY 1200 with the
                    // gradient visible, it is hidden. Any later call that finds it GONE makes it
                    // visible again.
                    val diff = it.getChildAt(0).measuredHeight - v.measuredHeight
                    if (scrollY == diff && binding.transparentGradient.visibility == View.VISIBLE) {
                        binding.transparentGradient.visibility = View.GONE
                    } else if (binding.transparentGradient.visibility == View.GONE) {
                        binding.transparentGradient.visibility = View.VISIBLE
                    }
                }
            })

        // Progress is shown until one of the observers above receives its first value.
        showProgress(true)
    }

    /**
     * This fades the overlay over 200 ms. hasLoad is set only when the fade ends, so the binding's
     * visibility state changes after the fade rather than before it.
     */
    private fun showProgress(show: Boolean) {
        binding.progressFrame.animate()
            .setDuration(200)
            .alpha(if (show) 1.0f else 0.0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.hasLoad = show
                }
            })
    }

    private fun initOccupation(occupationList: List<OccupationData>) {
        // Only names are shown in the dropdown. The code is looked up later by exact name match in
        // afterTextChanged.
        val list = occupationList.map { occupationData -> occupationData.name }

        val arrayAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            list
        )
        binding.occupationText.setAdapter(arrayAdapter)

        // The dropdown opens on touch release. Returning false lets the view still handle the
        // touch normally, such as focus and the cursor.
        binding.occupationText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                binding.occupationText.showDropDown()
            }
            false
        }

        // On losing focus, empty text gets the empty error and text that isn't an exact list name
        // gets the incorrect error. Regaining focus clears any shown error.
        binding.occupationText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                binding.occupationText.dismissDropDown()
                if (binding.occupationText.text.isEmpty()) {
                    markError(binding.occupationLayout, getString(R.string.empty_error))
                } else if (binding.occupationText.text.isNotEmpty()) {
                    if (!list.contains(binding.occupationText.text.toString())) {
                        markError(
                            binding.occupationLayout,
                            getString(R.string.incorrect_error)
                        )
                    }
                }
            } else {
                if (binding.occupationLayout.error != null) {
                    binding.occupationLayout.error = null
                    binding.occupationLayout.isErrorEnabled = false
                }
            }
        }
        // After a selection, the keyboard is hidden and focus moves to another view 500 ms later.
        // Moving focus away also triggers the focus-loss validation above.
        binding.occupationText.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, _, _ ->

                binding.scanButton.postDelayed({
                    binding.scanButton.hideKeyboard()
                    binding.completeRegistrationText.requestFocus()
                }, 500)
            }
        // Any typed text that isn't an exact occupation name sets the id to null, which disables
        // the scan button again.
        binding.occupationText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                currentOccupationId =
                    occupationList.firstOrNull { it.name == s.toString() }?.code
                checkScanButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The Done key behaves like a selection: it hides the keyboard and moves focus away, and
        // returning true consumes the action.
        binding.occupationText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.scanButton.hideKeyboard()
                binding.completeRegistrationText.requestFocus()
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }
    }

    private fun checkScanButtonState() {
        // All four conditions must hold. Having the foreign answer non-null is not enough, since
        // it must be true.
        if (currentOccupationId != null && currentAdsAnswer != null && currentShareDataAnswer != null && currentForeignAnswer == true) {
            binding.scanButton.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorWhite
                )
            )
            binding.scanButton.isEnabled = true
        } else {
            binding.scanButton.isEnabled = false
            binding.scanButton.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.disabledColor
                )
            )
        }
    }

    /**
     * Error display is enabled before the message is set.
     */
    private fun markError(view: TextInputLayout, err: String) {
        view.isErrorEnabled = true
        view.error = err
    }
}
