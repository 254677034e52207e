/*
 * Wraps an optional list of InnerAddressInfo street entries, defaulting to null.
 */
package by.com.bratetra.facesim.models

data class AddressInfo(
        val streetInformation: List<InnerAddressInfo>? = null
)
