/*
 * Signature capture screen: touch events from the canvas view become drawn paths, and on confirm
 * the drawing is flattened onto a white bitmap and sent with device details through the view
 * model. The view model's LiveData streams drive what follows. A send response logs an analytics
 * event and then requests a status check. The check result either clears the recorded video files,
 * saves the session and opens the waiting screen, or opens the failure screen with that result.
 * Error events hide the progress overlay and choose a dialog or a navigation by error type.
 */
package by.com.bratetra.facesim.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.drawToBitmap
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.databinding.FragmentSignatureBinding
import by.com.bratetra.facesim.dialogs.NoticeErrorDialog
import by.com.bratetra.facesim.getLocation
import by.com.bratetra.facesim.getMsisdnData
import by.com.bratetra.facesim.getVideoPassportPath
import by.com.bratetra.facesim.getVideoRegistrationPath
import by.com.bratetra.facesim.models.DeviceInfo
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype
import by.com.bratetra.facesim.saveSession
import by.com.bratetra.facesim.setLocationServiceRun
import by.com.bratetra.facesim.util.AnalyticsUtil
import by.com.bratetra.facesim.viewmodels.SignatureViewModel

import io.reactivex.Observable

import java.io.File
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections

class SignatureFragment : BaseFragment() {

    /**
     * Scoped to this fragment and created on first access, which is the loadIp call in
     * onViewCreated.
     */
    private val viewModel: SignatureViewModel by lazy {
        ViewModelProvider(this).get(SignatureViewModel::class.java)
    }

