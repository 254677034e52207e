/*
 * Sends address material for a session along two independent paths. The video path goes to
 * WorkManager as a unique UploadVideoWorker job, and the bitmap is uploaded directly through the
 * API. Only the direct upload reports back here, posting true to addressPhotoVideo on success; the
 * worker's result is not observed. An empty session posts ErrorEventPrototype.Empty before either
 * path starts.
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
import by.com.bratetra.facesim.createRB
import by.com.bratetra.facesim.session
import by.com.bratetra.facesim.models.PlainData
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype
import by.com.bratetra.facesim.workers.UploadVideoWorker

import io.reactivex.rxkotlin.addTo

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AddressViewModel(context: Context) : BaseViewModel() {

    private val workManager: WorkManager

    val picIncome = MutableLiveData<PlainData>()

    val addressPhotoVideo = MutableLiveData<Boolean>()

    init {
        workManager = WorkManager.getInstance(context)
    }

    fun sendAddressPhotoVideo(addressBitmap: Bitmap, videoPath: String?) {
        val session = session()
        if (session.isEmpty()) {
            errorEvent.postValue(ErrorEventPrototype.Empty)
            return
        }
        // The worker receives these three keys; a null videoPath is passed through as it is.
        val inputData = workDataOf(
            "session" to session,
            "type" to "REGISTRATION_VIDEO",
            "videoPath" to videoPath
        )
        val uploadVideoRequest =
            OneTimeWorkRequestBuilder<UploadVideoWorker>().setInputData(inputData)
        // REPLACE cancels any pending or running job under the same unique name, so calling this
        // twice keeps only the latest video upload.
        workManager.enqueueUniqueWork(
            UploadVideoWorker.WORKER_UPLOAD_REGISTRATION_TAG,
            ExistingWorkPolicy.REPLACE,
            uploadVideoRequest.build()
        )

        // Runs whatever happens to the queued video job.
        api().attachMedia(session, "PASSPORT_REGISTRATION", addressBitmap.createRB())
            .applySchedulers()
            .subscribe({ addressPhotoVideo.postValue(true) }, ::invoke)
            .addTo(compositeDisposable)
    }

    private fun File.createVideoRB(): MultipartBody.Part {
        return MultipartBody.Part.createFormData(
            "document",
            this.name,
            this.asRequestBody("video/*".toMediaTypeOrNull())
        )
    }
}
