/*
 * Lists status error kinds, with NONE meaning no error.
 */
package by.com.bratetra.facesim.viewmodels

enum class StatusError{
    NONE, FOREIGN_COUNTRY, SERVER_MAINTENANCE
}
