/*
 * Resolves the app's current Language from the locale stored in LocalePreferences, then derives
 * codes, names and localized values from it. Each property getter reads the stored locale again,
 * so results follow a locale change without any caching. The getLocalized functions look up a
 * value in maps keyed either by Language or by its upper-case name. They use an explicit language
 * when one is given and the current language by default.
 */
package com.bradara.feature.common.datamodels.general

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import com.bradara.feature.common.datamodels.general.Language.DE
import com.bradara.feature.common.datamodels.general.Language.ES
import com.bradara.feature.common.datamodels.general.Language.FR
import com.bradara.feature.common.datamodels.general.Language.IT
import com.bradara.feature.common.datamodels.general.Language.PT
import com.bradara.feature.common.datamodels.general.Language.RU
import com.bradara.feature.common.datamodels.helpers.LocalePreferences
import java.util.Locale

object LanguageHelper {

  @JvmStatic
  val currentLanguage: Language
    /**
     * A missing or unsupported stored locale resolves to EN through byLocale.
     */
    @JvmName("currentLanguage") get() = Language.byLocale(LocalePreferences.getLocale())

  @JvmStatic
  val currentLanguageString: String
    @JvmName("currentLanguageString") get() = currentLanguage.toLowercaseString()

  /**
   * The same as currentLanguage and currentLanguageString, for the callers that call them.
   */
  @JvmStatic
  fun getCurrentLanguage(): Language = currentLanguage

  @JvmStatic
  fun getCurrentLanguageString(): String = currentLanguageString

  /**
   * EN, and any value not listed, maps to "english".
   */
  @JvmStatic
  val bannerLanguage: String
    get() = currentLanguage.let {
    when (it) {
    FR -> "french"
    DE -> "german"
    ES -> "spanish"
    PT -> "portuguese"
    IT -> "italian"
    RU -> "russian"
    else -> "english"
    }
}
  @JvmStatic
  val isCurrentLanguageEnglish: Boolean
    get() = currentLanguage == Language.EN

  @JvmStatic
  fun getEnglishString(context: Context, @StringRes id: Int): String {
    // Works the same way as Language.getStringForLanguage, but always uses English.
    val configuration = Configuration(context.resources.configuration)

    // Change the locale of the copied configuration.
    configuration.setLocale(Locale(Language.EN.toString()))

    // Create new configuration context with attached base context.
    val context = context.createConfigurationContext(configuration)

    return context.resources.getString(id)
  }

  @JvmStatic
  @JvmOverloads
  fun getLocalized(map: Map<Language, String>?, language: Language? = null): String? {
    val resolvedLanguage = language ?: currentLanguage
    return if (map != null && map.isNotEmpty()) {
      map[resolvedLanguage] ?: ""
    } else null
  }

  @JvmStatic
  @JvmOverloads
  fun getLocalized(map: Map<Language, *>?, language: Language? = null): Any? {
    val resolvedLanguage = language ?: currentLanguage
    return if (map != null && map.isNotEmpty()) {
      map[resolvedLanguage] ?: ""
    } else null
  }

  @JvmStatic
  @JvmOverloads
  fun getLocalizedStringMap(map: Map<String, String>?, language: Language? = null): String? {
    val resolvedLanguage = language ?: currentLanguage
    return if (map != null && map.isNotEmpty()) {
      // Keys are enum names such as "DE", so lower-case keys never match.
      map[resolvedLanguage.name] ?: ""
    } else null
  }

  @JvmStatic
  @JvmOverloads
  fun getLocalizedStringMap(map: Map<String, *>?, language: Language? = null): Any? {
    val resolvedLanguage = language ?: currentLanguage
    return if (map != null && map.isNotEmpty()) {
      map[resolvedLanguage.name] ?: ""
    } else null
  }

  @JvmStatic
  fun getLocalizedLocaleMap(map: Map<String, String>?, locale: Locale): String? =
    if (map != null && map.isNotEmpty()) {
      // Takes the Locale's language and upper-cases it, so Locale("de", "AT") looks up "DE".
      val languageKey = locale.language.uppercase()
      map[languageKey] ?: ""
    } else null

  @JvmStatic
  val locale: Locale
    get() {
      val language = getLanguageCode(currentLanguage)
      return Locale(language)
    }

  @JvmStatic
  val languageAndCountryCode: String
    get() = "%s-%s".format(getLanguageCode(currentLanguage),
      getCountryCode(currentLanguage))

  fun getLanguageCode(language: Language) = when (language) {
    FR -> "fr"
    DE -> "de"
    ES -> "es"
    PT -> "pt"
    IT -> "it"
    RU -> "ru"
    else -> "en"
  }

  /**
   * English, the else branch, uses GB as its country.
   */
  fun getCountryCode(language: Language) = when (language) {
    FR -> "FR"
    DE -> "DE"
    ES -> "ES"
    PT -> "PT"
    IT -> "IT"
    RU -> "RU"
    else -> "GB"
  }
}
