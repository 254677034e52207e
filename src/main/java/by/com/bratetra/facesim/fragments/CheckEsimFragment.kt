/*
 * Shows whether this device model can use an eSIM and collects an email before the user goes on to
 * passport scanning. On view creation the fragment reads the system locale, attaches observers to
 * CheckEsimViewModel and then asks it to check android.os.Build.MODEL. The check result switches
 * between a success card and a fail card, and error events either reset the navigation graph, go
 * to handleForbiddenError or open a dialog. A text watcher keeps validEmail and the continue
 * button in step, and both continue and skip store the ESIM registration type before navigating to
 * the same passport-scan destination.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.RegistrationType
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.databinding.FragmentCheckEsimBinding
import by.com.bratetra.facesim.dialogs.NoticeErrorDialog
import by.com.bratetra.facesim.hideKeyboard
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype
import by.com.bratetra.facesim.setEmail
import by.com.bratetra.facesim.setRegistrationType
import by.com.bratetra.facesim.util.AnalyticsUtil
import by.com.bratetra.facesim.viewmodels.CheckEsimViewModel

class CheckEsimFragment : BaseFragment() {
    private lateinit var binding: FragmentCheckEsimBinding
    /**
     * Created lazily on first access, which is the first observe call in onViewCreated;
     * ViewModelProvider(this) scopes the view model to this fragment.
     */
    private val viewModel: CheckEsimViewModel by lazy {
        ViewModelProvider(this)[CheckEsimViewModel::class.java]
    }
    /**
     * Defaults to "ru" and is overwritten from the device configuration in onViewCreated whenever
     * a context is present.
     */
    private var locale = "ru"
    private var language = "RUS"
    /**
     * Holds the field text only while it matches the email pattern and is set back to empty
     * otherwise; the continue handler stores it as it is.
     */
    private var validEmail = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_esim, container, false)
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the host is StartActivity; any other host throws ClassCastException
        // here.
        val activity = this.context as StartActivity
        activity.hideStatusBar()
        context?.let {
            // From API 24 (N) the first entry of the locale list is read, and before that the
            // deprecated single locale is read, which is why this method carries
            // @Suppress("DEPRECATION").
            locale = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                it.resources.configuration.locales[0].language
            } else {
                it.resources.configuration.locale.language
            }
        }
        // Only "ru" and "be" map to their own codes, so for example "en" or "de" both give "ENG".
        language = when (locale) {
            "ru" -> "RUS"
            "be" -> "BLR"
            else -> "ENG"
        }

        viewModel.checkDeviceLive.observe(viewLifecycleOwner) {
            // Any result other than "SUCCESS", including "FAIL", shows the fail card and hides the
            // success card.
            if (it.result == SUCCESS) {
                binding.successEsimCard.visibility = View.VISIBLE
                binding.failEsimCard.visibility = View.GONE
            } else {
                binding.successEsimCard.visibility = View.GONE
                binding.failEsimCard.visibility = View.VISIBLE
            }
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            event?.let { error ->
                this@CheckEsimFragment.activity?.let { hostActivity ->
                    when (error) {
                        // Setting the current graph again with null arguments takes the user back
                        // to the graph's start destination.
                        ErrorEventPrototype.Empty -> findNavController().setGraph(findNavController().graph, null)
                        ErrorEventPrototype.HttpError.ErrorWithBody.Error403 -> handleForbiddenError()
                        else -> {
                            (hostActivity as StartActivity).showEventDialog(error.getMessage(requireContext()), null)
                        }
                    }
                }
            }
        }

        binding.emailText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty() && android.util.Patterns.EMAIL_ADDRESS.matcher(s)
                        .matches()
                ) {
                    binding.continueButton.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorWhite
                        )
                    )
                    binding.continueButton.isEnabled = true
                    validEmail = s.toString()
                } else {
                    binding.continueButton.isEnabled = false
                    binding.continueButton.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.disabledColor
                        )
                    )
                    validEmail = ""
                }
            }

        })

        binding.emailText.onFocusChangeListener = View.OnFocusChangeListener { _, focus ->
            if (!focus) {
                binding.emailText.hideKeyboard()
            }
        }

        // The button is enabled only by the watcher's valid branch, which also sets validEmail to
        // the matching text.
        binding.continueButton.setOnClickListener {
            AnalyticsUtil.sendEvent(AnalyticsUtil.CLICK_CHECK_ESIM_CONTINUE)
            context?.let { ctx ->
                ctx.setEmail(validEmail)
            }
            context?.let { ctx ->
                ctx.setRegistrationType(RegistrationType.ESIM)
            }
            findNavController().navigate(R.id.action_checkEsimFragment_to_prePassportScanFragment)
        }

        // Unlike continue, skip does not call setEmail, so this handler leaves any stored email
        // unchanged.
        binding.skip.setOnClickListener {
            AnalyticsUtil.sendEvent("click_check_esim_skip")
            context?.let { ctx ->
                ctx.setRegistrationType(RegistrationType.ESIM)
            }
            findNavController().navigate(R.id.action_checkEsimFragment_to_prePassportScanFragment)
        }

        // Both observers are attached above before this request starts.
        viewModel.checkDevice(android.os.Build.MODEL)

        // The icon and the cancel button are turned off; the notice keeps its OK button.
        val lastVisibleDialog = NoticeErrorDialog(
            requireContext(),
            requireContext().getString(R.string.note),
            requireContext().getString(R.string.do_not_hide),
            NoticeErrorDialog.ButtonText.OK,
            false,
            NoticeErrorDialog.BackgroundColor.WHITE,
            false,
            NoticeErrorDialog.ButtonText.CANCEL,
            { },
            { }
        )

        // Show the notice once the layout has had a moment to settle
        binding.startContainer.postDelayed({
            // The posted runnable shows the same dialog instance that is assigned to
            // lastVisibleDialog below, 300 ms after posting.
            lastVisibleDialog.showDialog()
        }, 300)
        // Assigned to the lastVisibleDialog property inherited from BaseFragment.
        this.lastVisibleDialog = lastVisibleDialog
    }
}

private const val SUCCESS: String = "SUCCESS"

private const val FAIL: String = "FAIL"
