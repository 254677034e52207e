/*
 * Pairs a recognition payload with an optional recognition result string and an optional document
 * page string.
 */
package by.com.bratetra.facesim.models

data class PassDataPage(
    val payload: RecognitionResult,
    val neuroRecognitionResult: String?,
    val documentPage: String?
)
