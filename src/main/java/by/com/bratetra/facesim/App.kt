/*
 * Sets up the process-wide application object: the base context passes through LocaleHelper before
 * it is attached, the locale is reloaded on every configuration change, analytics is initialized,
 * and a static instance is published. The same object also receives activity lifecycle callbacks.
 * It keeps a weak reference to the most recently started activity until that activity stops, and
 * it reinstalls the RxJava error handler on every resume.
 */
package by.com.bratetra.facesim

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate

import by.com.bratetra.facesim.util.AnalyticsUtil
import by.com.bratetra.facesim.util.LocaleHelper

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

import java.lang.ref.WeakReference

class App : Application(), Application.ActivityLifecycleCallbacks {
    companion object {
        var isNotificationPermissionChecked = false
        private var myApplication: App? = null
        /**
         * Returns null until onCreate has run.
         */
        fun getInstance(): App? {
            return myApplication
        }

        /**
         * Weak, so the stored activity can still be garbage collected after it is destroyed.
         */
        var foregroundActivityRef: WeakReference<Activity>? = null
    }

    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(LocaleHelper.reloadLocale(context))
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        LocaleHelper.reloadLocale(this)
    }

    override fun onCreate() {
        super.onCreate()
        AnalyticsUtil.init(this)
        // Assigned after AnalyticsUtil.init, so getInstance() still returns null while that call
        // runs.
        myApplication = this
        registerActivityLifecycleCallbacks(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        foregroundActivityRef = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // Each resume replaces the global handler with an equivalent one.
        RxJavaPlugins.setErrorHandler { e ->
            when (e) {
                is UndeliverableException -> {
                    Log.d("UndeliverableException", e.message.toString())
                }
                else -> { // Forward all others to current thread's uncaught exception handler
                    val currentThread = Thread.currentThread()
                    currentThread.uncaughtExceptionHandler
                        .uncaughtException(currentThread, e)
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Clears only when the stopping activity is the stored one. Going from A to B starts B
        // before A stops, so B's reference survives.
        if (foregroundActivityRef?.get() == activity) {
            foregroundActivityRef = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }
}
