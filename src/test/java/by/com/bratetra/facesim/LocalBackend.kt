package by.com.bratetra.facesim

import android.os.Looper

import by.com.bratetra.facesim.api.ApiConstants

import backend.StubBackend

import java.io.File

import org.robolectric.Shadows.shadowOf

/**
 * Starts the backend replacement (stubs/) on a free loopback port and points the app at it through
 * the setting it reads, the asset ApiConstants.PREPROD_FILE_NAME (Robolectric reads assets from
 * target/assets).
 */
object LocalBackend {
    private val setting = File("target/assets/" + ApiConstants.PREPROD_FILE_NAME)

    fun start(): StubBackend = StubBackend.start(0).also { setting.writeText(it.baseUrl()) }

    fun stop(backend: StubBackend) {
        backend.stop()
        setting.delete()
    }

    /** Runs the main looper until condition holds: the app's requests answer on other threads. */
    fun waitUntil(seconds: Long = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
