/*
 * Runs the passport and ID card scan, from its intros to the address screens, against the local
 * backend. setUp creates by hand the manifest providers the app relies on, grants the camera,
 * builds the activity and makes a session. startScan presses the intro's button and answers the
 * screen-capture consent with a proxy-backed projection. It then starts MediaProjectionService
 * from the intent the app sent. Drawn document frames are handed to FileCamera through a system
 * property. The backend's user record, read as JSON, shows which pages and documents arrived.
 * tearDown clears the frames, destroys the service and stops the backend.
 */
package by.com.bratetra.facesim

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.media.projection.IMediaProjection
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Environment
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.camera.core.FileCamera
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.startup.InitializationProvider

import backend.StubBackend

import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.models.OfferResponse
import by.com.bratetra.facesim.service.MediaProjectionService

import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonParser

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.lang.reflect.Proxy
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO

import kotlin.math.max

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Camera frames are drawn here for the document detector stand-in (stubs/java/org/tensorflow/lite):
 * a light card on dark grey, placed in the screen's guide frame, with as many dark bars as its
 * label's place (1 rb_33, 2 rb_31, 3 identification_card_33, 4 identification_card_31). The
 * backend answers by the sent crop's width (last digit 2: expired document).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // frames are copied into bitmaps, pages sent as real JPEGs
class PassScanTest {
    private lateinit var backend: StubBackend
    private lateinit var activity: StartActivity
    private lateinit var session: String
    /**
     * Null until a scan starts the service; it is kept so tearDown can destroy it.
     */
    private var recorder: ServiceController<MediaProjectionService>? = null
    private val app get() = RuntimeEnvironment.getApplication()
    private val nav get() = activity.findNavController(R.id.nav_host_fragment)

    @Before
    fun setUp() {
        backend = LocalBackend.start()
        App.isNotificationPermissionChecked = true
        ApiRequest.setSuccessfulFlow(true)
        // The platform creates the manifest's providers when the process starts; Robolectric on demand.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        // The startup provider is set up under its manifest authority, so its initializers run as
        // they would at process start.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "by.com.bratetra.facesim.androidx-startup")
        // The FileProvider is created from the manifest's provider info, with its meta-data, so it
        // can read its path configuration.
        Robolectric.buildContentProvider(FileProvider::class.java)
            .create(app.packageManager.resolveContentProvider("by.com.bratetra.facesim.fileprovider", PackageManager.GET_META_DATA)!!)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        session = Dossier(backend.baseUrl()).esimSession()
        ApiRequest.setSessionKey(session)
    }

    @After
    fun tearDown() {
        System.clearProperty(FileCamera.FRAMES_PROPERTY)
        recorder?.destroy()
        LocalBackend.stop(backend)
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * The scan steps involve uploads, so this waits up to 30 seconds.
     */
    private fun waitFor(destination: Int) = LocalBackend.waitUntil(30) { idle(100); nav.currentDestination?.id == destination }

    /**
     * Only a dialog that is still showing counts; otherwise the result is null.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(R.id.regular_text)?.text?.toString()

    private fun report() = JsonParser.parseString(URL(backend.baseUrl() + "users/$session").readText()).asJsonObject

    private fun pages() = report()["passportPages"].toString()

    /** A 480x640 frame: a card with [bars] bars ([lastDigit] ends its width) centred in the guide frame; 0: none. */
    private fun frame(bars: Int, lastDigit: Int = 0): File {
        // Worked example: a 960x1280 guide gives scale 2 and a shown area of 480x640. The width is
        // 441.6, floored to 441, rounded down to 440, then plus lastDigit 2 gives 442. The height
        // is 442/1.45 = 304, and the card starts at left 19, top 168.
        val guide = activity.findViewById<View>(R.id.recognition_frame)
        // The larger ratio scales the 480x640 frame to cover the guide, so dividing the guide by
        // it gives the guide's size in frame pixels.
        val scale = max(guide.width / 480f, guide.height / 640f)
        val (shownWidth, shownHeight) = guide.width / scale to guide.height / scale
        // Rounding down to a multiple of ten and then adding lastDigit makes the card width end in
        // that digit.
        val width = (shownWidth * 0.92f).toInt() / 10 * 10 + lastDigit
        val height = (width / 1.45f).toInt()
        val (left, top) = ((shownWidth - width) / 2).toInt() to ((shownHeight - height) / 2).toInt()
        val image = BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(30, 30, 30); g.fillRect(0, 0, 480, 640)
        if (bars > 0) {
            g.color = Color(230, 225, 210); g.fillRect(left, top, width, height)
            g.color = Color.BLACK
            // Bar k is drawn 6 px high at k tenths of the card height, over half its width, so at
            // most four bars fit in its upper part.
            for (bar in 1..bars) g.fillRect(left + 10, top + bar * height / 10, width / 2, 6)
        }
        return File.createTempFile("frame", ".png").also { it.deleteOnExit(); ImageIO.write(image, "png", it) }
    }

    private fun show(frame: File) = System.setProperty(FileCamera.FRAMES_PROPERTY, frame.path)

    /** Opens the scan from the intro; the system's parts: the screen-capture consent and the started service. */
    private fun startScan() {
        idle(600)
        click(R.id.scan_button)
        idle(100)
        // The scan button asks for screen-capture consent through an activity-for-result. It is
        // answered here with RESULT_OK and the consent from consent().
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, consent())
        // The service is built from the intent the app itself started, so it gets the app's
        // extras.
        recorder = Robolectric.buildService(MediaProjectionService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        idle(700)
    }

    /** The screen-capture consent that the system returns. */
    private fun consent(): Intent {
        val token = Binder()
        // Any boolean method answers true, any int method 0, the binder getter returns the token,
        // and everything else returns null.
        val projection = Proxy.newProxyInstance(IMediaProjection::class.java.classLoader, arrayOf(IMediaProjection::class.java)) { _, method, _ ->
            when (method.returnType) { java.lang.Boolean.TYPE -> true; Integer.TYPE -> 0; IBinder::class.java -> token; else -> null }
        } as IMediaProjection
        // Attaching the proxy to the binder lets in-process code get the projection straight back
        // from the token.
        token.attachInterface(projection, "android.media.projection.IMediaProjection")
        return Intent().putExtras(Bundle().apply { putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token) })
    }

