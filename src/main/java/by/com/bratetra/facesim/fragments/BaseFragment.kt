/*
 * Shared base for fragments that react to a forbidden response by showing a session-closed notice.
 * It tracks at most one dialog in lastVisibleDialog, so each new notice replaces the previous one.
 */
package by.com.bratetra.facesim.fragments

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.dialogs.NoticeErrorDialog

open class BaseFragment : Fragment() {
    protected var lastVisibleDialog: NoticeErrorDialog? = null

    protected fun handleForbiddenError() {
        // Closing the earlier dialog first keeps repeated errors from stacking dialogs.
        // requireContext throws if the fragment is detached.
        lastVisibleDialog?.closeDialog()
        lastVisibleDialog = NoticeErrorDialog(
            requireContext(),
            requireContext().getString(R.string.attention),
            requireContext().getString(R.string.session_closed),
            NoticeErrorDialog.ButtonText.TRY_AGAIN,
            false,
            NoticeErrorDialog.BackgroundColor.WHITE,
            false,
            NoticeErrorDialog.ButtonText.CANCEL,
            {
                // The first callback returns to the start page through the global action; the
                // second callback does nothing.
                findNavController().navigate(R.id.action_global_startPageFragment)
            },
            {}
        )
        lastVisibleDialog?.showDialog()
    }
}
