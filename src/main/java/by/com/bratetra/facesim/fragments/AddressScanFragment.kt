/*
 * Runs the address-photo step. After camera permission and the user's screen-capture consent, it
 * starts MediaProjectionService to record into a new video file, shows the back camera, and lets
 * the user freeze the latest analysed frame as the address photo. Frames flow from SimpleAnalyzer
 * into viewModel.picIncome. The start button takes the newest frame, rotates it and shows it for
 * review while the recording service is stopped. Finish sends a cropped copy and the video path to
 * AddressViewModel, whose addressPhotoVideo result saves the path and moves on to address inputs.
 * Back press and detach both stop the service and delete the file.
 */
package by.com.bratetra.facesim.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.databinding.FragmentAddressScanBinding
import by.com.bratetra.facesim.dialogs.NoticeErrorDialog
import by.com.bratetra.facesim.imageanalizers.SimpleAnalyzer
import by.com.bratetra.facesim.models.PlainData
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype
import by.com.bratetra.facesim.saveVideoRegistrationPath
import by.com.bratetra.facesim.service.MediaProjectionService
import by.com.bratetra.facesim.util.AnalyticsUtil
import by.com.bratetra.facesim.viewmodels.AddressViewModel
import by.com.bratetra.facesim.viewmodels.AddressViewModelFactory
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import kotlin.math.roundToInt

private const val ADDRESS_SCAN_TAG = "ADDRESS_SCAN_FRAG"

class AddressScanFragment : BaseFragment() {

    /**
     * Only the camera is requested at runtime; screen-capture consent is asked separately through
     * the MediaProjection intent.
     */
    private val REQUIRED_PERMISSIONS = arrayOf(android.Manifest.permission.CAMERA)
    /**
     * Assigned in onViewCreated; every later camera step, from starting the preview to unbinding
     * it, adds a listener to this same future.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    /**
     * Video file the recording service writes to, created anew on each consent result and null
     * until then or if creation fails. Back press, detach and retry delete it, and its size
     * decides whether finish is enabled.
     */
    private var addressVideoFile: File? = null
    private var addressVideoUri: Uri? = null

