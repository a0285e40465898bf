/*
 * Data model for bracket round names and per-competition translated titles and descriptions keyed
 * by Language, read and written by the Moshi adapters below.
 */
package com.bradara.feature.core.remotesettings.data

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Language

@JsonClass(generateAdapter = true)
data class BracketTranslations(
    val rounds: List<String>,
    val translations: List<Translation>,
) {
    @JsonClass(generateAdapter = true)
    data class Translation(
        val competitions: List<String>,
        val title: Map<Language, String>,
        val description: Map<Language, String>,
    )
}