    private lateinit var binding: FragmentSignatureBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignatureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context as StartActivity).hideStatusBar()

        // Started early so that viewModel.ip may already hold a value when confirm is pressed; if
        // it is still null, the confirm handler falls back to the first local IPv4 address.
        viewModel.loadIp()

        // Every error hides the progress overlay first, even a null event, which is otherwise
        // ignored.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            showProgress(false)
            it?.let { errorEventPrototype ->
                activity?.let { fragmentActivity ->
                    when (errorEventPrototype) {
                        ErrorEventPrototype.Empty -> {
                            // Re-applying the current graph returns navigation to the graph's
                            // start destination.
                            findNavController().setGraph(findNavController().graph, null)
                        }
                        is ErrorEventPrototype.HttpError.ErrorWithBody.Error500 -> {
                            // One dialog action navigates to preBarScanFragment and the other is a
                            // no-op.
                            NoticeErrorDialog(
                                requireContext(),
                                requireContext().getString(R.string.error),
                                requireContext().getString(R.string.no_pass_data_received),
                                NoticeErrorDialog.ButtonText.RETRY,
                                false,
                                NoticeErrorDialog.BackgroundColor.WHITE,
                                false,
                                NoticeErrorDialog.ButtonText.CANCEL,
                                {
                                    findNavController().navigate(R.id.action_signatureFragment_to_preBarScanFragment)
                                },
                                {}
                            ).run {
                                showDialog()
                                lastVisibleDialog = this
                            }
                        }
                        // Only the exact Error403 object is matched here; other error kinds fall
                        // through to the generic message dialog.
                        ErrorEventPrototype.HttpError.ErrorWithBody.Error403 -> {
                            handleForbiddenError()
                        }
                        else -> {
                            (fragmentActivity as StartActivity).showEventDialog(
                                errorEventPrototype.getMessage(requireContext()),
                                null
                            )
                        }
                    }
                }
            }
        }

        // The MNP result event is sent only when both data[0] and data[1] are non-empty. For
        // example, data ["x", ""] or a null array sends RESULT_ACTIVATE. The check runs afterwards
        // even if context is null.
        viewModel.resposeIncome.observe(viewLifecycleOwner) {
            context?.let {
                it.getMsisdnData()?.let { data ->
                    if (! data[0].isNullOrEmpty()) {
                        if (! data[1].isNullOrEmpty()) {
                            AnalyticsUtil.sendEvent(AnalyticsUtil.RESULT_ACTIVATE_MNP)
                        } else {
                            AnalyticsUtil.sendEvent(AnalyticsUtil.RESULT_ACTIVATE)
                        }
                    } else {
                        AnalyticsUtil.sendEvent(AnalyticsUtil.RESULT_ACTIVATE)
                    }
                } ?: run {
                    AnalyticsUtil.sendEvent(AnalyticsUtil.RESULT_ACTIVATE)
                }
            }

            viewModel.toCheck()
        }

        viewModel.checkIncome.observe(viewLifecycleOwner) {
            showProgress(false)
            // Both SUCCESS and IN_PROGRESS count as accepted; any other status goes to the failure
            // screen.
            if (it.activationStatus == "SUCCESS" || it.activationStatus == "IN_PROGRESS" ){
                // Deletes the recorded video files; a failed or missing delete is ignored.
                context?.let { context -> context.getVideoPassportPath()?.let { path -> File(path).delete() } }
                context?.let { context -> context.getVideoRegistrationPath()?.let { path -> File(path).delete() } }

                activity?.let { activity -> activity.saveSession() }

                findNavController().navigate(R.id.action_signatureFragment_to_waitCheckFragment)
                // The flag is stored as the string "false" before the activity restarts location
                // tracking.
                context?.setLocationServiceRun("false")
                (activity as? StartActivity)?.startLocation()
            } else {
                // The whole check result is passed as the navigation argument.
                SignatureFragmentDirections.actionSignatureFragmentToBadActivationFragment(it).let { direction ->
                    findNavController().navigate(direction)
                }
            }
        }

        binding.cleanButton.setOnClickListener {
            binding.canvan.clearAllPoint()
            // Clearing always marks the drawing as gone so the layout can update.
            binding.pathIsGone = true
        }
        binding.confirmButton.setOnClickListener {
            // An empty drawing only shows a dialog; nothing is sent and progress is not shown.
            if (binding.canvan.isPathEmpty()) {
                activity?.let {
                    (it as StartActivity).showEventDialog(getString(R.string.empty_signature), null)
                }
            } else {
                showProgress(true)
                AnalyticsUtil.sendEvent(AnalyticsUtil.CLICK_ACTIVATE_FINISH)
                // Renders the canvas view as it is currently laid out. Unpainted areas stay
                // transparent, which is why the copy below gets a white background first.
                val bitmap =
                    binding.canvan.drawToBitmap(Bitmap.Config.ARGB_8888)
                val result = Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height,
                    bitmap.config
                )
                val canvas = Canvas(result)
                // Defaults to two empty strings. location[1] goes into DeviceInfo before
                // location[0], and a null element becomes "".
                val location = requireContext().getLocation() ?: arrayOf("", "")
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(bitmap, 0f, 0f, null)
                viewModel.sendSignatureDeviceInfo(
                    result, DeviceInfo(
                        viewModel.ip.value ?: getIPAddress(true),
                        getIPAddress(false),
                        "",
                        "",
                        "",
                        location[1] ?: "", location[0] ?: "",
                        "${Build.BRAND} ${Build.MODEL}",
                        "Android",
                        Build.VERSION.SDK_INT
                    )
                )
            }
        }

        // Three filters over the same motions observable, each subscribed to separately by the
        // gesture chain below.
        val downs: Observable<MotionEvent> = binding.canvan.motions.filter{ it.actionMasked == MotionEvent.ACTION_DOWN}
        val ups: Observable<MotionEvent> = binding.canvan.motions.filter{ it.actionMasked == MotionEvent.ACTION_UP}
        val moves: Observable<MotionEvent> = binding.canvan.motions.filter{ it.actionMasked == MotionEvent.ACTION_MOVE}

        // each touch gesture becomes a path: started on down, extended by moves until up
        downs.flatMap {
            // A new Path is created per down event and starts at the touch point.
            val path = Path()
            path.moveTo(it.x, it.y)
            // scan emits the starting path at once and then the same mutated Path object after
            // each move. takeUntil(ups) ends the gesture at the next up event.
            moves.takeUntil(ups).scan(path) { acc, value ->
                acc.apply {
                    lineTo(value.x, value.y)
                }
            }
        }.subscribe { path ->
            binding.canvan.addPath(path)
            // Recomputed after every emission, so the flag follows the canvas state while drawing.
            binding.pathIsGone = binding.canvan.isPathEmpty()
        }

        // The screen starts with no drawing, so the flag is set before any touch arrives.
        binding.pathIsGone = true
    }

    /**
     * Fades the overlay over 200 ms. hasLoad changes only when the animation ends, and each call
     * replaces the previous listener.
     */
    private fun showProgress(isShow: Boolean) {
        binding.progressFrame.animate().apply {
            duration = 200
            alpha(if (isShow) 1.0f else 0.0f)
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.hasLoad = isShow
                }
            })
        }
    }

    /**
     * Scans interfaces and their addresses in enumeration order and returns the first non-loopback
     * address of the requested family. A colon marks IPv6. For IPv6, any zone suffix after '%' is
     * dropped and the text is uppercased, e.g. "fe80::1%wlan0" gives "FE80::1".
     */
    private fun getIPAddress(useIPv4: Boolean): String {
        try {
            val interfaces: List<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                val addrs: List<InetAddress> = Collections.list(intf.getInetAddresses())
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        val sAddr: String = addr.getHostAddress()
                        val isIPv4 = sAddr.indexOf(':') < 0
                        if (useIPv4) {
                            if (isIPv4) return sAddr
                        } else {
                            if (!isIPv4) {
                                val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                                return if (delim < 0) sAddr.uppercase() else sAddr.substring(0, delim)
                                    .uppercase()
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        // Reached when no matching address exists or any exception was swallowed above.
        return ""
    }
}
