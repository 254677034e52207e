/*
 * Holds the text fields of a recognition result, each nullable and mapped by Gson to a snake_case
 * JSON key through @SerializedName. Instances are merged in place. updateFields copies every
 * non-null field of a newer result over the matching field here, so partial results add up and
 * values missing from later results survive. Because the generated equals and hashCode read these
 * mutable vars, changing a field changes the object's hash.
 */
package by.com.bratetra.facesim.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents real RecognitionResult object. Fields should be updated with newest results by using updateFields(RecognitionResult) mechanism
 */
data class RecognitionResult(

    @SerializedName("alive_during") @Expose
    var aliveDuring: String? = null,

    @SerializedName("family_names") @Expose
    var familyNames: String? = null,

    @SerializedName("given_names") @Expose
    var givenNames: String? = null,

    @SerializedName("identification_code") @Expose
    var identificationCode: String? = null,

    @SerializedName("issue_country") @Expose
    var issueCountry: String? = null,

    @SerializedName("middle_names") @Expose
    var middleNames: String? = null,

    @SerializedName("nationality") @Expose
    var nationality: String? = null,

    @SerializedName("passport_authority") @Expose
    var passportAuthority: String? = null,

    @SerializedName("passport_full_number") @Expose
    var passportFullNumber: String? = null,

    @SerializedName("passport_issue") @Expose
    var passportIssue: String? = null,

    @SerializedName("passport_number") @Expose
    var passportNumber: String? = null,

    @SerializedName("passport_series") @Expose
    var passportSeries: String? = null,

    @SerializedName("passport_type") @Expose
    var passportType: String? = null,

    @SerializedName("passport_valid_to") @Expose
    var passportValidTo: String? = null

) {

    /**
     * Merges rr into this object one field at a time, and a null in rr never clears a value
     * already set. Example: if this has givenNames "A" and rr has givenNames null and nationality
     * "B", givenNames stays "A" and nationality becomes "B".
     */
    fun updateFields(rr: RecognitionResult) {
        // Inside run, this is the non-null String from rr, while the bare property name resolves
        // to this object's field, so the assignment writes to the receiver of updateFields.
        rr.aliveDuring?.run {
            aliveDuring = this
        }

        rr.familyNames?.run {
            familyNames = this
        }

        rr.givenNames?.run {
            givenNames = this
        }

        rr.identificationCode?.run {
            identificationCode = this
        }

        rr.issueCountry?.run {
            issueCountry = this
        }

        rr.middleNames?.run {
            middleNames = this
        }

        rr.nationality?.run {
            nationality = this
        }

        rr.passportAuthority?.run {
            passportAuthority = this
        }

        rr.passportFullNumber?.run {
            passportFullNumber = this
        }

        rr.passportIssue?.run {
            passportIssue = this
        }

        rr.passportNumber?.run {
            passportNumber = this
        }

        rr.passportSeries?.run {
            passportSeries = this
        }

        rr.passportType?.run {
            passportType = this
        }

        // Every constructor field needs a block like this one, or it is never merged.
        rr.passportValidTo?.run {
            passportValidTo = this
        }
    }
}
