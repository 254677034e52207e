/*
 * Chains authentication and offer lookup. getAuth is called with the ICCID and the other
 * arguments, its hash is stored as the session key, and that hash then fetches the offer, which is
 * posted to offerData.
 */
package by.com.bratetra.facesim.viewmodels

import androidx.lifecycle.MutableLiveData

import by.com.bratetra.facesim.api
import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.applySchedulers
import by.com.bratetra.facesim.models.MarketsName
import by.com.bratetra.facesim.models.OfferResponse
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype

import io.reactivex.Flowable
import io.reactivex.rxkotlin.addTo

class BarCodeViewModel : BaseViewModel() {

    val offerData = MutableLiveData<OfferResponse>()

    fun getOffer(
        iccid: String,
        fbToken: String,
        marketsName: MarketsName,
        isMnp: Boolean?,
        operator: String?,
        msisdnNumber: String?,
        language: String
    ) {
        api().getAuth(
            iccid, fbToken, marketsName, isMnp, operator, msisdnNumber, language
        )
            .map {
                // A failure message posts OfferError and maps to an empty string, which the next
                // step treats as a signal to skip.
                if (it.failureMessage.isNullOrEmpty()) {
                    ApiRequest.setSessionKey(it.hash)
                    it.hash
                } else {
                    errorEvent.postValue(ErrorEventPrototype.OfferError(it.failureMessage))
                    ""
                }
            }
            .flatMap {
                if (it.isNotEmpty()) {
                    api().getOffer(it)
                } else {
                    // The placeholder's empty fields fail the check below, so nothing reaches
                    // offerData.
                    Flowable.just(OfferResponse("", "", ""))
                }
            }
            .applySchedulers()
            .subscribe({ body ->
                if (body.name.isNotEmpty() && body.description.isNotEmpty() && body.price.isNotEmpty()
                ) {
                    offerData.postValue(body)
                }
            }, ::invoke)
            .addTo(compositeDisposable)
    }

}
