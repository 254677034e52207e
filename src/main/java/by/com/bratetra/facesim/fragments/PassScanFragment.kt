/*
 * Runs a two-page identity-document scan. It asks for camera permission, then screen-capture
 * consent, records the session through MediaProjectionService and feeds CameraX frames to
 * ObjectDetectorHelper. onResults checks each detection's label, aspect ratio and position in the
 * recognition frame; after eight accepted frames it crops the document and hands it to
 * PassportViewModel. A null secondPageType marks the first page. Once it is set, the next crop
 * goes out as the second page, recording stops and the camera is unbound. The dataPage and
 * errorEvent observers then pick the next screen or show a dialog, while isHomeButtonTap and
 * canStopScreenVideo decide what onPause does.
 */
package by.com.bratetra.facesim.fragments

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.annotation.OptIn
import androidx.appcompat.content.res.AppCompatResources
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController

import by.com.bratetra.facesim.App
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.RegistrationType
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.databinding.FragmentPassScanBinding
import by.com.bratetra.facesim.dialogs.NoticeErrorDialog
import by.com.bratetra.facesim.getRegistrationType
import by.com.bratetra.facesim.imageanalizers.ObjectDetectorHelper
import by.com.bratetra.facesim.models.DocumentType
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype
import by.com.bratetra.facesim.saveVideoPassportPath
import by.com.bratetra.facesim.service.MediaProjectionService
import by.com.bratetra.facesim.util.rotateImage
import by.com.bratetra.facesim.viewmodels.PassportViewModel
import by.com.bratetra.facesim.viewmodels.PassportViewModelFactory

import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.math.max

import org.tensorflow.lite.task.vision.detector.Detection

private const val PASS_SCAN_TAG = "PASS_SCAN_FRAG"
/**
 * Request code for the screen-capture consent, matched in onActivityResult.
 */
const val REQUEST_CODE_MEDIA = 11
private const val REQUEST_CODE_PERMISSION = 10

/**
 * Implements DetectorListener so ObjectDetectorHelper reports back through onResults, onError and
 * onInitialized.
 */
class PassScanFragment : BaseFragment(), ObjectDetectorHelper.DetectorListener {

    /**
     * The factory calls requireContext(), so the view model must not be touched before the
     * fragment is attached.
     */
    private val viewModel: PassportViewModel by viewModels(
        factoryProducer = { PassportViewModelFactory(requireContext()) }
    )
    private lateinit var binding: FragmentPassScanBinding
    /**
     * Set in setUpCamera. onDetach checks isInitialized because permission or consent may have
     * been refused before the camera was ever set up.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private lateinit var projectionManager: MediaProjectionManager
    private var imageAnalyzer: ImageAnalysis? = null
    /**
     * Created in onActivityResult. The analyzer calls it, and that order holds because the camera
     * is only bound after the helper reports onInitialized.
     */
    private lateinit var objectDetectorHelper: ObjectDetectorHelper
    private var preview: Preview? = null
    /**
     * Created in onInitialized and shut down in onDestroyView if it exists.
     */
    private lateinit var cameraExecutor: ExecutorService
    private var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null

    /** Bitmap buffer */
    private var bitmapBuffer: Bitmap? = null

