/*
 * Shows the intro before the face scan and hides the status bar through the hosting StartActivity.
 * Its button logs an analytics event and then navigates to the face scan. The binding is inflated
 * in onCreateView and wired in onViewCreated.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.databinding.FragmentPreFaceScanBinding
import by.com.bratetra.facesim.util.AnalyticsUtil

/** The intro before the face scan: its button opens the front camera screen. */
class PreFaceScanFragment : BaseFragment() {
  private lateinit var binding: FragmentPreFaceScanBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Not attached to the container here; the fragment manager adds the returned root.
    binding = DataBindingUtil.inflate<FragmentPreFaceScanBinding>(
      inflater,
      R.layout.fragment_pre_face_scan,
      container,
      false
    )
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (context as StartActivity).hideStatusBar()

    binding.scanButton.setOnClickListener {
      // The click event is sent before navigating, so it is logged each time the button is
      // pressed.
      AnalyticsUtil.sendEvent(AnalyticsUtil.CLICK_SCAN_FACE)
      findNavController().navigate(R.id.action_preFaceScanFragment_to_faceScanFragment)
    }
  }
}
