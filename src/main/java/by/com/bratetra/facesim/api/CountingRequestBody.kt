/*
 * Wraps a request body so that every chunk written to the network reports the running byte total
 * and the delegate's length to a listener, for upload progress.
 */
package by.com.bratetra.facesim.api

import android.util.Log

import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class CountingRequestBody(
    val delegate: RequestBody?,
    val listener: (bytesWritten: Long, contentLength: Long) -> Unit
) : RequestBody() {
    override fun contentType(): MediaType? = delegate!!.contentType()

    @Throws(IOException::class)
    override fun contentLength(): Long = try {
        delegate!!.contentLength()
    } catch (e: IOException) {
        e.printStackTrace()
        -1L
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        Log.d("________", "__________WRITE_TO____________")
        val countingSink = CountingSink(sink)
        val bufferedSink = countingSink.buffer()
        delegate!!.writeTo(bufferedSink)
        // Without the flush, bytes still held by the buffer would never reach CountingSink, and
        // the final progress call would be missing.
        bufferedSink.flush()
    }

    inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {

        private var bytesWritten = 0L

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount
            // contentLength() is queried again on every write; for example, writes of 8192 and
            // 1808 bytes report 8192/10000 and then 10000/10000.
            listener(bytesWritten, contentLength())
        }
    }
}
