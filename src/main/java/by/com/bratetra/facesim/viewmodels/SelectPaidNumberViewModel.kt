/*
 * Backs the screen for choosing a paid phone number. On creation it loads the price options and
 * runs a first number search; after that, any change to the price filter or digit mask runs a new
 * search. Each search combines the current mask with the current price filter. Each piece of state
 * sits in a MutableLiveData and is exposed through a read-only LiveData getter. Confirming
 * reserves the selected number, turns the loading flag off, and then either emits navigation or
 * reports the failure.
 */
package by.com.bratetra.facesim.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import by.com.bratetra.facesim.api
import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.applySchedulers
import by.com.bratetra.facesim.models.NumberWithPrice
import by.com.bratetra.facesim.util.AnalyticsUtil
import by.com.bratetra.facesim.views.PhoneNumberSearchView
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import retrofit2.HttpException

class SelectPaidNumberViewModel : BaseViewModel() {

    internal val isLoadingMutable = MutableLiveData<Boolean>()
    private val pricesListMutable = MutableLiveData<List<String>>()
    private val numbersListMutable = MutableLiveData<List<NumberWithPrice>>()
    private val selectedNumberMutable = MutableLiveData<NumberWithPrice>()
    /**
     * The default mask is the "37525" prefix plus seven "_" wildcards, which is the same mask the
     * first search in init uses.
     */
    private val selectedMaskMutable = MutableLiveData<String>("37525_______")
    private val selectedPriceFilterMutable = MutableLiveData<String>()
    val navigateToConfirmationMutable = MutableLiveData<NumberWithPrice>()
    /**
     * Fired only when a reservation fails with an HTTP status listed in SERVER_ERROR_CODES.
     */
    private val numAlreadySelectedMutableEvent = SingleLiveEvent<Unit>()
    /**
     * Holds only the latest number search so that the next search can dispose it.
     */
    private var numbersRequest: Disposable? = null

    val isLoading get() = isLoadingMutable as LiveData<Boolean>
    val pricesList get() = pricesListMutable as LiveData<List<String>>
    val numbersList get() = numbersListMutable as LiveData<List<NumberWithPrice>>
    val selectedNumber get() = selectedNumberMutable as LiveData<NumberWithPrice>
    val selectedMask get() = selectedMaskMutable as LiveData<String>
    val selectedPriceFilter get() = selectedPriceFilterMutable as LiveData<String>
    val navigateToConfirmation get() = navigateToConfirmationMutable as LiveData<NumberWithPrice>
    val numAlreadySelectedEvent get() = numAlreadySelectedMutableEvent as LiveData<Unit>

    init {
        loadPricesList()
        loadNumbersList("37525_______", null)
    }

    private fun loadPricesList() {
        api().getNumbersPrices(ApiRequest.sessionKey)
            .applySchedulers()
            .subscribe({
                pricesListMutable.postValue(it)
            }, { invoke(it) }).addTo(compositeDisposable)
    }

    fun onPriceFilterSelected(filterId: Int) {
        // Ids 0 and 1 mean "all prices"; the price list starts at id 2
        selectedPriceFilterMutable.value =
            if (filterId > 1) pricesList.value?.get(filterId - 2)?.also {
                AnalyticsUtil.sendEvent(AnalyticsUtil.SELECT_ALLN_PAID) {
                    put("price", it)
                }
            } else null.also {
                AnalyticsUtil.sendEvent(AnalyticsUtil.SELECT_ALLN_PAID) {
                    put("price", "0")
                }
            }
        // Re-runs the search with the current mask, so digits the user already entered survive a
        // price change.
        selectedMaskMutable.value?.let {
            loadNumbersList(
                it,
                selectedPriceFilterMutable.value
            )
        }
    }

    fun onMaskFilterSelected(numberSearchParams: PhoneNumberSearchView.NumberSearchParams) {
        // Unset digits become "_" wildcards in the search mask
        val selectedMask =
            "37525" + (numberSearchParams.num1 ?: "_") + (numberSearchParams.num2 ?: "_") + (numberSearchParams.num3
                ?: "_") + (numberSearchParams.num4 ?: "_") + (numberSearchParams.num5 ?: "_") + (numberSearchParams.num6 ?: "_") + (numberSearchParams.num7
                ?: "_")
        selectedMaskMutable.value = selectedMask
        selectedMaskMutable.value?.let {
            loadNumbersList(
                it,
                selectedPriceFilterMutable.value
            )
        }
    }

    private fun loadNumbersList(mask: String, price: String?) {
        // A newer filter drops the pending search, so its late answer can't replace the list.
        numbersRequest?.dispose()
        // The loading flag turns on when the request is subscribed, and both the success and error
        // paths turn it off.
        numbersRequest = api().getFilteredNumbers(ApiRequest.sessionKey, mask, price)
            .doOnSubscribe { isLoadingMutable.postValue(true) }
            .applySchedulers()
            .subscribe({
                isLoadingMutable.value = false
                numbersListMutable.postValue(it)
            }, { isLoadingMutable.value = false; invoke(it) }).addTo(compositeDisposable)
    }

    fun onPhoneNumberSelected(numberWithPrice: NumberWithPrice?) {
        selectedNumberMutable.value = numberWithPrice
    }

    fun onConfirmationClicked() {
        // Does nothing when no number is selected.
        selectedNumberMutable.value?.let { number ->
            api().reserveNumber(ApiRequest.sessionKey, number.number)
                .doOnSubscribe { isLoadingMutable.postValue(true) }
                .applySchedulers()
                .subscribe({
                    // The number is stored in ApiRequest before navigation is emitted.
                    ApiRequest.selectedNumber = number
                    isLoadingMutable.value = false
                    navigateToConfirmationMutable.value = number
                }, {
                    isLoadingMutable.value = false
                    // HTTP errors whose status is in SERVER_ERROR_CODES are shown as "number
                    // already selected"; every other error is passed to invoke.
                    if (it is HttpException && it.code() in SERVER_ERROR_CODES) {
                        numAlreadySelectedMutableEvent.call()
                    } else {
                        invoke(it)
                    }
                }).addTo(compositeDisposable)
        }
    }
}