    /**
     * Lazily built barcode client for every format; only scanBarcodes uses it.
     */
    private val detector: BarcodeScanner by lazy {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
            .build()

        BarcodeScanning.getClient(options)
    }
    /**
     * Counts frames that passed every check in onResults. Rejected frames do not reset it, so
     * accepted frames need not be consecutive; reaching 8 triggers a send.
     */
    var pageCounter = 0
    /**
     * True while a crop is being sent. It blocks further sends and freezes the frame image in
     * updateFrameState until stopCallback clears it.
     */
    var scanned = false
    /**
     * Set only when the second page is accepted; the dataPage observer uses it to choose among the
     * address screens.
     */
    private var isBelarus = false
    /**
     * onPause navigates up only while this is true. Each path here that leaves the screen itself
     * clears it first, so onPause does not navigate a second time.
     */
    private var isHomeButtonTap = true
    /**
     * True from the start of recording until the second page is sent. While true, onPause stops
     * the recording service and deletes the file.
     */
    private var canStopScreenVideo = false
    /**
     * The first-page crop; only whether it is null is read, by the timeout in onInitialized.
     */
    private var firstImage: Bitmap? = null
    private var videoFile: File? = null
    private var lastVideoUri: Uri? = null
    /**
     * Filled by createVideoFile and read by sendVideo and saveVideoPassportPath; empty until a
     * file exists.
     */
    private var videoPath: String = ""
    /**
     * Makes sendPassRecognize call stopService at most once per recording.
     */
    private var isStartRecording = false
    /**
     * Detector labels accepted while secondPageType is null. Afterwards the label must map through
     * DocumentType.networkToDocument to one of the expected second-page types.
     */
    private val networksTypes = listOf(
        "rb_33",
        "rb_31",
        "identification_card_31",
        "identification_card_33",
        "resedence_rb_31",
        "resedence_rb_33",
        "resedence_rb_new_type_31",
        "resedence_rb_new_type_33",
    )
    /**
     * Drawable that rotateImage animates on passportPage after the first page succeeds.
     */
    private val downImage: Drawable? by lazy {
        AppCompatResources.getDrawable(requireActivity(), R.drawable.niznee_back)
    }
    /**
     * Code of the drawable last set on the recognition frame, 0 before any. updateFrameState
     * compares against it so the same image is not set again on every frame.
     */
    private var state = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPassScanBinding.inflate(inflater, container, false)
        // Paired with unregisterReceiver in onDetach. The receiver handles the
        // "SecurityExceptionPassport" local broadcast.
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(
                mediaBroadcastReceiver,
                IntentFilter().apply {
                    addAction("SecurityExceptionPassport")
                }
            )
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context as StartActivity).hideStatusBar()
        // Must run before initMediaRecorderSettings, which reads projectionManager. That happens
        // later in this method or in the permission callback.
        initMediaRecorder()
        // Back is an in-app exit, so isHomeButtonTap is cleared first. When a second page is
        // expected, back goes to the pre-scan screen for the registration type (eSIM check or
        // pre-bar-scan) instead of popping.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            isHomeButtonTap = false
            if (viewModel.secondPageType != null) {
                if (context?.getRegistrationType() == RegistrationType.ESIM) {
                    findNavController().navigate(R.id.action_passScanFragment_to_checkEsimFragment)
                } else {
                    findNavController().navigate(R.id.action_passScanFragment_to_preBarScanFragment)
                }
            } else {
                findNavController().navigateUp()
            }
        }
        // Routes on the recognition verdict for each page result; progress is hidden first in
        // every case.
        viewModel.dataPage.observe(viewLifecycleOwner) {
            showProgress(false)
            when (it.neuroRecognitionResult) {
                "SUCCESS" -> {
                    // Navigation needs a second page, a non-empty documentPage and a recording
                    // over 200 KB. Otherwise SUCCESS only hides progress. The video is sent before
                    // any navigation.
                    if (viewModel.secondPageType != null && !it.documentPage.isNullOrEmpty() && isVideoValid()) {
                        viewModel.sendVideo(videoPath)
                        // The video path is saved and the pre-address screen is shown when the
                        // expected types include one of these four. Other Belarus cases go to
                        // address inputs, and non-Belarus cases go to face scan.
                        if (isBelarus && (
                                    viewModel.secondPageType?.contains(DocumentType.PASSPORT_BY_33) == true ||
                                            viewModel.secondPageType?.contains(DocumentType.PASSPORT_BY_31) == true ||
                                            viewModel.secondPageType?.contains(DocumentType.RESIDENT_BY_33) == true ||
                                            viewModel.secondPageType?.contains(DocumentType.RESIDENT_BY_31) == true
                                    )
                        ) {
                            context?.let { it.saveVideoPassportPath(videoPath) }
                            findNavController().navigate(R.id.action_passScanFragment_to_preAddressFragment)
                        } else if (isBelarus) {
                            findNavController().navigate(R.id.action_passScanFragment_to_addressInputsFragment)
                        } else {
                            findNavController().navigate(R.id.action_passScanFragment_to_preFaceScanFragment)
                        }
                    }
                }
                "FAIL" -> {
                    // Retry closes the dialog and keeps scanning; cancel navigates up. The flag is
                    // cleared so onPause does not also navigate.
                    isHomeButtonTap = false
                    NoticeErrorDialog(
                        requireContext(),
                        getString(R.string.error),
                        getString(R.string.passport_scan_fail),
                        NoticeErrorDialog.ButtonText.RETRY,
                        false,
                        NoticeErrorDialog.BackgroundColor.WHITE,
                        false,
                        NoticeErrorDialog.ButtonText.CANCEL,
                        { findNavController().navigateUp() },
                        {}
                    ).also { dialog ->
                        dialog.showDialog()
                        lastVisibleDialog = dialog
                    }
                }
                "FAIL_YOUNGUSER" -> {
                    isHomeButtonTap = false
                    NoticeErrorDialog(
                        requireContext(),
                        getString(R.string.attention),
                        getString(R.string.passport_scan_young),
                        NoticeErrorDialog.ButtonText.RETRY,
                        false,
                        NoticeErrorDialog.BackgroundColor.WHITE,
                        false,
                        NoticeErrorDialog.ButtonText.CANCEL,
                        { findNavController().navigateUp() },
                        {}
                    ).also { dialog ->
                        dialog.showDialog()
                        lastVisibleDialog = dialog
                    }
                }
                "FAIL_EXPIREDDOCUMENT" -> {
                    isHomeButtonTap = false
                    NoticeErrorDialog(
                        requireContext(),
                        getString(R.string.error),
                        getString(R.string.expired_doc),
                        NoticeErrorDialog.ButtonText.RETRY,
                        false,
                        NoticeErrorDialog.BackgroundColor.WHITE,
                        false,
                        NoticeErrorDialog.ButtonText.CANCEL,
                        {
                            findNavController().navigateUp()
                        },
                        {}
                    ).also { dialog ->
                        dialog.showDialog()
                        lastVisibleDialog = dialog
                    }
                }
            }
        }
        // Null events, and events arriving while no activity is attached, are ignored. Every
        // handled event marks the flow unsuccessful through ApiRequest.setSuccessfulFlow(false).
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            showProgress(false)
            if (it != null && activity != null) {
                when (it) {
                    ErrorEventPrototype.Empty -> {
                        findNavController().run {
                            // Setting the current graph again rebuilds the back stack from its
                            // start destination.
                            setGraph(graph, null)
                        }
                    }
                    ErrorEventPrototype.HttpError.ErrorWithBody.Error403 -> {
                        handleForbiddenError()
                    }
                    else -> {
                        // The dialog is shown and the screen is popped immediately, without
                        // waiting for OK.
                        NoticeErrorDialog(
                            requireContext(),
                            getString(R.string.error),
                            getString(R.string.no_pass_data_received),
                            NoticeErrorDialog.ButtonText.OK,
                            false,
                            NoticeErrorDialog.BackgroundColor.WHITE,
                            false,
                            NoticeErrorDialog.ButtonText.CANCEL,
                            {},
                            {}
                        ).also { dialog ->
                            dialog.showDialog()
                            lastVisibleDialog = dialog
                        }
                        isHomeButtonTap = false
                        findNavController().navigateUp()
                    }
                }
                ApiRequest.setSuccessfulFlow(false)
            }
        }

        // Camera permission comes first, and the capture-consent request follows here or in
        // onRequestPermissionsResult. On Android 13 and later the notification permission is
        // requested in the same prompt.
        if (allPermissionsGranted()) {
            initMediaRecorderSettings()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.POST_NOTIFICATIONS
                    ),
                    REQUEST_CODE_PERMISSION
                )
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    REQUEST_CODE_PERMISSION
                )
            }
        }
    }

    /**
     * Once recording has started, any pause stops the recording service and deletes the file. If
     * no in-app path has cleared isHomeButtonTap first (back press, error dialogs, the no-page
     * timeout, the security broadcast), the screen is also closed.
     */
    override fun onPause() {
        super.onPause()
        if (canStopScreenVideo) {
            stopService()
            deleteVideo()
            if (isHomeButtonTap) {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Unbinding goes through the future's listener on the main executor, so it also runs if the
     * provider was still loading.
     */
    override fun onDetach() {
        super.onDetach()
        if (::cameraProviderFuture.isInitialized) {
            cameraProviderFuture.addListener(
                {
                    cameraProviderFuture.get().unbindAll()
                    preview?.setSurfaceProvider(null)
                },
                ContextCompat.getMainExecutor(requireActivity())
            )
        }
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(mediaBroadcastReceiver)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only created in onInitialized, so the check covers screens left before the detector was
        // ready.
        if (::cameraExecutor.isInitialized) {
            cameraExecutor.shutdown()
        }
    }

    @SuppressLint("Recycle")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // REQUEST_CODE_MEDIA is the screen-capture consent started in initMediaRecorderSettings.
        // Refusing it leaves the screen.
        if (requestCode == REQUEST_CODE_MEDIA && resultCode == Activity.RESULT_OK) {
            // If creating the file fails, videoFile and lastVideoUri stay null, recording still
            // starts, and isVideoValid returns false.
            videoFile = try {
                createVideoFile()
            } catch (ex: IOException) {
                null
            }
            videoFile?.let {
                // getUriForFile throws IllegalArgumentException if no FileProvider with this
                // authority covers the directory.
                lastVideoUri = FileProvider.getUriForFile(
                    requireContext(),
                    "by.com.bratetra.facesim.fileprovider",
                    it
                )
            }
            // data!! requires the consent result to carry an intent; it is passed to the service
            // as the "data" extra.
            startService(resultCode, data!!)
            canStopScreenVideo = true
            // The detector is created only after consent, and its onInitialized callback is what
            // sets up the camera. No frames are analysed before recording starts.
            objectDetectorHelper = ObjectDetectorHelper(
                context = requireContext(),
                objectDetectorListener = this
            )
            if (!isStartRecording) {
                isStartRecording = true
            }
        } else if (requestCode == REQUEST_CODE_MEDIA) {
            findNavController().navigateUp()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // REQUEST_CODE_PERMISSION is the code used by requestPermissions above.
        if (REQUEST_CODE_PERMISSION != requestCode) {
            return
        }

        if (allPermissionsGranted()) {
            initMediaRecorderSettings()
        }
    }

    /** Initialize CameraX, and prepare to bind the camera use cases  */
    private fun setUpCamera() {
        // The provider arrives asynchronously; binding happens in the listener on the main thread
        // once it is ready.
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            {
                // CameraProvider
                cameraProvider = cameraProviderFuture.get()

                // Build and bind the camera use cases
                bindCameraUseCases()
            },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    /** Declare and bind preview, capture and analysis use cases */
    @SuppressLint("UnsafeOptInUsageError")
    private fun bindCameraUseCases() {

        // CameraProvider
        val cameraProvider = cameraProvider
            ?: throw IllegalStateException("Camera initialization failed.")

        // CameraSelector - makes assumption that we're only using the back camera
        val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()

        // Preview. Only using the 4:3 ratio
        preview = Preview.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .setTargetRotation(binding.viewFinder.display.rotation)
            .build()

        // ImageAnalysis. Using RGBA 8888
        imageAnalyzer =
            ImageAnalysis.Builder()
                .setTargetResolution(Size(960, 1280))
                .setTargetRotation(binding.viewFinder.display.rotation)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
                .build()
                // The analyzer can then be assigned to the instance
                .also {
                    // Runs on cameraExecutor one frame at a time, and KEEP_ONLY_LATEST drops
                    // frames that arrive while detect is busy. The buffer is sized from the first
                    // frame and reused for all later frames.
                    it.setAnalyzer(cameraExecutor) { image ->
                        if (bitmapBuffer == null) {
                            // The RGB image buffer is initialized only once
                            // the analyzer has started running
                            bitmapBuffer = Bitmap.createBitmap(
                                image.width,
                                image.height,
                                Bitmap.Config.ARGB_8888
                            )
                        }

                        // objectDetectorHelper is set in onActivityResult, before this analyzer
                        // can be bound.
                        bitmapBuffer?.let { buffer -> objectDetectorHelper.detect(image, buffer) }
                    }
                }

        // Must unbind the use-cases before rebinding them
        cameraProvider.unbindAll()

        // Binding to this fragment's lifecycle makes CameraX start and stop with it. A failure is
        // only logged and leaves the screen without preview or analysis.
        try {
            // A variable number of use-cases can be passed here -
            // camera provides access to CameraControl & CameraInfo
            camera = cameraProvider.bindToLifecycle(
                this, cameraSelector, preview, imageAnalyzer
            )
            // Attach the viewfinder's surface provider to preview use case
            preview?.setSurfaceProvider(binding.viewFinder.surfaceProvider)
        } catch (exc: Exception) {
            Log.e("Moi", "Use case binding failed", exc)
        }
    }

    /**
     * All view work is posted with runOnUiThread, and nothing happens if the activity is gone.
     */
    override fun onResults(
        results: MutableList<Detection>?,
        image: Bitmap,
        imageHeight: Int,
        imageWidth: Int,
        rotation: Int
    ) {
        activity?.runOnUiThread {
            val recognitionFrame = binding.recognitionFrame

            // scaleFactor maps image pixels to recognition-frame pixels using the larger ratio.
            // For example, a 1000×800 frame over a 500×400 image gives 2 and 2, so the scale is 2.
            val widthScale = recognitionFrame.width * 1f / imageWidth
            val heightScale = recognitionFrame.height * 1f / imageHeight

            val scaleFactor = max(widthScale, heightScale)

            // Tolerances are 8.5% of frame height for vertical centring and 8.5% of frame width at
            // each side; in the example, 68 and 85.
            val border = recognitionFrame.height * 0.085f
            val rightBorder = recognitionFrame.width * 0.085f
            val leftBorder = 0F
            val rightDocBorder = recognitionFrame.width.toFloat()

            if (results.isNullOrEmpty()) {
                updateFrameState(recognitionFrame, false)
                return@runOnUiThread
            }

            // Only the first detection and its first category are considered.
            val box = results.first().boundingBox
            val categorie = results.first().categories[0]
            // Before the first page any listed label counts. Afterwards the mapped DocumentType
            // must be among the expected second-page types.
            val isScanDoc =
                if (networksTypes.contains(categorie.label) && viewModel.secondPageType == null) true else
                    (viewModel.secondPageType?.contains(DocumentType.networkToDocument(categorie.label)) == true)
            // The box ratio must lie in 1.32..1.62. A 450×300 box gives 1.5 and passes, and a
            // square box gives 1.0 and fails.
            val relation = (box.width() / box.height()).toDouble()
            if (relation !in (1.32..1.62) || !isScanDoc) {
                updateFrameState(recognitionFrame, false)
                return@runOnUiThread
            }

            // Box edges converted to frame pixels.
            val docLeftBorder = box.left * scaleFactor
            val docRightBorder = box.right * scaleFactor
            val docTopBorder = box.top * scaleFactor
            val docBottomBorder = box.bottom * scaleFactor

            // The document must span the frame width and be centred vertically. In the example the
            // left edge must be in 0..85, the right edge in 915..1000, and the gap below within 68
            // of the gap above. A box 20..470 by 50..350 scales to 40..940 by 100..700, giving
            // gaps of 100 and 100, so it passes.
            if (docLeftBorder !in leftBorder..rightBorder ||
                docRightBorder !in (recognitionFrame.width - rightBorder..rightDocBorder) ||
                  (recognitionFrame.height - docBottomBorder) !in (docTopBorder-border..docTopBorder+border)) {
                updateFrameState(recognitionFrame, false)
                return@runOnUiThread
            }
            updateFrameState(recognitionFrame, true)
            // At 8 accepted frames the crop is sent once; scanned stops further sends until it is
            // cleared.
            pageCounter++
            if (pageCounter >= 8 && !scanned) {
                scanned = true
                val documentType = DocumentType.networkToDocument(categorie.label)
                // The whole frame is rotated by rotation first. The crop then takes the box in
                // pixels of the rotated bitmap, without scaleFactor.
                val rotatedImage = Bitmap.createBitmap(
                    image,
                    0,
                    0,
                    image.width,
                    image.height,
                    Matrix().apply { postRotate(rotation.toFloat()) },
                    true
                )
                // createBitmap throws IllegalArgumentException if the box extends past the rotated
                // bitmap.
                val cropedBitmap = Bitmap.createBitmap(
                    rotatedImage,
                    box.left.toInt(),
                    box.top.toInt(),
                    box.width().toInt(),
                    box.height().toInt()
                )
                // The callback resets the counter and flag so a new crop can be taken.
                // sendPassRecognize calls it only after the first page succeeds.
                sendPassRecognize(cropedBitmap, documentType) {
                    scanned = false
                    pageCounter = 0
                }
            }
        }
    }

    /**
     * Detector errors are shown as a short toast on the UI thread.
     */
    override fun onError(error: String) {
        activity?.runOnUiThread {
            Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The executor is created before the camera so the analyzer has a thread to run on. Setup
     * waits for viewFinder to be laid out because bindCameraUseCases reads its display rotation.
     */
    override fun onInitialized() {
        // Initialize our background executor
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Wait for the views to be properly laid out
        binding.viewFinder.post {
            // Set up the camera and its use cases
            setUpCamera()
        }
        // If no first page has been captured by the timeout after the detector is ready, and the
        // view and a foreground activity still exist, the screen leaves.
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            if (view != null && App.foregroundActivityRef != null) {
                if (firstImage == null) {
                    isHomeButtonTap = false
                    findNavController().navigateUp()
                }
            }
        }, SERVER_TIME_OUT)
    }

    @OptIn(ExperimentalGetImage::class)
    private fun scanBarcodes(image: InputImage, imageProxy: ImageProxy) {
        // Closing imageProxy in the completion listener releases the frame whether processing
        // succeeded or failed.
        detector.process(image)
            .addOnSuccessListener {

            }
            .addOnFailureListener {
                // On failure the rules text shows an error, but only while the fragment is
                // attached.
                if (context != null) {
                    binding.rulesText.text = getString(R.string.req_error_fatal)
                }
            }
            .addOnCompleteListener {
                try {
                    imageProxy.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    /**
     * Fades the progress overlay over 200 ms.
     */
    private fun showProgress(show: Boolean) {
        binding.progressFrame.animate()
            .setDuration(200)
            .alpha(if (show) 1F else 0F)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // hasSave follows show only when the fade ends.
                    binding.hasSave = show
                }
            })
    }

    private fun initMediaRecorder() {
        // Requires an attached activity, because a null one makes the cast throw.
        projectionManager = activity?.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
    }

    private fun initMediaRecorderSettings() {
        // The user's answer returns in onActivityResult under REQUEST_CODE_MEDIA.
        val intent = projectionManager.createScreenCaptureIntent()
        startActivityForResult(intent, REQUEST_CODE_MEDIA)
    }

    /**
     * Gates the capture-consent request on the camera permission.
     */
    private fun allPermissionsGranted() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    } else {
        ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Does nothing while scanned is true, so the image stays as it was when the crop was sent.
     * Branches are tried in order and the first true one wins.
     */
    private fun updateFrameState(view: ImageView, isGot: Boolean) {
        with(view) {
            if (!scanned) {
                when {
                    // Each branch also requires state to differ from its code, so a drawable is
                    // only set when the image changes.
                    viewModel.secondPageType?.contains(DocumentType.PASSPORT_BY_31) == true && isGot && state != 3101 -> {
                        setImageResource(R.drawable.passport_31_success)
                        state = 3101
                    }
                    viewModel.secondPageType?.contains(DocumentType.PASSPORT_BY_31) == true && !isGot && state != 311 -> {
                        setImageResource(R.drawable.passport_31)
                        state = 311
                    }
                    viewModel.secondPageType?.first() == DocumentType.IDCARD_BY_BACK && isGot && state != 3102 -> {
                        setImageResource(R.drawable.id_card_31_success)
                        state = 3102
                    }
                    viewModel.secondPageType?.first() == DocumentType.IDCARD_BY_BACK && !isGot && state != 312 -> {
                        setImageResource(R.drawable.id_card_31)
                        state = 312
                    }
                    viewModel.secondPageType?.first() == DocumentType.BIO_RESIDENT_BY_BACK && isGot && state != 3103 -> {
                        setImageResource(R.drawable.resident_new_31_success)
                        state = 3103
                    }
                    viewModel.secondPageType?.first() == DocumentType.BIO_RESIDENT_BY_BACK && !isGot && state != 313 -> {
                        setImageResource(R.drawable.resident_new_31)
                        state = 313
                    }
                    viewModel.secondPageType?.contains(DocumentType.RESIDENT_BY_31) == true && isGot && state != 3104 -> {
                        setImageResource(R.drawable.resident_old_31_success)
                        state = 3104
                    }
                    viewModel.secondPageType?.contains(DocumentType.RESIDENT_BY_31) == true && !isGot && state != 314 -> {
                        setImageResource(R.drawable.resident_old_31)
                        state = 314
                    }
                    // This branch also covers the first page, where secondPageType is null.
                    viewModel.secondPageType?.contains(DocumentType.PASSPORT_BY_33) == true ||
                            viewModel.secondPageType?.contains(DocumentType.IDCARD_BY_FRONT) == true ||
                            viewModel.secondPageType?.contains(DocumentType.RESIDENT_BY_33) == true ||
                            viewModel.secondPageType?.contains(DocumentType.BIO_RESIDENT_BY_FRONT) == true ||
                            viewModel.secondPageType == null -> {
                        if (isGot && state != 330) {
                            setImageResource(R.drawable.main_33_success)
                            state = 330
                        } else if (!isGot && state != 33) {
                            setImageResource(R.drawable.main_33)
                            state = 33
                        }
                    }
                    else -> { }
                }
            }
        }
    }

    /**
     * secondPageType chooses the path. When it is null, the crop is sent as the detected type.
     * Otherwise recording stops and the crop is sent as the first expected second-page type.
     */
    private fun sendPassRecognize(image: Bitmap, type: DocumentType, stopCallback: () -> Unit) {
        if (viewModel.secondPageType == null) {
            // Recording the crop stops the timeout in onInitialized from closing the screen.
            firstImage = image
            showProgress(true)
            viewModel.sendPassportPage(image, type) { isSuccess, _ ->
                showProgress(false)
                when (isSuccess) {
                    true -> {
                        with(binding) {
                            // The view and activity are checked because the callback may arrive
                            // after the view is gone.
                            if (view != null && App.foregroundActivityRef != null) {
                                passportPage.isVisible = true
                                downImage?.let {
                                    rotateImage(
                                        it,
                                        passportPage,
                                        requireContext().resources.displayMetrics.density
                                    )
                                }
                            }
                            // After 1800 ms it names the next page from secondPageType, hides the
                            // animation and calls stopCallback so scanning resumes.
                            android.os.Handler(Looper.getMainLooper()).postDelayed({
                                if (view != null && App.foregroundActivityRef != null) {
                                    nextPageTv.text =
                                        getString(
                                            R.string.now_process,
                                            DocumentType.textByDocumentType(
                                                viewModel.secondPageType,
                                                resources
                                            )
                                        )
                                    nextPageText.isVisible = true
                                    passportPage.isVisible = false

                                    stopCallback()
                                }
                            }, 1800)
                        }
                    }
                    false -> {
                    }
                }
            }
        } else {
            showProgress(true)
            // Cleared before upload so that a pause no longer stops the service or deletes the
            // video that sendVideo needs later.
            canStopScreenVideo = false
            if (isStartRecording) {
                isStartRecording = false
                stopService()
            }
            // Falls back to the detected type only if secondPageType became null meanwhile.
            val docToSend = (viewModel.secondPageType?.first() ?: type)
            viewModel.sendPassportPage(image, docToSend) { isSuccess, _ ->
                showProgress(false)
                when (isSuccess) {
                    true -> {
                        pageCounter = 0
                        isBelarus = true
                        // Once the second page is accepted the camera is unbound; navigation is
                        // left to the dataPage observer.
                        cameraProviderFuture.addListener(
                            {
                                cameraProviderFuture.get().unbindAll()
                                preview?.setSurfaceProvider(null)
                            },
                            ContextCompat.getMainExecutor(requireActivity())
                        )
                    }
                    false -> {
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun createVideoFile(): File {
        // Create a video file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
            Date()
        )
        // Files go in the app-specific Movies directory; !! throws if the fragment is detached.
        val storageDir: File = context?.getExternalFilesDir(Environment.DIRECTORY_MOVIES)!!
        // createTempFile inserts a random part between prefix and suffix, so two files created in
        // the same second still get distinct names.
        return File.createTempFile(
            "LIFE_SCREEN_${timeStamp}_", /* prefix */
            ".mp4", /* suffix */
            storageDir /* directory */
        ).apply {
            // Side effect: videoPath is updated whenever a file is created.
            videoPath = absolutePath
        }
    }

    /**
     * The size is compared in whole KB. For example, 204800 bytes gives 200, which is not over 200
     * and fails, while 205824 bytes gives 201 and passes; no file counts as 0.
     */
    private fun isVideoValid() = ((videoFile?.length() ?: 0L) / 1024) > 200L

    /**
     * On this broadcast the screen leaves. isHomeButtonTap is cleared so the following onPause
     * does not navigate again.
     */
    private val mediaBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                "SecurityExceptionPassport" -> {
                    isHomeButtonTap = false
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Hands the consent result and target URI to the service; "type" tells it this is the passport
     * recording.
     */
    private fun startService(resultCode: Int, data: Intent) {
        context?.let {
            val startIntent = Intent(it, MediaProjectionService::class.java)
            startIntent.putExtra("type", "PASSPORT")
            startIntent.putExtra("code", resultCode)
            startIntent.putExtra("data", data)
            // When file creation failed, lastVideoUri is null and the extra is the text "null".
            startIntent.putExtra("lastVideoUri", lastVideoUri.toString())
            activity?.startService(startIntent)
        }
    }

    /**
     * The intent only names the service component, which is all stopService needs.
     */
    private fun stopService() {
        context?.let {
            val startIntent = Intent(it, MediaProjectionService::class.java)
            requireActivity().stopService(startIntent)
        }
    }

    /**
     * The result of delete is ignored, and videoFile and videoPath stay set afterwards.
     */
    private fun deleteVideo() {
        videoFile?.let {
            it.delete()
        }
    }

    companion object {
        /**
         * In milliseconds: 60 seconds.
         */
        const val SERVER_TIME_OUT: Long = 60000
    }

}
