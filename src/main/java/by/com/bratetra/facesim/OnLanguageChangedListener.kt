/*
 * Declares a single callback that takes no arguments and returns nothing.
 */
package by.com.bratetra.facesim

interface OnLanguageChangedListener {
    fun onLanguageChanged()
}
