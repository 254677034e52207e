/*
 * Calls the app's Retrofit interface directly from JVM tests, with no screens involved, against a
 * backend started before each test and stopped after it. Each test opens its own sessions through
 * getAuth and checks bodies or HTTP status codes.
 */
package by.com.bratetra.facesim

import backend.StubBackend

import by.com.bratetra.facesim.models.MarketsName

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import java.net.URLEncoder

import retrofit2.HttpException

/**
 * The app's own Retrofit calls (ApiRequest.api()) against the backend replacement: each answer
 * follows from the calls made before it.
 */
@RunWith(RobolectricTestRunner::class)
class BackendApiTest {
    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = LocalBackend.start()
    }

    @After
    fun tearDown() = LocalBackend.stop(backend)

    /**
     * Opens a session for the given barcode with a fixed token, market and language. blockingFirst
     * waits for the Observable's first item, and the hash is returned.
     */
    private fun session(iccid: String) =
        api().getAuth(iccid, "token", MarketsName.GOOGLE_PLAY, null, null, null, "ENG").blockingFirst().hash

    /**
     * Turns a call into its HTTP status: 200 when it returns, otherwise the code of the
     * HttpException. That exception is either thrown directly or held as the cause of the blocking
     * call's RuntimeException.
     */
    private fun httpCode(call: () -> Any): Int = try {
        call()
        200
    } catch (e: RuntimeException) {
        (e as? HttpException ?: e.cause as HttpException).code()
    }

    @Test
    fun aSessionGetsItsOfferAndReservesANumberNoOtherSessionCanTake() {
        val first = session("123456789")
        val second = session("987654321")
        assertTrue(api().getOffer(first).blockingFirst().name.isNotEmpty())

        val number = api().getNumbers(first).blockingFirst().first().number
        assertEquals(200, httpCode { api().reserveNumber(first, number).blockingFirst() })
        assertFalse(api().getNumbers(second).blockingFirst().any { it.number == number })
        // The number the first session reserved is refused to the second session with 500.
        assertEquals(500, httpCode { api().reserveNumber(second, number).blockingFirst() })
    }

    @Test
    fun theAddressBookFindsALocalityAndThenItsStreets() {
        // The caller percent-encodes the query, so "Мин" is sent as "%D0%9C%D0%B8%D0%BD".
        val locality = api().getFullCityName(URLEncoder.encode("Мин", "UTF-8")).blockingFirst().informationList!!.first()
        assertEquals("Минск", locality.cityName)
        val streets = api().getFullAddressName(URLEncoder.encode("Независимости 1", "UTF-8"), locality).blockingFirst()
        assertTrue(streets.streetInformation!!.first().toString().contains("Независимости"))
    }

    @Test
    fun anUnknownSessionIsRefusedWith403() {
        assertEquals(403, httpCode { api().getUserCheck("0123456789abcdef").blockingFirst() })
    }
}
