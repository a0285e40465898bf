/*
 * Bundles a competition and its season with optional lists of matchdays and rounds, and asks Moshi
 * to generate a JSON adapter for it.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Round

@JsonClass(generateAdapter = true)
data class CompetitionStructure(
    val competition: CompStructureCompetitionModel,
    val matchdays: List<CompetitionStructureMatchDay>?,
    val rounds: List<Round>?,
    val season: Season,
)
