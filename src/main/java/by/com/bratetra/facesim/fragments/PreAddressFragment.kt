/*
 * Shows the intro before the registration page is photographed and hides the status bar through
 * the hosting StartActivity. Its button navigates to the address scan. The binding is inflated in
 * onCreateView and wired in onViewCreated.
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
import by.com.bratetra.facesim.databinding.FragmentPreAddressBinding

/** The intro before photographing the registration page: its button opens the scan screen. */
class PreAddressFragment : BaseFragment() {
  private lateinit var binding: FragmentPreAddressBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    binding = DataBindingUtil.inflate<FragmentPreAddressBinding>(
      inflater,
      R.layout.fragment_pre_address,
      container,
      false
    )
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (context as StartActivity).hideStatusBar()

    // Each tap runs the same navigation action from this destination.
    binding.scanButton.setOnClickListener {
      findNavController().navigate(R.id.action_preAddressFragment_to_addressScanFragment)
    }
  }
}
