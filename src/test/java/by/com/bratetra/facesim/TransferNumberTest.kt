/*
 * Walks StartActivity's number-transfer flow against the local stub backend. Every test begins on
 * the choose screen, reached in start() from the start page. It then moves on with clicks, typed
 * text and waits for navigation. System.out is redirected into a buffer for each test, because
 * smsCode() reads the backend's codes back from there. stop() restores the stream after shutting
 * the backend down. A finished transfer leaves the number and operator code stored on the
 * activity, read back with getMsisdnData.
 */
package by.com.bratetra.facesim

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.viewpager2.widget.ViewPager2

import backend.StubBackend

import by.com.bratetra.facesim.viewmodels.ChangeSimViewModel

import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Choose, then the number transfer: intro tabs, current number and operator, SMS code. */
@RunWith(RobolectricTestRunner::class)
class TransferNumberTest {
    private lateinit var backend: StubBackend
    private lateinit var activity: StartActivity
    /**
     * The original stream, kept so stop() can restore it for later tests.
     */
    private val out = System.out
    private val log = ByteArrayOutputStream()
    private val nav get() = activity.findNavController(R.id.nav_host_fragment)

    @Before
    fun start() {
        // Autoflush is on, so each printed line is in log at once for smsCode() to find.
        System.setOut(PrintStream(log, true))
        backend = LocalBackend.start()
        App.isNotificationPermissionChecked = true
        activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        click(R.id.activate_sim_button)
        at(R.id.chooseFragment)
    }

    @After
    fun stop() {
        LocalBackend.stop(backend)
        System.setOut(out)
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)
    private fun click(id: Int) = view<View>(id).performClick()
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    /**
     * Waits for the destination, then idles 100 ms so the new screen's views are ready before the
     * test uses them.
     */
    private fun at(id: Int) = LocalBackend.waitUntil { nav.currentDestination?.id == id }.also { idle(100) }

    /** The code the backend replacement "sent" is only in its log, as a real SMS is only on the phone. */
    private fun smsCode(n: Int = 1) =
        Regex("SMS to .*code (\\d{6})").findAll(log.toString()).map { it.groupValues[1] }.elementAtOrNull(n - 1)

    /**
     * The cursor goes to the end and each character is appended alone, so the field's text
     * listeners run once per key as in typing; 291234567 ends up shown as +375(29) 123-45-67.
     */
    private fun type(id: Int, text: String) = view<EditText>(id).run {
        setSelection(length())
        text.forEach { append(it.toString()) }
    }

    /** Choose → transfer → both tabs → Continue: the current-number screen. */
    private fun toNumberScreen() {
        click(R.id.transfer_button)
        at(R.id.preChangeSimFragment)
        assertEquals(2, view<TabLayout>(R.id.tab_layout).tabCount)
        assertTrue(view<View>(R.id.portation_main).isShown)
        // The second page of the pager is shown and given a second of looper time before Continue
        // is clicked.
        view<ViewPager2>(R.id.view_pager).currentItem = 1
        idle(1000)
        click(R.id.continue_button)
        at(R.id.changeSimFragment)
    }

    /** Picks A1 (code 01) from the operator drop-down. */
    private fun chooseOperator() = view<AutoCompleteTextView>(R.id.operator_data).run {
        // Builds the drop-down's first row view and clicks it, which selects that entry.
        adapter.getView(0, null, parent as ViewGroup).performClick()
    }

    private fun sendNumber(digits: String) {
        type(R.id.number_data, digits)
        chooseOperator()
        click(R.id.continue_button)
    }

    @Test
    fun newSimClearsTransferDataAndGoesToBarcodeIntro() {
        // Transfer data stored beforehand is reset to two empty strings and the type to NORMAL
        // when a new SIM is chosen instead.
        activity.setMsisdnData("375291234567", "01")
        click(R.id.activate_sim_button)
        at(R.id.preBarScanFragment)
        assertArrayEquals(arrayOf("", ""), activity.getMsisdnData())
        assertEquals(RegistrationType.NORMAL, activity.getRegistrationType())
    }

    @Test
    fun transferWithTheSentCodeStoresNumberAndGoesToBarcodeIntro() {
        toNumberScreen()
        sendNumber("291234567")
        assertEquals("+375(29) 123-45-67", view<EditText>(R.id.number_data).text.toString())
        at(R.id.smsVerificationFragment)
        // The verification screen names the full number built from the typed digits.
        assertEquals(activity.getString(R.string.send_to_number, "375291234567"), view<TextView>(R.id.regular_text).text)
        type(R.id.sms_code, smsCode()!!)
        click(R.id.continue_button)
        at(R.id.preBarScanFragment)
        assertArrayEquals(arrayOf("375291234567", "01"), activity.getMsisdnData())
    }

    @Test
    fun wrongCodeShowsItsInlineErrorAndStays() {
        toNumberScreen()
        sendNumber("441234567")
        at(R.id.smsVerificationFragment)
        // Each digit is raised by one modulo 10, so the code differs at every position: 123459
        // becomes 234560.
        type(R.id.sms_code, smsCode()!!.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        click(R.id.continue_button)
        LocalBackend.waitUntil { view<View>(R.id.sms_code_error).visibility == View.VISIBLE }
        assertEquals(R.id.smsVerificationFragment, nav.currentDestination?.id)
    }

    @Test
    fun codeCanBeAskedAgainOnlyAfterFiveMinutes() {
        toNumberScreen()
        sendNumber("331234567")
        at(R.id.smsVerificationFragment)
        val retry = view<TextView>(R.id.timer_retry_text)
        idle(1000)
        // The countdown starts at five minutes, so one second later it reads 4:59 and the retry
        // text cannot be clicked.
        assertTrue(retry.text.startsWith("4:5"))
        assertFalse(retry.isClickable)
        // Once the five minutes have passed, the text changes to the get-code-again label and
        // accepts a click.
        idle(300_000)
        assertEquals(activity.getString(R.string.get_code_again), retry.text.toString())
        retry.performClick()
        // The new code counts once the app has the server's answer (its new tempHash), not when the SMS is logged.
        val model = ViewModelProvider(nav.getBackStackEntry(R.id.navigation))[ChangeSimViewModel::class.java]
        LocalBackend.waitUntil { model.isCurrentMsisdnCheck.value == true }
        // The second code logged is the one that must be accepted now.
        type(R.id.sms_code, smsCode(2)!!)
        click(R.id.continue_button)
        at(R.id.preBarScanFragment)
    }

    @Test
    fun emptyOrMalformedNumberCannotBeSentAndOwnNetworkNumberIsRefused() {
        toNumberScreen()
        val send = view<View>(R.id.continue_button)
        // With an operator chosen but no number, Continue stays disabled.
        chooseOperator()
        assertFalse(send.isEnabled)
        // 121234567 is formatted like any number but still leaves Continue disabled.
        type(R.id.number_data, "121234567")
        assertEquals("+375(12) 123-45-67", view<EditText>(R.id.number_data).text.toString())
        assertFalse(send.isEnabled)
        // Resetting the field to +375 clears the digits before a well-formed number is typed.
        view<EditText>(R.id.number_data).setText("+375")
        sendNumber("251234567")
        // That number passes the form but the backend refuses it, which shows as the layout's
        // inline error while the screen stays.
        LocalBackend.waitUntil { view<TextInputLayout>(R.id.number_input_layout).error != null }
        assertEquals("This number is already on our network", view<TextInputLayout>(R.id.number_input_layout).error)
        assertEquals(R.id.changeSimFragment, nav.currentDestination?.id)
    }
}
