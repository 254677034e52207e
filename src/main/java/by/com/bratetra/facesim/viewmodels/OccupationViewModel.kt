/*
 * Sends the chosen occupation to the server for the current session key and exposes a loading flag
 * and a forward-navigation event for the screen to observe. Loading is set when the request is
 * subscribed and cleared on either outcome, and only success fires navigation.
 */
package by.com.bratetra.facesim.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import by.com.bratetra.facesim.api
import by.com.bratetra.facesim.applySchedulers
import by.com.bratetra.facesim.api.ApiRequest

import io.reactivex.rxkotlin.addTo

class OccupationViewModel : BaseViewModel() {

    private val isLoadingMutable = MutableLiveData<Boolean>()
    private val navigateForwardMutable = SingleLiveEvent<Unit>()

    val isLoading: LiveData<Boolean>
        get() = isLoadingMutable

    val navigateForward: LiveData<Unit>
        get() = navigateForwardMutable

    fun safeOccupation(occupation: String?) {
        // A null occupation sends nothing, so neither loading nor navigation changes.
        if (occupation != null) api()
            .setPosition(ApiRequest.sessionKey, occupation)
            .doOnSubscribe { isLoadingMutable.postValue(true) }
            .applySchedulers()
            .subscribe(
                {
                    isLoadingMutable.postValue(false)
                    navigateForwardMutable.call()
                },
                {
                    isLoadingMutable.postValue(false)
                    invoke(it)
                }
            )
            .addTo(compositeDisposable)
    }
}
