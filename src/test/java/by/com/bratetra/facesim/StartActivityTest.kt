package by.com.bratetra.facesim

import android.view.View

import androidx.navigation.findNavController

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    @Test
    fun startsOnTheStartPage() {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()

        assertEquals(R.id.startPageFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertTrue(activity.findViewById<View>(R.id.activate_sim_button).isShown)
        assertTrue(activity.findViewById<View>(R.id.buy_esim_button).isShown)
    }
}
