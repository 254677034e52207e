package by.com.bratetra.facesim

import android.os.Looper

import by.com.bratetra.facesim.api.ApiConstants

import backend.StubBackend

import java.io.File
import java.net.URI

import org.robolectric.Shadows.shadowOf

/**
 * Starts the backend replacement (stubs/) where the app's setting points: the build writes the
 * asset ApiConstants.PREPROD_FILE_NAME with a free loopback port (build/prepare.sh).
 */
object LocalBackend {
    private val port = URI(File("target/assets/" + ApiConstants.PREPROD_FILE_NAME).readText().trim()).port

    fun start(): StubBackend = StubBackend.start(port)

    fun stop(backend: StubBackend) = backend.stop()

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
