/*
 * Classifies throwables from network calls: isHttpException accepts only Retrofit HTTP failures
 * carrying an error body, while isNetworkError checks the throwable and its direct cause against
 * connection, DNS, stream-reset, TLS, timeout and HTTP types, plus hostname text.
 */
package by.com.bratetra.lifego.utils

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

import okhttp3.internal.http2.StreamResetException

import retrofit2.HttpException

object ErrorRecognizer {
    const val TIME_OUT = "timeout"
    const val TIME_OUTSSL = "timed"
    const val INVALID_HOSTNAME = "No address associated with hostname"
    const val CONNECTION_ABORT = "connection abort"
    const val FAILED = "Failed"
    const val UNEXPECTED = "Unexpected"

    /**
     * An HttpException whose response lacks an error body returns false here, though
     * isNetworkError still counts it.
     */
    fun isHttpException(throwable: Throwable): Boolean {
        return throwable is HttpException && throwable.response()?.errorBody() != null
    }

    /**
     * Only one cause level is inspected: a ConnectException wrapped twice returns false unless
     * either message contains INVALID_HOSTNAME.
     */
    fun isNetworkError(throwable: Throwable): Boolean {
        return throwable is HttpException
                || throwable is ConnectException
                || throwable is UnknownHostException
                || throwable is StreamResetException
                || throwable is SSLHandshakeException
                || throwable is SocketTimeoutException
                || throwable.cause is HttpException
                || throwable.cause is ConnectException
                || throwable.cause is UnknownHostException
                || throwable.cause is StreamResetException
                || throwable.cause is SSLHandshakeException
                || throwable.cause is SocketTimeoutException
                || throwable.cause?.message?.contains(INVALID_HOSTNAME) == true
                || throwable.message?.contains(INVALID_HOSTNAME) == true
    }
}
