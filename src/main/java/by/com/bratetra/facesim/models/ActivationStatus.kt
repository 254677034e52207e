/*
 * Lists four activation states: success, failure, empty and in progress.
 */
package by.com.bratetra.facesim.models

enum class ActivationStatus {
    SUCCESS,
    FAIL,
    EMPTY,
    IN_PROGRESS,
}
