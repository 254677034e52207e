/*
 * Runs StartActivity under Robolectric against a local stub backend to cover the registration-page
 * scan, the address form and their dependence on the passport video upload. setUp starts the
 * backend, opens a session through Dossier and hands its key to ApiRequest. tearDown clears the
 * camera frame property, destroys the activity, prunes finished work and stops the backend. Tests
 * jump to screens through the nav controller, advance the main looper with idle or runFor, and
 * repeat conditions through LocalBackend.waitUntil until they hold.
 */
package by.com.bratetra.facesim

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.TextView

import androidx.camera.core.FileCamera
import androidx.navigation.findNavController
import androidx.startup.InitializationProvider
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import backend.StubBackend

import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.workers.UploadVideoWorker

import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonParser

import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** Enters after the passport scan: its pages and video reach the backend here. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the page photo must compress to a real JPEG
class AddressTest {
    private lateinit var backend: StubBackend
    private lateinit var dossier: Dossier
    private lateinit var controller: ActivityController<StartActivity>
    private val activity get() = controller.get()
    private lateinit var session: String
    private val app get() = RuntimeEnvironment.getApplication()
    private val nav get() = activity.findNavController(R.id.nav_host_fragment)

    @Before
    fun setUp() {
        backend = LocalBackend.start()
        dossier = Dossier(backend.baseUrl())
        // These flags, providers and the permission are all set before buildActivity().setup(), so
        // the activity starts with them in place.
        App.isNotificationPermissionChecked = true
        ApiRequest.setSuccessfulFlow(true)
        // The Firebase and androidx startup providers are set up explicitly, the latter under the
        // app's startup authority, so their initialisation has run when the activity starts.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "by.com.bratetra.facesim.androidx-startup")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        controller = Robolectric.buildActivity(StartActivity::class.java).setup()
        // The session is opened through the test's own client, and its key is handed to
        // ApiRequest. This way the app's calls and the direct calls to dossier act on the same
        // session.
        session = dossier.esimSession()
        ApiRequest.setSessionKey(session)
    }

    @After
    fun tearDown() {
        // Clears the frame source that the first test sets, so it does not carry into the next
        // test.
        System.clearProperty(FileCamera.FRAMES_PROPERTY)
        controller.pause().stop().destroy()
        // WorkManager's instance outlives the test in this JVM: finished uploads must not show in the next.
        WorkManager.getInstance(app).pruneWork().result.get()
        LocalBackend.stop(backend)
    }

    /** What the passport scan leaves: both pages recognised and its video upload enqueued as the app does. */
    private fun passportScanned(videoPath: String) {
        val png = page("ПАСПОРТ")
        // Both passport page types are posted straight to the recognition endpoint with the same
        // PNG, as the scan screen would do.
        for (type in listOf("PASSPORT_BY_33", "PASSPORT_BY_31")) dossier.call("POST", "recognise/$session/passport?documentType=$type",
            MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("document", "p.png", png.toRequestBody()).build())
        // Enqueued under the worker's unique name with REPLACE, so an earlier passport upload
        // still queued is replaced by this one.
        WorkManager.getInstance(app).enqueueUniqueWork(UploadVideoWorker.WORKER_UPLOAD_PASSPORT_TAG, ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<UploadVideoWorker>()
                .setInputData(workDataOf("session" to session, "type" to "PASSPORT_VIDEO", "videoPath" to videoPath)).build())
    }

    /**
     * A 4096-byte file of zeros, deleted when the JVM exits.
     */
    private fun video() = File.createTempFile("passport", ".mp4").also { it.deleteOnExit(); it.writeBytes(ByteArray(4096)) }.path

    /** A 640x480 page with lines of print, as a PNG. */
    private fun page(stamp: String): ByteArray {
        val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(235, 225, 200))
        val paint = Paint().apply { color = Color.rgb(40, 40, 120); textSize = 32f }
        // Eight lines of text at y = 80, 130 … 430, each numbered after the stamp.
        for (line in 0 until 8) canvas.drawText("$stamp ${line + 1}", 60f, 80f + line * 50, paint)
        // The quality value has no effect on PNG output.
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    /**
     * Advances the main looper's clock by millis and runs every task that falls due.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Lets [millis] pass on the wall clock and the main looper's (the inputs' debounce posts a check of System.currentTimeMillis). */
    private fun runFor(millis: Long) {
        // Sleeping first also moves the real clock forward, which the posted debounce check
        // compares against.
        Thread.sleep(millis)
        idle(millis)
    }

