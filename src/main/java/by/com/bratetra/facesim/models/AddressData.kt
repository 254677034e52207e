/*
 * Holds one postal address as a mutable record that Gson reads and writes. Several parts pair a
 * code field with a display-value field: city type, street type, district, region and settlement.
 * House, housing, apartment, postal index, tariff, a document URL, email and occupation type sit
 * alongside them. Every property is nullable and defaults to null.
 */
package by.com.bratetra.facesim.models

import com.google.gson.annotations.SerializedName

/**
 * Each serialized name equals its property name, so the annotations pin the JSON keys even if the
 * properties are renamed. Only email and occupationType have no annotation, so they map under
 * their Kotlin property names.
 */
data class AddressData(
    @SerializedName("adrCityTypeCode")
    var adrCityTypeCode: String? = null,

    @SerializedName("adrCityTypeValue")
    var adrCityTypeValue: String? = null,

    @SerializedName("adrCountryCode")
    var adrCountryCode: String? = null,

    @SerializedName("adrStreetTypeCode")
    var adrStreetTypeCode: Int? = null,

    @SerializedName("adrStreetTypeValue")
    var adrStreetTypeValue: String? = null,

    @SerializedName("apartment")
    var apartment: String? = null,

    @SerializedName("district")
    var district: String? = null,

    @SerializedName("districtValue")
    var districtValue: String? = null,

    @SerializedName("house")
    var house: String? = null,

    @SerializedName("housing")
    var housing: String? = null,

    @SerializedName("index")
    var index: Int? = null,

    @SerializedName("region")
    var region: String? = null,

    @SerializedName("regionValue")
    var regionValue: String? = null,

    @SerializedName("settlement")
    var settlement: Int? = null,

    @SerializedName("settlementValue")
    var settlementValue: String? = null,

    @SerializedName("street")
    var street: String? = null,

    @SerializedName("tariff")
    var tariff: String? = null,

    @SerializedName("urlDocument")
    var urlDocument: String? = null,

    var email: String? = null,

    var occupationType: Int? = null
)
