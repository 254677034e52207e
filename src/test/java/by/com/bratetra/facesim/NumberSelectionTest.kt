/*
 * Runs the number pickers against the local backend, entered through the app's real paths. For a
 * SIM, a BarCodeViewModel fetches an offer, which also leaves its session in
 * ApiRequest.sessionKey, and the offer screen opens with it. For an eSIM, the start page's button
 * leads to the tariff screen. From either screen, chooseNumber opens the free-number list.
 * pickPaid walks the paid path: price chip, optional last-digit mask, confirmation screen. The
 * list it expects comes from api() calls made with the same session. arrivedWith checks that the
 * screen the user returns to both received and shows the chosen number.
 */
package by.com.bratetra.facesim

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.models.MarketsName
import by.com.bratetra.facesim.models.NumberWithPrice
import by.com.bratetra.facesim.viewmodels.BarCodeViewModel

import com.google.firebase.provider.FirebaseInitProvider

import backend.StubBackend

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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Enters the number pickers from their real starts: the offer screen (opened with the offer of a
 * session made as BarScanFragment makes it) and the eSIM tariff screen (from the start page).
 */
@RunWith(RobolectricTestRunner::class)
class NumberSelectionTest {
    private lateinit var backend: StubBackend
    private lateinit var activity: StartActivity
    /**
     * The activity is built once per test, so its NavController is looked up once in setUp.
     */
    private lateinit var nav: NavController

    @Before
    fun setUp() {
        backend = LocalBackend.start()
        App.isNotificationPermissionChecked = true
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        nav = activity.findNavController(R.id.nav_host_fragment)
    }

    @After
    fun tearDown() = LocalBackend.stop(backend)

    private fun enterSim() {
        val vm = BarCodeViewModel()
        // getOffer leaves the new session in ApiRequest.sessionKey, which pickPaid, showsPaid and
        // the reservation test read later.
        vm.getOffer("5550001112223", "token", MarketsName.GOOGLE_PLAY, null, null, null, "ENG")
        waitFor { vm.offerData.value != null }
        nav.navigate(R.id.offerFragment, bundleOf("offer" to vm.offerData.value))
        chooseNumber()
    }

    private fun enterEsim() {
        click(R.id.buy_esim_button)
        waitFor { nav.currentDestination?.id == R.id.esimTariffFragment }
        chooseNumber()
    }

    /** The offer's or tariff's "choose a number", once its screen is ready. */
    private fun chooseNumber() {
        // On the offer screen this passes at once. On the tariff screen it waits until tariffs are
        // shown before "choose a number" is pressed.
        waitFor { nav.currentDestination?.id != R.id.esimTariffFragment || (activity.findViewById<RecyclerView>(R.id.tariff_recycler)?.childCount ?: 0) > 0 }
        click(R.id.btn_select_num)
        waitFor { rows(R.id.rv_free_numbers).isNotEmpty() }
    }

