/*
 * Holds passport and identity details as nullable strings that Gson fills from the JSON keys named
 * in each SerializedName annotation. The email field has no annotation, so Gson matches it by its
 * property name.
 */
package by.com.bratetra.facesim.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var with a null default. A missing JSON key therefore leaves its
 * field null, and callers can set fields after parsing.
 */
data class PassportData (
    @SerializedName("aliveDuring") var aliveDuring: String? = null,
    @SerializedName("familyNames") var familyNames: String? = null,
    @SerializedName("givenNames") var givenNames: String? = null,
    @SerializedName("identificationCode") var identificationCode: String? = null,
    @SerializedName("middleNames") var middleNames: String? = null,
    @SerializedName("nationality") var nationality: String? = null,
    @SerializedName("nationalityRu") var nationalityRu: String? = null,
    @SerializedName("passportAuthority") var passportAuthority: String? = null,
    @SerializedName("passportIssue") var passportIssue: String? = null,
    @SerializedName("passportNumber") var passportNumber: String? = null,
    @SerializedName("passportSeries") var passportSeries: String? = null,
    @SerializedName("passportType") var passportType: String? = null,
    @SerializedName("passportTypeRu") var passportTypeRu: String? = null,
    @SerializedName("passportValidTo") var passportValidTo: String? = null,
    @SerializedName("issueCountry") var issueCountry: String? = null,
    var email: String? = null
)
