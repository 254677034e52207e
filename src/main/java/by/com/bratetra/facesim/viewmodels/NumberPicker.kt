/*
 * Two picker variants, declared as plain enum constants without data.
 */
package by.com.bratetra.facesim.viewmodels

enum class NumberPicker {
    NUMBER_PICKER,
    PAID_NUMBER_PICKER,
}
