/*
 * Carries an optional error message, which is null when none is given.
 */
package by.com.bratetra.facesim.models.errors

class ErrorEvent(val message: String? = null)
