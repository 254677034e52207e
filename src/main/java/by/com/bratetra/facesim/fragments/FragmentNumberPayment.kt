/*
 * Runs a number-payment screen: it checks a typed email, shows a countdown, and opens the Assist
 * SDK web payment with order data from the view model. onViewCreated wires the controls and the
 * email check, then the pay engine and the timer, seeds the view model from the navigation
 * argument, and only then starts observing. Screen-state values decide which cards and buttons
 * show, and payment-data values set what the pay button opens. Engine callbacks and the timer
 * report back to the view model, so the view model drives the screen. validEmail is shared between
 * the text watcher and openPayment.
 */
package by.com.bratetra.facesim.fragments

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.databinding.FragmentNumberPaymentBinding
import by.com.bratetra.facesim.getEmail
import by.com.bratetra.facesim.hideKeyboard
import by.com.bratetra.facesim.models.ConfirmActivationData
import by.com.bratetra.facesim.models.PaymentError
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype
import by.com.bratetra.facesim.util.AnalyticsUtil
import by.com.bratetra.facesim.util.Timer
import by.com.bratetra.facesim.viewmodels.NumberPaymentLoadingState
import by.com.bratetra.facesim.viewmodels.NumberPaymentState
import by.com.bratetra.facesim.viewmodels.NumberPaymentViewModel
import ru.assisttech.sdk.AssistPaymentData
import ru.assisttech.sdk.AssistSDK
import ru.assisttech.sdk.engine.AssistPayEngine
import ru.assisttech.sdk.engine.PayEngineListener
import ru.assisttech.sdk.storage.AssistTransaction

/**
 * Payment errors that reach it through OnPaymentErrorListener are passed straight on to the view
 * model.
 */
class FragmentNumberPayment : BaseFragment(), OnPaymentErrorListener {
    /**
     * Created only while null, so one engine serves every view this fragment instance builds.
     */
    private var assistPayEngine: AssistPayEngine? = null
    private lateinit var binding: FragmentNumberPaymentBinding
    private val args: FragmentNumberPaymentArgs by navArgs()
    private val viewModel: NumberPaymentViewModel by lazy { ViewModelProvider(this).get(
        NumberPaymentViewModel::class.java) }
    /**
     * Holds the last text that matched the email pattern, or "" otherwise; openPayment sends it as
     * the payer's email.
     */
    private var validEmail = ""
    /**
     * onDestroyView cancels it and puts a fresh one in its place, which the next view starts.
     */
    private var timer: Timer? = Timer()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_number_payment, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the shared ApiRequest.confirmActivationData each time a view is built, before the
        // view model is seeded from the navigation argument below.
        ApiRequest.confirmActivationData = null

        binding.btnRandomNum.setOnClickListener {
            binding.emailText.hideKeyboard()
            viewModel.onRandomNumberClicked()
            AnalyticsUtil.sendEvent(AnalyticsUtil.CL_RANDNUMB_PN)
        }
        binding.btnRetryPayment.setOnClickListener {
            binding.emailText.hideKeyboard()
            AnalyticsUtil.sendEvent(AnalyticsUtil.CL_TRYMORE_PN)
            viewModel.onRetryPaymentClicked()
        }

        binding.btnToStart.setOnClickListener { viewModel.onToStartClicked() }

        // The email checker runs before the view model is observed, so a prefilled email has
        // already set validEmail and the button states.
        setUpEmailChecker()

        setUpAssistPayEngine()

        setUpTimer()

        viewModel.setBaseConfirmActivationData(args.confirmActivationData)

