/*
 * Defines the document sides the app handles and converts between server keys, enum names and
 * display labels. networkToDocument turns a server key into a constant. pairDocumentTypes takes a
 * constant's name and returns the sides that can complete it. textByDocumentType turns such a list
 * into a localized label, using only its first entry. Unknown input falls back to PASSPORT_BY_33
 * in the first and last methods, and to null in pairDocumentTypes.
 */
package by.com.bratetra.facesim.models

import android.content.res.Resources
import by.com.bratetra.facesim.R

enum class DocumentType {
    PASSPORT_BY_33,
    PASSPORT_BY_31,
    IDCARD_BY_FRONT,
    IDCARD_BY_BACK,
    RESIDENT_BY_33,
    RESIDENT_BY_31,
    BIO_RESIDENT_BY_FRONT,
    BIO_RESIDENT_BY_BACK,
    PASSPORT_REGISTRATION,
    SIGNATURE,
    FACE_PHOTO,
    PASSPORT_VIDEO,
    REGISTRATION_VIDEO;

    companion object {
        // Maps a document key received from the server; unknown keys fall back to the passport main page.
        fun networkToDocument(network: String): DocumentType {
            // Keys must match exactly and are case-sensitive. The "_33" keys give the front or
            // main side and the "_31" keys give the back side.
            return when (network) {
                "resedence_rb_new_type_33" -> BIO_RESIDENT_BY_FRONT
                "resedence_rb_new_type_31" -> BIO_RESIDENT_BY_BACK
                "rb_31" -> PASSPORT_BY_31
                "rb_33" -> PASSPORT_BY_33
                "resedence_rb_33" -> RESIDENT_BY_33
                "resedence_rb_31" -> RESIDENT_BY_31
                "identification_card_31" -> IDCARD_BY_BACK
                "identification_card_33" -> IDCARD_BY_FRONT
                else -> PASSPORT_BY_33
            }
        }

        // Returns the document sides that can complete the given one, looked up by enum name.
        fun pairDocumentTypes(document: String?): List<DocumentType>? {
            // Matching is done on the enum name as a string, so renaming a constant silently sends
            // it to null. SIGNATURE, FACE_PHOTO, the video types and null also give null.
            return when (document) {
                "BIO_RESIDENT_BY_FRONT" -> listOf(BIO_RESIDENT_BY_BACK)
                "BIO_RESIDENT_BY_BACK" -> listOf(BIO_RESIDENT_BY_FRONT)
                "PASSPORT_BY_33" -> listOf(PASSPORT_BY_31)
                "PASSPORT_BY_31" -> listOf(PASSPORT_BY_33)
                "RESIDENT_BY_33" -> listOf(RESIDENT_BY_31)
                "RESIDENT_BY_31" -> listOf(RESIDENT_BY_33)
                "IDCARD_BY_BACK" -> listOf(IDCARD_BY_FRONT, BIO_RESIDENT_BY_FRONT)
                "IDCARD_BY_FRONT" -> listOf(IDCARD_BY_BACK, BIO_RESIDENT_BY_BACK)
                else -> null
            }
        }

        fun textByDocumentType(document: List<DocumentType>?, resources: Resources): String {
            // A null list falls to the passport label, but an empty list makes first() throw. For
            // example, pairDocumentTypes("IDCARD_BY_FRONT") gives [IDCARD_BY_BACK,
            // BIO_RESIDENT_BY_BACK], so the label is id_card_resident_back.
            return when (document?.first()) {
                PASSPORT_BY_33 -> resources.getString(R.string.passport_front)
                PASSPORT_BY_31 -> resources.getString(R.string.passport_back)
                IDCARD_BY_FRONT -> resources.getString(R.string.id_card_resident_front)
                IDCARD_BY_BACK -> resources.getString(R.string.id_card_resident_back)
                RESIDENT_BY_33 -> resources.getString(R.string.resident_front_old)
                RESIDENT_BY_31 -> resources.getString(R.string.resident_back_old)
                BIO_RESIDENT_BY_FRONT -> resources.getString(R.string.resident_front)
                BIO_RESIDENT_BY_BACK -> resources.getString(R.string.resident_back)
                else -> resources.getString(R.string.passport_front)
            }
        }
    }
}
