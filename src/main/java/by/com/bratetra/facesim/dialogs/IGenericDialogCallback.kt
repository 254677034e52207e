/*
 * Receives GenericDialog button clicks, one method per button: positive, negative and neutral.
 */
package by.com.bratetra.facesim.dialogs

interface IGenericDialogCallback {

    fun onPositiveClick()
    fun onNegativeClick()
    fun onNeutralClick()
}
