/*
 * Drives StartActivity under Robolectric against a local stub backend and checks how pushes steer
 * the app. Each test puts a session on the waiting screen with session() and usually has dossier
 * complete it. It then either fetches the messages queued for the device token through FcmDelivery
 * and hands them to the app's messaging service (deliver), or hands the service a message built
 * here (send). The activity, its nav controller and the service share the one token. Assertions
 * follow an idle of the main looper, where the service's work lands. start() builds the backend,
 * dossier and activity before each test, and stop() shuts the backend down after it.
 */
package by.com.bratetra.facesim

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import backend.StubBackend

import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.models.ConfirmActivationData

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser

import fcm.FcmDelivery

import java.time.Duration

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

import velbelia.VelbeLiaService

@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * The same value goes into the auth query in session() and into FcmDelivery.fetch in
     * deliver(), so the messages fetched are the ones addressed to the session under test.
     */
    private val token = "device-1"
    private lateinit var backend: StubBackend
    private lateinit var dossier: Dossier
    private lateinit var controller: ActivityController<StartActivity>
    /**
     * Read through a getter, so after a test replaces controller (as
     * theNotificationOfAResultOpensItsScreenOnce does) every helper sees the new activity.
     */
    private val activity get() = controller.get()
    private val nav get() = activity.findNavController(R.id.nav_host_fragment)
    // The system's part: FCM hands each message to the app's messaging service.
    private val service by lazy { Robolectric.buildService(VelbeLiaService::class.java).create().get() }

    @Before
    fun start() {
        backend = LocalBackend.start()
        dossier = Dossier(backend.baseUrl())
        // Set to true so the notification-permission prompt does not open a dialog over the
        // screens these tests drive.
        App.isNotificationPermissionChecked = true
        // setup() runs create, start and resume, so each test begins with the start page already
        // shown.
        controller = Robolectric.buildActivity(StartActivity::class.java).setup()
    }

    @After
    fun stop() = LocalBackend.stop(backend)

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    /**
     * Advances the paused main looper by the given time and runs what falls due; with the default
     * 0 it runs only tasks that are already due.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun at(destination: Int) {
        // Polls until navigation lands on the destination, then gives half a second of looper time
        // so the screen's views are filled before they are read.
        LocalBackend.waitUntil { nav.currentDestination?.id == destination }
        idle(500)
    }

    /**
     * Titles of all notifications posted so far, read from the shadowed NotificationManager; a
     * notification without a title gives null in the list.
     */
    private fun titles() = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications
        .map { it.extras.getString(Notification.EXTRA_TITLE) }

    /**
     * Data URI of the next activity the app started, or null if none; each call takes one started
     * intent off Robolectric's queue.
     */
    private fun opened() = shadowOf(activity.application).nextStartedActivity?.dataString

    /** A SIM session of this device as the barcode and signature screens leave it, on the waiting screen; with transfer, for that number. */
    private fun session(transfer: String? = null): String {
        // Without a transfer number the query is only the token, for example
        // firebaseToken=device-1; with one, dossier.transfer adds its own text to it.
        val query = "firebaseToken=$token" + (transfer?.let(dossier::transfer) ?: "")
        // The auth call answers with a JSON object whose sessionHash field is the session key
        // returned by this helper.
        val s = JsonParser.parseString(dossier.call("GET", "auth/123456789?$query")).asJsonObject["sessionHash"].asString
        transfer?.let { activity.setMsisdnData(it, "01") }
        ApiRequest.setSessionKey(s)
        activity.saveSession()
        activity.setRegistrationType(RegistrationType.NORMAL)
        // The key is set on ApiRequest and saved, and the registration type is stored, before
        // navigating, so the waiting screen opens with the session already in place.
        nav.navigate(R.id.waitCheckFragment)
        return s
    }

    private fun deliver() {
        var messages = listOf<RemoteMessage>()
        // Polls the fetch until at least one message is there, because the backend may not have
        // queued them yet; every message from the last poll is then handed to the service in
        // order.
        LocalBackend.waitUntil { messages = FcmDelivery.fetch(activity, token); messages.isNotEmpty() }
        messages.forEach { service.onMessageReceived(it) }
        idle()
    }

    private fun send(vararg data: Pair<String, String>) {
        // Builds a data-only message addressed to the token without going through the backend;
        // send("pushType" to "TRY_AGAIN", "notification" to ...) gives a data map of two entries.
        service.onMessageReceived(RemoteMessage.Builder(token).setData(mapOf(*data)).build())
        idle()
    }

    @Test
    fun theSuccessPushOpensTheWaitingScreenWithTheNumber() {
        dossier.complete(session())
        deliver()
        at(R.id.waitingActivationFragment)
        val ad = activity.getActivationData()!!
        assertEquals("+" + ad.msisdn, text(R.id.numer_text))
        assertEquals(activity.getString(R.string.your_number_is), text(R.id.tel_text))
        assertEquals(activity.getString(R.string.agreement_link), text(R.id.link_text))
        // The top-up button opens a URI that ends with msisdn= and the number from the stored
        // activation data.
        view<View>(R.id.top_up_balance).performClick()
        assertTrue(opened()!!.endsWith("msisdn=" + ad.msisdn))
        // The review prompt comes 2 s after the screen: Play Core fails here without a Play Store.
        LocalBackend.waitUntil { activity.getPreferences(0).getInt("success", 0) == 2 }
        // Activating returns to the start page and clears the stored activation data, which the
        // assertNull below checks.
        view<View>(R.id.activate_button).performClick()
        assertEquals(R.id.startPageFragment, nav.currentDestination?.id)
        assertNull(activity.getActivationData())
    }

    @Test
    fun aTransferSucceedsWithATemporaryNumberFromThePool() {
        // The transfer number is also stored on the activity with code 01, so the result screen
        // shows the temporary-number label and a number from the pool.
        dossier.complete(session(transfer = "375291112233"))
        deliver()
        at(R.id.waitingActivationFragment)
        assertEquals(activity.getString(R.string.your_temporary_number_is), text(R.id.tel_text))
        assertTrue(text(R.id.numer_text)!!.matches(Regex("\\+37525\\d{7}")))
    }

    @Test
    fun aDebtResultWhileAwayIsANotificationAndTheGridOnReturn() {
        dossier.complete(session(), width = 123)
        // With the activity paused and stopped, the result arrives while the app is away: it
        // becomes a notification and stored FAIL data, and the screen opens only after start and
        // resume.
        controller.pause().stop()
        deliver()
        assertEquals(listOf("Уведомление от FaceSim"), titles())
        assertEquals("FAIL", activity.getActivationData()?.activationStatus)
        controller.start().resume()
        at(R.id.badActivationFragment)
        assertEquals("Есть задолженность по договору. Погасите её и повторите оформление ", text(R.id.error_text))
        val grid = view<RecyclerView>(R.id.debt)
        val key = grid.getChildAt(0).findViewById<TextView>(R.id.grid_text).text.toString()
        val value = grid.getChildAt(1).findViewById<TextView>(R.id.grid_text).text.toString()
        // The grid's first child is a key cell holding a number and its second a value cell
        // holding a negative amount ending in .50.
        assertTrue(key.matches(Regex("37529\\d{7}")) && value.matches(Regex("-\\d+\\.50")))
        // A key row's holder rebound as a value row keeps only the end constraint.
        @Suppress("UNCHECKED_CAST") val adapter = grid.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val recycled = adapter.createViewHolder(grid, 0).also { adapter.bindViewHolder(it, 0); adapter.bindViewHolder(it, 1) }
        // UNSET for startToStart shows the start constraint set for the key row was removed when
        // the holder was bound as a value row.
        assertEquals(ConstraintLayout.LayoutParams.UNSET, (recycled.itemView.findViewById<View>(R.id.grid_text).layoutParams as ConstraintLayout.LayoutParams).startToStart)
        assertEquals(activity.getString(R.string.salonas), text(R.id.light_button))
        assertEquals(activity.getString(R.string.close), text(R.id.text_button))
        view<View>(R.id.blue_button).performClick()
        // The payment link carries the key as msisdn and the negated value as price: a value of
        // -12.50 gives -(-12.5), written price=12.5.
        assertTrue(opened()!!.endsWith("msisdn=$key&price=${-value.toDouble()}"))
    }

    @Test
    fun theNotificationOfAResultOpensItsScreenOnce() {
        dossier.complete(session())
        controller.pause().stop()
        deliver()
        // single() fails unless exactly one notification was posted while the app was away.
        val notification = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Номер активирован", notification.extras.getString(Notification.EXTRA_TITLE))
        // The new activity is built from the notification's saved content intent, as a tap would
        // launch it; controller is replaced, so activity and nav now refer to this instance.
        controller = Robolectric.buildActivity(StartActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup()
        at(R.id.waitingActivationFragment)
        view<View>(R.id.activate_button).performClick()
        // Pausing and resuming after activation must not bring the result screen back from the
        // same intent: it stays on the start page.
        controller.pause().resume()
        idle()
        assertEquals(R.id.startPageFragment, nav.currentDestination?.id)
    }

    @Test
    fun tryAgainClosesTheSession() {
        session()
        // A TRY_AGAIN push with its notification JSON shows the session-closed dialog; its OK
        // button goes back to the start page and clears the stored session.
        send("pushType" to "TRY_AGAIN", "notification" to """{"title":"Сессия закрыта","body":"Начните заново"}""")
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.session_closed), dialog.findViewById<TextView>(R.id.regular_text).text.toString())
        dialog.findViewById<View>(R.id.ok_button).performClick()
        assertEquals(R.id.startPageFragment, nav.currentDestination?.id)
        assertNull(activity.getSession())
    }

    @Test
    fun aReservedPaidNumberAsksForPaymentAndAFreeOneActivatesInstead() {
        val s = session()
        // Searches this session's numbers matching the mask at price 50.00 and takes the first
        // result, which is reserved before completing, so the result asks for payment.
        val number = JsonParser.parseString(dossier.call("GET", "number-selection/$s/search?mask=37525_______&price=50.00"))
            .asJsonArray[0].asJsonObject["number"].asString
        dossier.call("POST", "number-selection/$s/reserve?number=$number")
        dossier.complete(s)
        deliver()
        at(R.id.numberPaymentFragment)
        // The payment screen receives its order as a parcelable argument; its orderNumber goes
        // back in the failed-payment push, so the error card can match that order.
        val order = nav.currentBackStackEntry!!.arguments!!.getParcelable<ConfirmActivationData>("confirmActivationData")!!
        assertEquals(number to "50.00", order.msisdn to order.amount)
        send("pushType" to "FAILED_PAYMENT", "paymentErrorDto" to """{"orderId":${order.orderNumber},"message":"declined"}""")
        assertEquals(View.VISIBLE, view<View>(R.id.card_payment_error).visibility)

        // Choosing a random number instead leads to a new delivery and the waiting screen with a
        // number other than the reserved one.
        view<View>(R.id.btn_random_num).performClick()
        deliver()
        at(R.id.waitingActivationFragment)
        assertNotEquals("+$number", text(R.id.numer_text))
    }

    @Test
    fun broadcastsAndAppMetricaTextsBecomeNotifications() {
        send("pushType" to "BROADCAST_NOTIFICATION", "notification" to """{"title":"Новости","body":"Новые тарифы"}""")
        // The same pushType with an empty paymentErrorDto also carries a yamp field; when shown,
        // its notification title comes from the e field inside d.
        val yamp = "pushType" to "FAILED_PAYMENT"
        val payload = "yamp" to """{"a":"1","d":{"e":"Акция","g":"Скидка на тарифы"}}"""
        send(yamp, "paymentErrorDto" to "{}", payload)
        assertEquals(listOf("Новости"), titles())   // AppMetrica's text only shows with the app away
        controller.pause().stop()
        send(yamp, "paymentErrorDto" to "{}", payload)
        // After the app is stopped, the same message yields a notification titled from the yamp
        // payload, and the list holds only that title, not the broadcast's as well.
        assertEquals(listOf("Акция"), titles())
    }

    @Test
    fun aLocationFixIsStoredWhileTheAppRuns() {
        controller.pause()
        // The location flag is set and fine-location permission and the GPS provider are enabled
        // while paused, so the resume that follows finds everything in place.
        activity.setLocationServiceRun("true")
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = activity.application.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        controller.resume()
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 53.9; longitude = 27.56 })
        idle()
        // The stored fix is read back as strings with longitude first, then latitude.
        assertArrayEquals(arrayOf("27.56", "53.9"), activity.getLocation())
    }
}
