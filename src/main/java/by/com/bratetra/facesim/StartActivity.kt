/*
 * Hosts the navigation graph and routes activation, confirmation, payment-error and retry pushes
 * to screens. These pushes arrive either as local broadcasts while the activity is alive or as
 * extras on the launching intent, which are read in onResume. Both paths compare a lowercased
 * pushType against PushType names lowercased with Locale.ROOT, then call the same private
 * handlers, which navigate through the nav host controller. The shared
 * ApiRequest.confirmActivationData slot carries a pending confirmation across resumes: a
 * confirmation push sets it, onResume replays it while it is non-null, and activation results and
 * retry paths clear it. Location updates run only between onResume and onPause.
 */
package by.com.bratetra.facesim

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController

import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.dialogs.GenericDialog
import by.com.bratetra.facesim.dialogs.IGenericDialogCallback
import by.com.bratetra.facesim.dialogs.NoticeErrorDialog
import by.com.bratetra.facesim.fragments.OnPaymentErrorListener
import by.com.bratetra.facesim.fragments.StartPageFragmentDirections
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.ConfirmActivationData
import by.com.bratetra.facesim.models.PaymentError
import by.com.bratetra.facesim.util.LocaleHelper

import com.google.gson.Gson

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import velbelia.checkVersion
import velbelia.getHuaweiToken
import velbelia.startPlayCore

import unnamed.AppLocation

class StartActivity : AppCompatActivity(), OnLanguageChangedListener {

    /**
     * Holds the last dialog shown by showEventDialog, so a later call can check whether it is
     * still on screen and its button callbacks can dismiss it.
     */
    var dialogFragment: DialogFragment? = null
    /**
     * Subscriptions started through startPlayCore are added here and cleared in onDestroy.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * Created on first use by startLocation or stopLocation. Each fix is passed to setLocation
     * with longitude and latitude converted to strings.
     */
    private val locationListener: AppLocation by lazy {
        AppLocation(this.applicationContext) { location ->
            applicationContext?.let {
                it.setLocation(
                    longitude = location.longitude.toString(),
                    latitude = location.latitude.toString()
                )
            }
        }
    }

