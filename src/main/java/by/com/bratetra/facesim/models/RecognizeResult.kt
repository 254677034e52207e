/*
 * Holds a yes-or-no identity verdict together with a matching status string.
 */
package by.com.bratetra.facesim.models

data class RecognizeResult(
    val isIdentical: Boolean,
    val matchingStatus: String
)
