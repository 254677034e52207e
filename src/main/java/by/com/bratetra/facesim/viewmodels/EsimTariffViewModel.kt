/*
 * Loads the tariff list and submits a chosen tariff through api(), publishing the results as
 * LiveData. Each call runs its Rx stream through applySchedulers and adds the subscription to
 * compositeDisposable. On success it posts the list, or true for an update. On failure it passes
 * the throwable to the view model's own invoke operator.
 */
package by.com.bratetra.facesim.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import by.com.bratetra.facesim.api
import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.applySchedulers
import by.com.bratetra.facesim.models.TariffData
import io.reactivex.rxkotlin.addTo

class EsimTariffViewModel : BaseViewModel() {

    private val _tariffListDataMutable = MutableLiveData<List<TariffData>>()
    val tariffListDataLive: LiveData<List<TariffData>> = _tariffListDataMutable

    private val _sendTariffResultMutable = MutableLiveData<Boolean>()
    val sendTariffResultMutable: MutableLiveData<Boolean> = _sendTariffResultMutable

    fun getTariffList() {
        api().getTariffs()
            .applySchedulers()
            .subscribe({
                _tariffListDataMutable.postValue(it)
            }, {
                this(it)
            }).addTo(compositeDisposable)
    }

    /**
     * Sends ApiRequest.sessionKey with the three arguments. The response content is ignored, and
     * success is reported only as true.
     */
    fun updateTariff(tariffCode: String, midCode: String, tariffName: String) {
        api().updateTariff(
            ApiRequest.sessionKey,
            tariffCode,
            midCode,
            tariffName
        )
            .applySchedulers()
            .subscribe({
                _sendTariffResultMutable.postValue(true)
            }, {
                this(it)
            }).addTo(compositeDisposable)
    }
}
