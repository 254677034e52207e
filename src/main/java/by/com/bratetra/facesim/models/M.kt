/*
 * Wraps a single string value in an immutable data class.
 */
package by.com.bratetra.facesim.models

data class M(val a: String)
