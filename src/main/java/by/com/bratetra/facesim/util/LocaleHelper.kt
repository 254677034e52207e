/*
 * Resolves the app language and applies it to contexts. The current language is the saved setting
 * when one exists and the system's otherwise. reloadLocale makes it the JVM default and returns a
 * newly configured context, getLanguages flags the matching Language, and changeLanguage saves a
 * new choice and reloads.
 */
package by.com.bratetra.facesim.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build

import by.com.bratetra.facesim.getLocaleSetting
import by.com.bratetra.facesim.models.Language
import by.com.bratetra.facesim.saveLocaleSetting

import java.util.Locale

class LocaleHelper {

    companion object {
        /**
         * A null context gives null. The input context is left unchanged and only the returned
         * context uses the new configuration, while Locale.setDefault affects the whole process.
         */
        fun reloadLocale(context: Context?): Context? {
            context?.let {
                val locale = Locale(getCurrentLocale(context))
                Locale.setDefault(locale)
                val resources = context.resources
                val configuration = Configuration(resources.configuration)
                configuration.setLocale(locale)
                return context.createConfigurationContext(configuration)
            }
            return null
        }

        /**
         * With no saved setting, Android N and later read the first entry of the locale list;
         * older versions read the single configuration locale.
         */
        private fun getCurrentLocale(context: Context): String {
            return context.getLocaleSetting() ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.resources.configuration.locales[0].language
            } else {
                context.resources.configuration.locale.language
            }.run {
                Language.getLanguageByLocale(this).locale
            }
        }

        /**
         * apply changes the enum constants themselves, so isCurrent is shared by every holder of a
         * Language until the next call. At most one constant is true when the locale codes are
         * unique.
         */
        fun getLanguages(context: Context): List<Language> {
            return Language.values().map {
                it.apply {
                    isCurrent = it.locale == getCurrentLocale(context)
                }
            }
        }

        /**
         * Returns true only when the choice differs from the current language. Choosing the
         * current language saves nothing and returns false.
         */
        fun changeLanguage(context: Context, selectedLocale: String): Boolean {
            return if (getCurrentLocale(context) != selectedLocale) {
                context.saveLocaleSetting(selectedLocale)
                reloadLocale(context)
                true
            } else {
                false
            }
        }
    }
}
