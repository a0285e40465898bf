/*
 * Holds the query values for a team ranking request, with the same fields as getTeamRanking. By
 * default it asks for the first 100 results (offset 0) with no order.
 */
package com.bradara.feature.stats.team.api.models

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.stats.common.models.StatsRequestOptionalField

data class StatsTeamRequestParams(
    val competitionId: String,
    val limit: Int = 100,
    val offset: Int = 0,
    val optionalFields: List<StatsRequestOptionalField>?,
    val order: String? = null,
    val phase: CompetitionPhaseModel,
    val seasonYear: String,
    val stat: String,
)
