/*
 * Contract for formatting keyed strings, translating through HLSTranslation and mapping a nullable
 * language name to a Locale.
 */
package com.bradara.feature.alviro

import com.bradara.feature.hls.HLSTranslation
import java.util.Locale

interface AlviRoLanguageService {
    fun formatString(
        key: String,
        arguments: Int,
        alviRoStrings: AlviRoStrings,
    ): String

    fun translate(
        sub: String,
        hls: HLSTranslation,
    ): String

    fun toLocale(language: String?): Locale
}
