/*
 * Groups a locality, a street entry and an optional apartment string.
 */
package by.com.bratetra.facesim.models

data class LocationData(
    val addressInformation: InnerLocalityInfo,
    val streetInformation: InnerAddressInfo,
    val apartment: String? = null
)
