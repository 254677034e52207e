/*
 * Checks StartActivity under Robolectric without a backend. One test checks the first screen and
 * its two buttons. Another checks that a retry dialog does not survive recreation of the activity.
 * A third checks the manifest entries the platform looks up for pushes, background jobs and the
 * review flow.
 */
package by.com.bratetra.facesim

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View

import androidx.navigation.findNavController
import androidx.work.impl.background.systemjob.SystemJobService

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.firebase.iid.FirebaseInstanceIdReceiver

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    @Test
    fun startsOnTheStartPage() {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()

        assertEquals(R.id.startPageFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertTrue(activity.findViewById<View>(R.id.activate_sim_button).isShown)
        assertTrue(activity.findViewById<View>(R.id.buy_esim_button).isShown)
    }

    @Test
    fun aRetryDialogThatTheSystemRecreatesWithoutItsCallerCloses() {
        val controller = Robolectric.buildActivity(StartActivity::class.java).setup()
        // The dialog is shown with an empty callback; after recreation the callback's owner is
        // gone, and no fragment tagged DLG may remain.
        controller.get().showEventDialog("error") {}
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("DLG"))
    }

    /** What a phone reads from the manifest to deliver pushes, schedule the uploads, vibrate and show the review. */
    @Test
    fun thePhoneFindsThePushReceiverTheJobServiceAndTheReviewActivity() {
        val app = RuntimeEnvironment.getApplication()
        val pm = app.packageManager
        // The action FCM delivers pushes with, limited to this package; exactly one receiver,
        // FirebaseInstanceIdReceiver, must answer it.
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
        assertEquals(listOf(FirebaseInstanceIdReceiver::class.java.name), pm.queryBroadcastReceivers(push, 0).map { it.activityInfo.name })
        // The job service must require BIND_JOB_SERVICE, the permission the platform's job
        // scheduler holds when it binds the service.
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, pm.getServiceInfo(ComponentName(app, SystemJobService::class.java), 0).permission)
        // getActivityInfo throws NameNotFoundException when the activity is not declared, so the
        // call alone is the check.
        pm.getActivityInfo(ComponentName(app, PlayCoreDialogWrapperActivity::class.java), 0)
        // requestedPermissions is null when the manifest requests none, and the !! then fails the
        // test.
        val requested = pm.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList()
        assertTrue(requested.containsAll(listOf(Manifest.permission.VIBRATE, Manifest.permission.WAKE_LOCK)))
    }
}
