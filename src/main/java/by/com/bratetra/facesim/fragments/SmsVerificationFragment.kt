/*
 * Drives the SMS code step: it shows the number the code was sent to, runs a five-minute countdown
 * before a resend is allowed, enables Continue at six typed characters, and passes the code to the
 * shared ChangeSimViewModel. Results come back through LiveData observers. A positive check stores
 * the number and operator, then moves to the pre-bar-scan screen. Error events show an inline code
 * error or a dialog, or reset the navigation graph.
 */
@file:JvmName("SmsVerificationFragmentKt")

package by.com.bratetra.facesim.fragments

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.databinding.FragmentSmsVerificationBinding
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype
import by.com.bratetra.facesim.setMsisdnData
import by.com.bratetra.facesim.util.AnalyticsUtil
import by.com.bratetra.facesim.viewmodels.ChangeSimViewModel

/**
 * Countdown length in milliseconds, five minutes, before requesting a new code becomes possible.
 */
const val TIMER_VALUE = 300000L

class SmsVerificationFragment : BaseFragment() {

    /**
     * Scoped to the navigation graph, so this instance and its phone, operator and response
     * LiveData are shared with other fragments in that graph.
     */
    private val viewModel: ChangeSimViewModel by navGraphViewModels(R.id.navigation)
    /**
     * Two-letter language of the device locale, read in onViewCreated; the default stays only if
     * context is null.
     */
    private var locale = "ru"
    private lateinit var binding: FragmentSmsVerificationBinding

    /**
     * Tag sent with each resend request; anything other than ru or be maps to ENG.
     */
    private var language = "RUS"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sms_verification, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (context as StartActivity).hideStatusBar()

        context?.let { context ->
            locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.resources.configuration.locales[0].language
            } else {
                context.resources.configuration.locale.language
            }
        }

        language = when(locale){
            "ru" -> "RUS"
            "be" -> "BLR"
            else -> "ENG"
        }

        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }

        viewModel.phoneNumberMutable.observe(
            viewLifecycleOwner,
            {
                binding.regularText.text = getString(R.string.send_to_number, it)
            }
        )

        // Resend hides any previous code error, restarts the countdown and asks the view model for
        // a new code in the chosen language.
        binding.timerRetryText.setOnClickListener {
            binding.smsCodeError.visibility = View.INVISIBLE
            initTimer()
            AnalyticsUtil.sendEvent(AnalyticsUtil.CLICK_GET_CODE_AGAIN)
            viewModel.sendCurrentMsisdn(language)
        }

        initTimer()

        binding.smsCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?,
                                           start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?,
                                       start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.smsCodeError.visibility = View.INVISIBLE
                // Continue is enabled only at exactly six characters; typing a fifth or seventh
                // character disables it again and greys its text.
                if(s.toString().length == 6){
                    binding.continueButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                    binding.continueButton.isEnabled = true
                } else {
                    binding.continueButton.isEnabled = false
                    binding.continueButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.disabledColor))
                }
            }
        })

        viewModel.checkSmsResponse.observe(
            viewLifecycleOwner,
            {
                // Proceeds only on a true response with both phone number and operator present,
                // which is what makes the !! calls below non-null.
                if (it && viewModel.phoneNumberMutable.value != null
                    && viewModel.operatorMutable.value != null
                ){
                    context?.let { context ->
                        context.setMsisdnData(viewModel.phoneNumberMutable.value!!, viewModel.operatorMutable.value!! )
                    }
                    AnalyticsUtil.sendEvent(AnalyticsUtil.CLICK_VERIFICATION_CONTINUE)
                    findNavController().navigate(R.id.action_global_preBarScanFragment)
                }
            }
        )

        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            { error: ErrorEventPrototype? ->
                error?.let{ errorEvent ->
                    activity?.let { activity ->
                        when (errorEvent) {
                            ErrorEventPrototype.Empty -> {
                                // Reapplies the current graph with no arguments, which returns
                                // navigation to its start destination.
                                findNavController().setGraph(
                                    findNavController().graph, null
                                )
                            }
                            is ErrorEventPrototype.HttpError.ClientErrorNoBody -> {
                                // A bodiless 403 is shown as a wrong code through the inline
                                // error; other codes of this type show nothing.
                                if(errorEvent.httpCode == 403)
                                    binding.smsCodeError.visibility = View.VISIBLE
                            }

                            ErrorEventPrototype.HttpError.ErrorWithBody.Error403 ->{
                                handleForbiddenError()
                            }

                            else -> {

                                (activity as StartActivity).showEventDialog(
                                    errorEvent.getMessage(requireContext()),
                                    null
                                )
                            }
                        }

                        // Cleared after handling so the same error is not shown again when the
                        // observer re-attaches; the null that follows is skipped by error?.let.
                        viewModel.errorEvent.postValue(null)

                    }
                }
            }
        )

        // The check result arrives later through checkSmsResponse or errorEvent, not from this
        // call.
        binding.continueButton.setOnClickListener {
            binding.smsCodeError.visibility = View.INVISIBLE
            viewModel.checkCode(binding.smsCode.text.toString())
        }

    }

    lateinit var timer: CountDownTimer

    private fun initTimer(){

        timer = object : CountDownTimer(TIMER_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                // Keeps the retry text unclickable for the whole countdown; only onFinish makes it
                // clickable again.
                binding.timerRetryText.isClickable = false

                // Example: 125000 ms left gives 125 s, then 2 min and 5 s, padded to 2:05.
                var seconds = millisUntilFinished / 1000
                val minutes = seconds / 60
                seconds %= 60

                // Shown as m:ss
                binding.timerRetryText.text = if (seconds < 10) {
                    "$minutes:0$seconds"
                } else {
                    "$minutes:$seconds"
                }

            }

            override fun onFinish() {
                binding.timerRetryText.text = getString(R.string.get_code_again)
                binding.timerRetryText.isClickable = true
            }

        }

        timer.start()

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops ticks from writing into the binding after the view is gone; timer is lateinit, so
        // it is checked first.
        if(::timer.isInitialized){
            timer.cancel()
        }
    }

}
