/*
 * Top level of the dictionary, holding a region's name and value string along with its nested
 * RegionDistrict list, all parsed by Gson.
 */
package by.com.bratetra.facesim.models

import com.google.gson.annotations.SerializedName

data class RegionalDictionary(

    @SerializedName("region")
    val region: String,

    @SerializedName("regionDistrict")
    val regionDistrict: List<RegionDistrict>,

    @SerializedName("regionValue")
    val regionValue: String
)
