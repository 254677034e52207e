/*
 * Enumerates five push kinds as plain constants with no fields.
 */
package by.com.bratetra.facesim

enum class PushType {
    ACTIVATION_RESULT,
    TRY_AGAIN,
    BROADCAST_NOTIFICATION,
    CONFIRM_ACTIVATION,
    FAILED_PAYMENT
}
