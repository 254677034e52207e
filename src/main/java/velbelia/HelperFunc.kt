/*
 * Glue functions that link an activity to Google Play services and Firebase. They show an in-app
 * review prompt, force immediate app updates, start push handling and pass the Firebase Cloud
 * Messaging token into view models. That token is used to start a session or to request an offer
 * for a scanned barcode. Fetching the token is asynchronous, and the view model methods are only
 * called from its completion listener, so results arrive later than the call. When the token task
 * fails, a fallback string made from the FirebaseInstallations id value and Random.nextInt() is
 * sent instead.
 */
package velbelia

import android.app.Activity
import android.content.Context
import android.util.Log

import by.com.bratetra.facesim.getMsisdnData
import by.com.bratetra.facesim.getRate
import by.com.bratetra.facesim.applySchedulers
import by.com.bratetra.facesim.models.MarketsName
import by.com.bratetra.facesim.util.AnalyticsUtil
import by.com.bratetra.facesim.viewmodels.BarCodeViewModel
import by.com.bratetra.facesim.viewmodels.EsimTariffViewModel
import by.com.bratetra.facesim.viewmodels.StartViewModel

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.metrica.push.YandexMetricaPush

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import kotlin.random.Random

fun getHuaweiToken(activity: Activity) {
}

/**
 * Asks for a review only when getRate() returns exactly 1, so null, 0 or 2 skip it. The prompt
 * starts 2 seconds later, on the schedulers chosen by applySchedulers.
 */
fun startPlayCore(activity: Activity, compositeDisposable: CompositeDisposable) {
    val countOpenApp = activity.getRate()
    if (countOpenApp != null && countOpenApp == 1) {
        Single.just(true).delay(2, TimeUnit.SECONDS).applySchedulers()
            .subscribe({
                val reviewManager = ReviewManagerFactory.create(activity)
                val request = reviewManager.requestReviewFlow()
                // A failed review request is only logged, and the user sees nothing.
                request.addOnCompleteListener {
                    if (it.isSuccessful) {
                        val reviewInfo = it.result
                        reviewManager.launchReviewFlow(activity, reviewInfo)
                    } else {
                        Log.e("Moi", "Play Review error = ${it.exception?.message}")
                    }
                }
                // clear() disposes every subscription in the caller's shared container, not only
                // this delay. It runs on both the success and error paths.
                compositeDisposable.clear()
            }, {
                it.printStackTrace()
                compositeDisposable.clear()
            }).addTo(compositeDisposable)
    }
}

/**
 * Starts the blocking IMMEDIATE update when an update is available and allowed as immediate, or
 * resumes an update that is already in progress. Any exception from launching the flow is
 * swallowed, so the app simply continues.
 */
fun checkVersion(activity: Activity) {
    val appUpdateManager = AppUpdateManagerFactory.create(activity)
    val appUpdateInfoTask = appUpdateManager.appUpdateInfo
    appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
        if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
            || appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    activity,
                    11
                )
            } catch (e: Exception) {
                // update flow failures are ignored
            }
        }
    }
}

fun initYandexPush(context: Context) {
    YandexMetricaPush.init(context)
}

fun updateTariff(viewModel: EsimTariffViewModel, tariffCode: String, midCode: String, tariffName: String) {
    viewModel.updateTariff(tariffCode, midCode, tariffName)
}

/**
 * Both paths pass GOOGLE_PLAY as the market. Only the session identifier differs: the token on
 * success, the fallback string on failure.
 */
fun startEsimSession(context: Context, viewModel: StartViewModel, language: String) {
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        if(!task.isSuccessful) {
            viewModel.startSession(
                "${FirebaseInstallations.getInstance().id}_${Random.nextInt()}",
                MarketsName.GOOGLE_PLAY,
                language
            )
            return@addOnCompleteListener
        }
        // Get new FCM registration token
        val token = task.result
        // token!! throws if a successful task carries a null result.
        viewModel.startSession(
            token!!,
            MarketsName.GOOGLE_PLAY,
            language
        )
    }
}

/**
 * The msisdn data is read inside the listener, so it reflects its state when the token task
 * completes. The SUCCESS_SCAN_CODE event is sent on both paths, with "No token" or the token
 * itself as its result.
 */
fun setBarcodeOffer(context: Context, viewModel: BarCodeViewModel, rawValue: String, language: String) {
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        val msisdnData = context.getMsisdnData()
        // Index 0 holds the phone number and index 1 the operator code; a null result leaves both
        // null.
        val phoneNumber = msisdnData?.get(0)
        val operatorCode = msisdnData?.get(1)
        // msisdn data is only sent when both values are present
        val hasMsisdnData = !phoneNumber.isNullOrEmpty() && !operatorCode.isNullOrEmpty()
        if (!task.isSuccessful) {
            Log.e("Moi", "!!!!!    \n\n\n no token")
            AnalyticsUtil.sendEvent(AnalyticsUtil.SUCCESS_SCAN_CODE) {
                put("result", "No token")
            }
            // The flag, operator code and phone number are sent together or are all null.
            viewModel.getOffer(
                rawValue,
                "${FirebaseInstallations.getInstance().id}_${Random.nextInt()}",
                MarketsName.GOOGLE_PLAY,
                if (hasMsisdnData) true else null,
                if (hasMsisdnData) operatorCode else null,
                if (hasMsisdnData) phoneNumber else null,
                language
            )
            return@addOnCompleteListener
        }
        // Get new FCM registration token
        val token = task.result!!
        Log.e("FIREBASE_TOKEN_1", token)
        // Only the success path sets the analytics account id, and it sets it to the token.
        AnalyticsUtil.setAccountId(token)
        AnalyticsUtil.sendEvent(AnalyticsUtil.SUCCESS_SCAN_CODE) {
            put("result", token)
        }
        viewModel.getOffer(
            rawValue,
            token,
            MarketsName.GOOGLE_PLAY,
            if (hasMsisdnData) true else null,
            if (hasMsisdnData) operatorCode else null,
            if (hasMsisdnData) phoneNumber else null,
            language
        )
    }
}
