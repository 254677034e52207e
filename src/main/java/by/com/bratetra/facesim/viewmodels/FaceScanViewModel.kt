/*
 * Uploads a face bitmap and fetches the comparison result for the current session. sendAndCompare
 * attaches the image as a FACE_PHOTO media item, and flatMap chains getCompare on the same
 * session, so the comparison starts only after the upload succeeds. The result is posted as a
 * RecognizeResult, and a failure in either step goes to the invoke operator.
 */
package by.com.bratetra.facesim.viewmodels

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import by.com.bratetra.facesim.api
import by.com.bratetra.facesim.applySchedulers
import by.com.bratetra.facesim.createRB
import by.com.bratetra.facesim.models.RecognizeResult
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype
import by.com.bratetra.facesim.session
import io.reactivex.rxkotlin.addTo

class FaceScanViewModel : BaseViewModel() {

    private val _responseIncome = MutableLiveData<RecognizeResult>()
    val responseIncome: MutableLiveData<RecognizeResult> = _responseIncome

    fun sendAndCompare(
        faceImage: Bitmap
    ) {
        val session = session()

        // An empty session stops before any request is made and posts ErrorEventPrototype.Empty.
        if (session.isEmpty()) {
            errorEvent.postValue(ErrorEventPrototype.Empty)
            return
        }

        api().attachMedia(
            session,
            "FACE_PHOTO",
            faceImage.createRB()
        )
            .flatMap {
                api().getCompare(session)
            }
            .applySchedulers()
            .subscribe({
                _responseIncome.postValue(
                    RecognizeResult(
                        it.isIdentical,
                        it.matchingStatus
                    )
                )
            }, { this(it) })
            .addTo(compositeDisposable)
    }
}
