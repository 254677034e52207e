/*
 * Drives StartActivity under Robolectric through the pre-agreement, occupation, number transfer,
 * signature and wait screens. Each test runs against its own backend, started in start() and
 * stopped in stop(). Screens a test does not open are replaced by Dossier's HTTP calls on the same
 * session hash. session() also installs that hash with ApiRequest.setSessionKey, so the app's own
 * requests carry it. After acting on the UI, a test reads the server's record through report() to
 * see what the app sent. go() forces navigation and at() waits for it; both run the main looper so
 * the new fragment's posted work finishes before assertions.
 */
package by.com.bratetra.facesim

import android.os.Build
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController

import backend.StubBackend

import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.viewmodels.SignatureViewModel
import by.com.bratetra.facesim.views.CanvasView

import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.io.File
import java.time.Duration

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AgreementSignatureTest {
    private lateinit var backend: StubBackend
    private lateinit var activity: StartActivity
    /**
     * A getter rather than a stored value, so every use looks up the controller of the activity
     * built in start().
     */
    private val nav get() = activity.findNavController(R.id.nav_host_fragment)
    /**
     * Lazy because backend is only assigned in start(); building Dossier at construction would
     * read an uninitialized lateinit.
     */
    private val dossier by lazy { Dossier(backend.baseUrl()) }

    @Before
    fun start() {
        backend = LocalBackend.start()
        App.isNotificationPermissionChecked = true
        // Firebase must be set up before StartActivity's setup() runs, since Robolectric creates
        // manifest providers only on demand.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
    }

    @After
    fun stop() = LocalBackend.stop(backend)

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun at(destination: Int) {
        // After the destination is reached, 300 ms of main-looper time lets delayed posts from the
        // new fragment run before the test looks at its views.
        LocalBackend.waitUntil { nav.currentDestination?.id == destination }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    private fun go(destination: Int) {
        // navigate() returns before the fragment's posted work runs; idle() executes everything
        // due now, so views exist when go() returns.
        nav.navigate(destination)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The backend's whole record for the session as JSON. Dossier.call throws with the path and
     * body when the response is not successful, so a missing session fails the test here.
     */
    private fun report(s: String): JsonObject = JsonParser.parseString(dossier.call("GET", "users/$s")).asJsonObject

    /** A SIM session as the barcode scan opens it; with mnp, for a number confirmed by its SMS code. */
    private fun session(mnp: String? = null): String {
        // Without mnp the query is just firebaseToken=t. With mnp, Dossier.transfer first confirms
        // the number through its SMS code and returns the extra query. For example, "375291234567"
        // appends "&mnp=true&operatorCurrent=01&msisdnCurrent=375291234567".
        val query = "firebaseToken=t" + (mnp?.let(dossier::transfer) ?: "")
        val s = JsonParser.parseString(dossier.call("GET", "auth/1234567?$query")).asJsonObject["sessionHash"].asString
        // Installed so the requests the app makes from here on belong to this session.
        ApiRequest.setSessionKey(s)
        return s
    }

    /** Answers the questions on the pre-agreement screen: foreign "yes", ads "yes", sharing "no", first occupation. */
    private fun answerQuestions(): String {
        val occupation = view<AutoCompleteTextView>(R.id.occupation_text)
        // The occupation list arrives asynchronously; getItem(0) before the adapter is set would
        // throw.
        LocalBackend.waitUntil { occupation.adapter != null }
        view<View>(R.id.foreign_yes).performClick()
        view<View>(R.id.ads_yes).performClick()
        view<View>(R.id.personal_data_no).performClick()
        val name = occupation.adapter.getItem(0) as String
        // The exact text of the first item, so the screen can map it back to an occupation code,
        // which the first test compares with the backend's list.
        occupation.setText(name)
        return name
    }

    private fun sign(from: Float = 20f, to: Float = 220f) {
        val canvas = view<CanvasView>(R.id.canvan)
        // One straight stroke: down at from, a move through the midpoint, a move to to, then up at
        // to, with y always half of x. With the defaults, the points are (20,10), (120,60),
        // (220,110) and (220,110).
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to (from + to) / 2,
            MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)) {
            // Goes through dispatchTouchEvent so CanvasView's own touch handling records the path;
            // down time, event time and meta state are all 0.
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, x / 2, 0))
        }
        view<View>(R.id.confirm_button).performClick()
        // The confirm click may show a dialog or start an upload; idling runs that posted work
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theQuestionsNeedAYesToTheFirstAndGoToTheSignature() {
        val s = session()
        // Stands in for the document, address and face screens, which this test does not open.
        dossier.scans(s)
        go(R.id.preAgreementFragment)
        val name = answerQuestions()
        view<View>(R.id.foreign_no).performClick()
        assertEquals(View.VISIBLE, view<View>(R.id.fl_foreign_error).visibility)
        assertFalse(view<View>(R.id.scan_button).isEnabled)
        view<View>(R.id.foreign_yes).performClick()
        assertEquals(View.GONE, view<View>(R.id.fl_foreign_error).visibility)

        view<View>(R.id.registration_form_card).performClick()
        // The registration form card starts another activity instead of navigating; Robolectric
        // records that intent, and its data URI's query names the kind.
        assertEquals("kind=preAgreement", shadowOf(activity).nextStartedActivity.data!!.query)
        view<View>(R.id.scan_button).performClick()
        at(R.id.signatureFragment)
        val r = report(s)
        // The answers were foreign yes, ads yes, sharing no, and the record holds them as
        // FOREIGN_AGENT false, AD_ALLOWED true, SHARE_3PARTIES false.
        assertEquals("""{"AD_ALLOWED":true,"SHARE_3PARTIES":false,"FOREIGN_AGENT":false}""", r["properties"].toString())
        // Looks up the code of the chosen name in the occupation list the backend serves, then
        // checks that the record stores that code.
        val code = JsonParser.parseString(dossier.call("GET", "users/$s/getOccupation")).asJsonArray
            .first { it.asJsonObject["name"].asString == name }.asJsonObject["code"]
        assertEquals(code, r["occupationType"])
    }

    @Test
    fun theOccupationScreenSendsThePositionAndGoesToTheSignature() {
        val s = session()
        // No Dossier.scans here: the occupation screen leads to the signature on its own.
        go(R.id.occupationFragment)
        view<EditText>(R.id.input_occupation).setText("Engineer, Minsk tractor works")
        view<View>(R.id.continue_button).performClick()
        at(R.id.signatureFragment)
        assertEquals("Engineer, Minsk tractor works", report(s)["position"].asString)
    }

    @Test
    fun aNumberTransferGoesThroughTheApplication() {
        val s = session(mnp = "375291234567")
        dossier.scans(s)
        // With a stored transfer number and operator, continuing from the questions goes to the
        // portation application before the signature.
        activity.setMsisdnData("375291234567", "01")
        go(R.id.preAgreementFragment)
        answerQuestions()
        view<View>(R.id.scan_button).performClick()
        at(R.id.portationApplicationFragment)
        assertTrue(view<TextView>(R.id.application_text).text.contains("+375291234567"))
        view<View>(R.id.continue_button).performClick()
        at(R.id.signatureFragment)
    }

    @Test
    fun aDrawnSignatureIsSentWithTheDeviceAndReachesTheWaitScreen() {
        val s = session()
        dossier.scans(s)
        dossier.answers(s)
        // Both video files exist before signing, so the final check can show that a successful
        // send removes them.
        val videos = listOf(File(activity.cacheDir, "p.mp4"), File(activity.cacheDir, "r.mp4")).onEach { it.writeText("v") }
        activity.saveVideoPassportPath(videos[0].path)
        activity.saveVideoRegistrationPath(videos[1].path)
        // The first argument ends up as longitude and the second as latitude: the record below
        // reads latitude 53.9 and longitude 27.56.
        activity.setLocation("27.56", "53.9")
        go(R.id.signatureFragment)
        // The nav host's child fragment manager holds the current destination's fragment. The test
        // waits until its SignatureViewModel has an IP, so the device block sent with the
        // signature can be checked.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0]
        LocalBackend.waitUntil { ViewModelProvider(fragment)[SignatureViewModel::class.java].ip.value != null }

        sign(20f, 60f)   // a stroke under 50 px counts as no signature
        assertEquals(activity.getString(R.string.empty_signature),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        // Clears the short stroke so the next sign() draws the only path.
        view<View>(R.id.clean_button).performClick()
        sign()
        at(R.id.waitCheckFragment)
        val r = report(s)
        assertTrue(r["documents"].asJsonArray.any { it.asString == "SIGNATURE" })
        val device = r["device"].asJsonObject
        assertEquals("127.0.0.1", device["ipv4"].asString)
        // Joined in that order, the device fields read, for example, "53.9 27.56 <brand> <model>
        // 35".
        assertEquals("53.9 27.56 ${Build.BRAND} ${Build.MODEL} 35", listOf("locationLatitude", "locationLongitude",
            "deviceModel", "apiVersion").joinToString(" ") { device[it].asString })
        assertFalse(videos.any { it.exists() })
        // After a successful send the session stays stored; the refused case below clears it.
        assertEquals(s, activity.getSession())
    }

    @Test
    fun aRefusedSessionGoesToTheFailureScreen() {
        val s = session()
        // Without Dossier.scans and answers, the backend's check refuses the session, and signing
        // leads to the failure screen.
        go(R.id.signatureFragment)
        sign()
        at(R.id.badActivationFragment)
        // The failure screen gets the refused ActivationData as its "errors" argument.
        val errors = nav.currentBackStackEntry!!.arguments!!.getParcelable<ActivationData>("errors")!!
        assertEquals("FAIL" to "LFH00001", errors.activationStatus to errors.errorCode)
        assertNull(activity.getSession())
        assertEquals("FAIL", report(s)["activationStatus"].asString)
    }

    @Test
    fun theWaitScreenActsOnTheStoredResult() {
        ApiRequest.setSessionKey("abc")
        // Recreates what a finished signature leaves: a saved session "abc", type NORMAL and a
        // stored SUCCESS result, with no backend call made by the test.
        activity.saveSession()
        activity.setRegistrationType(RegistrationType.NORMAL)
        activity.saveActivationData(Gson().fromJson("""{"activationStatus":"SUCCESS"}""", ActivationData::class.java))
        go(R.id.waitCheckFragment)
        at(R.id.waitingActivationFragment)
        assertNull(activity.getSession())
    }
}
