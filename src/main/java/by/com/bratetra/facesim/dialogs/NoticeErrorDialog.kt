/*
 * Builds a modal alert from the dialog_barcode_error layout and sets it up entirely in the
 * constructor: the background, the title, an optional icon, the message, and one or two buttons.
 * Callers create the object and then call showDialog to display it; closeDialog dismisses it from
 * outside. Each button dismisses the dialog and runs its supplied callback. The wrapped Dialog is
 * the only state the object keeps.
 */
package by.com.bratetra.facesim.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.toDp

class NoticeErrorDialog(
    context: Context,
    title: String,
    message: String,
    positiveButtonText: ButtonText = ButtonText.OK,
    iconVisible: Boolean = true,
    color: BackgroundColor = BackgroundColor.PINK,
    cancelVisible: Boolean = false,
    cancelButtonText: ButtonText = ButtonText.CANCEL,
    actionOk: () -> Unit,
    actionCancel: () -> Unit
) {
    /**
     * Created once per instance; every findViewById below goes through it, so setContentView must
     * run before any lookup.
     */
    private val dialog = Dialog(context)
    init {
        // Back presses and outside taps cannot close it; only the two buttons or closeDialog do.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_barcode_error)
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // PINK selects failEsimColor; the only other value, WHITE, selects mainBlockColor.
        dialog.findViewById<ConstraintLayout>(R.id.layout).setBackgroundColor(
            if (color == BackgroundColor.PINK) dialog.findViewById<ConstraintLayout>(R.id.layout).resources
                .getColor(R.color.failEsimColor)
            else dialog.findViewById<ConstraintLayout>(R.id.layout).resources
                .getColor(R.color.mainBlockColor)
        )

        dialog.findViewById<TextView>(R.id.title_text).text = title
        // These params are edited in place and not reassigned; this happens before showDialog, so
        // the first layout pass picks up the margin.
        val titleParams = dialog.findViewById<TextView>(R.id.title_text)
            .layoutParams as ConstraintLayout.LayoutParams
        // With the icon shown, the title turns red and sits 8dp from its start; without the icon,
        // it turns black and gets a 24dp start margin.
        if (iconVisible) {
            dialog.findViewById<TextView>(R.id.title_text).setTextColor(
                dialog.findViewById<TextView>(R.id.title_text).resources
                    .getColor(R.color.red_alert))
            titleParams.marginStart = 8.toDp()
        }
        else {
            dialog.findViewById<TextView>(R.id.title_text).setTextColor(
                dialog.findViewById<TextView>(R.id.title_text).resources
                    .getColor(R.color.colorBlack))
            titleParams.marginStart = 24.toDp()
        }




        dialog.findViewById<ImageView>(R.id.image_alert).visibility =
                if (iconVisible) View.VISIBLE else View.GONE

        dialog.findViewById<TextView>(R.id.regular_text).text = message
        val buttonOk = dialog.findViewById<Button>(R.id.ok_button)
        // CANCEL has no branch here and falls to else, so it shows the ok_dialog text; CLEAR maps
        // to ok_text.
        buttonOk.text = when(positiveButtonText) {
            ButtonText.OK -> context.getString(R.string.ok_dialog)
            ButtonText.TRY_AGAIN -> context.getString(R.string.try_again)
            ButtonText.RETRY -> context.getString(R.string.retry_dlg)
            ButtonText.CLEAR -> context.getString(R.string.ok_text)
            ButtonText.SETTINGS -> context.getString(R.string.setting_notifications)
            ButtonText.LATER -> context.getString(R.string.later)
            else -> context.getString(R.string.ok_dialog)
        }
        val buttonOkParams = buttonOk.layoutParams as ViewGroup.MarginLayoutParams
        // The bottom margin is 16dp when the cancel button is also visible and 24dp when OK is the
        // only button.
        if (cancelVisible) buttonOkParams.setMargins(24.toDp(), 0, 24.toDp(), 16.toDp())
        else buttonOkParams.setMargins(24.toDp(), 0, 24.toDp(), 24.toDp())
        // Assigning the params back requests a new layout so the changed margins apply.
        buttonOk.layoutParams = buttonOkParams
        // The dialog closes before actionOk runs, so the callback runs with this dialog already
        // gone.
        buttonOk.setOnClickListener {
            dialog.dismiss()
            actionOk()
        }

        val buttonCancel = dialog.findViewById<Button>(R.id.cancel)
        buttonCancel.visibility = if (!cancelVisible) View.GONE else View.VISIBLE
        // Only LATER changes the cancel label; every other value, including the default CANCEL,
        // shows cancel_dlg.
        buttonCancel.text = when (cancelButtonText) {
            ButtonText.LATER -> context.getString(R.string.later)
            else -> context.getString(R.string.cancel_dlg)
        }
        // Unlike the OK button, this runs the callback first and dismisses afterwards.
        buttonCancel.setOnClickListener{
            actionCancel()
            dialog.dismiss()
        }
    }

    fun showDialog() {
        dialog.show()
    }

    fun closeDialog() {
        dialog.dismiss()
    }

    /**
     * Each value selects a string resource for a button; a value with no branch in a when falls
     * back to that button's default text.
     */
    enum class ButtonText {
        OK,
        TRY_AGAIN,
        RETRY,
        CLEAR,
        SETTINGS,
        CANCEL,
        LATER
    }

    enum class BackgroundColor {
        PINK,
        WHITE
    }
}
