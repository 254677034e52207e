/*
 * Uploads passport page photos and a passport video for the current session. A page photo is
 * compressed to JPEG, wrapped as a multipart part and posted, and the response fills dataPage and
 * secondPageType and is reported through the caller's callback. The video is handed to WorkManager
 * as a unique job under a fixed name instead of being uploaded directly. Both paths post an
 * empty-error event and stop when the session is empty.
 */
package by.com.bratetra.facesim.viewmodels

import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import by.com.bratetra.facesim.api
import by.com.bratetra.facesim.applySchedulers
import by.com.bratetra.facesim.session
import by.com.bratetra.facesim.models.DocumentType
import by.com.bratetra.facesim.models.PassDataPage
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype
import by.com.bratetra.facesim.workers.UploadVideoWorker

import io.reactivex.rxkotlin.addTo

import java.io.ByteArrayOutputStream

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PassportViewModel(context: Context) : BaseViewModel() {
    val dataPage = MutableLiveData<PassDataPage>()
    /**
     * Derived from the last successful page response through pairDocumentTypes and stays null
     * until a page upload succeeds.
     */
    var secondPageType: List<DocumentType>? = null
    private val workManager: WorkManager = WorkManager.getInstance(context)

    /**
     * result receives whether recognition succeeded and whether the upload succeeded
     */
    fun sendPassportPage(
        image: Bitmap,
        documentType: DocumentType,
        result: (Boolean, Boolean) -> Unit
    ) {
        val session = session()
        if (session.isEmpty()) {
            errorEvent.postValue(ErrorEventPrototype.Empty)
            return
        }
        api()
            .attachPassportPhoto(session, documentType.name, createImageRB(image))
            .applySchedulers()
            .subscribe(
                {
                    // The callback runs before dataPage is assigned, so reading dataPage inside it
                    // still gives the previous page. Any recognition result other than SUCCESS
                    // still reports the upload itself as successful.
                    result(it.neuroRecognitionResult == "SUCCESS", true)
                    dataPage.value = it
                    secondPageType = DocumentType.pairDocumentTypes(it.documentPage)
                },
                {
                    // A failed request reports both flags as false before the error goes to
                    // invoke.
                    result(false, false)
                    invoke(it)
                }
            )
            .addTo(compositeDisposable)
    }

    fun sendVideo(videoPath: String) {
        val session = session()
        if (session.isEmpty()) {
            errorEvent.postValue(ErrorEventPrototype.Empty)
            return
        }
        val workData = workDataOf(
            "session" to session,
            "type" to "PASSPORT_VIDEO",
            "videoPath" to videoPath
        )

        val workRequest = OneTimeWorkRequestBuilder<UploadVideoWorker>()
            .setInputData(workData)
            .build()

        // With REPLACE, a call made while an earlier passport upload is still pending drops that
        // earlier request in favour of this one.
        workManager.enqueueUniqueWork(
            UploadVideoWorker.WORKER_UPLOAD_PASSPORT_TAG,
            ExistingWorkPolicy.REPLACE, workRequest
        )
    }


    private fun createImageRB(image: Bitmap): MultipartBody.Part {
        val mbaos = ByteArrayOutputStream()
        // The image is compressed at quality 90 of 100, and the whole JPEG is held in memory
        // before it is sent as the form field named document.
        image.compress(Bitmap.CompressFormat.JPEG, 90, mbaos)
        return MultipartBody.Part.createFormData(
            "document", "document.jpg",
            RequestBody.create("image/*".toMediaTypeOrNull(), mbaos.toByteArray())
        )
    }
}