    private fun open(id: Int) {
        nav.navigate(id)
        // Gives the fragment transaction a moment on the looper before the test looks up views.
        idle(100)
    }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    /** Types [text] into the field and taps the first suggestion the server sends back. */
    private fun pick(id: Int, text: String) {
        val field = activity.findViewById<AutoCompleteTextView>(id)
        field.setText(text)
        runFor(800)
        // The popup opens only after the server's suggestions arrive, so this waits on it rather
        // than on a fixed time.
        LocalBackend.waitUntil { idle(100); field.isPopupShowing }
        // The dropdown's list is reached through the private mPopup field, because
        // AutoCompleteTextView does not expose it.
        val list = ReflectionHelpers.getField<ListPopupWindow>(field, "mPopup").listView!!
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        // A second wait after the choice lets the debounced check run on the chosen value.
        runFor(800)
    }

    private fun fillAddress() {
        // The inputs are Cyrillic; Latin input is refused, as the third test shows.
        pick(R.id.tv_locality, "Мин")
        pick(R.id.tv_address, "Независимости 1")
        click(R.id.confirm_button)
    }

    @Test
    fun theRegistrationPageAndItsVideoGoUpAndTheSavedAddressOpensTheFaceIntro() {
        passportScanned(video())
        // The camera reads its frames from this file, a PNG of a page stamped for the registration
        // page.
        System.setProperty(FileCamera.FRAMES_PROPERTY, File.createTempFile("registration", ".png")
            .also { it.deleteOnExit(); it.writeBytes(page("ПРОПИСКА")) }.path)
        open(R.id.preAddressFragment)
        click(R.id.scan_button)
        idle(100)
        // The user grants the screen capture; the recorder (a system service here) fills the file.
        val shadow = shadowOf(activity)
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        val recording = shadowOf(app).nextStartedService
        assertEquals("ADDRESS", recording.getStringExtra("type"))
        // The service reports the recording's location in lastVideoUri. Only its last path segment
        // is used, and a file with that name is written with 8192 bytes in the app's external
        // Movies folder.
        val file = Uri.parse(recording.getStringExtra("lastVideoUri")).lastPathSegment!!
        File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), file).writeBytes(ByteArray(8192))
        // Start becomes enabled only after the recording file exists, so the test keeps the clocks
        // moving until it does.
        LocalBackend.waitUntil { runFor(100); activity.findViewById<View>(R.id.start_button).isEnabled }
        click(R.id.start_button)
        idle(300)
        click(R.id.finish_button)
        LocalBackend.waitUntil { idle(100); nav.currentDestination?.id == R.id.addressInputsFragment }
        fillAddress()
        // The bound is raised to 30 because reaching the face intro waits on the uploads.
        LocalBackend.waitUntil(30) { idle(100); nav.currentDestination?.id == R.id.preFaceScanFragment }
        // The backend's list of missing checks must not name any of the four items. The list
        // itself is the failure message.
        val missing = JsonParser.parseString(dossier.call("GET", "billing/$session/checks")).asJsonObject["missing"].toString()
        for (item in listOf("PASSPORT_REGISTRATION", "REGISTRATION_VIDEO", "PASSPORT_VIDEO", "ADDRESS")) assertFalse(missing, missing.contains(item))
    }

    @Test
    fun continuingTwiceOpensTheFaceIntroOnceTheVideoIsUp() {
        open(R.id.addressInputsFragment)
        // A request has been answered once the progress overlay is hidden.
        val answered = { LocalBackend.waitUntil { idle(100); activity.findViewById<View>(R.id.progressFrame).visibility == View.GONE } }
        fillAddress()
        answered()
        // Confirm is pressed a second time before any passport video has been enqueued.
        click(R.id.confirm_button)
        answered()
        // The passport video is enqueued only now, and the face intro is expected to open only
        // after that.
        passportScanned(video())
        LocalBackend.waitUntil(30) { idle(100); nav.currentDestination?.id == R.id.preFaceScanFragment }
    }

    @Test
    fun latinInputIsRefusedWithTheFormatError() {
        open(R.id.addressInputsFragment)
        activity.findViewById<TextView>(R.id.tv_locality).text = "Minsk"
        // One second covers the input debounce before the error is read.
        runFor(1000)
        assertEquals(activity.getString(R.string.format_error), activity.findViewById<TextInputLayout>(R.id.til_locality).error)
    }

    @Test
    fun aFailedPassportVideoOffersToScanThePassportAgain() {
        // This path is never written, so the passport video upload cannot succeed.
        passportScanned(File(app.cacheDir, "missing.mp4").path)
        open(R.id.addressInputsFragment)
        fillAddress()
        // Waits for the dialog the failed upload brings up once the address is confirmed.
        LocalBackend.waitUntil(30) { idle(100); ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.no_pass_data_received), dialog.findViewById<TextView>(R.id.regular_text).text.toString())
        dialog.findViewById<View>(R.id.ok_button).performClick()
        // OK on that dialog sends the user back to the passport scan intro.
        assertEquals(R.id.prePassportScanFragment, nav.currentDestination?.id)
    }
}
