/*
 * Wraps a single non-null link string as an immutable value.
 */
package by.com.bratetra.facesim.models

data class PreAgreement(
    val link: String
)