    /**
     * onCreate registers this receiver for the first action only. Each matched push type returns
     * after it is handled; an unknown type or a missing parcelable extra does nothing.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action.equals("by.com.bratetra.facesim.FIREBASE_BROADCAST")) {

                // Lowercasing with Locale.ROOT on both sides makes the match independent of case
                // and device locale; for example "Try_Again" and TRY_AGAIN both become
                // "try_again".
                val pushType = intent.getStringExtra("pushType")?.lowercase(Locale.ROOT)

                when (pushType) {
                    PushType.ACTIVATION_RESULT.name.lowercase(Locale.ROOT) -> {
                        intent.getParcelableExtra<ActivationData?>("activationData")?.let {
                            handleActivationData(it)
                        }
                        return
                    }
                    PushType.TRY_AGAIN.name.lowercase(Locale.ROOT) -> {
                        handleForbiddenError()
                        return
                    }
                    PushType.CONFIRM_ACTIVATION.name.lowercase(Locale.ROOT) -> {
                        intent.getParcelableExtra<ConfirmActivationData?>("confirmActivationData")
                            ?.let {
                                // Stored before navigating, so onResume can replay the
                                // confirmation when the activity resumes again.
                                ApiRequest.confirmActivationData = it
                                handleConfirmActivationData(it)
                            }
                        return
                    }
                    PushType.FAILED_PAYMENT.name.lowercase(Locale.ROOT) -> {
                        intent.getParcelableExtra<PaymentError?>("paymentErrorDto")?.let {
                            handlePaymentError(it)
                        }
                        return
                    }
                }
            } else if (intent.action.equals("by.com.bratetra.facesim.HUAWEI_BROADCAST")) {
                // Huawei broadcasts are recognised but not handled
            }

        }
    }

    /**
     * Wraps the base context before any resources load, so strings and layouts use the locale
     * returned by LocaleHelper.reloadLocale.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.reloadLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)

        getHuaweiToken(activity = this)
        // The receiver only hears local broadcasts between onCreate and onDestroy. Pushes meant
        // for a closed activity have to come in through the intent extras read in onResume.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(receiver, IntentFilter().apply {
                addAction("by.com.bratetra.facesim.FIREBASE_BROADCAST")
            })

        // Notification channels exist from API 26. Creating one with an existing id on every
        // onCreate does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId: String = getString(R.string.default_notification_channel_id)
            val channelName: String = getString(R.string.default_notification_channel_name)
            val notificationManager: NotificationManager =
                getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        checkVersion(activity = this)

        applicationContext?.let {
            // The flag is compared as the string "true". Location starts only if fine location
            // permission is already granted; nothing here asks for it.
            if (it.getLocationServiceRun() == "true") {
                if (ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    startLocation()
                }
            }
        }

        var data: ActivationData? = null
        // Here activation data arrives as a JSON string parsed with Gson, not as a parcelable as
        // on the broadcast path.
        if (intent.hasExtra("activationData") || intent.hasExtra("pushType")) {

            val pushType = intent.getStringExtra("pushType")
            data = Gson().fromJson(
                intent.getStringExtra("activationData"),
                ActivationData::class.java
            )
            // Replaces the extras with an empty bundle and clears action and data, so a later
            // onResume with the same intent does not handle this push again.
            updateIntentExtra()

            when (pushType?.lowercase(Locale.ROOT)) {
                PushType.ACTIVATION_RESULT.name.lowercase(Locale.ROOT) -> {
                    data?.let {
                        handleActivationData(it)
                    }
                }
                // Unlike the broadcast path, which shows a dialog through handleForbiddenError, a
                // retry push at launch clears the pending confirmation and the session without any
                // dialog.
                PushType.TRY_AGAIN.name.lowercase(Locale.ROOT) -> {
                    ApiRequest.confirmActivationData = null
                    deleteSession()
                }
            }
        }

        // Replays the pending confirmation on every resume until handleActivationData or
        // handleForbiddenError sets it to null.
        if (ApiRequest.confirmActivationData != null) {
            ApiRequest.confirmActivationData?.let {
                handleConfirmActivationData(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the updates started in onResume, so location is tracked only while the activity is
        // in the foreground.
        stopLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate. clear disposes the subscriptions but leaves the
        // composite usable.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        compositeDisposable.clear()
    }

    /**
     * Lets content draw under a transparent status bar. From API 23, isLight also adds the light
     * status bar flag, which draws dark icons. Below API 23, only the layout flags are set.
     */
    fun hideStatusBar(isLight: Boolean = true) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = if (isLight) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN else View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Shows at most one dialog at a time: the call is ignored while the stored dialog is showing
     * and not being removed. Without an action there is one OK-labelled button and no callback.
     * With an action, a positive click dismisses and goes back, a neutral click dismisses and runs
     * the action, and a negative click does nothing.
     */
    fun showEventDialog(description: String, action: (() -> Unit)?) {
        if (dialogFragment?.dialog?.isShowing == true && dialogFragment?.isRemoving == false) return
        if (action == null) {
            dialogFragment = GenericDialog.newInstance(
                description,
                getString(R.string.ok_result),
                callback = null
            )
            dialogFragment?.show(supportFragmentManager, "DLG")
        } else {
            dialogFragment = GenericDialog.newInstance(
                description,
                getString(R.string.cancel_dlg),
                neutralBtnName = getString(R.string.retry_dlg),
                callback = object : IGenericDialogCallback {
                    override fun onPositiveClick() {
                        dialogFragment?.dismiss()
                        onBackPressed()
                    }

                    override fun onNegativeClick() {

                    }

                    override fun onNeutralClick() {
                        dialogFragment?.dismiss()
                        action.invoke()
                    }
                }
            )
            dialogFragment?.show(supportFragmentManager, "DLG")
        }
    }

    /**
     * Delegates to the top-level startPlayCore, tying its subscriptions to this activity's
     * compositeDisposable.
     */
    fun startPlayCore() = startPlayCore(this, compositeDisposable)

