/*
 * Drives the eSIM screens of StartActivity under Robolectric, each test against its own backend.
 * The tests cover buying from the start page, choosing a tariff in Russian, the device check, and
 * showing an activated eSIM. at() waits for a destination and go() navigates, and both then run
 * the main-looper work due at that moment. The last test builds the backend state with Dossier. It
 * then delivers the activation result as the local broadcast the activity listens to, so no push
 * service is involved.
 */
package by.com.bratetra.facesim

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import backend.StubBackend

import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.RegistrationParams

import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.Gson

import java.net.URL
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EsimTest {
    private lateinit var backend: StubBackend
    private lateinit var activity: StartActivity
    private val nav get() = activity.findNavController(R.id.nav_host_fragment)

    @Before
    fun start() {
        backend = LocalBackend.start()
        App.isNotificationPermissionChecked = true
        // On a device the platform starts the manifest's FirebaseInitProvider; Robolectric does not.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
    }

    @After
    fun stop() = LocalBackend.stop(backend)

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /**
     * Null-safe, so a wait can poll before the view is in the layout.
     */
    private fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    private fun at(destination: Int) {
        LocalBackend.waitUntil { nav.currentDestination?.id == destination }
        idle(0)
    }

    private fun go(destination: Int) {
        nav.navigate(destination)
        idle(0)
    }

    /**
     * With 0, only tasks already due run; larger values also advance the clock so delayed posts
     * run, as after the tariff click below.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun buysAnEsimFromTheStartPage() {
        view<View>(R.id.buy_esim_button).performClick()
        at(R.id.esimTariffFragment)
        // The RecyclerView lays out its rows only after the tariff list arrives, so the test waits
        // for at least one child.
        LocalBackend.waitUntil { view<RecyclerView>(R.id.tariff_recycler).childCount > 0 }
        val first = view<RecyclerView>(R.id.tariff_recycler).getChildAt(0)
        assertEquals("Smart", first.findViewById<TextView>(R.id.tariff_title).text.toString())
        assertTrue(text(R.id.description_regular)!!.startsWith("Smart plan"))

        view<View>(R.id.btn_select_num).performClick()
        at(R.id.selectNumberFragment)
        // The number list gets the chosen tariff inside its registrationParams argument.
        val params = nav.currentBackStackEntry!!.arguments!!.getParcelable<RegistrationParams>("registrationParams")!!
        assertEquals("ESIM_SMART", params.esimTariffData?.tariffCode)
        nav.popBackStack()
        at(R.id.esimTariffFragment)

        // The tariff button stays disabled until rules_box is clicked.
        assertFalse(view<Button>(R.id.tariff_button).isEnabled)
        view<View>(R.id.rules_box).performClick()
        assertTrue(view<Button>(R.id.tariff_button).isEnabled)
        view<Button>(R.id.tariff_button).performClick()
        at(R.id.checkEsimFragment)
        // The session the start page opened now holds the chosen tariff (its price shows in the report).
        assertTrue(URL(backend.baseUrl() + "users/" + ApiRequest.sessionKey).readText().contains("\"tariffPrice\":\"12.90\""))
    }

    @Test
    @Config(qualifiers = "ru")
    fun tariffsShowInRussianAndTheSliderPicksOne() {
        go(R.id.esimTariffFragment)
        // More than one child, so index 1 exists for the click below.
        LocalBackend.waitUntil { view<RecyclerView>(R.id.tariff_recycler).childCount > 1 }
        val recycler = view<RecyclerView>(R.id.tariff_recycler)
        assertEquals("Смарт", recycler.getChildAt(0).findViewById<TextView>(R.id.tariff_title).text.toString())
        recycler.getChildAt(1).performClick()
        // Two seconds of looper time for the selection's delayed work before ApiRequest and the
        // texts are read.
        idle(2000)
        assertEquals("ESIM_UNLIM", ApiRequest.selectedEsimTariff?.tariffCode)
        assertTrue(text(R.id.description_regular)!!.startsWith("Тариф Безлимит"))
        assertEquals("Условия тарифа Безлимит", text(R.id.condition_main))
    }

    @Test
    fun checksTheDeviceAndStoresTheEmail() {
        // A model the check accepts; anUnsupportedDeviceShowsTheFailureCard keeps Robolectric's
        // default model and gets the failure card.
        ShadowBuild.setModel("Pixel 8")
        go(R.id.checkEsimFragment)
        LocalBackend.waitUntil { view<View>(R.id.success_esim_card).visibility == View.VISIBLE }
        assertEquals(View.GONE, view<View>(R.id.fail_esim_card).visibility)
        // The notice dialog appears after a delay, so 300 ms pass before the latest dialog is
        // read.
        idle(300)
        val notice = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.do_not_hide), notice.findViewById<TextView>(R.id.regular_text).text.toString())
        notice.findViewById<View>(R.id.ok_button).performClick()

        view<EditText>(R.id.email_text).setText("user@mail")
        assertFalse(view<Button>(R.id.continue_button).isEnabled)
        view<EditText>(R.id.email_text).setText("user@mail.by")
        view<Button>(R.id.continue_button).performClick()
        assertEquals(R.id.prePassportScanFragment, nav.currentDestination?.id)
        assertEquals(RegistrationType.ESIM, activity.getRegistrationType())
        assertEquals("user@mail.by", activity.getEmail())
    }

    @Test
    fun anUnsupportedDeviceShowsTheFailureCard() {
        go(R.id.checkEsimFragment)   // Robolectric's model "robolectric" is no eSIM device
        LocalBackend.waitUntil { view<View>(R.id.fail_esim_card).visibility == View.VISIBLE }
        assertEquals(View.GONE, view<View>(R.id.success_esim_card).visibility)
    }

    @Test
    fun showsTheActivatedEsimAndItsConfiguration() {
        val dossier = Dossier(backend.baseUrl())
        // The session comes from billing/getEsim with tariff ESIM_SMART, as the tariff screen
        // opens it.
        val session = dossier.esimSession()
        // What the earlier screens leave behind: session, registration type, the signed dossier.
        ApiRequest.setSessionKey(session)
        activity.saveSession()
        activity.setRegistrationType(RegistrationType.ESIM)
        // The check after IN_PROGRESS answers the activation's outcome.
        val ad = Gson().fromJson(dossier.run { complete(session); call("GET", "billing/$session/checks") }, ActivationData::class.java)
        // The action and extras the activity handles as a push: pushType ACTIVATION_RESULT with
        // the parsed data.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("by.com.bratetra.facesim.FIREBASE_BROADCAST")
            .putExtra("pushType", "ACTIVATION_RESULT").putExtra("activationData", ad))
        at(R.id.activationEsimFragment)
        // The screen shows the activated msisdn with a leading plus.
        assertEquals("+" + ad.msisdn, text(R.id.numer_text))

        view<View>(R.id.instruction_button).performClick()
        // The configuration screen fills the code asynchronously; the test waits until the field
        // is non-empty.
        LocalBackend.waitUntil { !text(R.id.esim_code_data).isNullOrEmpty() }
        assertEquals("smdp.stub.local", text(R.id.esim_server_address_data))
        assertEquals(ad.esimCode, text(R.id.esim_code_data))
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        // For each field, its end icon copies the value, and the clipboard's first item must equal
        // that field's value.
        for ((field, value) in listOf(R.id.esim_server_address to ad.esimServer, R.id.esim_code to ad.esimCode)) {
            view<View>(field).findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
            assertEquals(value, clipboard.primaryClip!!.getItemAt(0).text.toString())
        }
        assertEquals(activity.getString(R.string.copied), ShadowToast.getTextOfLatestToast())
        // Preferences named "StartActivity" in private mode (0) hold the activated msisdn and the
        // tariff price.
        val prefs = activity.getSharedPreferences("StartActivity", 0)
        assertEquals(ad.msisdn, prefs.getString("msisdn", null))
        // 12.90 is the ESIM_SMART price, the same value buysAnEsimFromTheStartPage finds in the
        // session record.
        assertEquals("12.90", prefs.getString("tariffPrice", null))

        view<View>(R.id.complete_activation).performClick()
        assertEquals(R.id.waitingActivationFragment, nav.currentDestination?.id)
        // Completing the activation clears the stored session.
        assertNull(activity.getSession())
    }
}
