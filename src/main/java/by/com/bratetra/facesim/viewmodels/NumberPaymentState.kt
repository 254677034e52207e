/*
 * Screen phases; NumberPaymentViewModel begins at START and never overwrites TIME_OUT with ERROR.
 */
package by.com.bratetra.facesim.viewmodels

enum class NumberPaymentState {
    START,
    ERROR,
    TIME_OUT,
}
