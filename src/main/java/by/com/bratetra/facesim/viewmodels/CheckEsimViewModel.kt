/*
 * Asks the server about a device and exposes the reply read-only through checkDeviceLive. Request
 * errors go through the inherited handler to errorEvent.
 */
package by.com.bratetra.facesim.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import by.com.bratetra.facesim.api
import by.com.bratetra.facesim.applySchedulers
import by.com.bratetra.facesim.models.CheckDeviceData
import io.reactivex.rxkotlin.addTo

class CheckEsimViewModel : BaseViewModel() {

    private val checkDeviceMutable = MutableLiveData<CheckDeviceData>()
    val checkDeviceLive: LiveData<CheckDeviceData>
        get() = checkDeviceMutable

    fun checkDevice(device: String) {
        api().checkDevice(device)
            .applySchedulers()
            .subscribe(
                {
                    // postValue hands the result to observers on the main thread, whatever thread
                    // runs this callback.
                    checkDeviceMutable.postValue(it)
                },
                this@CheckEsimViewModel::invoke
            )
            .addTo(compositeDisposable)
    }
}
