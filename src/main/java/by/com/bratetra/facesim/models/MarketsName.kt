/*
 * Enumerates the two market identifiers as plain enum constants.
 */
package by.com.bratetra.facesim.models

enum class MarketsName {
    GOOGLE_PLAY,
    APP_GALLERY
}
