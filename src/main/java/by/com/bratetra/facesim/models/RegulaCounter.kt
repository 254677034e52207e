/*
 * Data class holding a document string and a result string, compared by value.
 */
package by.com.bratetra.facesim.models

data class RegulaCounter(
    val document: String,
    val result: String
)
