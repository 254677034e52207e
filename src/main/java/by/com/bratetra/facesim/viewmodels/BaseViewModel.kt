/*
 * Shared base for the screen view models. It implements a Throwable callback, so subclasses pass
 * `this::invoke` as the error handler of their Rx subscriptions. That handler logs the throwable,
 * sorts it into an ErrorEventPrototype and posts the result on errorEvent. Subclasses add their
 * subscriptions to compositeDisposable, which is cleared when the view model is cleared.
 */
package by.com.bratetra.facesim.viewmodels

import androidx.lifecycle.ViewModel
import by.com.bratetra.facesim.getNetworkError
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype
import by.com.bratetra.facesim.models.errors.NetworkErrorEntity
import by.com.bratetra.lifego.utils.ErrorRecognizer
import io.reactivex.disposables.CompositeDisposable
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * Because the class is itself a function of Throwable, an instance or `this::invoke` can be handed
 * straight to subscribe as the onError consumer.
 */
open class BaseViewModel : ViewModel(), (Throwable) -> Unit {
    protected val compositeDisposable =  CompositeDisposable()

    val errorEvent = SingleLiveEvent<ErrorEventPrototype>()

    override fun invoke(t: Throwable) {
        t.printStackTrace()
        // postValue is used so this handler can be called from any thread.
        errorEvent.postValue(handleError(t))
    }

    // Maps a throwable to the error event shown to the user
    private fun handleError(throwable: Throwable) =
        if (ErrorRecognizer.isHttpException(throwable)) {
            // The cast relies on the ErrorRecognizer check above.
            val exception = throwable as HttpException
            val networkError = getNetworkError(exception, NetworkErrorEntity::class.java)
            if (networkError != null) {
                when(exception.code()) {
                    403 -> ErrorEventPrototype.HttpError.ErrorWithBody.Error403
                    // The message falls back from message to description to error, and then to an
                    // empty string; for example, a null message with description "x" gives
                    // Error500("x").
                    500 -> ErrorEventPrototype.HttpError.ErrorWithBody.Error500(
                        networkError.message ?: (networkError.description ?: networkError.error ?: "")
                    )
                    else -> ErrorEventPrototype.HttpError.ErrorWithBody.OtherErrorWithBody(
                        networkError.message ?: (networkError.description ?: networkError.error ?: "")
                    )
                }
            } else {
                // With no parsed body, only the status range decides: 503 gives
                // ServerErrorNoBody(503), 404 gives ClientErrorNoBody(404) and 302 gives Unknown.
                when {
                    exception.code() in SERVER_ERROR_CODES -> ErrorEventPrototype.HttpError.ServerErrorNoBody(
                        exception.code()
                    )
                    exception.code() in CLIENT_ERROR_CODES -> ErrorEventPrototype.HttpError.ClientErrorNoBody(
                        exception.code()
                    )
                    else -> ErrorEventPrototype.Unknown
                }
            }
        } else {
            when {
                // SocketTimeoutException is a subclass of InterruptedIOException, so it must be
                // tested first or timeouts would be reported as InterruptedIO.
                throwable is SocketTimeoutException -> ErrorEventPrototype.Timeout
                throwable is InterruptedIOException -> ErrorEventPrototype.InterruptedIO
                // The remaining checks match the message text, and the first match wins.
                // INVALID_HOSTNAME is matched case-sensitively and the others ignore case; a null
                // message falls through to Unknown.
                throwable.message?.contains(ErrorRecognizer.INVALID_HOSTNAME) == true -> ErrorEventPrototype.InvalidHostname
                throwable.message?.contains(ErrorRecognizer.TIME_OUT, true) == true -> ErrorEventPrototype.Timeout
                throwable.message?.contains(ErrorRecognizer.TIME_OUTSSL, true) == true -> ErrorEventPrototype.Timeout
                throwable.message?.contains(ErrorRecognizer.FAILED, true) == true -> ErrorEventPrototype.FailedConnection
                throwable.message?.contains(ErrorRecognizer.UNEXPECTED, true) == true -> ErrorEventPrototype.FailedConnection
                throwable.message?.contains(ErrorRecognizer.CONNECTION_ABORT, true) == true -> ErrorEventPrototype.FailedConnection
                else -> ErrorEventPrototype.Unknown
            }
        }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes every pending subscription, so no callback writes LiveData after the
        // view model is gone.
        compositeDisposable.clear()
    }

    companion object {
        val SERVER_ERROR_CODES = 500..526
        private val CLIENT_ERROR_CODES = 400..451
    }
}
