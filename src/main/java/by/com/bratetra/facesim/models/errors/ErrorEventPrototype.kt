/*
 * Models each kind of failure as a closed hierarchy of cases, and getMessage turns a case into
 * text for the user. Cases that carry a message return it as is. The others read a string
 * resource, and the no-body HTTP cases pass their status code in as the format argument.
 */
package by.com.bratetra.facesim.models.errors

import android.content.Context
import by.com.bratetra.facesim.R

sealed class ErrorEventPrototype {
    sealed class HttpError : ErrorEventPrototype() {
        sealed class ErrorWithBody : HttpError() {
            object Error403 : ErrorWithBody()

            data class Error500(val message: String) : ErrorWithBody()
            data class OtherErrorWithBody(val message: String) : ErrorWithBody()
        }

        /**
         * Only the status code is kept here, and it is formatted into http_server_error;
         * ClientErrorNoBody uses http_client_error instead.
         */
        data class ServerErrorNoBody(val httpCode: Int) : HttpError()
        data class ClientErrorNoBody(val httpCode: Int) : HttpError()
    }

    object Empty : ErrorEventPrototype()

    object Unknown : ErrorEventPrototype()

    object FailedConnection : ErrorEventPrototype()

    object InterruptedIO : ErrorEventPrototype()

    object Timeout : ErrorEventPrototype()

    object InvalidHostname : ErrorEventPrototype()

    data class OfferError(val message: String) : ErrorEventPrototype()

    /**
     * Empty and Unknown have no branch of their own, so both fall through to else and show the
     * unknown-error string.
     */
    fun getMessage(context: Context): String =
        when (this) {
            is HttpError.ErrorWithBody.Error403 -> context.getString(R.string.http_server_error_403)
            is HttpError.ErrorWithBody.Error500 -> this.message
            is HttpError.ErrorWithBody.OtherErrorWithBody -> this.message
            is HttpError.ServerErrorNoBody -> context.getString(R.string.http_server_error, httpCode)
            is HttpError.ClientErrorNoBody -> context.getString(R.string.http_client_error, httpCode)
            is InterruptedIO -> context.getString(R.string.slow_internet)
            is OfferError -> this.message
            is InvalidHostname -> context.getString(R.string.invalid_host_name)
            is Timeout -> context.getString(R.string.timeout)
            is FailedConnection -> context.getString(R.string.failed_connection)
            else -> context.getString(R.string.unknown)
        }
}
