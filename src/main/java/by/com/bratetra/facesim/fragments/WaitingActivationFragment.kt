/*
 * Shows the result screen for a SIM activation, driven by the ActivationData passed in as the
 * navigation argument `ad`. When the status is "SUCCESS", it fades in the result panel and shows
 * the number. It also chooses between the regular and temporary-number labels, based on two stored
 * MSISDN values, and wires the agreement, finish, external-app and top-up actions. Two
 * ActivationViewModel streams feed the screen. Errors stop the counter and then reset navigation,
 * handle a 403, or show a dialog. User data opens a payment page. `binding` must be inflated in
 * onCreateView before onViewCreated or the fade helpers touch it.
 */
package by.com.bratetra.facesim.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.databinding.FragmentWaitingActivationBinding
import by.com.bratetra.facesim.getActivationData
import by.com.bratetra.facesim.getMsisdnData
import by.com.bratetra.facesim.models.UserFieldsResponse
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype
import by.com.bratetra.facesim.openUrl
import by.com.bratetra.facesim.removeActivationData
import by.com.bratetra.facesim.util.AnalyticsUtil
import by.com.bratetra.facesim.viewmodels.ActivationViewModel

class WaitingActivationFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentWaitingActivationBinding
    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access, which
     * is the errorEvent observer below.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(ActivationViewModel::class.java) }
    private val args: WaitingActivationFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWaitingActivationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be a StartActivity, otherwise this cast throws ClassCastException.
        val hostActivity = context as StartActivity
        hostActivity.hideStatusBar()
        // Bound to viewLifecycleOwner, so the observer detaches when the view is destroyed. Every
        // error first hides the progress overlay, and a null event does nothing further.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            showProgress(false)
            it?.let {
                activity?.let { act ->
                    viewModel.stopCounter()
                    if (it == ErrorEventPrototype.Empty) {
                        // Re-setting the current graph with null arguments restarts navigation at
                        // the graph's start destination.
                        findNavController().setGraph(findNavController().graph, null)
                    } else {
                        when (it) {
                            // A 403 gets its own handling; any other error is shown as a dialog
                            // with its localized message.
                            ErrorEventPrototype.HttpError.ErrorWithBody.Error403 -> handleForbiddenError()
                            else -> (act as StartActivity).showEventDialog(it.getMessage(requireContext()), null)
                        }
                    }
                }
            }
        }

        val ad = args.ad
        // Only the exact string "SUCCESS" fills in the result views. Any other status leaves them
        // unset, but the observers and top-up button below are still wired.
        if (ad.activationStatus == "SUCCESS") {
            binding.titleName.text = getString(R.string.congrats_text)
            showResult(true)
            // Prefixes the stored number with "+", for example msisdn "123" displays as "+123".
            binding.numerText.text = "+${ad.msisdn}"
            val spannableText = SpannableString(getString(R.string.agreement_link))
            spannableText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openUrl(ad.agreementLink)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                }
            }, 0, spannableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.serviceAgreementCard.setOnClickListener {
                openUrl(ad.agreementLink)
            }
            // The label is the temporary-number one only when entries 0 and 1 of the stored MSISDN
            // data are both non-empty. In that case the porting notice is shown. Null data or any
            // empty entry falls to the regular label and hides the notice.
            context?.let { ctx ->
                val msisdnData = ctx.getMsisdnData()
                // Both stored numbers present means the number is being ported
                binding.telText.text =
                    if (msisdnData?.get(0)?.isNotEmpty() == true && msisdnData[1]?.isNotEmpty() == true) {
                        binding.numberPorting.visibility = View.VISIBLE
                        getString(R.string.your_temporary_number_is)
                    } else {
                        binding.numberPorting.visibility = View.GONE
                        getString(R.string.your_number_is)
                    }
            }
            binding.linkText.text = spannableText
            // ClickableSpan only receives taps with LinkMovementMethod set. The transparent
            // highlight hides the pressed background.
            binding.linkText.movementMethod = LinkMovementMethod.getInstance()
            binding.linkText.highlightColor = Color.TRANSPARENT
            // Clears stored activation data, then pops this fragment inclusively before going to
            // the start page, so Back cannot return here.
            binding.activateButton.setOnClickListener {
                AnalyticsUtil.sendEvent(AnalyticsUtil.FINISH_ACTIVATE_START)
                context?.removeActivationData()
                findNavController().popBackStack(R.id.waitingActivationFragment, true)
                findNavController().navigate(R.id.action_global_startPageFragment)
            }
            binding.lifeGoButton.setOnClickListener {
                AnalyticsUtil.sendEvent(AnalyticsUtil.FINISH_GO_MY_LIFE)
                openUrl("https://play.google.com/store/apps/details?id=by.com.bratetra.lifego")
            }
            ApiRequest.sessionKey = ""
        }
        // Opens the payment page only when both the current number and the email are non-blank.
        // The email is URI-encoded, while the number and tariffPrice go in unencoded.
        viewModel.userDataLive.observe(viewLifecycleOwner) { user: UserFieldsResponse ->
            if (!user.msisdnCurrent.isNullOrBlank() && !user.email.isNullOrBlank()) {
                openUrl("https://payments.example/payment?source=app&msisdn=${user.msisdnCurrent}&price=${user.tariffPrice}&email=${Uri.encode(user.email)}")
            }
        }
        binding.topUpBalance.setOnClickListener {
            // With no stored activation data the tap does nothing, and no analytics event is sent.
            context?.getActivationData()?.let {
                AnalyticsUtil.sendEvent(AnalyticsUtil.FINISH_ASSIST)
                openUrl("https://payments.example/payment?source=app&msisdn=${it.msisdn}")
            }
        }
    }

    /**
     * Fades progressFrame over 200 ms. hasLoad changes only when the animation ends, so the bound
     * layout switches state after the fade, not before.
     */
    private fun showProgress(show: Boolean) {
        binding.progressFrame.animate()
            .setDuration(200)
            .alpha(if (show) 1f else 0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.hasLoad = show
                }
            })
    }

    /**
     * Same 200 ms fade for resultFrame. On every animation end, whether showing or hiding, it sets
     * hasResult and calls startPlayCore if the fragment is still attached to an activity.
     */
    private fun showResult(show: Boolean) {
        binding.resultFrame.animate()
            .setDuration(200)
            .alpha(if (show) 1f else 0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.hasResult = show
                    activity?.let {
                        (it as StartActivity).startPlayCore()
                    }
                }
            })
    }

}