        // Observers are bound to the view lifecycle, so each recreated view registers a fresh set.
        observeViewModel(viewLifecycleOwner)
    }

    private fun setUpEmailChecker() {
        binding.emailText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(s).matches()) {
                    binding.btnToPayment.isEnabled = true
                    binding.btnRetryPayment.isEnabled = true
                    validEmail = s.toString()
                } else {
                    binding.btnToPayment.isEnabled = false
                    binding.btnRetryPayment.isEnabled = false
                    validEmail = ""
                }
            }

        })

        // When the field loses focus, the keyboard is hidden.
        binding.emailText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                binding.emailText.hideKeyboard()
            }
        }

        // setText runs after the watcher is attached, so a stored email fires afterTextChanged and
        // enables the buttons right away.
        activity?.getEmail()?.let {
            binding.emailText.setText(it)
        }
    }

    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        viewModel.numberPaymentScreenState.observe(lifecycleOwner, { newState ->
            newState?.let {
                applyPaymentState(newState)
            }
        })

        viewModel.isLoading.observe(lifecycleOwner, {
            it?.let {
                // Both loaders show the same progress frame; only CHECKING_PAYMENT_LOADER also
                // shows the checking-payment text.
                when (it) {
                    NumberPaymentLoadingState.NONE -> {
                        binding.progressFrame.visibility = View.GONE
                    }
                    NumberPaymentLoadingState.DEFAULT_LOADER -> {
                        binding.tvCheckingPayment.visibility = View.GONE
                        binding.progressFrame.visibility = View.VISIBLE
                    }
                    NumberPaymentLoadingState.CHECKING_PAYMENT_LOADER -> {
                        binding.tvCheckingPayment.visibility = View.VISIBLE
                        binding.progressFrame.visibility = View.VISIBLE
                    }
                }
            }
        })

        // Retry data opens the payment page directly, without a click on the pay button.
        viewModel.retryPaymentData.observe(lifecycleOwner, { newData ->
            newData?.let {
                openPayment(it)
            }
        })

        // The flag is reset to false before navigating, so a later delivery of the same value does
        // not navigate twice. The back stack is popped up to and including this fragment, then the
        // global action opens the start page.
        viewModel.navigateToStartMutable.observe(lifecycleOwner, { navigateFlag ->
            navigateFlag?.let {
                if (it) {
                    viewModel.navigateToStartMutable.value = false
                    findNavController().popBackStack(R.id.numberPaymentFragment, true)
                    findNavController().navigate(R.id.action_global_startPageFragment)
                }
            }
        })

        // Each new payment data replaces the pay button's click listener. Until the first value
        // arrives, the button has no listener set here.
        viewModel.paymentData.observe(lifecycleOwner, { newData ->
            newData?.let {
                binding.btnToPayment.setOnClickListener {
                    binding.emailText.hideKeyboard()
                    AnalyticsUtil.sendEvent(AnalyticsUtil.CL_COMETOPAY_PN)
                    openPayment(newData) }
            }
        })

        // Empty events are ignored and 403 goes to handleForbiddenError. Any other event is shown
        // as a dialog, which needs the host activity to be a StartActivity for the cast to
        // succeed.
        viewModel.errorEvent.observe(viewLifecycleOwner, { event ->
            event?.let {
                val activity = activity
                if (activity != null) {
                    when(event) {
                        ErrorEventPrototype.Empty -> { }
                        ErrorEventPrototype.HttpError.ErrorWithBody.Error403 -> {
                            handleForbiddenError()
                        }
                        else -> {
                            (activity as StartActivity).showEventDialog(event.getMessage(requireContext()), null)
                        }
                    }
                }
            }
        })
    }

    /**
     * Maps ConfirmActivationData onto AssistPaymentData with fixed "NA" names, BYN currency and
     * the msisdn both as the phone and inside the order comment.
     */
    private fun openPayment(dataPayment: ConfirmActivationData) {
        val data = AssistPaymentData()
        data.firstname = "NA"
        data.lastname = "NA"

        data.signature = dataPayment.signature
        data.merchantId = dataPayment.merchantId
        data.orderNumber = dataPayment.orderNumber
        data.orderAmount = dataPayment.amount
        data.orderCurrency = AssistPaymentData.Currency.BYN
        data.orderComment = "Оплата номера: " + dataPayment.msisdn
        data.mobilePhone = dataPayment.msisdn
        data.email = validEmail
        data.delay = false

        // The view model is told the payment opened before payWeb hands control to the SDK.
        viewModel.onPaymentOpened()
        assistPayEngine?.payWeb(requireActivity(), data, false)
    }

    /**
     * The server URL and listener are set again on every view creation, even when the engine
     * already exists. Finish, cancel and failure each map to one view-model call.
     */
    private fun setUpAssistPayEngine() {
        if (assistPayEngine == null) {
            assistPayEngine = AssistSDK.getPayEngine(requireActivity())
        }
        assistPayEngine?.setServerURL(ApiRequest.baseAssistUrl)
        assistPayEngine?.setEngineListener(object : PayEngineListener {
            override fun onFinished(activity: Activity?, transaction: AssistTransaction?) {
                viewModel.onPaymentFinished()
            }

            override fun onCanceled(activity: Activity?, transaction: AssistTransaction?) {
                viewModel.onPaymentCanceled()
            }

            override fun onNetworkError(activity: Activity?, message: String?) { }

            override fun onFailure(activity: Activity?, info: String?) {
                viewModel.onPaymentFailured()
            }

        })
    }

    /**
     * Seconds are zero-padded: a tick of (5, 7) shows "5:07", and (12, 30) shows "12:30".
     */
    private fun setUpTimer() {
        timer?.onTickListener = { minuts, seconds ->
            binding.tvTimer.text = "$minuts:" + if (seconds >= 10) {
                seconds.toString()
            } else {
                "0$seconds"
            }
        }
        // When the countdown ends, the view model decides the next state.
        timer?.onFinishListener = {
            viewModel.onTimerFinished()
        }
        // The countdown starts from the arguments (20, 0).
        timer?.start(20, 0)
    }

    /**
     * ERROR shows the error card and the retry button; START shows the pay button; TIME_OUT shows
     * the to-start button. The email card and its info text show in START and ERROR only, and any
     * other state hides all of these.
     */
    private fun applyPaymentState(state: NumberPaymentState) {
        binding.cardPaymentError.visibility =
            if (state == NumberPaymentState.ERROR) View.VISIBLE else View.GONE
        binding.btnRetryPayment.visibility =
            if (state == NumberPaymentState.ERROR) View.VISIBLE else View.GONE
        binding.btnToPayment.visibility =
            if (state == NumberPaymentState.START) View.VISIBLE else View.GONE
        binding.btnToStart.visibility =
            if (state == NumberPaymentState.TIME_OUT) View.VISIBLE else View.GONE
        binding.emailCard.visibility =
            if (state == NumberPaymentState.START || state == NumberPaymentState.ERROR) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.tvEmailInfo.visibility =
            if (state == NumberPaymentState.START || state == NumberPaymentState.ERROR) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // On time-out the label is set to "0:00" directly instead of waiting for a tick.
        if (state == NumberPaymentState.TIME_OUT) {
            binding.emailText.hideKeyboard()
            binding.tvTimer.text = "0:00"
        }
    }

    override fun onPaymentError(error: PaymentError) {
        viewModel.onPaymentError(error)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        timer = Timer()
    }
}