    fun startLocation() {
        locationListener.start()
    }

    fun stopLocation() {
        locationListener.stop()
    }

    /**
     * Clears the pending confirmation first, so onResume stops replaying it once an activation
     * result exists. On "SUCCESS" with RegistrationType.NORMAL, it deletes the session and opens
     * the waiting screen. On "SUCCESS" with any other or null type, it opens the
     * actionGlobalActivationEsimFragment destination. Any other status deletes the session and
     * opens the bad activation screen.
     */
    private fun handleActivationData(data: ActivationData) {
        ApiRequest.confirmActivationData = null

        applicationContext?.let {
            it.saveActivationData(data)
        }

        // Setting the graph to itself makes the controller rebuild its back stack from the graph's
        // start destination before the global action below navigates.
        findNavController(R.id.nav_host_fragment).graph =
            findNavController(R.id.nav_host_fragment).graph

        when {
            data.activationStatus == "SUCCESS" -> {
                when (applicationContext?.getRegistrationType()) {
                    RegistrationType.NORMAL -> {
                        deleteSession()
                        findNavController(R.id.nav_host_fragment).navigate(
                            StartPageFragmentDirections.actionGlobalWaitingActivationFragment(
                                ad = data
                            )
                        )
                    }
                    else -> {
                        val directions = StartPageFragmentDirections.actionGlobalActivationEsimFragment(
                            ad = data
                        )
                        // Removes the parcelable extra, so this intent no longer carries the
                        // activation data after navigation.
                        intent.removeExtra("activationData")
                        findNavController(R.id.nav_host_fragment).navigate(directions)
                    }
                }
            }
            else -> {
                deleteSession()
                findNavController(R.id.nav_host_fragment).navigate(
                    StartPageFragmentDirections.actionGlobalBadActivationFragment(
                        errors = data
                    )
                )
            }
        }
    }

    private fun handleConfirmActivationData(data: ConfirmActivationData) {

        // Resets the back stack the same way as in handleActivationData.
        findNavController(R.id.nav_host_fragment).graph =
            findNavController(R.id.nav_host_fragment).graph

        when {
            // Only a "SUCCESS" status navigates; any other status just resets the graph.
            data.status == "SUCCESS" -> {
                findNavController(R.id.nav_host_fragment).navigate(
                    StartPageFragmentDirections.actionGlobalStartNumberPaymentFragment(
                        confirmActivationData = data
                    )
                )
            }
        }
    }

    /**
     * Passes the error to the first child fragment of the nav host if that fragment implements
     * OnPaymentErrorListener. Otherwise the error is dropped.
     */
    private fun handlePaymentError(data: PaymentError) {
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

        val innerFragment = fragment?.childFragmentManager?.fragments?.get(0)
        val listener = innerFragment as? OnPaymentErrorListener

        listener?.onPaymentError(data)

    }

    /**
     * Clears the pending confirmation right away, before the user answers. The first lambda
     * deletes the session and returns to the start page through the global action; the second does
     * nothing.
     */
    fun handleForbiddenError() {
        ApiRequest.confirmActivationData = null
        NoticeErrorDialog(
            this,
            getString(R.string.attention),
            getString(R.string.session_closed),
            NoticeErrorDialog.ButtonText.TRY_AGAIN,
            false,
            NoticeErrorDialog.BackgroundColor.WHITE,
            false,
            NoticeErrorDialog.ButtonText.CANCEL,
            {
                deleteSession()
                findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_startPageFragment)
            },
            {

            }
        ).showDialog()
    }

    /**
     * With the defaults, the intent ends up with an empty bundle, an empty action and no data URI.
     */
    private fun updateIntentExtra(extras: Bundle? = Bundle(), action: String = "", data: Uri? = null) {
        intent.replaceExtras(extras)
        intent.action = action
        intent.data = data
    }

    /**
     * recreate runs attachBaseContext again, so the newly chosen locale applies to every resource.
     */
    override fun onLanguageChanged() {
        recreate()
    }

}