    internal lateinit var binding: FragmentAddressScanBinding
    /**
     * Built lazily with a factory that needs a context, so the first use must come after the
     * fragment is attached.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this, AddressViewModelFactory(requireContext())).get(AddressViewModel::class.java)
    }

    private lateinit var imageAnalyzer: ImageAnalysis
    /**
     * One background thread for frame analysis, so frames are handled one at a time and off the
     * main thread.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Screen size in pixels, read once on first use: API 30 and later use the current window
     * bounds, older versions the default display metrics. startCamera halves it to size the
     * analysis frames.
     */
    private val width by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) requireActivity().windowManager.currentWindowMetrics.bounds.width()
        else DisplayMetrics().also { requireActivity().windowManager.defaultDisplay.getMetrics(it) }.widthPixels
    }
    private val height by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) requireActivity().windowManager.currentWindowMetrics.bounds.height()
        else DisplayMetrics().also { requireActivity().windowManager.defaultDisplay.getMetrics(it) }.heightPixels
    }
    /**
     * A single Preview kept for the fragment's life, so startCamera can test whether it is already
     * bound and each unbind step can clear its surface.
     */
    private val preview  by lazy { Preview.Builder().setTargetResolution(Size(720, 1280)).build() }

    /**
     * Set in onCreateView, before onViewCreated may launch the capture-consent intent that needs
     * it.
     */
    private lateinit var projectionManager: MediaProjectionManager

    /**
     * On a local SecurityExceptionAddress broadcast, recording stops and the screen jumps to the
     * review layout, with finish enabled only if the file already holds data.
     */
    private val mediaBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if(intent?.action == "SecurityExceptionAddress") {
                stopService()
                binding.capturedLayout.visibility = View.VISIBLE
                binding.startButton.visibility = View.GONE
                enableFinishButton()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddressScanBinding.inflate(inflater, container, false)
        initMediaRecorder()
        // Registered here and unregistered in onDetach; the filter accepts only the
        // SecurityExceptionAddress action.
        context?.let { LocalBroadcastManager.getInstance(it).apply { registerReceiver(mediaBroadcastReceiver, IntentFilter().apply { addAction("SecurityExceptionAddress") }) } }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context as StartActivity).hideStatusBar(false)
        cameraProviderFuture = ProcessCameraProvider.getInstance(view.context)
        // Back press discards the recording: the file is deleted and the service stopped before
        // leaving the screen.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            addressVideoFile?.delete()
            stopService()
            findNavController().navigateUp()
        }
        // Every error first hides the progress overlay. Empty resets the nav graph to its start
        // destination with no arguments, 403 goes to handleForbiddenError, a slow connection shows
        // a retry dialog, and any other prototype shows its message through StartActivity.
        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            showProgress(false)
            event?.let { prototype ->
                activity?.let {
                    when {
                        prototype == ErrorEventPrototype.Empty -> findNavController().setGraph(findNavController().graph, null)
                        prototype == ErrorEventPrototype.HttpError.ErrorWithBody.Error403 -> handleForbiddenError()
                        prototype == ErrorEventPrototype.InterruptedIO -> {
                            val noticeErrorDialog = NoticeErrorDialog(requireContext(), requireContext().getString(R.string.attention), requireContext().getString(R.string.slow_internet), NoticeErrorDialog.ButtonText.TRY_AGAIN, false, NoticeErrorDialog.BackgroundColor.WHITE, false,
                                NoticeErrorDialog.ButtonText.CANCEL, {
                                    // This dialog callback restores the review layout, so finish
                                    // can be pressed again with the same photo and video.
                                    binding.capturedLayout.visibility = View.VISIBLE
                                    binding.startButton.visibility = View.GONE
                                }, {})
                            noticeErrorDialog.showDialog()
                            lastVisibleDialog = noticeErrorDialog
                        }
                        else -> (it as StartActivity).showEventDialog(prototype.getMessage(requireContext()), null)
                    }
                }
            }
        }
        // A false value only hides progress. On true, the video path is saved, the camera is
        // released on the main thread, a success event is logged and the flow moves to address
        // inputs.
        viewModel.addressPhotoVideo.observe(viewLifecycleOwner) { isPrepared ->
            showProgress(false)
            if (isPrepared) {
                context?.let { it.saveVideoRegistrationPath("${addressVideoFile!!.absolutePath}") }
                cameraProviderFuture.addListener({
                    cameraProviderFuture.get().unbindAll()
                    preview.setSurfaceProvider(null)
                }, ContextCompat.getMainExecutor(requireActivity()))
                AnalyticsUtil.sendEvent(AnalyticsUtil.CLICK_PHOTO_SUCCESS)
                findNavController().navigate(R.id.action_addressScanFragment_to_addressInputsFragment)
            }
        }
        // With camera permission already held, the flow goes straight to screen-capture consent;
        // otherwise onRequestPermissionsResult continues it.
        if (allPermissionsGranted()) initMediaRecorderSettings()
        else requestPermissions(
            REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS
        )
    }

    /**
     * Fades the progress frame over 200 ms; the binding's load flag changes only when the fade
     * ends.
     */
    private fun showProgress(show: Boolean) {
        binding.progressFrame.animate().setDuration(200L).alpha(if (show) 1f else 0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.setHasLoad(show)
                }
            })
    }

    /**
     * True only when every entry of REQUIRED_PERMISSIONS is granted, which here means the camera
     * permission alone.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(
            requireContext(), it
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Runs on the main thread once the provider future completes. If the preview is already bound
     * it returns early, so a repeat call after retry neither rebinds nor replaces the button
     * listener.
     */
    private fun startCamera() {
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            if (cameraProvider?.isBound(preview) == true) return@addListener
            // Analysis frames target half the screen size and keep only the latest image. The
            // analyzer runs on the executor thread, so it uses postValue, and picIncome always
            // holds the newest frame.
            imageAnalyzer = ImageAnalysis.Builder().setTargetResolution(Size(width / 2, height / 2)).setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build().apply {
                setAnalyzer(executor, SimpleAnalyzer(activity) { bitmap, rotation -> viewModel.picIncome.postValue(
                    PlainData(bitmap, rotation)
                ) })
            }
            // The frame is read 200 ms after the tap and only if one has arrived. Recording stops
            // at once, and finish is enabled according to the file size at that moment.
            binding.startButton.setOnClickListener {
                showProgress(true)
                binding.containerScan.postDelayed({ viewModel.picIncome.value?.let {
                    savePhoto(it.bitmap!!, it.rotation)
                    showProgress(false)
                }}, 200L)
                stopService()
                enableFinishButton()
            }
            // The surface is attached before binding, and unbindAll first drops any earlier use
            // cases, so the preview shows as soon as the back camera is bound.
            preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            try {
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build(), preview, imageAnalyzer)
            } catch (exc: Exception) { }
        }, ContextCompat.getMainExecutor(requireActivity()))
    }

    /**
     * Tears down everything the screen started: the video file, the recording service, the camera
     * binding and the receiver registered in onCreateView.
     */
    override fun onDetach() {
        super.onDetach()
        addressVideoFile?.delete()
        stopService()
        cameraProviderFuture.addListener({
            cameraProviderFuture.get().unbindAll()
            preview.setSurfaceProvider(null)
        }, ContextCompat.getMainExecutor(requireActivity()))
        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(mediaBroadcastReceiver) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_PERMISSIONS -> {
                // A denial hides the start button and shows the no-permissions text instead, so
                // the capture flow cannot begin.
                if (allPermissionsGranted()) initMediaRecorderSettings()
                else {
                    binding.startButton.visibility = View.GONE
                    binding.rulesText.visibility = View.VISIBLE
                    binding.rulesText.text = getString(R.string.no_permissions)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Refused consent for REQUEST_CODE_MEDIA leaves the screen; other request codes are
        // ignored.
        if(requestCode == REQUEST_CODE_MEDIA && resultCode == Activity.RESULT_OK) {
            // The file and its URI must exist before startService, because the service receives the
            // URI as a string extra. If creating the file fails, addressVideoFile stays null.
            addressVideoFile = try { createVideoFile() } catch (ex: IOException) { null }
            addressVideoFile?.let { addressVideoUri = FileProvider.getUriForFile(requireContext(), "by.com.bratetra.facesim.fileprovider", it) }
            startService(resultCode, data!!)
            // The camera starts on the view's next frame, and the start button becomes usable 3
            // seconds after consent.
            binding.viewFinder.post { startCamera() }
            binding.startButton.postDelayed({
                context?.let { binding.startButton.setTextColor(ContextCompat.getColor(it, R.color.colorWhite)) }
                binding.startButton.isEnabled = true
            }, 3000L)
        } else if(requestCode == REQUEST_CODE_MEDIA) findNavController().navigateUp()
    }

    /**
     * Rotates by the analyzer's rotation in degrees; for example, a 640x480 frame with rotation 90
     * becomes 480x640.
     */
    private fun savePhoto(bitmap: Bitmap, rotation: Int) {
        val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
        showPhotoLayout(Bitmap.createBitmap(bitmap, 0,0, bitmap.width, bitmap.height, matrix, true))
    }

    /**
     * Shows the full rotated photo for review but keeps a cropped copy for upload. For a 480x640
     * photo, the crop starts at (38, 128) and is 403x384. Also wires the finish and retry buttons
     * for this photo.
     */
    private fun showPhotoLayout(photo: Bitmap) {
        // Cuts 8% off the left and right and 20% off the top and bottom
        val croppedPhoto = Bitmap.createBitmap(photo, (photo.width * 0.08).roundToInt(), (photo.height * 0.20).roundToInt(), photo.width - (photo.width * 0.16).roundToInt(), photo.height - (photo.height * 0.40).roundToInt())
        binding.capturedLayout.visibility = View.VISIBLE
        binding.capturedFoto.setImageBitmap(photo)
        binding.startButton.visibility = View.GONE
        binding.startButton.isEnabled = false
        binding.startButton.setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabledColor))
        // Finish sends the cropped photo and the video path (null if no file was created) and
        // releases the camera. The outcome arrives through addressPhotoVideo or errorEvent.
        binding.finishButton.setOnClickListener {
            showProgress(true)
            binding.capturedLayout.visibility = View.GONE
            binding.startButton.visibility = View.VISIBLE
            viewModel.sendAddressPhotoVideo(croppedPhoto, addressVideoFile?.absolutePath)
            cameraProviderFuture.addListener({
                cameraProviderFuture.get().unbindAll()
                preview.setSurfaceProvider(null)
            }, ContextCompat.getMainExecutor(requireActivity()))
        }
        // Retry discards the video and asks for screen-capture consent again. onActivityResult
        // then creates a fresh file and starts the service, and the start button is re-enabled 3
        // seconds after the tap.
        binding.retryButton.setOnClickListener {
            binding.retryButton.postDelayed({
                context?.let { binding.startButton.setTextColor(ContextCompat.getColor(it, R.color.colorWhite)) }
                binding.startButton.isEnabled = true
            }, 3000L)
            addressVideoFile?.delete()
            initMediaRecorderSettings()
            binding.capturedLayout.visibility = View.GONE
            binding.startButton.visibility = View.VISIBLE
        }
    }

    private fun initMediaRecorder() {
        projectionManager = activity?.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
    }

    private fun initMediaRecorderSettings() {
        // The result comes back in onActivityResult under REQUEST_CODE_MEDIA.
        startActivityForResult(projectionManager.createScreenCaptureIntent(), REQUEST_CODE_MEDIA)
    }

    /**
     * Passes MediaProjectionService the ADDRESS type label, the consent result code and intent,
     * and the output URI as text.
     */
    private fun startService(resultCode: Int, data: Intent) {
        val serviceIntent = Intent(requireContext(), MediaProjectionService::class.java)
        serviceIntent.putExtra("type", "ADDRESS")
        serviceIntent.putExtra("code", resultCode)
        serviceIntent.putExtra("data", data)
        serviceIntent.putExtra("lastVideoUri", "$addressVideoUri")
        activity?.startService(serviceIntent)
    }

    /**
     * Called on every exit path; asking to stop a service that is not running has no effect.
     */
    private fun stopService() {
        val stopIntent = Intent(requireContext(), MediaProjectionService::class.java)
        requireActivity().stopService(stopIntent)
    }

    @Throws(IOException::class)
    private fun createVideoFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir: File = context?.getExternalFilesDir(Environment.DIRECTORY_MOVIES)!!
        return File.createTempFile("LIFE_SCREEN_${timeStamp}_", ".mp4", storageDir)
    }

    private fun enableFinishButton() {
        // The length is divided down to whole kilobytes before the comparison, so finish turns on
        // only from 1024 bytes: 1023 bytes gives 0.0 and 2048 gives 2.0. A null file counts as 0.
        val lengthKb = ((addressVideoFile?.length() ?: 0L) / 1024).toDouble()
        if(lengthKb > 0.1) {
            binding.finishButton.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorWhite))
            binding.finishButton.isEnabled = true
        } else {
            binding.finishButton.isEnabled = false
            binding.finishButton.setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabledColor))
        }
    }

    companion object {
        /**
         * Request code passed to requestPermissions and checked in onRequestPermissionsResult.
         */
        private const val REQUEST_CODE_PERMISSIONS =  10
    }
}
