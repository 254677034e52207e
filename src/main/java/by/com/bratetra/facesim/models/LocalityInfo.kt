/*
 * Holds an optional list of locality entries, which is null when none are supplied.
 */
package by.com.bratetra.facesim.models

data class LocalityInfo(
    val informationList: List<InnerLocalityInfo>? = null
)
