/*
 * Runs the paid-number payment screen against the local backend. openPayment builds a session over
 * HTTP: it authenticates, finds a paid number for a mask and price, reserves it and fetches its
 * order. It then delivers the order as a local broadcast push, which must open
 * numberPaymentFragment. The tests cover the email-gated pay button, the error card and retry,
 * filtering of failure pushes by order number, swapping to a random free number, and the
 * twenty-minute timeout. viewModel reads the ViewModel of whichever fragment the nav host shows
 * first, so it is only meaningful while the payment screen is on top.
 */
package by.com.bratetra.facesim

import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController

import backend.StubBackend

import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.models.ConfirmActivationData
import by.com.bratetra.facesim.models.PaymentError
import by.com.bratetra.facesim.viewmodels.NumberPaymentViewModel

import com.google.gson.Gson
import com.google.gson.JsonParser

import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NumberPaymentTest {
    private lateinit var backend: StubBackend
    private lateinit var activity: StartActivity
    private lateinit var session: String
    private val nav get() = activity.findNavController(R.id.nav_host_fragment)
    /**
     * The provider is scoped to the nav host's first child fragment, so each read returns that
     * fragment's existing NumberPaymentViewModel.
     */
    private val viewModel get() = ViewModelProvider(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments[0])[NumberPaymentViewModel::class.java]

    @Before
    fun start() {
        backend = LocalBackend.start()
        App.isNotificationPermissionChecked = true
        // No session exists yet; openPayment creates it and hands it to ApiRequest.
        activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
    }

    @After
    fun stop() = LocalBackend.stop(backend)

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun shown(id: Int) = view<View>(id).visibility == View.VISIBLE

    /**
     * With the default 0, only tasks already due run, and the looper's clock does not move.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * A response status of 400 or above makes inputStream throw, so a failing call fails the test.
     */
    private fun call(path: String, method: String = "POST"): String {
        val c = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        return c.inputStream.bufferedReader().readText()
    }

    private fun push(type: String, key: String, value: Parcelable) {
        // LocalBroadcastManager delivers through a main-thread handler, so the idle afterwards is
        // what lets the app's receiver see the push.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
            Intent("by.com.bratetra.facesim.FIREBASE_BROADCAST").putExtra("pushType", type).putExtra(key, value))
        idle()
    }

    /** A SIM session holding a paid number, and the payment confirmation push for its order. */
    private fun openPayment(): ConfirmActivationData {
        // Reads sessionHash from the auth response; every later path is built on it.
        session = JsonParser.parseString(call("auth/123456789?firebaseToken=t", "GET")).asJsonObject["sessionHash"].asString
        ApiRequest.setSessionKey(session)
        // The mask is 37525 followed by seven underscores, one per free digit, at price 50.00. The
        // first match becomes the paid number.
        val number = JsonParser.parseString(call("number-selection/$session/search?mask=37525_______&price=50.00", "GET"))
            .asJsonArray[0].asJsonObject["number"].asString
        call("number-selection/$session/reserve?number=$number")
        // The order is parsed into the same model the push carries, so the test can compare it
        // with what the screen received.
        val order = Gson().fromJson(call("number-selection/$session/getAssistOrder"), ConfirmActivationData::class.java)
        push("CONFIRM_ACTIVATION", "confirmActivationData", order)
        assertEquals(R.id.numberPaymentFragment, nav.currentDestination?.id)
        return order
    }

    @Test
    fun paysForThePaidNumberFromTheConfirmationPush() {
        val order = openPayment()
        assertEquals(order, nav.currentBackStackEntry!!.arguments!!.getParcelable<ConfirmActivationData>("confirmActivationData"))
        assertEquals(order.orderNumber, viewModel.paymentData.value?.orderNumber)
        // The pay button stays disabled while no email is entered, and also for an address without
        // a domain suffix at 321.
        assertFalse(view<Button>(R.id.btn_to_payment).isEnabled)
        view<EditText>(R.id.email_text).setText("user@mail")
        assertFalse(view<Button>(R.id.btn_to_payment).isEnabled)
        view<EditText>(R.id.email_text).setText("user@mail.by")
        view<Button>(R.id.btn_to_payment).performClick()
        idle()
        // The stand-in answers unpaid: the error card and "try again" replace the pay button.
        assertTrue(shown(R.id.card_payment_error) && shown(R.id.btn_retry_payment))
        assertFalse(shown(R.id.btn_to_payment) || shown(R.id.progressFrame))

        view<Button>(R.id.btn_retry_payment).performClick()
        // Retry must fetch a new order; the test waits until the order number in the ViewModel
        // changes, while the number being paid stays the same (331).
        LocalBackend.waitUntil { viewModel.paymentData.value?.orderNumber != order.orderNumber }
        assertEquals(order.msisdn, viewModel.paymentData.value?.msisdn)
    }

    @Test
    fun aFailedPaymentPushShowsTheErrorOnlyForThisOrder() {
        // With an email preset on the activity, the pay button is enabled as soon as the screen
        // opens (338).
        activity.setEmail("user@mail.by")
        val order = openPayment()
        assertTrue(view<Button>(R.id.btn_to_payment).isEnabled)
        // A failure push for another order number (1) must be ignored; only the one matching this
        // order shows the error card.
        push("FAILED_PAYMENT", "paymentErrorDto", PaymentError(1L, "declined", "FAIL", "FAILED_PAYMENT"))
        assertFalse(shown(R.id.card_payment_error))
        push("FAILED_PAYMENT", "paymentErrorDto", PaymentError(order.orderNumber!!.toLong(), "declined", "FAIL", "FAILED_PAYMENT"))
        assertTrue(shown(R.id.card_payment_error) && shown(R.id.btn_retry_payment))
        assertEquals(activity.getString(R.string.number_payment_error), view<TextView>(R.id.fail_esim_text).text.toString())
    }

    @Test
    fun aRandomFreeNumberReplacesThePaidOne() {
        val order = openPayment()
        view<Button>(R.id.btn_random_num).performClick()
        // The backend record is polled until the paid number is gone, and then must hold a
        // reserved number starting with 37525.
        LocalBackend.waitUntil { !call("users/$session", "GET").contains(order.msisdn!!) }
        assertTrue(call("users/$session", "GET").contains("\"reservedNumber\":\"37525"))
        idle()
        assertTrue(shown(R.id.progressFrame))   // until the activation result arrives by push
    }

    @Test
    fun afterTwentyMinutesTheScreenOnlyLeadsBackToTheStart() {
        openPayment()
        // At nineteen minutes the screen still offers payment; one more minute brings the timer to
        // 0:00.
        idle(19 * 60_000L)
        assertFalse(shown(R.id.btn_to_start))
        idle(60_000L)
        assertEquals("0:00", view<TextView>(R.id.tv_timer).text.toString())
        assertTrue(shown(R.id.btn_to_start))
        assertFalse(shown(R.id.btn_to_payment) || shown(R.id.email_card))
        view<Button>(R.id.btn_to_start).performClick()
        LocalBackend.waitUntil { nav.currentDestination?.id == R.id.startPageFragment }
        val c = URL(backend.baseUrl() + "users/$session").openConnection() as HttpURLConnection
        // After the screen leads back to the start, the backend refuses this session with 403.
        assertEquals(403, c.responseCode)
    }

    @Test
    fun theTimeoutStillComesAfterTheUserLeavesAndComesBack() {
        openPayment()
        // Going to help and back destroys and recreates the payment screen's view. The deadline
        // must survive that round trip and still fire after twenty more minutes.
        nav.navigate(R.id.chooseHelpFragment)
        idle()
        nav.popBackStack()
        idle()
        idle(20 * 60_000L)
        assertTrue(shown(R.id.btn_to_start))
    }
}
