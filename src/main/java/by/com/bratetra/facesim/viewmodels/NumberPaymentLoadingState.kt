/*
 * Loader modes that NumberPaymentViewModel switches between for the payment screen.
 */
package by.com.bratetra.facesim.viewmodels

enum class NumberPaymentLoadingState {
    NONE,
    DEFAULT_LOADER,
    CHECKING_PAYMENT_LOADER
}
