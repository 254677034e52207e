/*
 * Runs StartActivity's start page against the local stub backend under Robolectric. It checks
 * where the start page's buttons lead when the backend answers, fails, is slow or is down. It also
 * checks what a stored activation result or session key does at launch, the language switch, and
 * whether the snow animation draws over the title and SIM picture. setUp starts a backend for
 * every test. A test that stops the backend itself clears backendRunning, so tearDown does not
 * stop it a second time. Each test builds its own activity, then polls with LocalBackend.waitUntil
 * or idles the main looper until the expected screen or dialog appears.
 */
package by.com.bratetra.facesim

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.navigation.findNavController

import backend.StubBackend

import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.MarketsName

import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson

import java.time.Duration

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartPageTest {
    private lateinit var backend: StubBackend
    private var backendRunning = true

    @Before
    fun setUp() {
        backend = LocalBackend.start()
        // True skips the notification-permission prompt; tests about the prompt or stored state
        // set it to false before start().
        App.isNotificationPermissionChecked = true
    }

    @After
    fun tearDown() {
        if (backendRunning) LocalBackend.stop(backend)
    }

    private fun start(): StartActivity = Robolectric.buildActivity(StartActivity::class.java).setup().get()

    private fun StartActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    /**
     * Only a dialog still showing counts; the result is null when there is no dialog, it has
     * closed, or it lacks a view with that id.
     */
    private fun latestDialogText(id: Int) = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun helpOpensOnceTheStatusPingAnswersAndUnfoldsItsExplanations() {
        val activity = start()
        // The help screen is reached only after the backend answers, hence the wait; each
        // explanation stays hidden until its row is clicked.
        activity.findViewById<View>(R.id.what_choose_text).performClick()
        LocalBackend.waitUntil { activity.destination() == R.id.chooseHelpFragment }
        assertFalse(activity.findViewById<View>(R.id.connect_esim_description).isShown)
        activity.findViewById<View>(R.id.connect_esim_constraint).performClick()
        assertTrue(activity.findViewById<View>(R.id.connect_esim_description).isShown)
    }

    @Test
    fun serverDownShowsTheNoConnectionDialog() {
        val activity = start()
        // The backend is stopped after the activity is up, so the button's request fails and the
        // activity's dialogFragment is added while the start page stays.
        backend.stop()
        backendRunning = false
        activity.findViewById<View>(R.id.activate_sim_button).performClick()
        LocalBackend.waitUntil { activity.dialogFragment?.isAdded == true }
        assertEquals(R.id.startPageFragment, activity.destination())
    }

    @Test
    fun serverErrorWithoutBodyOpensMaintenanceAndItsHelpLink() {
        // Maintenance is switched on before the activity starts, so the first request already gets
        // the error without a body.
        backend.setMaintenance(true)
        val activity = start()
        activity.findViewById<View>(R.id.buy_esim_button).performClick()
        LocalBackend.waitUntil { activity.destination() == R.id.maintenanceFragment }
        activity.findViewById<View>(R.id.need_help).performClick()
        assertEquals(R.id.chooseHelpFragment, activity.destination())
    }

    @Test
    fun noAnswerInTimeShowsTheForeignCountryDialog() {
        backend.setStatusDelayMillis(7000)
        val activity = start()
        activity.findViewById<View>(R.id.activate_sim_button).performClick()
        // The status reply is held back 7000 ms, so this wait gets its own limit of 15 for the
        // foreign-country dialog to appear.
        LocalBackend.waitUntil(15) { latestDialogText(R.id.regular_text) == activity.getString(R.string.foreign_country) }
        assertEquals(R.id.startPageFragment, activity.destination())
    }

    @Test
    fun storedActivationResultOpensItsScreenAfterTheNotificationPrompt() {
        App.isNotificationPermissionChecked = false
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // An IN_PROGRESS result is saved before launch; without the notification permission the
        // prompt shows first, and cancelling it lets the app go on to waitCheckFragment.
        context.saveActivationData(Gson().fromJson("""{"activationStatus":"IN_PROGRESS"}""", ActivationData::class.java))
        val activity = start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(activity.getString(R.string.notification_alert), latestDialogText(R.id.regular_text))
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.cancel).performClick()
        LocalBackend.waitUntil { activity.destination() == R.id.waitCheckFragment }
    }

    @Test
    fun withNotificationsAllowedTheStoredResultOpensWithoutThePrompt() {
        App.isNotificationPermissionChecked = false
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // With POST_NOTIFICATIONS granted, the stored result leads straight to waitCheckFragment
        // with no prompt in between.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        context.saveActivationData(Gson().fromJson("""{"activationStatus":"IN_PROGRESS"}""", ActivationData::class.java))
        val activity = start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        LocalBackend.waitUntil { activity.destination() == R.id.waitCheckFragment }
    }

    @Test
    fun closingTheAppBeforeTheEntryMoveLeavesNothingToCrash() {
        val controller = Robolectric.buildActivity(StartActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The activity is destroyed 50 ms after setup, and the looper then runs 3 s more so
        // delayed work meets a destroyed activity; the test passes if nothing throws.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    @Test
    fun storedSessionIsAskedForAndDroppedWhenNothingWasActivated() {
        App.isNotificationPermissionChecked = false
        val session = ApiRequestSession.create()
        val prefs = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("StartActivity", Context.MODE_PRIVATE)
        // The key is written to the StartActivity preferences with commit() before launch;
        // cancelling the dialog the app then shows must remove it.
        prefs.edit().putString("sessionKey", session).commit()
        start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.cancel).performClick()
        LocalBackend.waitUntil { !prefs.contains("sessionKey") }
        assertNull(prefs.getString("sessionKey", null))
    }

    @Test
    fun choosingALanguageSavesItAndRecreatesTheScreenInIt() {
        val controller = Robolectric.buildActivity(StartActivity::class.java).setup()
        val activity = controller.get()
        activity.findViewById<View>(R.id.btn_language).performClick()
        // Choosing Russian saves the setting and recreates the activity; after idling,
        // controller.get() returns the new instance, whose button text is in Russian.
        activity.findViewById<View>(R.id.tv_ru).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = controller.get()
        assertEquals("ru", shown.getLocaleSetting())
        assertEquals("Активировать SIM-карту", shown.findViewById<Button>(R.id.activate_sim_button).text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theSnowLeavesTheTitleAndTheSimPictureInView() {
        // Native graphics and a fixed screen size make drawing real; the wait for a composition
        // ensures the snow animation is loaded before pixels are compared.
        val activity = start()
        val snow = activity.findViewById<LottieAnimationView>(R.id.animation_snow)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        LocalBackend.waitUntil { snow.composition != null }
        val root = activity.window.decorView
        fun shown(): List<List<Int>> {
            val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(screen))
            return listOf(R.id.title_name, R.id.first_sim).map { id ->
                val view = activity.findViewById<View>(id)
                // getLocationInWindow gives the view's top-left corner in window coordinates, the
                // same ones the decor view's bitmap uses, so getPixels reads exactly the view's
                // area.
                val at = IntArray(2).also { view.getLocationInWindow(it) }
                IntArray(view.width * view.height)
                    .also { screen.getPixels(it, 0, view.width, at[0], at[1], view.width, view.height) }.toList()
            }
        }
        val withSnow = shown()
        snow.visibility = View.INVISIBLE
        // Hiding the snow must leave both views' pixels unchanged, so at this moment the snow
        // draws over neither the title nor the SIM picture.
        assertTrue(withSnow == shown())
    }

    /** A session made the way the barcode scan makes it, through the app's own API. */
    private object ApiRequestSession {
        /**
         * blockingFirst waits on the API's first emission, so the hash is ready before the test
         * stores it and launches the activity.
         */
        fun create(): String = api().getAuth("1234567", "token", MarketsName.GOOGLE_PLAY, null, null, null, "ENG")
            .blockingFirst().hash
    }
}
