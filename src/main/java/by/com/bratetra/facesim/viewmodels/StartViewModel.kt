/*
 * Backs a start screen: it checks server status for a button, loads activation data for a session,
 * and starts a session from a token. Results are exposed as LiveData. Navigation to the eSIM
 * tariff is a SingleLiveEvent exposed only as read-only LiveData. Every subscription is added to
 * compositeDisposable.
 */
package by.com.bratetra.facesim.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import by.com.bratetra.facesim.api
import by.com.bratetra.facesim.applySchedulers
import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.MarketsName
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype

import io.reactivex.rxkotlin.addTo

import java.io.InterruptedIOException

class StartViewModel : BaseViewModel() {
    val status = MutableLiveData<Pair<ButtonType, Boolean>>()
    val user = MutableLiveData<ActivationData>()

    private val _navigateToEsimTariff = SingleLiveEvent<Unit>()

    val navigateToEsimTariffEvent: LiveData<Unit> get() = _navigateToEsimTariff


    fun getStatus(type: ButtonType) {
        // The button type is echoed back in the pair so observers know which button the result
        // belongs to.
        api(5)
            .getStatus()
            .applySchedulers()
            .subscribe(
                { status.postValue(Pair(type, true)) },
                {
                    // An InterruptedIOException, which includes socket timeouts, posts (type,
                    // false) instead of going to invoke.
                    if (it is InterruptedIOException) {
                        status.postValue(Pair(type, false))
                    } else {
                        invoke(it)
                    }
                }
            ).addTo(compositeDisposable)
    }

    fun getUser(session: String) {
        api().getUserCheck(session)
            .applySchedulers()
            .subscribe(
                {
                    user.postValue(it)
                },
                {
                    invoke(it)
                }
            ).addTo(compositeDisposable)
    }

    fun startSession(token: String, marketName: MarketsName, language: String) {
        val session =
            api().setTariff(null, null, null, token, marketName, language)
                .map {
                    if (it.failureMessage.isNullOrEmpty()) { // <- пусто такж значит ошибок не было
                        // On success the hash is stored as the session key before it is emitted;
                        // on failure the message goes to errorEvent and an empty string is
                        // emitted.
                        ApiRequest.setSessionKey(it.hash)
                        it.hash
                    } else {
                        errorEvent.postValue(ErrorEventPrototype.OfferError(it.failureMessage))
                        ""
                    }
                }

        session
            .applySchedulers()
            .subscribe(
                {
                    // This filters out the empty string from the failure branch, so navigation
                    // fires only once a session key has been stored.
                    if (!it.isNullOrEmpty()) {
                        _navigateToEsimTariff.call()
                    }
                },
                ::invoke
            )
            .addTo(compositeDisposable)

    }
}
