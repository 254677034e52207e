/*
 * Runs the starter-pack barcode flow under Robolectric, with the camera permission granted. A
 * FileCamera takes its frame from the PNG path in a system property. frame() renders a code into a
 * PNG, show() sets that property, and openScanner() walks from the start page through the choose
 * and pre-scan screens and starts scanning. Tests then wait for a destination or a dialog text.
 * Where a dialog is dismissed, the frame is changed first, so the resumed scan reads the new code.
 * tearDown clears the property and destroys the activity before stopping the backend, so the next
 * test starts with no frame set.
 */
package by.com.bratetra.facesim

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.camera.core.FileCamera
import androidx.core.os.bundleOf
import androidx.navigation.findNavController

import backend.StubBackend

import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.models.MarketsName
import by.com.bratetra.facesim.models.OfferResponse

import com.google.firebase.provider.FirebaseInitProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration

import javax.imageio.ImageIO

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BarScanTest {
    private lateinit var backend: StubBackend
    /**
     * Kept as the controller so tearDown can drive pause, stop and destroy.
     */
    private lateinit var controller: ActivityController<StartActivity>
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        backend = LocalBackend.start()
        App.isNotificationPermissionChecked = true
        // The platform creates the manifest's provider when the process starts; Robolectric only on demand.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        // Granted up front so the scanner screen opens the camera without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        controller = Robolectric.buildActivity(StartActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        System.clearProperty(FileCamera.FRAMES_PROPERTY)
        controller.pause().stop().destroy()
        LocalBackend.stop(backend)
    }

    /** A PNG with the code drawn as the camera would see it. */
    private fun frame(code: String, format: BarcodeFormat = BarcodeFormat.CODE_128): String {
        // The BitMatrix is at least 400 by 160; the image takes the matrix's own width and height.
        val bits = MultiFormatWriter().encode(code, format, 400, 160)
        val image = BufferedImage(bits.width, bits.height, BufferedImage.TYPE_INT_RGB)
        // Set bits become black (0x000000) and unset bits white (0xffffff), the contrast the
        // decoder reads.
        for (x in 0 until bits.width) for (y in 0 until bits.height) image.setRGB(x, y, if (bits[x, y]) 0 else 0xffffff)
        // The temp file is removed when the JVM exits; only its path is returned, for show().
        return File.createTempFile("frame", ".png").also { it.deleteOnExit(); ImageIO.write(image, "png", it) }.path
    }

    private fun show(frame: String) = System.setProperty(FileCamera.FRAMES_PROPERTY, frame)

    private fun destination() = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Null when no dialog has been shown or the latest one is closed, so a wait on the text keeps
     * polling instead of matching a dismissed dialog.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(R.id.regular_text)?.text?.toString()

    private fun clickDialogButton() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()
        // One second of looper time lets the dismissal and the resumed scan's posted work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun openScanner(frame: String) {
        show(frame)
        activity.findViewById<View>(R.id.activate_sim_button).performClick()
        LocalBackend.waitUntil { destination() == R.id.chooseFragment }
        // The same id is clicked twice: once on the start page and again on chooseFragment, whose
        // button has the same id.
        activity.findViewById<View>(R.id.activate_sim_button).performClick()
        LocalBackend.waitUntil { destination() == R.id.preBarScanFragment }
        // One second for the pre-scan screen's posted work before scan_button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.scan_button).performClick()
    }

    @Test
    fun aStarterPackCodeOpensTheOfferOfItsSessionAndContinuesToThePassport() {
        openScanner(frame("2501234567890"))
        LocalBackend.waitUntil { destination() == R.id.offerFragment }
        // Reads the offer of the session the scan opened, so the screen's title and price are
        // compared with the same data.
        val offer = api().getOffer(ApiRequest.sessionKey).blockingFirst()
        assertEquals(activity.getString(R.string.tariff_title, offer.name), text(R.id.title_text))
        assertEquals(activity.getString(R.string.price_title, offer.price), text(R.id.price_text))
        assertTrue(text(R.id.offer_text).isNotBlank())
        // offer_button is clicked only after rules_box.
        activity.findViewById<View>(R.id.rules_box).performClick()
        activity.findViewById<View>(R.id.offer_button).performClick()
        assertEquals(R.id.prePassportScanFragment, destination())
    }

    @Test
    fun simCardCodesAndOtherFormatsShowTheWrongCodeDialogAndScanningGoesOn() {
        openScanner(frame("8933010012345678901"))
        // This code is refused as a SIM card code, which the dialog shows with the sim_scan text.
        LocalBackend.waitUntil { dialogText() == activity.getString(R.string.sim_scan) }
        val first = ShadowDialog.getLatestDialog()
        // The frame changes before the dialog is dismissed, so the resumed scan reads the same
        // digits as a QR code. That format gets the same dialog.
        show(frame("2501234567890", BarcodeFormat.QR_CODE))
        clickDialogButton()
        // The identity check makes sure a new dialog appeared, not the dismissed one still
        // matching.
        LocalBackend.waitUntil { ShadowDialog.getLatestDialog() !== first && dialogText() == activity.getString(R.string.sim_scan) }
        assertEquals(R.id.barScanFragment, destination())
    }

    @Test
    fun aCodeTheServerRefusesShowsItsReasonAndRetryScansAgain() {
        openScanner(frame("12345"))
        // Asks the backend directly for this code's failureMessage, so the dialog can be compared
        // with the server's own text.
        val reason = api().getAuth("12345", "token", MarketsName.GOOGLE_PLAY, null, null, null, "ENG").blockingFirst().failureMessage
        LocalBackend.waitUntil { dialogText() == reason }
        // A good code is set before retry, so the retry scan opens the offer.
        show(frame("2501234567890"))
        clickDialogButton()
        LocalBackend.waitUntil { destination() == R.id.offerFragment }
    }

    @Test
    fun aStoredTransferNumberHidesTheNumberChoiceWhichOtherwiseOpensTheNumberList() {
        val navController = activity.findNavController(R.id.nav_host_fragment)
        // A prebuilt OfferResponse lets the test open the offer screen without scanning.
        val args = bundleOf("offer" to OfferResponse("<p>Offer</p>", "Start", "14,90"))
        activity.setMsisdnData("375291234567", "01")
        navController.navigate(R.id.offerFragment, args)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_select_num).visibility)
        navController.popBackStack()
        // Empty strings clear the stored number, so the second visit shows the number choice.
        activity.setMsisdnData("", "")
        navController.navigate(R.id.offerFragment, args)
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.btn_select_num).performClick()
        assertEquals(R.id.selectNumberFragment, destination())
    }
}
