/*
 * Loads the pre-agreement and the occupation list as soon as the view model is created, and later
 * submits the user's consent answers together with the occupation and email. Loading is chained,
 * so the occupation list is requested only after the pre-agreement arrives. Submission starts all
 * calls at once and zips them, then emits the address-data response through the user event once
 * every call has replied.
 */
package by.com.bratetra.facesim.viewmodels

import androidx.lifecycle.MutableLiveData

import by.com.bratetra.facesim.api
import by.com.bratetra.facesim.applySchedulers
import by.com.bratetra.facesim.session
import by.com.bratetra.facesim.models.AddressData
import by.com.bratetra.facesim.models.OccupationData
import by.com.bratetra.facesim.models.PreAgreement
import by.com.bratetra.facesim.models.UserFieldsResponse
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype

import io.reactivex.Flowable
import io.reactivex.rxkotlin.addTo

class PreAgreementViewModel : BaseViewModel() {
    val user = SingleLiveEvent<UserFieldsResponse>()
    val preAgreement = MutableLiveData<PreAgreement>()
    val occupationList = MutableLiveData<List<OccupationData>>()

    init {
        loadPreAgreement()
    }

    fun setData(
        foreignAnswer: Boolean?,
        adAnswer: Boolean,
        shareData: Boolean,
        occupationType: Int,
        email: String?
    ) {
        val session = session()
        if (session.isEmpty()) {
            errorEvent.postValue(ErrorEventPrototype.Empty)
            return
        }
        val data = AddressData()
        data.occupationType = occupationType
        data.email = email


        val callsList = mutableListOf<Flowable<out Any>>(
            api().setPrAgreementAnswer(session, "AD_ALLOWED", adAnswer),
            api().setPrAgreementAnswer(session, "SHARE_3PARTIES", shareData),
            api().putAddressData(session, data)
        )

        // The foreign-agent answer is optional, and when present its inverse is sent, so true goes
        // out as false. It is appended last, which keeps the address call at index 2 for the zip.
        foreignAnswer?.let {
            callsList.add(api().setPrAgreementAnswer(session, "FOREIGN_AGENT", !it))
        }

        // zip waits for one item from each call, and any single failure ends the whole submission
        // with that error.
        Flowable.zip(callsList)
        { c ->
            c[2] as UserFieldsResponse
        }
            .applySchedulers()
            .subscribe(
                {
                    user.postValue(it)
                },
                {
                    invoke(it)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun loadPreAgreement() {
        val session = session()
        if (session.isEmpty()) {
            errorEvent.postValue(ErrorEventPrototype.Empty)
            return
        }
        api().getPreAgreement(session)
            .flatMap { data ->
                preAgreement.postValue(data)
                api().getOccupation(session)
            }
            .applySchedulers()
            .subscribe(
                {
                    occupationList.postValue(it)
                },
                {
                    invoke(it)
                }
            )
            .addTo(compositeDisposable)
    }
}
