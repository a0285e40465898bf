package com.alletec.doris.service

import es.lorretec.media3.common.util.Util
import java.util.Locale

/**
 * Turns the language codes of audio and text tracks into one form (ISO 639-1 where there is one,
 * so "eng" and "en" match) and into the names that the settings show, in the config's locale.
 */
class LocalizationService(private val config: Config) {

    /** locale: the language that track names are shown in; null follows the device. */
    class Config @JvmOverloads constructor(val locale: Locale? = null)

    fun normalizeLanguageCode(language: String?): String? =
        language?.takeIf { it.isNotBlank() }?.let { Util.normalizeLanguageCode(it) }

    fun normalizeLanguage(language: String?): String? = normalizeLanguageCode(language)

    /** The language's name, e.g. "English" for "eng"; the code itself when it names none. */
    fun getLanguageName(language: String): String {
        val code = normalizeLanguageCode(language) ?: return language
        val name = Locale.forLanguageTag(code).getDisplayLanguage(config.locale ?: Locale.getDefault())
        return name.takeIf { it.isNotEmpty() && !it.equals(code, ignoreCase = true) } ?: language
    }

    /** The text shown for a track's language, or null when there is none. */
    fun localize(language: String): String? = language.takeIf { it.isNotBlank() }?.let { getLanguageName(it) }
}
