/*
 * Lists the supported app languages and converts between them, Locale values and upper-case codes
 * such as "FR". getStringForLanguage reads a string resource in a chosen language without changing
 * the app's own configuration.
 */
package com.bradara.feature.common.datamodels.general

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import java.util.Locale

enum class Language {
  EN, FR, DE, ES, PT, IT, RU;

  fun getStringForLanguage(context: Context, @StringRes id: Int): String {
    // The configuration is copied, so the caller's context is left untouched; only the new
    // configuration context uses the chosen locale.
    val configuration = Configuration(context.resources.configuration)

    // Change the locale of the copied configuration.
    configuration.setLocale(Locale(name))

    // Create new configuration context with attached base context.
    val context = context.createConfigurationContext(configuration)

    return context.resources.getString(id)
  }

  fun toLowercaseString() = this.toString().lowercase()

  companion object {

    // Falls back to EN when the locale is null or unsupported.
    @JvmStatic
    fun byLocale(locale: Locale?): Language = byLocaleOrNull(locale) ?: Language.EN

    @JvmStatic
    fun byLocaleOrNull(locale: Locale?): Language? {
      if (locale != null) {
        val localeLang = locale.language.lowercase(Locale.ROOT)
        // we compare with a lower case version of the locale string
        val entry = Language.entries.firstOrNull { c -> c.toString().lowercase(Locale.ROOT) == localeLang }
        if (entry != null) {
          return entry
        }
      }
      return null
    }

    // Case-sensitive: only upper-case codes match, so "fr" returns null.
    fun fromString(languageString: String): Language? {
      return when (languageString) {
        "FR" -> FR
        "DE" -> DE
        "ES" -> ES
        "PT" -> PT
        "IT" -> IT
        "RU" -> RU
        "EN" -> EN
        else -> null
      }
    }
  }
}
