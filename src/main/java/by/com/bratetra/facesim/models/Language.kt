/*
 * Lists the three supported languages with locale code, display value and label. isCurrent is a
 * var on shared enum constants, so setting it is visible everywhere.
 */
package by.com.bratetra.facesim.models

enum class Language(val locale: String, val value: String, val nameForShow: String, var isCurrent: Boolean = false) {
    BE("be", "BE", "Беларуская (BE)"),
    RU("ru", "RU", "Русский (RU)"),
    EN("en", "EN", "English (EN)");

    companion object {
        /**
         * Codes must match exactly, so "RU" or "be-BY" fall back to EN.
         */
        fun getLanguageByLocale(locale: String): Language {
            return when (locale) {
                BE.locale -> BE
                RU.locale -> RU
                else -> EN
            }
        }
    }
}
