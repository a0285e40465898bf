/*
 * Reduces the device locale to a supported two-letter language, and falls back to "en".
 */
package com.bradara.calmetra.core.library

import java.util.Locale

object GhLocale {

    val SUPPORTED_LOCALES: List<String> = listOf("en", "de", "es", "fr", "it", "pt", "ru")

    val locale: String
        get() = Locale.getDefault().toLanguageTag()

    val language: String
        get() {
            // "pt-BR" gives "pt". "ja-JP" gives "ja", which is not supported, so "en" is returned.
            val lng = locale.substring(0,2)
            return SUPPORTED_LOCALES.firstOrNull { it == lng } ?: SUPPORTED_LOCALES.first()
        }
}
