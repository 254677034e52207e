/*
 * Groups three nullable fields, so any of them may be absent.
 */
package by.com.bratetra.facesim.models

data class Yamp(
    val a: String?,
    val b:Boolean?,
    val d: D?
)
