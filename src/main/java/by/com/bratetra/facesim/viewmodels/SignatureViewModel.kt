/*
 * Uploads a signature image and queries a check for the current session, exposing results as
 * LiveData. Each request reads session() first; if it is empty it posts ErrorEventPrototype.Empty
 * and stops. Otherwise it runs an Rx chain whose subscription is added to compositeDisposable.
 * Successes reach observers through postValue, and failures go to invoke, except in loadIp.
 */
package by.com.bratetra.facesim.viewmodels

import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData

import by.com.bratetra.facesim.api
import by.com.bratetra.facesim.applySchedulers
import by.com.bratetra.facesim.createRB
import by.com.bratetra.facesim.ipApi
import by.com.bratetra.facesim.session
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.DeviceInfo
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype

import io.reactivex.rxkotlin.addTo

class SignatureViewModel : BaseViewModel() {

    val ip = MutableLiveData<String>()
    val resposeIncome = MutableLiveData<Boolean>()
    val checkIncome = MutableLiveData<ActivationData>()

    fun loadIp() {
        ipApi().getIp().applySchedulers().subscribe(
            {
                ip.postValue(it)
            },
            {
                // errors are ignored
            }).addTo(compositeDisposable)
    }

    fun sendSignatureDeviceInfo(sImage: Bitmap, deviceInfo: DeviceInfo) {
        // Read once, so the media upload and the device-info call both use the same session
        // string.
        val session = session()
        if (session.isEmpty()) {
            errorEvent.postValue(ErrorEventPrototype.Empty)
            return
        }
        // Device info is sent only after attachMedia emits. The put is started inside map with
        // empty handlers, so its outcome never affects resposeIncome, which becomes true as soon
        // as the upload succeeds.
        api()
            .attachMedia(session, "SIGNATURE", sImage.createRB())
            .map { result ->
                api().putDeviceInfo(session, deviceInfo).subscribe(
                    {
                    },
                    {
                    })
                // The upload result passes through unchanged; map serves only to start the second
                // request.
                result
            }
            .applySchedulers()
            .subscribe(
                {
                    resposeIncome.postValue(true)
                },
                ::invoke)
            .addTo(compositeDisposable)

    }

    fun toCheck() {
        val session = session()
        if (session.isEmpty()) {
            errorEvent.postValue(ErrorEventPrototype.Empty)
            return
        }

        api().getCheck(session)
            .applySchedulers()
            .subscribe(
                {
                    checkIncome.postValue(it)
                },
                {
                    invoke(it)
                }).addTo(compositeDisposable)
    }
}
