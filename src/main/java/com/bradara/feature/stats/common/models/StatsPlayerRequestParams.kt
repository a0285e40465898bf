package com.bradara.feature.stats.common.models

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel

/** A request for the player leaders of some statistics; without a limit it asks for 100 rows. */
data class StatsPlayerRequestParams(
    val competitionId: String,
    val limit: Int = 100,
    val optionalFields: List<StatsRequestOptionalField>?,
    val phase: CompetitionPhaseModel,
    val seasonYear: String,
    val stat: List<String>,
)
