/*
 * Runs a front-camera liveness check and sends one face photo to be compared. startCamera binds a
 * preview and an ML Kit analysis use case. Each analysed frame updates the per-eye blink state,
 * the hint text through detectionResult and the three frame tints. Once both eyes have blinked
 * while a single, straight, close face is in view, savePhoto mirrors and rotates the frame and
 * hands it to the view model. The view model answers through responseIncome, which leads either to
 * the success path or to a retry button that calls startCamera again, and through errorEvent. The
 * fields scanned, the eye colors and the probabilities are shared between startCamera's resets and
 * the analyzer callback.
 */
package by.com.bratetra.facesim.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.TransitionDrawable
import android.media.AudioManager
import android.media.Image
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowMetrics
import androidx.appcompat.content.res.AppCompatResources.getDrawable
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.databinding.FragmentFaceScanBinding
import by.com.bratetra.facesim.imageanalizers.YourFaceAnalyzer
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype
import by.com.bratetra.facesim.toBitmapNew
import by.com.bratetra.facesim.util.AnalyticsUtil
import by.com.bratetra.facesim.viewmodels.FaceScanViewModel
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs

class FaceScanFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so its LiveData are observed below and its sendAndCompare result
     * comes back through them.
     */
    private val viewModel: FaceScanViewModel by lazy {
        ViewModelProvider(this).get(FaceScanViewModel::class.java)
    }

    /**
     * A single Preview instance is kept so startCamera can ask the provider whether it is already
     * bound and skip rebuilding the pipeline.
     */
    private val preview: Preview by lazy {
        Preview.Builder().build()
    }

    lateinit var binding: FragmentFaceScanBinding
    /**
     * Whether detectionResult has recorded a face. It is only ever set inside detectionResult's
     * branch where faceR is true, so once true it stays true for this instance.
     */
    private var face = false
    /**
     * Set when a photo is sent so later frames cannot send another; startCamera clears it for a
     * retry.
     */
    var scanned = false
    /**
     * Counts non-matching responses for the life of this fragment instance; it is read on success
     * to decide the flag passed to ApiRequest.
     */
    private var mismatchCount = 0
    /**
     * The one thread the analyzer runs on; onDetach shuts it down after unbinding.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Checked by allPermissionsGranted and requested with REQUEST_CODE_PERMISSIONS when missing.
     */
    private val REQUIRED_PERMISSIONS = arrayOf(android.Manifest.permission.CAMERA)
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private lateinit var imageAnalyzer: ImageAnalysis
    private lateinit var detector: FaceDetector

    /**
     * Tints for the three frames. An eye color becomes PASSED_COLOR after a detected blink and
     * returns to PENDING_COLOR whenever the face is lost, tilted or too small, so both blinks must
     * happen within one stretch of good framing.
     */
    var smileColor = PENDING_COLOR
    var leftEyeColor = PENDING_COLOR
    var rightEyeColor = PENDING_COLOR

    /**
     * The last eye-open probabilities used as blink baselines. 0.0f means no baseline.
     * smileProbability is only ever reset.
     */
    var smileProbability = 0.0f
    var leftEyeProbability = 0.0f
    var rightEyeProbability = 0.0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Binding is kept in a lateinit field because every observer and the analyzer callback
        // write to it.
        FragmentFaceScanBinding.inflate(inflater, container, false).let {
            binding = it
            return it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider future is resolved lazily; each later use attaches a listener on the main
        // executor instead of blocking.
        cameraProviderFuture = ProcessCameraProvider.getInstance(view.context)

        // Any error hides the progress overlay and brings back the top hint that savePhoto hid.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            showProgress(false)
            binding.rulesTopText.visibility = View.VISIBLE
            it?.let { error ->
                activity?.let { activity ->
                    if (error == ErrorEventPrototype.Empty) {
                        // Re-setting the current graph returns navigation to its start
                        // destination.
                        findNavController().apply {
                            setGraph(graph, null)
                        }
                    } else if (error == ErrorEventPrototype.HttpError.ErrorWithBody.Error403) {
                        handleForbiddenError()
                    } else {
                        (activity as StartActivity)
                            .showEventDialog(error.getMessage(requireContext())) {
                                // Once the dialog callback runs, the camera is restarted, after
                                // the next layout pass of the view finder.
                                binding.viewFinder.post {
                                    startCamera()
                                }
                            }
                    }
                }
            }
        }

        viewModel.responseIncome.observe(viewLifecycleOwner) {
            showProgress(false)
            // Both VERIFY and SUCCESS count as a match; any other status takes the mismatch
            // branch.
            val verify = it.matchingStatus == "VERIFY"
            if (verify || it.matchingStatus == "SUCCESS") {//the same face
                val backBg =
                    getDrawable(requireContext(), R.drawable.camera_face_bg_blue)
                val backSuccess =
                    getDrawable(requireContext(), R.drawable.camera_face_bg_green)
                // Cross-fades from the blue to the green background over 1000 ms, which finishes
                // before the 1500 ms delayed block runs.
                val transitionBG = TransitionDrawable(arrayOf(backBg, backSuccess))
                binding.backgroundFrame.setBackground(transitionBG)
                transitionBG.startTransition(1000)

                binding.containerScan.postDelayed({
                    // A user who left the screen during the delay has detached the fragment.
                    context ?: return@postDelayed
                    // A sound plays only in normal ringer mode; silent and vibrate modes skip to
                    // the vibration.
                    val audio = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    when (audio.ringerMode) {
                        AudioManager.RINGER_MODE_NORMAL -> {
                            // MediaPlayer.create can return null, hence the safe calls; the player
                            // releases itself when playback completes.
                            val mp = MediaPlayer.create(
                                requireContext(),
                                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                            )
                            mp?.setOnCompletionListener {
                                mp.reset()
                                mp.release()
                            }
                            mp?.start()
                        }
                    }

                    // VibrationEffect exists from API 26; older devices use the duration-only
                    // call, both for 200 ms.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        (context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        //deprecated in API 26
                        (context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(200)
                    }

                    binding.rulesText.setText("")
                    binding.scanDone.visibility = View.VISIBLE
                    binding.scanning.visibility = View.INVISIBLE
                    AnalyticsUtil.sendEvent(AnalyticsUtil.SUCCESS_SCAN_FACE)
                    // Removing the analyzer first stops frame callbacks before the use cases are
                    // unbound.
                    imageAnalyzer.clearAnalyzer()
                    cameraProviderFuture.addListener(
                        {
                            cameraProviderFuture.get().unbindAll()
                            preview.setSurfaceProvider(null)
                        },
                        ContextCompat.getMainExecutor(requireActivity())
                    )
                    // Success after four or more mismatches, for example on the fifth try, passes
                    // false.
                    if (mismatchCount > 3)
                        ApiRequest.setSuccessfulFlow(false)
                    findNavController().navigate(R.id.action_faceScanFragment_to_preAgreementFragment)
                }, 1500)
            } else {
                // Each mismatch raises the count, e.g. the fourth mismatch makes it 4, so a later
                // success passes false.
                mismatchCount++
                val uncompared = getString(R.string.uncompared)
                AnalyticsUtil.sendEvent(AnalyticsUtil.SUCCESS_SCAN_FACE) {
                    put("result", uncompared)
                }
                val backError = getDrawable(requireContext(), R.drawable.ellipse_red)
                val backWhite = getDrawable(requireContext(), R.drawable.ellipse_white)
                val backErrorBg = getDrawable(requireContext(), R.drawable.camera_face_bg_black)
                val backBg = getDrawable(requireContext(), R.drawable.camera_face_bg_blue)
                binding.ellipseFrame.setBackground(backError)
                binding.backgroundFrame.setBackground(backErrorBg)
                binding.iconsLayout.visibility = View.INVISIBLE
                binding.scanning.visibility = View.INVISIBLE
                binding.errorText.visibility = View.VISIBLE
                binding.rulesText.setText("")
                binding.scanButton.visibility = View.VISIBLE
                // Each mismatch installs a new listener, which replaces the previous one, and
                // captures this mismatch's drawables for restoring the blue and white look.
                binding.scanButton.setOnClickListener {
                    AnalyticsUtil.sendEvent(AnalyticsUtil.CLICK_SCAN_FACE_RETURN)
                    binding.ellipseFrame.setBackground(backWhite)
                    binding.backgroundFrame.setBackground(backBg)
                    binding.iconsLayout.visibility = View.VISIBLE
                    binding.scanning.visibility = View.VISIBLE
                    binding.errorText.visibility = View.GONE
                    binding.scanButton.visibility = View.GONE
                    binding.viewFinder.post {
                        startCamera()
                    }
                }
            }
        }

        // With permission the camera starts after layout; otherwise the result arrives in
        // onRequestPermissionsResult.
        if (allPermissionsGranted()) {
            binding.viewFinder.post {
                startCamera()
            }
        } else {
            requestPermissions(
                REQUIRED_PERMISSIONS,
                REQUEST_CODE_PERMISSIONS
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (context as StartActivity).hideStatusBar(false)
    }

    private fun showProgress(show: Boolean) {
        // hasLoad changes only when the 200 ms fade ends, so bindings on it follow the animation
        // rather than the call.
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
     * True only if every entry of REQUIRED_PERMISSIONS, here just CAMERA, is granted.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(
            requireContext(), it
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Resets the scan state first, so a retry starts with no blinks and no baselines. When preview
     * is still bound, as after a mismatch, the setup block is skipped and the running analyzer
     * simply sees the reset fields.
     */
    fun startCamera() {
        val candidates = ArrayList<Boolean>()

        scanned = false
        smileColor = PENDING_COLOR
        leftEyeColor = PENDING_COLOR
        rightEyeColor = PENDING_COLOR

        smileProbability = 0.0f
        leftEyeProbability = 0.0f
        rightEyeProbability = 0.0f

        // Runs on the main thread once the provider is ready, so view and lifecycle calls inside
        // are on the UI thread.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            binding.rulesText.setText(getString(R.string.face_scan_rules))

            if (!cameraProvider.isBound(preview)) {
                // Classification is what supplies the eye-open probabilities used for blink
                // detection. A minimum face size of 0.5 asks ML Kit to look only for heads at
                // least half the image width.
                val options: FaceDetectorOptions =
                    FaceDetectorOptions.Builder()
                        .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                        .setClassificationMode(
                            FaceDetectorOptions.CLASSIFICATION_MODE_ALL
                        )
                        .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                        .setMinFaceSize(0.5f)
                        .build()
                detector = FaceDetection.getClient(options)

                // The window size in pixels is used as the analysis target resolution; API 30 and
                // later read window metrics, older versions the default display.
                val width: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val metrics: WindowMetrics = requireActivity().windowManager.currentWindowMetrics
                    metrics.bounds.width()
                } else {
                    val displayMetrics = DisplayMetrics()
                    requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                    displayMetrics.widthPixels
                }

                val height: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val metrics: WindowMetrics = requireActivity().windowManager.currentWindowMetrics
                    metrics.bounds.height()
                } else {
                    val displayMetrics = DisplayMetrics()
                    requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                    displayMetrics.heightPixels
                }

                // The resolution is a target that CameraX matches as closely as it can.
                // KEEP_ONLY_LATEST drops frames that arrive while one is being analysed.
                imageAnalyzer = ImageAnalysis.Builder()
                    .setTargetResolution(Size(width,height))
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                // A null face list leaves all state and tints untouched. An empty list or more
                // than one face resets the blink state and reports no face.
                imageAnalyzer.setAnalyzer(executor, YourFaceAnalyzer(detector) { faces, image, size, rotation ->
                    faces?.let { faces ->
                        if (faces.isEmpty()) {
                            detectionResult(false, false, false)
                            leftEyeColor = PENDING_COLOR
                            rightEyeColor = PENDING_COLOR
                            smileProbability = 0.0f
                            leftEyeProbability = 0.0f
                            rightEyeProbability = 0.0f
                        } else if (faces.size > 1){
                            detectionResult(false, false, false)
                            leftEyeColor = PENDING_COLOR
                            rightEyeColor = PENDING_COLOR
                            smileProbability = 0.0f
                            leftEyeProbability = 0.0f
                            rightEyeProbability = 0.0f
                        }
                        else {
                            // Blink check, e.g. left baseline 0.9, then a closed frame at 0.1: the
                            // jump of 0.8 exceeds 0.5 but 0.1 is not above 0.625, so 0.1 becomes
                            // the new baseline; a later open frame at 0.95 jumps 0.85 and passes.
                            // A first frame already closed at 0.05 passes on the next open frame.
                            // A probability of exactly 0.0 is treated as no baseline and replaced
                            // by the next value.
                            val face = faces.first()
                            // An eye turns green after a blink: its open probability jumps by more than 0.5 and ends open
                            if (leftEyeColor == PENDING_COLOR) {
                                if (leftEyeProbability == 0.0f) leftEyeProbability = face.leftEyeOpenProbability!!
                                else {
                                    if (abs(leftEyeProbability - face.leftEyeOpenProbability!!) > 0.50
                                        && face.leftEyeOpenProbability!! > 0.625
                                    ) {
                                        leftEyeColor = PASSED_COLOR
                                    } else if (abs(leftEyeProbability - face.leftEyeOpenProbability!!) > 0.50)
                                        leftEyeProbability = face.leftEyeOpenProbability!!
                                }
                            }
                            if (rightEyeColor == PENDING_COLOR) {
                                if (rightEyeProbability == 0.0f) rightEyeProbability = face.rightEyeOpenProbability!!
                                else {
                                    if (abs(rightEyeProbability - face.rightEyeOpenProbability!!) > 0.50
                                        && face.rightEyeOpenProbability!! > 0.625
                                    ) {
                                        rightEyeColor = PASSED_COLOR
                                    } else if (abs(rightEyeProbability - face.rightEyeOpenProbability!!) > 0.50)
                                        rightEyeProbability = face.rightEyeOpenProbability!!
                                }
                            }

                            // Yaw or roll beyond 15 degrees, e.g. yaw 20, shows the stay-straight
                            // hint and drops both blinks; pitch is not checked.
                            if (abs(face.headEulerAngleY) > 15 || abs(face.headEulerAngleZ) > 15) {
                                detectionResult(true, true, false)
                                leftEyeColor = PENDING_COLOR
                                rightEyeColor = PENDING_COLOR
                                smileProbability = 0.0f
                                leftEyeProbability = 0.0f
                                rightEyeProbability = 0.0f
                            } else {
                                // Width is in analysis-image pixels; a box 180 wide shows the
                                // move-closer hint and drops both blinks.
                                if (face.boundingBox.width() < 200) {
                                    detectionResult(true, false, true)
                                    leftEyeColor = PENDING_COLOR
                                    rightEyeColor = PENDING_COLOR
                                    smileProbability = 0.0f
                                    leftEyeProbability = 0.0f
                                    rightEyeProbability = 0.0f
                                } else {
                                    // The photo is taken from the same frame that confirmed the
                                    // framing, and only once per startCamera.
                                    if (leftEyeColor == PASSED_COLOR && rightEyeColor == PASSED_COLOR && image != null && !scanned) {
                                        scanned = true
                                        detectionResult(true, true, true)//save photo here
                                        savePhoto(image, size!!, face.boundingBox, rotation)
                                    } else {
                                        detectionResult(true, false, false)
                                    }
                                }
                            }
                        }

                        // frameLeft shows the right-eye state and frameRight the left. In this
                        // class smileColor only ever holds PENDING_COLOR.
                        binding.frameLeft.setColorFilter(rightEyeColor, PorterDuff.Mode.SRC_ATOP)
                        binding.frameCenter.setColorFilter(smileColor, PorterDuff.Mode.SRC_ATOP)
                        binding.frameRight.setColorFilter(leftEyeColor, PorterDuff.Mode.SRC_ATOP)
                    }
                })

                preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
                // Binding to this fragment's lifecycle with the front lens. A failure is only
                // logged, so the screen stays on the rules text with no frames analysed.
                try {
                    // Unbind use cases before rebinding
                    cameraProvider.unbindAll()

                    // Bind use cases to camera
                    cameraProvider.bindToLifecycle(
                        this, CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                            .build(),
                        preview, imageAnalyzer
                    )

                } catch(exc: Exception) {
                    Log.e("CAMERA_X_ERROR", "Use case binding failed", exc)
                }
            }
        }, ContextCompat.getMainExecutor(requireActivity()))
    }

    // Shows a hint for the current detection state: head not straight, face too far, or face lost
    fun detectionResult(
        faceR: Boolean,
        leftR: Boolean,
        rightR: Boolean
    ) {
        // Outcomes: a faceless frame after a face has been recorded shows missing_face; a face
        // with leftR only shows stay_straight; with rightR only shows take_close; with neither it
        // records the face and clears the hint; (true, true, true) and a faceless frame before any
        // face change nothing.
        if (face != faceR && face == true) {
            binding.rulesTopText.setText(getString(R.string.missing_face))
        } else if ((!faceR || !leftR || !rightR) && faceR) {
            if (faceR && leftR) {
                binding.rulesTopText.setText(getString(R.string.stay_straight))
            } else if (faceR && rightR) {
                binding.rulesTopText.setText(getString(R.string.take_close))
            } else {
                face = faceR

                if (binding.rulesTopText.text.isNotEmpty())
                    binding.rulesTopText.setText("")
            }
        }
    }

    fun savePhoto(image: Array<Image.Plane>, size: Pair<Int, Int>, r: Rect, rotation: Int) {
        // The bitmap is mirrored horizontally so the front-camera image reads like a mirror, then
        // rotated by the negative of the reported rotation.
        val bitmap = image.toBitmapNew(size, activity)
        val mirrorMatrix = Matrix()
        mirrorMatrix.setScale(-1f, 1f)//mirror
        val mirrored = Bitmap.createBitmap(
            bitmap, 0, 0, size.first, size.second, mirrorMatrix, true
        )
        val rotationMatrix = Matrix()
        // The rotation matrix is applied to the mirrored bitmap, using its own width and height.
        rotationMatrix.postRotate(-rotation.toFloat())
        val rotatedBitmap = Bitmap.createBitmap(
            mirrored,
            0,
            0,
            mirrored.width,
            mirrored.height,
            rotationMatrix,
            true
        )
        // The progress overlay stays until responseIncome or errorEvent hides it again.
        binding.scanning.visibility = View.INVISIBLE
        showProgress(true)
        binding.rulesTopText.visibility = View.INVISIBLE
        // The result of the comparison arrives asynchronously through the observers registered in
        // onViewCreated.
        viewModel.sendAndCompare(rotatedBitmap)
    }

    /**
     * Teardown runs on the provider's listener: unbind, detach the preview surface, then stop the
     * analysis thread.
     */
    override fun onDetach() {
        super.onDetach()
        cameraProviderFuture.addListener(
            {
                cameraProviderFuture.get().unbindAll()
                preview.setSurfaceProvider(null)
                // The analysis thread ends once no frame can reach it.
                executor.shutdown()
            },
            ContextCompat.getMainExecutor(requireActivity())
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Only this fragment's own request code is handled; a refusal leaves the no-permissions
        // message in place of the rules.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                binding.viewFinder.post {
                    startCamera()
                }
            } else {
                binding.rulesText.setText(getString(R.string.no_permissions))
            }
        }
    }

    companion object {
        private const val REQUEST_CODE_PERMISSIONS = 10
        private const val PENDING_COLOR = Color.WHITE
        private const val PASSED_COLOR = Color.GREEN
    }
}
