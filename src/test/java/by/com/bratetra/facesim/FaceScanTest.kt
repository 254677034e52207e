/*
 * Runs the face-scan screens of StartActivity under Robolectric against a local backend. setUp
 * starts the backend, sets the ApiRequest flags and session, grants the camera and builds the
 * activity. Each test uploads a passport page for that session and hands FileCamera a list of
 * drawn frames through a JVM-wide system property. It then opens the scan by navigation and pumps
 * the main looper until the UI, navigation or backend reaches the expected state. tearDown clears
 * the property and stops the backend, so no frames or port carry over to the next test.
 */
package by.com.bratetra.facesim

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.TransitionDrawable
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.TextView

import androidx.camera.core.FileCamera
import androidx.navigation.findNavController

import backend.StubBackend

import by.com.bratetra.facesim.api.ApiRequest

import com.google.firebase.provider.FirebaseInitProvider

import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO

import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Front-camera frames are drawn here for the face stand-in's rule (stubs/.../mlkit/vision/face):
 * a skin-coloured box on white, an open eye a black square in its upper half. The backend compares
 * the uploaded photo with the passport page by average hash.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the photo must compress to a real JPEG
class FaceScanTest {
    private lateinit var backend: StubBackend
    private lateinit var activity: StartActivity
    private lateinit var session: String
    private val nav get() = activity.findNavController(R.id.nav_host_fragment)
    /**
     * Each eye closes once between two frames with both eyes open: open, right-named eye missing,
     * left-named eye missing, open. A fresh set of temp files is drawn on every read.
     */
    private val blink get() = listOf(frame(), frame(right = false), frame(left = false), frame())

    @Before
    fun setUp() {
        // The backend must already be listening, because the session at 68 is created over HTTP.
        backend = LocalBackend.start()
        App.isNotificationPermissionChecked = true
        // The flow starts out marked successful; the mismatch test checks that it turns false.
        ApiRequest.setSuccessfulFlow(true)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        // With the camera already granted, the scan starts without a permission request; the
        // permission test denies it again first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // The same session goes into the upload and compare URLs and into ApiRequest, so the app's
        // own requests and the test's requests meet on one backend record.
        session = Dossier(backend.baseUrl()).esimSession()
        ApiRequest.setSessionKey(session)
    }

    @After
    fun tearDown() {
        // System properties outlive the test, so a later test would otherwise read this test's
        // frame list.
        System.clearProperty(FileCamera.FRAMES_PROPERTY)
        LocalBackend.stop(backend)
    }

    /** A 480x640 frame: face box 300 wide; eyes shifted right by [turn] px turn the head (yaw 30° at 50). */
    private fun frame(left: Boolean = true, right: Boolean = true, turn: Int = 0, inverted: Boolean = false): File {
        // Worked layout: the face box spans x 90..390 and y 120..520, and the eyes sit at y
        // 235..265, above the box's middle at 320. The eye centres are 170 and 310, so their
        // midpoint is 240, the box centre. With turn 50 the eyes move to 205..235 and 345..375 and
        // the midpoint to 290, still inside the box.
        val image = BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = java.awt.Color.WHITE; g.fillRect(0, 0, 480, 640)
        g.color = java.awt.Color(200, 160, 130); g.fillRect(90, 120, 300, 400)
        g.color = java.awt.Color.BLACK
        if (right) g.fillRect(155 + turn, 235, 30, 30)
        if (left) g.fillRect(295 + turn, 235, 30, 30)
        // Flipping every bit turns white to black and (200,160,130) to (55,95,125). This reverses
        // which areas are brighter than the mean, so an average hash of this page cannot match a
        // straight frame.
        if (inverted) for (x in 0 until 480) for (y in 0 until 640) image.setRGB(x, y, image.getRGB(x, y).inv())
        return File.createTempFile("face", ".png").also { it.deleteOnExit(); ImageIO.write(image, "png", it) }
    }

    /**
     * FileCamera splits this value on the platform path separator to get the frames in order.
     */
    private fun show(frames: List<File>) = System.setProperty(FileCamera.FRAMES_PROPERTY, frames.joinToString(File.pathSeparator))

    /** The first passport page, as the passport scan would have sent it. */
    private fun passport(page: File) = OkHttpClient().newCall(Request.Builder()
        .url(backend.baseUrl() + "recognise/$session/passport?documentType=IDCARD_BY_FRONT")
        .post(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("document", "p.png", page.asRequestBody()).build())
        .build()).execute().close()

    /** 400 while no FACE_PHOTO reached the backend. */
    private fun compareStatus() = (URL(backend.baseUrl() + "vision/$session/compareFaces").openConnection() as HttpURLConnection).responseCode

