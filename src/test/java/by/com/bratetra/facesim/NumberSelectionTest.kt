package by.com.bratetra.facesim

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView

import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.fragments.SelectNumberFragmentArgs
import by.com.bratetra.facesim.models.MarketsName
import by.com.bratetra.facesim.models.NumberWithPrice
import by.com.bratetra.facesim.models.RegistrationParams
import by.com.bratetra.facesim.models.RegistrationType
import by.com.bratetra.facesim.viewmodels.BarCodeViewModel
import by.com.bratetra.facesim.viewmodels.StartViewModel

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
import org.robolectric.shadows.ShadowDialog

/**
 * Enters the number pickers the way OfferFragment (SIM) and EsimTariffFragment (eSIM) do: a session
 * made through the app's own view models, then selectNumberFragment with RegistrationParams. The
 * offer and tariff screens belong to other issues; their destinations get a plain Fragment here so
 * that arriving there (with the number argument) can be checked.
 */
@RunWith(RobolectricTestRunner::class)
class NumberSelectionTest {
    private lateinit var backend: StubBackend
    private lateinit var activity: StartActivity
    private lateinit var nav: NavController

    @Before
    fun setUp() {
        backend = LocalBackend.start()
        App.isNotificationPermissionChecked = true
        activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        nav = activity.findNavController(R.id.nav_host_fragment)
        for (id in listOf(R.id.offerFragment, R.id.esimTariffFragment))
            (nav.graph.findNode(id) as FragmentNavigator.Destination).setClassName(Fragment::class.java.name)
    }

    @After
    fun tearDown() = LocalBackend.stop(backend)

    private fun enterSim() {
        val vm = BarCodeViewModel()
        vm.getOffer("5550001112223", "token", MarketsName.GOOGLE_PLAY, null, null, null, "ENG")
        waitFor { vm.offerData.value != null }
        open(RegistrationParams(RegistrationType.SIM, vm.offerData.value))
    }

    private fun enterEsim(): RegistrationParams {
        StartViewModel().startSession("token", MarketsName.GOOGLE_PLAY, "ENG")
        waitFor { ApiRequest.sessionKey.isNotEmpty() }
        return RegistrationParams(RegistrationType.ESIM, esimTariffData = api().getTariffs().blockingFirst()[0]).also(::open)
    }

    private fun open(params: RegistrationParams) {
        nav.navigate(R.id.selectNumberFragment, SelectNumberFragmentArgs(params).toBundle())
        waitFor { rows(R.id.rv_free_numbers).isNotEmpty() }
    }

    /** Also moves the clock, so that layout passes run and let the messages queued behind them through. */
    private fun waitFor(condition: () -> Boolean) =
        LocalBackend.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); condition() }

    private fun view(id: Int): View = activity.findViewById(id)

    private fun rows(rvId: Int): List<View> {
        val rv = activity.findViewById<RecyclerView>(rvId) ?: return emptyList()
        rv.measure(0, 0); rv.layout(0, 0, 1000, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun numberOf(row: View) = ("" + row.findViewById<TextView>(R.id.tv_num_start).text +
            row.findViewById<TextView>(R.id.tv_num_end).text).filter { it.isDigit() }

    private fun click(id: Int) {
        view(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun arrivedWith(destination: Int): NumberWithPrice? {
        waitFor { nav.currentDestination?.id == destination }
        return nav.currentBackStackEntry?.arguments?.getParcelable("numberWithPrice")
    }

    private fun showsPaid(mask: String, price: String): List<NumberWithPrice> {
        val expected = api().getFilteredNumbers(ApiRequest.sessionKey, mask, price).blockingFirst()
        waitFor { rows(R.id.rv_numbers).let { r -> r.map(::numberOf) == expected.take(r.size).map { it.number } } }
        return expected
    }

    /** Picks the first paid number shown for the first price chip (and a last digit, if given). */
    private fun pickPaid(lastDigit: String?): String {
        click(R.id.tv_choose_paid_button)
        val chips = view(R.id.cg_price_filter) as ViewGroup
        waitFor { rows(R.id.rv_numbers).isNotEmpty() && chips.childCount > 1 }
        chips.getChildAt(1).performClick()
        val price = api().getNumbersPrices(ApiRequest.sessionKey).blockingFirst()[0]
        var expected = showsPaid("37525_______", price)
        lastDigit?.let {
            activity.findViewById<EditText>(R.id.et_num_7).setText(it)
            expected = showsPaid("37525______$it", price)
        }
        rows(R.id.rv_numbers)[0].performClick()
        click(R.id.confirm_button)
        waitFor { nav.currentDestination?.id == R.id.paidNumberConfirmationFragment }
        assertEquals(expected[0].getNumberToShow(), (view(R.id.tv_num) as TextView).text)
        assertTrue((view(R.id.tv_cost) as TextView).text.contains(price))
        click(R.id.confirm_button)
        return expected[0].number
    }

    @Test
    fun freeNumberIsReservedAndTheOfferGetsIt() {
        enterSim()
        click(R.id.cl_terms_of_use)
        assertTrue(shadowOf(activity).nextStartedActivity.let { it.action == Intent.ACTION_VIEW && "numberTerms" in it.dataString!! })
        assertFalse(view(R.id.confirm_button).isEnabled)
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
        val params = enterEsim()
        rows(R.id.rv_free_numbers)[0].performClick()
        click(R.id.confirm_button)
        val free = arrivedWith(R.id.esimTariffFragment)
        assertEquals(ApiRequest.selectedNumber, free)
        open(params)
        val number = pickPaid(null)
        assertEquals(number, arrivedWith(R.id.esimTariffFragment)?.number)
    }

    @Test
    fun aNumberTakenMeanwhileShowsAlreadySelected() {
        enterSim()
        val row = rows(R.id.rv_free_numbers)[0]
        val mine = ApiRequest.sessionKey
        val other = BarCodeViewModel()
        other.getOffer("5550001112224", "token", MarketsName.GOOGLE_PLAY, null, null, null, "ENG")
        waitFor { other.offerData.value != null }
        api().reserveNumber(ApiRequest.sessionKey, numberOf(row)).blockingFirst()
        ApiRequest.setSessionKey(mine)
        row.performClick()
        click(R.id.confirm_button)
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
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { nav.currentDestination?.id == R.id.selectNumberFragment && rows(R.id.rv_free_numbers).isNotEmpty() }
        assertFalse(view(R.id.confirm_button).isEnabled)
        assertFalse(rows(R.id.rv_free_numbers).any { it.findViewById<RadioButton>(R.id.rb_select).isChecked })
    }
}
