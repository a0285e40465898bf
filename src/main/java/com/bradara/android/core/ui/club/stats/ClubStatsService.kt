/*
 * Loads team statistics and goalscorers for every pairing of competition and phase, then groups
 * them by competition id into one response. Each phase zips a team stats request with a goals-type
 * player stats request into a ClubPhaseStatistics. A failing phase becomes an entry with null
 * data, so one bad phase does not fail the whole Single.
 */
package com.bradara.android.core.ui.club.stats

import android.content.Context
import com.bradara.android.core.component.data.statistics.TeamStatsDataModel
import com.bradara.android.core.rest.service.StatsService
import com.bradara.android.core.ui.playerclubstats.ApiResponse
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.TeamStatsTypeGroup
import com.bradara.feature.stats.common.models.Type
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class ClubStatsService {
    companion object {
        /**
         * Duplicate competition ids are each loaded, but toMap keeps only the list emitted last
         * for that key.
         */
        fun loadTeamStatistics(context: Context,
            competitionIds: List<String>,
            phases: List<StatsPhaseDataModel>,
            seasonYear: String,
            teamId: String,
            types: List<TeamStatsTypeGroup>
        ): Single<ApiResponse<Map<String, List<ClubPhaseStatistics>>>> {
            // Empty competitionIds give Success with an empty map, and empty phases give each
            // competition an empty list. flatMap merges, so list order follows emission rather
            // than the order of phases. Errors that escape the per-phase fallback go through
            // createFailOrError.
            return Observable.fromIterable(competitionIds)
                .flatMap { competitionId ->
                    Observable.fromIterable(phases)
                        .flatMap { phaseModel ->
                            val teamStatsSingle = StatsService.TeamStats.loadTeamStats(context, phaseModel.phase, competitionId, teamId, seasonYear, types)
                            val goalsSingle= StatsService.PlayerStats.loadPlayerStats(
                                context, arrayOf(competitionId), listOf(StatsRequestOptionalField.PLAYER), phaseModel.phase, seasonYear, Type.goals, teamId)
                            // If either request fails, the zip fails, so a goals failure also
                            // drops that phase's team stats.
                            Single.zip(teamStatsSingle, goalsSingle, BiFunction { teamStatsModel: TeamStatsDataModel, goalscorers: List<PlayerStatsDataModel> ->
                                ClubPhaseStatistics(phaseModel, teamStatsModel, goalscorers)
                            })
                                .toObservable()
                                .onErrorReturn {
                                    ClubPhaseStatistics(phaseModel, null, null)
                                }

                        }
                        .toList()
                        .map { competitionId to it }
                        .toObservable()

                }
                .toMap({ it.first }, { it.second })
                .map<ApiResponse<Map<String, List<ClubPhaseStatistics>>>>{ phaseStats -> ApiResponse.Success(phaseStats) }
                .onErrorReturn(::createFailOrError)
        }
    }
}