    /** Also moves the clock, so that layout passes run and let the messages queued behind them through. */
    private fun waitFor(condition: () -> Boolean) =
        LocalBackend.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); condition() }

    private fun view(id: Int): View = activity.findViewById(id)

    private fun rows(rvId: Int): List<View> {
        val rv = activity.findViewById<RecyclerView>(rvId) ?: return emptyList()
        // Without a window the RecyclerView lays out nothing. Measuring and laying it out in a
        // 1000x4000 area makes it bind its rows, so childCount reflects the data.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Joins the two halves of the shown number and keeps only its digits, so the result compares
     * with the backend's plain number.
     */
    private fun numberOf(row: View) = ("" + row.findViewById<TextView>(R.id.tv_num_start).text +
            row.findViewById<TextView>(R.id.tv_num_end).text).filter { it.isDigit() }

    private fun click(id: Int) {
        view(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The number the offer or tariff screen got, after checking that it shows it. */
    private fun arrivedWith(destination: Int): NumberWithPrice? {
        waitFor { nav.currentDestination?.id == destination && activity.findViewById<View>(R.id.tv_select_num_number) != null }
        // The number is read from the back stack entry's arguments, then checked against the text
        // shown on the screen.
        val number = nav.currentBackStackEntry?.arguments?.getParcelable<NumberWithPrice>("numberWithPrice")
        assertEquals(number?.getNumberToShow(), (view(R.id.tv_select_num_number) as TextView).text)
        return number
    }

    private fun showsPaid(mask: String, price: String): List<NumberWithPrice> {
        val expected = api().getFilteredNumbers(ApiRequest.sessionKey, mask, price).blockingFirst()
        // Only the rows laid out so far are compared, against the same-length prefix of the
        // backend's list. A shorter visible list can match, but the order must agree.
        waitFor { rows(R.id.rv_numbers).let { r -> r.map(::numberOf) == expected.take(r.size).map { it.number } } }
        return expected
    }

    /** Picks the first paid number shown for the first price chip (and a last digit, if given). */
    private fun pickPaid(lastDigit: String?): String {
        click(R.id.tv_choose_paid_button)
        // The chip group's child 1 is taken as the first price chip, so the wait also needs more
        // than one child.
        val chips = view(R.id.cg_price_filter) as ViewGroup
        waitFor { rows(R.id.rv_numbers).isNotEmpty() && chips.childCount > 1 }
        chips.getChildAt(1).performClick()
        // The price is assumed to match the clicked chip: the first entry of the backend's price
        // list.
        val price = api().getNumbersPrices(ApiRequest.sessionKey).blockingFirst()[0]
        var expected = showsPaid("37525_______", price)
        lastDigit?.let {
            activity.findViewById<EditText>(R.id.et_num_7).setText(it)
            // With last digit "0" the mask becomes 37525, six underscores, then 0, and the list is
            // re-checked for it.
            expected = showsPaid("37525______$it", price)
        }
        rows(R.id.rv_numbers)[0].performClick()
        click(R.id.confirm_button)
        waitFor { nav.currentDestination?.id == R.id.paidNumberConfirmationFragment }
        assertEquals(expected[0].getNumberToShow(), (view(R.id.tv_num) as TextView).text)
        assertTrue((view(R.id.tv_cost) as TextView).text.contains(price))
        // The second confirm accepts the paid number on the confirmation screen and returns to the
        // offer or tariff.
        click(R.id.confirm_button)
        return expected[0].number
    }

    @Test
    fun freeNumberIsReservedAndTheOfferGetsIt() {
        enterSim()
        click(R.id.cl_terms_of_use)
        // The terms row must open an ACTION_VIEW intent whose data mentions numberTerms.
        assertTrue(shadowOf(activity).nextStartedActivity.let { it.action == Intent.ACTION_VIEW && "numberTerms" in it.dataString!! })
        // Confirm stays disabled until a row is chosen.
        assertFalse(view(R.id.confirm_button).isEnabled)
        // The second row is used so the test does not pass just by taking the first.
        val row = rows(R.id.rv_free_numbers)[1]
        row.performClick()
        click(R.id.confirm_button)
        val number = arrivedWith(R.id.offerFragment)
        assertEquals(numberOf(row), number?.number)
        assertEquals(number, ApiRequest.selectedNumber)
    }

    @Test
    fun paidNumberFoundByMaskAndPriceIsConfirmedForTheOffer() {
        enterSim()
        val number = pickPaid("0")
        assertEquals(number, arrivedWith(R.id.offerFragment)?.number)
        assertEquals(number, ApiRequest.selectedNumber?.number)
    }

    @Test
    fun bothNumberKindsReturnToTheEsimTariff() {
        enterEsim()
        rows(R.id.rv_free_numbers)[0].performClick()
        click(R.id.confirm_button)
        val free = arrivedWith(R.id.esimTariffFragment)
        assertEquals(ApiRequest.selectedNumber, free)
        // After a free number is chosen, the picker is reopened from the tariff to replace it with
        // a paid one.
        chooseNumber()
        val number = pickPaid(null)
        assertEquals(number, arrivedWith(R.id.esimTariffFragment)?.number)
    }

    @Test
    fun aNumberTakenMeanwhileShowsAlreadySelected() {
        enterSim()
        val row = rows(R.id.rv_free_numbers)[0]
        val mine = ApiRequest.sessionKey
        // Creating a second offer overwrites ApiRequest.sessionKey with another session. That
        // session reserves the row's number, then the test's own session is restored at 565.
        val other = BarCodeViewModel()
        other.getOffer("5550001112224", "token", MarketsName.GOOGLE_PLAY, null, null, null, "ENG")
        waitFor { other.offerData.value != null }
        api().reserveNumber(ApiRequest.sessionKey, numberOf(row)).blockingFirst()
        ApiRequest.setSessionKey(mine)
        row.performClick()
        click(R.id.confirm_button)
        // Confirming a number held by another session must raise a dialog, keep the picker open
        // and leave nothing selected.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertEquals(activity.getString(R.string.num_already_selected), message)
        assertEquals(R.id.selectNumberFragment, nav.currentDestination?.id)
        assertNull(ApiRequest.selectedNumber)
    }

    @Test
    fun choosingAPaidNumberClearsTheFreeChoice() {
        enterSim()
        rows(R.id.rv_free_numbers)[0].performClick()
        assertTrue(view(R.id.confirm_button).isEnabled)
        click(R.id.tv_choose_paid_button)
        waitFor { rows(R.id.rv_numbers).isNotEmpty() }
        rows(R.id.rv_numbers)[0].performClick()
        // The paid row is chosen but not confirmed. Going back must also have cleared the earlier
        // free choice.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { nav.currentDestination?.id == R.id.selectNumberFragment && rows(R.id.rv_free_numbers).isNotEmpty() }
        assertFalse(view(R.id.confirm_button).isEnabled)
        assertFalse(rows(R.id.rv_free_numbers).any { it.findViewById<RadioButton>(R.id.rb_select).isChecked })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun everySpecialNumberShowsBesideItsPrice() {
        enterSim()
        click(R.id.tv_choose_paid_button)
        val list = view(R.id.rv_numbers) as RecyclerView
        waitFor { list.childCount > 0 }
        for (row in (0 until list.childCount).map { list.getChildAt(it) }) {
            // A row passes only if the end of the number ends at or left of where the price
            // begins, so the two never overlap.
            assertTrue(row.findViewById<View>(R.id.tv_num_end).right <= row.findViewById<View>(R.id.tv_num_price).left)
        }
    }
}
