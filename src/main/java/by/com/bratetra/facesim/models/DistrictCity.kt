/*
 * Describes an address locality read from JSON with Gson.
 */
package by.com.bratetra.facesim.models

import com.google.gson.annotations.SerializedName

data class DistrictCity(
    @SerializedName("adrCityTypeCode")
    val adrCityTypeCode: String,
    @SerializedName("adrCityTypeValue")
    val adrCityTypeValue: String,
    @SerializedName("settlement")
    val settlement: String,
    @SerializedName("settlementValue")
    val settlementValue: String,
    val region: String,
    val district: String

)
