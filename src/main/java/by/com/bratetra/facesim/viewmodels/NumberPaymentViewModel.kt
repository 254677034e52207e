/*
 * Drives the number payment screen through LiveData for loader mode, screen phase, payment and
 * retry data, and a navigate-to-start flag. The screen reports payment callbacks, which move the
 * loader to CHECKING_PAYMENT_LOADER or NONE and the phase to ERROR or TIME_OUT. Each request
 * method sends ApiRequest.sessionKey and shows DEFAULT_LOADER on subscribe. In the retry and reset
 * methods, a 403 response leads back to start instead of being reported.
 */
package by.com.bratetra.facesim.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import by.com.bratetra.facesim.api
import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.applySchedulers
import by.com.bratetra.facesim.models.ConfirmActivationData
import by.com.bratetra.facesim.models.PaymentError
import io.reactivex.rxkotlin.addTo
import retrofit2.HttpException

class NumberPaymentViewModel : BaseViewModel() {

    private val _isLoadingMutable = MutableLiveData<NumberPaymentLoadingState>()
    val isLoading: LiveData<NumberPaymentLoadingState> = _isLoadingMutable

    private val _numberPaymentScreenStateMutable = MutableLiveData(NumberPaymentState.START)
    val numberPaymentScreenState: LiveData<NumberPaymentState> = _numberPaymentScreenStateMutable

    private val _retryPaymentDataMutable = MutableLiveData<ConfirmActivationData>()
    val retryPaymentData: LiveData<ConfirmActivationData> = _retryPaymentDataMutable

    private val _navigateToStartMutable = MutableLiveData<Boolean>()
    val navigateToStartMutable: MutableLiveData<Boolean> = _navigateToStartMutable

    private val _paymentDataMutable = MutableLiveData<ConfirmActivationData>()
    val paymentData: LiveData<ConfirmActivationData> = _paymentDataMutable

    /**
     * Call this before payment errors arrive, because onPaymentError matches errors against this
     * order number.
     */
    fun setBaseConfirmActivationData(confirmActivationData: ConfirmActivationData) {
        _paymentDataMutable.value = confirmActivationData
    }

    fun onPaymentOpened() {
        _isLoadingMutable.value = NumberPaymentLoadingState.DEFAULT_LOADER
    }

    fun onTimerFinished() {
        _numberPaymentScreenStateMutable.value = NumberPaymentState.TIME_OUT
        _isLoadingMutable.value = NumberPaymentLoadingState.NONE
    }

    fun onPaymentError(error: PaymentError) {

        // The match compares the string form of orderId with paymentData.orderNumber. With no
        // payment data set, the null never matches, so an error for another order changes nothing.
        if (error.orderId.toString() == paymentData.value?.orderNumber) {
            // TIME_OUT is final: an error that arrives after the timer expired keeps the timeout
            // screen but still hides the loader.
            if (_numberPaymentScreenStateMutable.value != NumberPaymentState.TIME_OUT) {
                _numberPaymentScreenStateMutable.value = NumberPaymentState.ERROR
            }
            _isLoadingMutable.value = NumberPaymentLoadingState.NONE
        }
    }

    fun onPaymentCanceled() {
        if (_numberPaymentScreenStateMutable.value != NumberPaymentState.TIME_OUT) {
            _numberPaymentScreenStateMutable.value = NumberPaymentState.ERROR
        }
        _isLoadingMutable.value = NumberPaymentLoadingState.NONE
    }

    fun onPaymentFinished() {
        // The loader only moves forward from DEFAULT_LOADER. If onPaymentOpened was never called,
        // or the loader is already NONE, this callback leaves it unchanged.
        if (_isLoadingMutable.value == NumberPaymentLoadingState.DEFAULT_LOADER) {
            _isLoadingMutable.value = NumberPaymentLoadingState.CHECKING_PAYMENT_LOADER
        }
    }

    fun onPaymentFailured() {
        // Same transition as onPaymentFinished, so a failure result also shows the checking
        // loader.
        if (_isLoadingMutable.value == NumberPaymentLoadingState.DEFAULT_LOADER) {
            _isLoadingMutable.value = NumberPaymentLoadingState.CHECKING_PAYMENT_LOADER
        }
    }

    fun onRandomNumberClicked() {
        api().activateRandomMsisdn(
            session = ApiRequest.sessionKey
        )
            .doOnSubscribe {
                // postValue works from any thread, unlike the value setter used in the result
                // handlers.
                _isLoadingMutable.postValue(NumberPaymentLoadingState.DEFAULT_LOADER)
            }
            .applySchedulers()
            .subscribe(
                {},
                {
                    _isLoadingMutable.value = NumberPaymentLoadingState.NONE
                    // The success handler is empty, so the loader stays shown after success. On
                    // failure, HTTP 403 raises the navigate-to-start flag, and any other error
                    // goes to the invoke operator.
                    if ((it as? HttpException)?.code() == 403) {
                        _navigateToStartMutable.value = true
                    } else {
                        this(it)
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    fun onRetryPaymentClicked() {
        api().getAssistOrder(
            session = ApiRequest.sessionKey
        )
            .doOnSubscribe {
                _isLoadingMutable.postValue(NumberPaymentLoadingState.DEFAULT_LOADER)
            }
            .applySchedulers()
            .subscribe({
                // The new order also replaces paymentData, so later onPaymentError calls match the
                // retried order number.
                _isLoadingMutable.value = NumberPaymentLoadingState.NONE
                _paymentDataMutable.value = it
                _retryPaymentDataMutable.value = it
            }, {
                _isLoadingMutable.value = NumberPaymentLoadingState.NONE
                this(it)
            })
            .addTo(compositeDisposable)
    }

    fun onToStartClicked() {
        api().resetSession(
            session = ApiRequest.sessionKey
        )
            .doOnSubscribe {
                _isLoadingMutable.postValue(NumberPaymentLoadingState.DEFAULT_LOADER)
            }
            .applySchedulers()
            .subscribe(
                {
                    _isLoadingMutable.value = NumberPaymentLoadingState.NONE
                    _navigateToStartMutable.value = true
                },
                {
                    _isLoadingMutable.value = NumberPaymentLoadingState.NONE
                    // A 403 ends like success: the loader is cleared and navigation to start still
                    // fires.
                    if ((it as? HttpException)?.code() == 403) {
                        _navigateToStartMutable.value = true
                    } else {
                        this(it)
                    }
                }
            )
            .addTo(compositeDisposable)
    }
}
