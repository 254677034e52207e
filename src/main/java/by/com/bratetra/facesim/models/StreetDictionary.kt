/*
 * Street type entry that pairs a code with its value; Gson binds the JSON fields by their
 * serialized names.
 */
package by.com.bratetra.facesim.models

import com.google.gson.annotations.SerializedName

data class StreetDictionary(
    @SerializedName("adrStreetTypeCode")
    val adrStreetTypeCode: String,
    @SerializedName("adrStreetTypeValue")
    val adrStreetTypeValue: String
)
