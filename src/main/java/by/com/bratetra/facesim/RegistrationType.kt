/*
 * Enumerates two registration kinds, NORMAL and ESIM, with no behavior.
 */
package by.com.bratetra.facesim

enum class RegistrationType {
    NORMAL,
    ESIM
}
