/*
 * Names the two kinds of registration, which RegistrationParams parcels by constant name.
 */
package by.com.bratetra.facesim.models

enum class RegistrationType {
    SIM,
    ESIM
}
