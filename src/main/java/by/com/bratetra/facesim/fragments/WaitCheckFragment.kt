/*
 * Shows a waiting screen while the activation result is checked, then routes the user on once a
 * result is stored. onViewCreated hides the status bar through the host StartActivity and logs a
 * page-load event. onResume then reads the stored activation data and, by its status string,
 * clears the session and navigates to the success, eSIM or failure screen. Because the check runs
 * in onResume, it repeats each time the fragment comes back to the foreground.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.RegistrationType
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.databinding.FragmentWaitCheckBinding
import by.com.bratetra.facesim.deleteSession
import by.com.bratetra.facesim.getActivationData
import by.com.bratetra.facesim.getRegistrationType
import by.com.bratetra.facesim.navigateSafe
import by.com.bratetra.facesim.util.AnalyticsUtil

class WaitCheckFragment : Fragment() {
    private lateinit var binding: FragmentWaitCheckBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wait_check, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host must be a StartActivity, since the cast below throws ClassCastException
        // otherwise.
        super.onViewCreated(view, savedInstanceState)
        (context as StartActivity).hideStatusBar()
        AnalyticsUtil.sendEvent(AnalyticsUtil.LOAD_PAGE_WAITRESULT)
    }

    override fun onResume() {
        super.onResume()
        // If no activation data is stored, or the fragment is detached so context is null, nothing
        // happens and the screen keeps waiting; inside apply, this is the activation data itself,
        // which is passed to each direction.
        context?.getActivationData()?.apply {
            when (activationStatus) {
                "SUCCESS" -> {
                    // The session is cleared before navigating in both the success and failure
                    // cases.
                    activity?.deleteSession()
                    val registrationType = context?.getRegistrationType()
                    // Any registration type other than NORMAL, including null, takes the eSIM
                    // branch.
                    if (registrationType == RegistrationType.NORMAL) {
                        WaitCheckFragmentDirections.actionWaitCheckFragmentToWaitingActivationFragment(this).apply {
                            findNavController().navigateSafe(actionId, arguments)
                        }
                    } else {
                        WaitCheckFragmentDirections.actionWaitCheckFragmentToActivationEsimFragment(this).apply {
                            findNavController().navigateSafe(actionId, arguments)
                        }
                    }
                }
                "FAIL" -> {
                    activity?.deleteSession()
                    WaitCheckFragmentDirections.actionWaitCheckFragmentToBadActivationFragment(this).apply {
                        findNavController().navigateSafe(actionId, arguments)
                    }
                }
                else -> {
                    // Any other status string also clears the session but leaves this screen in
                    // place.
                    activity?.deleteSession()
                }
            }
        }
    }

}
