/*
 * Loads the phone numbers a user can pick from and a terms-of-use link as soon as the view model
 * is created, and exposes each through read-only LiveData. The screen reports the user's pick
 * through onPhoneNumberSelected, and onConfirmationClicked then asks the server to reserve that
 * number. A successful reservation is stored in ApiRequest and emitted on navigateNext. An HTTP
 * failure whose code is in SERVER_ERROR_CODES fires a one-shot event instead, and other errors go
 * to invoke. One loading flag covers both the list request and the reservation, and every
 * subscription is added to compositeDisposable from BaseViewModel.
 */
package by.com.bratetra.facesim.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import by.com.bratetra.facesim.api
import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.applySchedulers
import by.com.bratetra.facesim.models.NumberWithPrice
import io.reactivex.rxkotlin.addTo
import retrofit2.HttpException

class SelectNumberViewModel : BaseViewModel() {

    /**
     * Shared by loadNumbersList and onConfirmationClicked: it turns true on subscribe and false in
     * either callback, but the terms-of-use request never touches it.
     */
    private val isLoadingMutable = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = isLoadingMutable

    private val numbersListMutable = MutableLiveData<List<NumberWithPrice>>()
    val numbersList: LiveData<List<NumberWithPrice>>
        get() = numbersListMutable

    private val selectedNumberMutable = MutableLiveData<NumberWithPrice>()
    val selectedNumber: LiveData<NumberWithPrice>
        get() = selectedNumberMutable

    val navigateNextMutable = MutableLiveData<NumberWithPrice>()
    val navigateNext: LiveData<NumberWithPrice>
        get() = navigateNextMutable

    private val termsOfUseLinkMutable = MutableLiveData<String>()
    val termsOfUseLink: LiveData<String>
        get() = termsOfUseLinkMutable

    private val numAlreadySelectedMutableEvent = SingleLiveEvent<Unit>()
    val numAlreadySelectedEvent: LiveData<Unit>
        get() = numAlreadySelectedMutableEvent

    init {
        loadNumbersList()
        getTermsOfUse()
    }

    private fun getTermsOfUse() {
        api().getSelectNumberTermsOfUseLink(ApiRequest.sessionKey)
            .applySchedulers()
            .subscribe(
                { responseBody -> termsOfUseLinkMutable.postValue(responseBody.string()) },
                { invoke(it) }
            )
            .addTo(compositeDisposable)
    }

    private fun loadNumbersList() {
        api().getNumbers(ApiRequest.sessionKey)
            .doOnSubscribe { isLoadingMutable.postValue(true) }
            .applySchedulers()
            .subscribe(
                { numbersList ->
                    isLoadingMutable.value = false
                    numbersListMutable.postValue(numbersList)
                },
                { t ->
                    isLoadingMutable.value = false
                    invoke(t)
                }
            )
            .addTo(compositeDisposable)
    }

    fun onPhoneNumberSelected(numberWithPrice: NumberWithPrice?) {
        selectedNumberMutable.value = numberWithPrice
    }

    fun onConfirmationClicked() {
        // With no number selected the click does nothing, and a null passed to
        // onPhoneNumberSelected clears the choice.
        selectedNumberMutable.value?.let { successNumber ->
            api().reserveNumber(ApiRequest.sessionKey, successNumber.number)
                .doOnSubscribe { isLoadingMutable.postValue(true) }
                .applySchedulers()
                .subscribe(
                    {
                        // Stored before navigateNext is set, so an observer reacting to navigation
                        // already finds the number in ApiRequest.
                        ApiRequest.selectedNumber = successNumber
                        isLoadingMutable.value = false
                        navigateNextMutable.value = successNumber
                    },
                    { t ->
                        isLoadingMutable.value = false
                        // A server error code here means the number was already taken
                        if (!(t is HttpException && t.code() in SERVER_ERROR_CODES)) {
                            invoke(t)
                        } else {
                            numAlreadySelectedMutableEvent.call()
                        }
                    })
                .addTo(compositeDisposable)
        }
    }

}
