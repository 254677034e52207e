/*
 * Drives a two-step number check. The phone number and the operator together enable the continue
 * button. sendCurrentMsisdn submits the number and stores the temporary hash from a successful
 * reply, and checkCode then sends the SMS code with that hash, so it must follow a successful
 * sendCurrentMsisdn. Request failures go to the inherited error handler.
 */
package by.com.bratetra.facesim.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import by.com.bratetra.facesim.api
import by.com.bratetra.facesim.applySchedulers
import by.com.bratetra.facesim.models.MsisdnVerificationData
import io.reactivex.rxkotlin.addTo

class ChangeSimViewModel : BaseViewModel() {

    val phoneNumberMutable = MutableLiveData<String>()
    val operatorMutable = MutableLiveData<String>()

    val isCurrentMsisdnCheck = MutableLiveData<Boolean>()
    val errorMsisdnCheck = MutableLiveData<String>()

    private val msisdnHash = MutableLiveData<String>()
    val checkSmsResponse = MutableLiveData<Boolean>()

    val checkSmsCodeResponse = MutableLiveData<MsisdnVerificationData>()

    val buttonContinueEnable = MediatorLiveData<Boolean>()

    init {
        // Each source reads the other's current value because either field may change first; for
        // example, number "123" with no operator gives false, and setting operator "A" afterwards
        // gives true.
        buttonContinueEnable.addSource(phoneNumberMutable) {
            buttonContinueEnable.value =
                it.length > 0 && operatorMutable.value != null && operatorMutable.value!!.length > 0
        }

        buttonContinueEnable.addSource(operatorMutable) {
            buttonContinueEnable.value =
                it.length > 0 && phoneNumberMutable.value != null && phoneNumberMutable.value!!.length > 0
        }
    }

    fun sendCurrentMsisdn(language: String) {
        // phoneNumberMutable must already hold a value when this is called.
        api().sendCurrentMsisdn(phoneNumberMutable.value!!, language)
            .applySchedulers()
            .subscribe(
                {
                    // A hash is stored only when the status is "SUCCESS" and tempHash is present;
                    // otherwise the server's errorMessage goes to errorMsisdnCheck.
                    if (it.status == "SUCCESS" && it.tempHash != null) {
                        msisdnHash.value = it.tempHash
                        isCurrentMsisdnCheck.value = true
                    } else {
                        errorMsisdnCheck.postValue(it.errorMessage)
                    }
                },
                this@ChangeSimViewModel::invoke
            )
            .addTo(compositeDisposable)
    }

    fun checkCode(smsCode: String) {
        // msisdnHash is set only by a successful sendCurrentMsisdn reply.
        api().checkSmsCode(msisdnHash.value!!, smsCode)
            .applySchedulers()
            .subscribe(
                {
                    // The reply body is not inspected; any successful response sets true.
                    checkSmsResponse.value = true
                },
                this@ChangeSimViewModel::invoke
            )
            .addTo(compositeDisposable)
    }
}
