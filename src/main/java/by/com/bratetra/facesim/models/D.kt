/*
 * Holds two nullable Ints, two nullable Strings and a non-null M.
 */
package by.com.bratetra.facesim.models

data class D(
    val a: Int?,
    val e: String?,
    val g: String?,
    val ab: Int?,
    val m: M
)