    /** Robolectric's MediaRecorder writes nothing: the bytes a recording of the scan would hold. */
    private fun record() = app.getExternalFilesDir(Environment.DIRECTORY_MOVIES)!!.listFiles()!!.single().writeBytes(ByteArray(300 * 1024))

    /** Shows the [front] card, checks the prompt for the other side ([backText]), then shows the [back] card. */
    private fun scanBothSides(front: Int, back: Int, backText: Int) {
        show(frame(front))
        // The prompt for the back side shows once the front page is accepted, and only then is the
        // back frame shown.
        LocalBackend.waitUntil(30) { idle(100); activity.findViewById<View>(R.id.next_page_text).visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.now_process, activity.getString(backText)), text(R.id.next_page_tv))
        show(frame(back))
    }

    @Test
    fun bothSidesOfAPassportFromTheOfferAreSentAndTheVideoUploadedOnTheWayToTheAddressPage() {
        // The offer needs its rules box ticked before its button leads to the passport intro.
        nav.navigate(R.id.offerFragment, bundleOf("offer" to OfferResponse("<p>Offer</p>", "Start", "14,90")))
        idle(100)
        click(R.id.rules_box)
        click(R.id.offer_button)
        assertEquals(R.id.prePassportScanFragment, nav.currentDestination?.id)
        startScan()
        val displays = app.getSystemService(DisplayManager::class.java).displays
        assertEquals("LifeVirtualDisplay", displays.last().name)   // the screen is being recorded
        record()
        scanBothSides(1, 2, R.string.passport_back)
        waitFor(R.id.preAddressFragment)
        // Reaching the address page must also have stopped the recording service.
        assertNotNull(shadowOf(app).nextStoppedService)
        LocalBackend.waitUntil(30) { idle(100); report()["documents"].toString() == "[\"PASSPORT_VIDEO\"]" }
        // The front and back pages must be recorded in this order.
        assertEquals("[\"PASSPORT_BY_33\",\"PASSPORT_BY_31\"]", pages())
    }

    @Test
    fun anIdCardFromTheEsimDeviceCheckGoesOnToTheAddressInputs() {
        nav.navigate(R.id.checkEsimFragment)
        idle(100)
        // Skipping the device check leads to the scan intro.
        click(R.id.skip)
        startScan()
        record()
        scanBothSides(3, 4, R.string.id_card_resident_back)
        waitFor(R.id.addressInputsFragment)
        assertEquals("[\"IDCARD_BY_FRONT\",\"IDCARD_BY_BACK\"]", pages())
    }

    @Test
    fun aTooYoungHolderAndAnExpiredDocumentShowTheirDialogsWhoseRetryGoesBackToTheIntro() {
        nav.navigate(R.id.prePassportScanFragment)
        // Last digit 1 gives the too-young answer, and 2 the expired one. Each pass starts the
        // scan again from the intro.
        for ((lastDigit, message) in listOf(1 to R.string.passport_scan_young, 2 to R.string.expired_doc)) {
            startScan()
            show(frame(1, lastDigit))
            LocalBackend.waitUntil(30) { idle(100); dialogText() == activity.getString(message) }
            // Pressing OK in either dialog must lead back to the scan intro.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()
            waitFor(R.id.prePassportScanFragment)
        }
    }

    @Test
    fun withoutADocumentTheScanClosesAfterAMinute() {
        nav.navigate(R.id.prePassportScanFragment)
        idle(100)
        startScan()
        // A frame with no card leaves the detector with nothing to find.
        show(frame(0))
        // At 58 seconds the scan is still open; by 60 it has closed back to the intro, with the
        // dialog asking not to hide the document.
        idle(58_000)
        assertEquals(R.id.passScanFragment, nav.currentDestination?.id)
        idle(2_000)
        assertEquals(R.id.prePassportScanFragment, nav.currentDestination?.id)
        assertEquals(activity.getString(R.string.do_not_hide), dialogText())
    }

    @Test
    fun aVideoFileThatCannotBeOpenedStopsTheRecordingServiceWithoutRecording() {
        // The service is started directly with a video URI under a directory that does not exist.
        val start = Intent(app, MediaProjectionService::class.java).putExtra("type", "PASSPORT").putExtra("code", Activity.RESULT_OK)
            .putExtra("data", consent()).putExtra("lastVideoUri", Uri.fromFile(File(app.filesDir, "gone/video.mp4")).toString())
        recorder = Robolectric.buildService(MediaProjectionService::class.java, start).create().startCommand(0, 1)
        idle(700)
        // Since the file cannot be opened, the service must stop itself.
        assertTrue(shadowOf(recorder!!.get()).isStoppedBySelf)
    }
}
