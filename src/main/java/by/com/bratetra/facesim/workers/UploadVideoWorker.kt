/*
 * Uploads a video file as background work and reports success or failure to WorkManager. Session,
 * type and file path come from the worker's input data, with missing keys becoming empty strings.
 */
package by.com.bratetra.facesim.workers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import by.com.bratetra.facesim.api
import io.reactivex.Single
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadVideoWorker(context: Context, params: WorkerParameters) : RxWorker(context, params) {

    companion object {
        const val WORKER_UPLOAD_PASSPORT_TAG = "passport_video_tag"
        const val WORKER_UPLOAD_REGISTRATION_TAG = "passport_registration_tag"
    }

    private val session: String = inputData.getString("session")
        ?: ""

    private val type: String = inputData.getString("type")
        ?: ""

    private val videoPath: String = inputData.getString("videoPath")
        ?: ""

    /**
     * Only the first emission counts; an error, or completion with no item, becomes failure, so
     * WorkManager does not retry.
     */
    override fun createWork(): Single<Result> {
        return api()
                .attachMedia(session, type, createVideoRB(File(videoPath)))
                .firstOrError()
                .map { Result.success() }
                .onErrorReturnItem(Result.failure())
    }

    private fun createVideoRB(videoFile: File): MultipartBody.Part {
        return MultipartBody.Part
                .createFormData("document", videoFile.name, videoFile.asRequestBody("video/*".toMediaTypeOrNull()))
    }
}
