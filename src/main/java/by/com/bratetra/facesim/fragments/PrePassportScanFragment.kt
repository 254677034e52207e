/*
 * Shows the intro before the passport scan and hides the status bar through the hosting
 * StartActivity. Its button logs an analytics event and navigates to the passport scan.
 * onViewCreated also builds a non-cancelable white notice with OK and Cancel handlers that do
 * nothing. It shows the notice half a second later and records it as the base fragment's
 * lastVisibleDialog.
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
import by.com.bratetra.facesim.databinding.FragmentPrePassportScanBinding
import by.com.bratetra.facesim.dialogs.NoticeErrorDialog
import by.com.bratetra.facesim.util.AnalyticsUtil

/** The intro before the document scan: its button opens the camera screen. */
class PrePassportScanFragment : BaseFragment() {
  private lateinit var binding: FragmentPrePassportScanBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate<FragmentPrePassportScanBinding>(
      inflater,
      R.layout.fragment_pre_passport_scan,
      container,
      false
    )
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (context as StartActivity).hideStatusBar()

    binding.scanButton.setOnClickListener {
      AnalyticsUtil.sendEvent(AnalyticsUtil.CLICK_SCAN_PASSPORT)
      findNavController().navigate(R.id.action_prePassportScanFragment_to_passScanFragment)
    }

    // The scan records the screen, so leaving the app during it ends the scan.
    val dialog = NoticeErrorDialog(
      requireContext(),
      requireContext().getString(R.string.note),
      requireContext().getString(R.string.do_not_hide),
      NoticeErrorDialog.ButtonText.OK,
      false,
      NoticeErrorDialog.BackgroundColor.WHITE,
      false,
      NoticeErrorDialog.ButtonText.CANCEL,
      {},
      {}
    )
    // Posted on a layout view with a 500 ms delay, so the notice appears after the screen has been
    // shown rather than during view creation.
    binding.startContainer.postDelayed({
      dialog.showDialog()
    }, 500)
    // Assigned at once, before the delayed show has run, so lastVisibleDialog refers to this
    // notice even during the first 500 ms.
    lastVisibleDialog = dialog
  }
}
