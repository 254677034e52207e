/*
 * Loads the user's data for a session and exposes it through userDataLive; isUserLoaded records
 * that a load has succeeded. A null or empty session makes no request and posts
 * ErrorEventPrototype.Empty instead.
 */
package by.com.bratetra.facesim.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import by.com.bratetra.facesim.api
import by.com.bratetra.facesim.applySchedulers
import by.com.bratetra.facesim.models.UserFieldsResponse
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype
import io.reactivex.rxkotlin.addTo

class ConfigureViewModel : BaseViewModel() {

    private val userDataMutable = MutableLiveData<UserFieldsResponse>()
    val userDataLive: LiveData<UserFieldsResponse>
        get() = userDataMutable

    var isUserLoaded: Boolean = false

    fun getUser(session: String?) {
        if (!session.isNullOrEmpty()) {
            api().getUserData(session)
                .applySchedulers()
                .subscribe(
                    {
                        // The flag is set before postValue, so it already reads true when
                        // observers receive the data; nothing in this class resets it.
                        isUserLoaded = true
                        userDataMutable.postValue(it)
                    },
                    this@ConfigureViewModel::invoke
                )
                .addTo(compositeDisposable)
        } else errorEvent.postValue(ErrorEventPrototype.Empty)
    }
}
