package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonClass

/**
 * The competition of a competition structure: its id, names and region.
 */
@JsonClass(generateAdapter = true)
data class CompStructureCompetitionModel(
    val id: String,
    val translations: Translations,
    val region: Region?,
) {
    /** The competition's name by language code. */
    @JsonClass(generateAdapter = true)
    data class Translations(
        val name: Map<String, String>,
    )

    enum class Region {
        WORLDWIDE,
        CONTINENTAL,
        DOMESTIC
    }
}
