/*
 * Runs a back-camera barcode scan that turns the first accepted code into an offer lookup and then
 * navigates to the offer screen. Camera frames go from the analysis use case to scanBarcodes,
 * which either rejects a code with a dialog, shows an error and rescans, or passes the digits to
 * setBarcodeOffer with a language code taken from the device locale. The view model's offerData
 * and errorEvent streams finish each lookup, and both can restart scanning through startCamera.
 * The scanned flag and the shared cameraProviderFuture link these steps, and the camera is bound
 * once and then reused across rescans.
 */
package by.com.bratetra.facesim.fragments

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.databinding.FragmentBarScanBinding
import by.com.bratetra.facesim.dialogs.NoticeErrorDialog
import by.com.bratetra.facesim.imageanalizers.ImageAnalyzer
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype
import by.com.bratetra.facesim.util.AnalyticsUtil
import by.com.bratetra.facesim.viewmodels.BarCodeViewModel

import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

import velbelia.setBarcodeOffer

import java.util.concurrent.Executors

/**
 * Holds the camera use cases, scan state and view-model observers for the barcode screen, and
 * releases the camera on success and on detach.
 */
class BarScanFragment : BaseFragment() {

    /**
     * Created inside startCamera before the analyzer is set, so scanBarcodes never runs before it
     * is assigned.
     */
    private lateinit var detector: BarcodeScanner

    private val viewModel by lazy {
        ViewModelProvider(this).get(BarCodeViewModel::class.java)
    }

    lateinit var binding: FragmentBarScanBinding

    private val preview by lazy {
        Preview.Builder().build()
    }

    private val recognizer by lazy {
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    }



    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    /**
     * Lets only one detection per scan round through: it is set on the first non-empty result and
     * reset only by startCamera, so frames already in flight are ignored.
     */
    private var scanned = false

    private val REQUIRED_PERMISSIONS:Array<String> = arrayOf(Manifest.permission.CAMERA)

    /**
     * Runs all frame analysis on one background thread, so frames are handled one at a time;
     * onDetach shuts it down.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * These defaults apply only when context is null in onViewCreated; otherwise both are
     * overwritten there.
     */
    private var locale: String = "ru"
    private var language: String = "RUS"


    companion object {

        /**
         * Matched in onRequestPermissionsResult to pick out the camera permission reply.
         */
        private val REQUEST_CODE_PERMISSIONS = 10

    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBarScanBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context as StartActivity).hideStatusBar(false)


