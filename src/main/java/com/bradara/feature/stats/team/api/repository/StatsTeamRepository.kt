/*
 * Fetches team statistic rankings and team leader rankings through the remote data source's API.
 * Each call awaits a NetworkResponse and keeps only a Success body. Error variants and thrown
 * exceptions both give an empty list, while coroutine cancellation is rethrown so the caller's
 * scope still cancels.
 */
package com.bradara.feature.stats.team.api.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.utils.joinToCommaString
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.TeamRanking as TeamRankingLeaderModel
import com.bradara.feature.stats.common.models.TeamStatistic as TeamRankingModel
import com.bradara.feature.stats.team.api.source.StatsTeamRemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException

@Singleton
class StatsTeamRepository @Inject constructor(private val remote: StatsTeamRemoteDataSource) {

    companion object {}

    suspend fun loadStatsTeamRanking(
        teamIds: List<String>,
        fields: List<String>,
        seasonId: String,
        phaseIds: List<String>,
        competitionPhase: CompetitionPhaseModel,
        locale: String,
        offset: Int,
        limit: Int
    ): List<TeamRankingModel> {
        return try {
            // Ids are joined into one comma string, and a null join result becomes an empty
            // string. Field names must match StatsRequestOptionalField constants exactly, or
            // valueOf throws IllegalArgumentException, which the catch below turns into an empty
            // list. Limit is passed before offset, and locale is not passed.
            val response = remote.api.getTeamRanking(
                teamIds.joinToCommaString() ?: "",
                limit,
                offset,
                fields.map { StatsRequestOptionalField.valueOf(it) },
                null,
                competitionPhase,
                seasonId,
                phaseIds.joinToCommaString()
            )

            when (response) {
                is NetworkResponse.Success -> {
                    // Null entries are dropped, so the list may hold fewer items than the limit.
                    response.body.filterNotNull()
                }
                else -> emptyList()
            }
        }  catch (e: CancellationException) {
            // This catch comes before the generic one because CancellationException is an
            // Exception and would otherwise be swallowed.
            throw e
        }  catch (e: Exception) {
            emptyList()
        }
    }

    suspend fun loadStatsTeamRankingLeader(
        roundId: String,
        limit: Int,
        optionalField: StatsRequestOptionalField,
        competitionPhase: CompetitionPhaseModel,
        locale: String,
        clubIds: Set<String>
    ): List<TeamRankingLeaderModel> {
        return try {
            // Enums are sent by name, and locale and clubIds are passed through unchanged.
            val response = remote.api.getTeamRankingLeader(
                roundId,
                limit,
                optionalField.name,
                competitionPhase.name,
                locale,
                clubIds
            )

            when (response) {
                is NetworkResponse.Success -> {
                    response.body
                }
                else -> emptyList()
            }
        }  catch (e: CancellationException) {
            throw e
        }  catch (e: Exception) {
            emptyList()
        }
    }
}
