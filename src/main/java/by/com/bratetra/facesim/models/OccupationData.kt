/*
 * Holds an occupation entry: a numeric code, a display name and a priority.
 */
package by.com.bratetra.facesim.models

data class OccupationData(
    val code: Int,
    val name: String,
    val priority: Int
)