        context?.let {
            locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                it.resources.configuration.locales[0].language
            } else {
                it.resources.configuration.locale.language
            }
        }

        // Maps the locale to the code sent with the barcode, for example "be" gives "BLR" and "de"
        // falls through to "ENG".
        language = when(locale) {
            "ru" -> "RUS"
            "be" -> "BLR"
            else -> "ENG"
        }


        // The same future is reused by startCamera, the offer observer and onDetach, so its
        // listeners run after the provider is ready whatever their order.
        cameraProviderFuture = ProcessCameraProvider.getInstance(view.context)

        // Any non-null error hides the progress overlay; a 403 goes to handleForbiddenError, and
        // any other error offers Retry, which resumes scanning, or Cancel, which goes back.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            showProgress(false)
            when (it) {
                null -> {}
                else -> {
                    if (activity != null) {
                        if (it == ErrorEventPrototype.HttpError.ErrorWithBody.Error403) {
                            handleForbiddenError()
                        } else {
                            val errorDialog = NoticeErrorDialog(requireContext(),requireContext().getString(
                                R.string.error2),
                                it.getMessage(requireContext()), NoticeErrorDialog.ButtonText.RETRY, false,
                                cancelButtonText = NoticeErrorDialog.ButtonText.CANCEL,
                                actionCancel = {activity?.onBackPressed()},
                                actionOk = {
                                    binding.viewFinder.post { startCamera() }
                                },
                                color = NoticeErrorDialog.BackgroundColor.WHITE,
                                cancelVisible = true)
                            errorDialog.showDialog()
                            lastVisibleDialog = errorDialog
                        }
                    }

                }
            }
        }

        // On an offer result the camera is unbound and the preview surface cleared before
        // navigating, and the emitted value is passed to the offer screen as its argument.
        viewModel.offerData.observe(viewLifecycleOwner) {
            showProgress(false)
            cameraProviderFuture.addListener({
                cameraProviderFuture.get().unbindAll()
                preview.setSurfaceProvider(null)
            }, ContextCompat.getMainExecutor(requireActivity()))
            findNavController().navigate(
                BarScanFragmentDirections.actionBarScanFragmentToOfferFragment(
                    it
                )
            )
        }

        // Without the permission, scanning starts only from onRequestPermissionsResult.
        if (allPermissionsGranted()) {
            binding.viewFinder.post { startCamera() }
        } else {
            requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS)
        }

    }


    private fun showProgress(hasLoad: Boolean) {

        // Fades the overlay over 200 ms and updates binding.hasLoad only at the end of the fade;
        // each call replaces the previous listener.
        binding.progressFrame.animate().setDuration(200).alpha(if (hasLoad) 1.0f else 0.0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.hasLoad = hasLoad
                }

            })
    }


    private fun allPermissionsGranted(): Boolean {
        // Returns false at the first permission not granted and true when the array is fully
        // checked.
        REQUIRED_PERMISSIONS.forEach {
            if (ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }


     /**
      * Starts a fresh scan round; when the camera is already bound it only resets the flag and
      * hint text, which is how retries resume without rebinding.
      */
     fun startCamera() {


        scanned = false

        binding.rulesText.setText(getString(R.string.keep_it_straight))

        cameraProviderFuture.addListener({


            val cameraProvider = cameraProviderFuture.get()

            // The preview's bound state shows whether the use cases already exist, so a rescan
            // never builds a second detector or analyzer.
            if (!cameraProvider.isBound(preview)) {

                val options = BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
                    .build()

                detector = BarcodeScanning.getClient(options)


                // Keeping only the latest frame drops frames while one is still being processed,
                // so detection lag does not pile up.
                val imageAnalysis = ImageAnalysis.Builder()
                    .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()


                imageAnalysis.setAnalyzer(executor, ImageAnalyzer { inputImage, imageProxy, _ ->

                    scanBarcodes(inputImage, imageProxy)

                })

                preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)

                try {
                    // Clears any earlier binding so bindToLifecycle does not fail on use cases
                    // already bound; a failure is only logged and leaves the camera unbound.
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(
                        this, CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build(),
                        preview, imageAnalysis)
                } catch (exc: Exception) {
                    Log.e("CAMERA_X_ERROR", "Use case binding failed", exc)
                }

            }

        }, ContextCompat.getMainExecutor(requireActivity()))
    }


    /**
     * Runs the detector on one frame; the ImageProxy must be closed when the task completes or the
     * analyzer gets no further frames.
     */
    fun scanBarcodes(image: InputImage, imageProxy: ImageProxy) {


        detector.process(image).addOnSuccessListener { barcodes ->

            if (!scanned) {


                if (barcodes.isNotEmpty()) {

                    // Set before any dialog or request so later frames cannot start a second one.
                    scanned = true

                    // Keeps digits only, so "AB-12 34" becomes "1234"; a null rawValue gives a
                    // null barcode.
                    val barcode = barcodes.first().rawValue?.filter {
                        it.isDigit()
                    }

                    // SIM card barcodes and anything other than Code 128 get the warning dialog
                    when {
                        // For digits "8935001", take(4) gives 8935, inside the range, so the
                        // dialog is shown; "1210..." matches through take(3) as 121. A null
                        // barcode makes every prefix test false, leaving only the format check.
                        barcode?.take(4)?.toIntOrNull() in 8931..8936
                                || barcode?.take(4)?.toIntOrNull() == 8938
                                || barcode?.take(4)?.toIntOrNull() == 8939
                                || barcode?.take(3)?.toIntOrNull() == 121
                                || barcode?.take(3)?.toIntOrNull() == 481
                                || barcodes.first().format != Barcode.FORMAT_CODE_128 -> {

                            val dialog = NoticeErrorDialog(
                                requireContext(),
                                requireContext().getString(R.string.attention),
                                requireContext().getString(R.string.sim_scan),
                                NoticeErrorDialog.ButtonText.OK,
                                true,
                                actionOk = {
                                    binding.viewFinder.postDelayed({
                                        // The flag stays true through the dialog and the
                                        // one-second delay, so no frame is handled until
                                        // startCamera runs.
                                        binding.viewFinder.post { startCamera() }
                                    }, 1000)
                                },cancelButtonText = NoticeErrorDialog.ButtonText.CANCEL,
                                color = NoticeErrorDialog.BackgroundColor.PINK, cancelVisible = false,
                                actionCancel = {
                                })

                            dialog.showDialog()
                            lastVisibleDialog = dialog


                        }
                        else -> {

                            // At most 18 digits are kept, few enough to always fit in a Long, so
                            // any non-empty digit string passes the check below.
                            val result = barcode?.take(18)
                            Log.d("BARCODE", result.toString())

                            // An empty or null result fails this check and goes to the error
                            // branch. The success path leaves scanned true with no restart; the
                            // offer or error observer handles what follows.
                            if (result?.toLongOrNull() != null) {
                                showProgress(true)
                                setBarcodeOffer(requireContext(), viewModel, result, language)
                                return@addOnSuccessListener
                            } else {
                                val rawResult =
                                    getString(R.string.req_error_bar)
                                // Records the error text under the result key before showing it
                                // and rescanning after one second.
                                AnalyticsUtil.sendEvent(AnalyticsUtil.SUCCESS_SCAN_CODE) {
                                    put("result", rawResult)
                                }
                                binding.rulesText.setText(rawResult)
                                binding.viewFinder.postDelayed({
                                    binding.viewFinder.post { startCamera() }
                                }, 1000)
                            }

                        }
                    }
                }

            }

        }
            .addOnFailureListener {
                // Skips the update when the fragment is no longer attached, since getString needs
                // a context.
                if (context != null) {
                    binding.rulesText.setText(getString(R.string.req_error_fatal))
                }

            }.addOnCompleteListener {

                // Closing in the complete listener frees the frame on both success and failure.
                try {
                    imageProxy.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

    }


    override fun onDetach() {
        super.onDetach()
        // Same release as on a successful offer, so the camera is not left bound to this fragment.
        // The analysis thread ends once no frame can reach it.
        cameraProviderFuture.addListener({
            cameraProviderFuture.get().unbindAll()
            preview.setSurfaceProvider(null)
            executor.shutdown()
        }, ContextCompat.getMainExecutor(requireActivity()))
    }

    /**
     * A denial only shows a message; scanning starts only when every required permission is
     * granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE_PERMISSIONS -> {
                if (allPermissionsGranted()) {
                    binding.viewFinder.post { startCamera() }
                } else {
                    binding.rulesText.setText(getString(R.string.no_permissions))
                }
            }
        }
    }

}
