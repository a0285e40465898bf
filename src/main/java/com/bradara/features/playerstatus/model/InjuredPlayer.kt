/*
 * Player entry from the status response, holding an id and per-language short names, with a lookup
 * that picks the name to display.
 */
package com.bradara.features.playerstatus.model

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator

@JsonClass(generateAdapter = true)
data class InjuredPlayer(
    val id: String,
    val translations: Translations,
) {
    // Falls back to the English name when no localized one exists
    fun getLocalizedName(): String? {
        // Both expressions rebuild a Language-keyed map from translations.shortName through
        // Validator. When LanguageHelper yields null, the EN entry of the rebuilt map is returned,
        // or null if it has none.
        return LanguageHelper.getLocalized(Validator.buildValidEnumMap(translations.shortName, Language::class.java))
            ?: Validator.buildValidEnumMap(translations.shortName, Language::class.java)[Language.EN] as String?
    }
}
