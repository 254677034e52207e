/*
 * One district entry, with its name, its value string and its list of DistrictCity entries, all
 * read from JSON by Gson.
 */
package by.com.bratetra.facesim.models

import com.google.gson.annotations.SerializedName

data class RegionDistrict(

    @SerializedName("district")
    val district: String,

    @SerializedName("districtCity")
    val districtCity: List<DistrictCity>,

    @SerializedName("districtValue")
    val districtValue: String
)
