/*
 * Drives an activation screen. toActivate reads the stored session, starts a one-minute visible
 * countdown and requests activation, while getUser loads user fields for a given session. Results
 * go out through LiveData. An empty session posts ErrorEventPrototype.Empty and skips the request.
 * Each subscription is added to compositeDisposable.
 */
package by.com.bratetra.facesim.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import by.com.bratetra.facesim.api
import by.com.bratetra.facesim.applySchedulers
import by.com.bratetra.facesim.session
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.UserFieldsResponse
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

class ActivationViewModel : BaseViewModel() {
    val resposeIncome = MutableLiveData<ActivationData>()
    private val userDataMutable = MutableLiveData<UserFieldsResponse>()
    val userDataLive: LiveData<UserFieldsResponse>
        get() = userDataMutable

    val timerValue = MutableLiveData<String>()

    /**
     * Held on its own so that a new countdown can dispose the previous one without clearing the
     * other subscriptions.
     */
    var counter: Disposable? = null

    fun toActivate() {
        val session = session()
        if (session.isEmpty()) {
            errorEvent.postValue(ErrorEventPrototype.Empty)
            return
        }
        countdown()
        api().getActivation(session)
            .applySchedulers()
            .subscribe({ resposeIncome.postValue(it) }, ::invoke)
            .addTo(compositeDisposable)
    }

    fun countdown() {
        stopCounter()
        // The interval emits 0, 1, 2 and so on once a second, so the text runs from 0:59 down to
        // 0:00; takeUntil completes right after index 59 is posted.
        counter = Observable.interval(1, TimeUnit.SECONDS)
            .applySchedulers()
            .doOnNext { timerValue.postValue(String.format("0:%02d", 59 - it)) }
            .takeUntil { it > 58 }
            .subscribe()
            .addTo(compositeDisposable)
    }

    fun stopCounter() {
        counter?.let { if (!it.isDisposed) it.dispose() }
    }

    fun getUser(session: String?) {
        if (session.isNullOrEmpty()) {
            errorEvent.postValue(ErrorEventPrototype.Empty)
            return
        }
        api().getUserData(session)
            .applySchedulers()
            .subscribe({ userDataMutable.postValue(it) }, ::invoke)
            .addTo(compositeDisposable)
    }

}
