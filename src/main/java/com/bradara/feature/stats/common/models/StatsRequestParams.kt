/*
 * Describes a stats query as one of two sealed cases, player or team, and each case overrides
 * optionalFields and passes it to the base constructor. Because the type is sealed, a when over
 * StatsRequestParams can handle both cases without an else branch.
 */
package com.bradara.feature.stats.common.models

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig

sealed class StatsRequestParams(open val optionalFields: List<String>) {
    companion object

    data class Player(
        val competitionId: String,
        val limit: Int = 100,
        val offset: Int = 0,
        override val optionalFields: List<String>,
        val phase: CompetitionPhaseModel,
        val seasonYear: String,
        val stats: Set<String>
    ) : StatsRequestParams(optionalFields)
    data class Team(
        val competitionId: String,
        val limit: Int = 100,
        val offset: Int,
        override val optionalFields: List<String>,
        val phase: CompetitionPhaseModel,
        val seasonYear: String,
        val category: RSStatsHubConfig.Category
    ) : StatsRequestParams(optionalFields){
        companion object{
            @JvmStatic
            fun withOffset(team: Team, offset: Int): Team{
                // Copies every field except offset, so the next page of a team query keeps the
                // same filters and limit (for example 100) while only the offset changes.
                return Team(team.competitionId, team.limit, offset, team.optionalFields, team.phase, team.seasonYear, team.category)
            }
        }
    }
}
