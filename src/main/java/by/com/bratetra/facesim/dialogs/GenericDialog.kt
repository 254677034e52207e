/*
 * Builds a message dialog from text passed through fragment arguments. newInstance packs the
 * description and button labels into a Bundle and attaches the callback. onCreate reads them back
 * into fields, and onCreateDialog turns them into an AlertDialog whose buttons forward to the
 * callback. The positive button is always added, while the negative and neutral buttons appear
 * only with non-blank labels.
 */
package by.com.bratetra.facesim.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import by.com.bratetra.facesim.R

/**
 * Shows a message with up to three buttons. The callback lives only in a field, not in the
 * arguments, so a dialog that had one closes when the system recreates it: its buttons could tell
 * nobody, and the recreated screen starts over by itself.
 */
class GenericDialog : DialogFragment() {
    private var callback: IGenericDialogCallback? = null
    private var inflater: LayoutInflater? = null
    private var mPositiveBtnName = ""
    /**
     * Nullable because Bundle.getString returns null for a missing key, unlike the positive label,
     * which falls back to an empty string.
     */
    private var mNegativeBtnName: String? = ""
    private var mNeutralBtnName: String? = ""
    private var mDescription: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = activity?.layoutInflater
        arguments?.apply {
            mDescription = getString(ARG_DESCRIPTION)
            mPositiveBtnName =
                arguments?.getString(
                    ARG_BTN_POSITIVE_NAME, ""
                ) ?: ""
            mNegativeBtnName = getString(ARG_BTN_NEGATIVE_NAME)
            mNeutralBtnName = getString(ARG_BTN_NEUTRAL_NAME)
        }
        // A dialog built with a null callback stores false here, so it survives recreation and its
        // buttons simply close it.
        if (callback == null && arguments?.getBoolean(ARG_HAS_CALLBACK) == true) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is no longer attached to an activity.
        val context = activity!!
        val builder = AlertDialog.Builder(context, R.style.AnimatedDialog)

            .setMessage(mDescription)
            .setCancelable(true).setPositiveButton(mPositiveBtnName) { dialog: DialogInterface?, which: Int ->
                if (callback != null) {
                    callback?.onPositiveClick()
                }
            }

        // Omitted labels default to blank in newInstance, so leaving one out removes that button;
        // a blank positive label still yields a button.
        if (!mNegativeBtnName.isNullOrBlank()) {
            builder.setNegativeButton(mNegativeBtnName) { dialog: DialogInterface?, which: Int ->
                if (callback != null) {
                    callback?.onNegativeClick()
                }
            }
        }
        if (!mNeutralBtnName.isNullOrBlank()) {
            builder.setNeutralButton(mNeutralBtnName) { dialog: DialogInterface?, which: Int ->
                if (callback != null) {
                    callback?.onNeutralClick()
                }
            }
        }
        return builder.create()
    }

    fun setCallback(callback: IGenericDialogCallback?) {
        this.callback = callback
    }

    companion object {
        private const val ARG_DESCRIPTION = "title"
        private const val ARG_BTN_POSITIVE_NAME = "positiveName"
        private const val ARG_BTN_NEGATIVE_NAME = "negativeName"
        private const val ARG_BTN_NEUTRAL_NAME = "neutralName"
        private const val ARG_HAS_CALLBACK = "hasCallback"
        fun newInstance(
            description: String,
            positiveBtnName: String,
            negativeBtnName: String = "",
            neutralBtnName: String = "",
            callback: IGenericDialogCallback?
        ): GenericDialog {
            val frag = GenericDialog()
            val extras = Bundle()
            // Stored with putSerializable but read in onCreate by getString under the same key; a
            // String value satisfies both.
            extras.putSerializable(ARG_DESCRIPTION, description)
            extras.putString(ARG_BTN_POSITIVE_NAME, positiveBtnName)
            extras.putString(ARG_BTN_NEGATIVE_NAME, negativeBtnName)
            extras.putString(ARG_BTN_NEUTRAL_NAME, neutralBtnName)
            extras.putBoolean(ARG_HAS_CALLBACK, callback != null)
            frag.arguments = extras
            // Set right after creation, before the fragment manager calls onCreate, so the
            // hasCallback check finds it on first show.
            frag.setCallback(
                callback
            )
            return frag
        }
    }
}
