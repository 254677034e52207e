/*
 * Shows the screen that comes before barcode scanning. The view is inflated through data binding,
 * and the status bar is hidden once the view exists. The scan button logs an analytics event and
 * then navigates to the scanning screen. A notice dialog is shown half a second after the view is
 * created. Hiding the status bar casts the context to StartActivity, so this fragment assumes that
 * activity as its host.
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
import by.com.bratetra.facesim.databinding.FragmentPreBarScanBinding
import by.com.bratetra.facesim.dialogs.NoticeErrorDialog
import by.com.bratetra.facesim.util.AnalyticsUtil

class PreBarScanFragment : BaseFragment() {
  private lateinit var binding: FragmentPreBarScanBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToParent is false because the fragment framework adds the returned root to the
    // container itself.
    binding = DataBindingUtil.inflate<FragmentPreBarScanBinding>(
      inflater,
      R.layout.fragment_pre_bar_scan,
      container,
      false
    )
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (context as StartActivity).hideStatusBar()

    binding.scanButton.setOnClickListener {
      // The event is sent before navigating, so it is logged even if navigation then fails.
      AnalyticsUtil.sendEvent(AnalyticsUtil.CLICK_SCAN_CODE)
      findNavController().navigate(R.id.action_preBarScanFragment_to_barScanFragment)
    }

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

    // The runnable is queued on the container view's message queue and runs on the main thread
    // after 500 ms.
    binding.startContainer.postDelayed({
      dialog.showDialog()
    }, 500)

    // This is assigned right away, before the delayed show runs, so BaseFragment already holds the
    // dialog during the 500 ms wait.
    lastVisibleDialog = dialog
  }
}
