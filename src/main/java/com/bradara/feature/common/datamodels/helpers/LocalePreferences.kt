/*
 * Stores a locale's language and country in the default shared preferences and reads them back.
 * When either value is missing, getLocale returns the device default locale if its language
 * matches a Language value, and English otherwise. init must run first; until then setLocale does
 * nothing and getLocale ignores storage.
 */
package com.bradara.feature.common.datamodels.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.bradara.feature.common.datamodels.general.Language
import java.util.Locale

object LocalePreferences {
    private const val PREF_LOCALE_LANGUAGE = "PREF_LOCALE_LANGUAGE"
    private const val PREF_LOCALE_COUNTRY = "PREF_LOCALE_COUNTRY"

    private var sharedPreferences: SharedPreferences? = null

    @SuppressLint("ApplySharedPref")
    fun setLocale(locale: Locale) {
        // commit writes synchronously, so a getLocale call made right after returns the new
        // locale.
        sharedPreferences?.edit()
            ?.putString(PREF_LOCALE_LANGUAGE, locale.language)
            ?.putString(PREF_LOCALE_COUNTRY, locale.country)
            ?.commit()

    }

    fun getLocale(): Locale {

        val storedLanguage = sharedPreferences?.getString(PREF_LOCALE_LANGUAGE, null)
        val storedCountry = sharedPreferences?.getString(PREF_LOCALE_COUNTRY, null)

        if (storedLanguage != null && storedCountry != null) return Locale(
            storedLanguage,
            storedCountry
        )

        // Retrieve current default Language
        val currentDefaultLocale = Locale.getDefault()

        // Try to match a known language
        val firstDeterminedLanguage = Language.values().find {
            it.toLowercaseString() == currentDefaultLocale.language
        }

        // Else default to English
        return firstDeterminedLanguage?.let {
            // Returns the whole default locale, country included, not just the matched language.
            currentDefaultLocale
        } ?: Locale.ENGLISH
    }

    fun init(context: Context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

}