    /**
     * A view that is not in the hierarchy counts as not visible.
     */
    private fun visible(id: Int) = activity.findViewById<View>(id)?.visibility == View.VISIBLE

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Background threads get real time while the looper's clock moves 50 ms per pass. Over 1500 ms
     * that is at most about 75 passes, about 3.75 s of looper time.
     */
    private fun runFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) { idle(50); Thread.sleep(20) }
    }

    private fun openScan() {
        nav.navigate(R.id.faceScanFragment)
        idle(100)
    }

    @Test
    fun theIntroOpensTheFaceScan() {
        nav.navigate(R.id.preFaceScanFragment)
        idle(100)
        assertEquals(activity.getString(R.string.pre_face_scan_title), activity.findViewById<TextView>(R.id.title_text).text.toString())
        activity.findViewById<View>(R.id.scan_button).performClick()
        assertEquals(R.id.faceScanFragment, nav.currentDestination?.id)
    }

    @Test
    fun aStraightFaceThatBlinksEachEyeIsComparedAndGoesOnToThePreAgreement() {
        passport(frame())
        show(blink)
        openScan()
        // The upload happens on another thread, so the looper is pumped until navigation reaches
        // the pre-agreement screen.
        LocalBackend.waitUntil { idle(100); nav.currentDestination?.id == R.id.preAgreementFragment }
        // A 200 here shows that a FACE_PHOTO reached the backend.
        assertEquals(200, compareStatus())
        val vibrator = shadowOf(activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        assertEquals(200L, vibrator.milliseconds)
        assertEquals(true, ApiRequest.isSuccessfulFlow)
    }

    @Test
    fun noBlinkOrATurnedHeadTakesNoPhoto() {
        passport(frame())
        show(listOf(frame()))
        openScan()
        // A single open-eyed frame never blinks, so no photo may be taken while it repeats.
        runFor(1500)
        // The frames now blink, but with the head turned, so the prompt must ask to stay straight
        // and nothing is uploaded.
        show(listOf(frame(turn = 50), frame(right = false, turn = 50), frame(left = false, turn = 50), frame(turn = 50)))
        LocalBackend.waitUntil { idle(100); activity.findViewById<TextView>(R.id.rules_top_text).text.toString() == activity.getString(R.string.stay_straight) }
        assertEquals(400, compareStatus())
        assertEquals(R.id.faceScanFragment, nav.currentDestination?.id)
    }

    @Test
    fun aMismatchOffersARetryAndASuccessAfterMoreThanThreeMarksTheFlowUnsuccessful() {
        // The inverted page makes every comparison fail until a matching page replaces it on the
        // fourth pass.
        passport(frame(inverted = true))
        show(blink)
        openScan()
        repeat(4) {
            LocalBackend.waitUntil { idle(100); visible(R.id.error_text) && visible(R.id.scan_button) }
            // By then four mismatches have happened, so the following match still leaves the flow
            // marked unsuccessful.
            if (it == 3) passport(frame())
            activity.findViewById<View>(R.id.scan_button).performClick()
            // The error must disappear as soon as retry is pressed, before any new result arrives.
            assertFalse(visible(R.id.error_text))
        }
        LocalBackend.waitUntil { idle(100); nav.currentDestination?.id == R.id.preAgreementFragment }
        assertFalse(ApiRequest.isSuccessfulFlow)
    }

    @Test
    fun leavingWithinTheDelayAfterAMatchStaysOnThePreviousScreen() {
        passport(frame())
        show(blink)
        openScan()
        // The background turning into a TransitionDrawable marks the match, so back is pressed
        // during the delay that follows it.
        LocalBackend.waitUntil { idle(100); activity.findViewById<View>(R.id.backgroundFrame).background is TransitionDrawable }
        activity.onBackPressedDispatcher.onBackPressed()
        // Two seconds of looper time is given for any delayed navigation to fire; none may move
        // away from the start destination.
        idle(2000)
        assertEquals(nav.graph.startDestinationId, nav.currentDestination?.id)
    }

    @Test
    fun aCameraPermissionGrantedInTheSystemDialogStartsTheScan() {
        // With the camera denied, opening the scan must ask for it instead of starting.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        passport(frame())
        show(blink)
        openScan()
        // The system's part: the user allows the camera, and the answer goes back to the asker.
        val request = shadowOf(activity).lastRequestedPermission
        // The grant is also made at the package level, so later permission checks agree with the
        // result delivered on the next line.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        LocalBackend.waitUntil { idle(100); nav.currentDestination?.id == R.id.preAgreementFragment }
    }
}
