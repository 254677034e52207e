/*
 * Lists three kinds of button: activate, eSIM and help.
 */
package by.com.bratetra.facesim.viewmodels

enum class ButtonType {
    ACTIVATE,
    ESIM,
    HELP
}
