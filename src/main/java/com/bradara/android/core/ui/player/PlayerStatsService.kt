/*
 * Assembles player header details and loads a player's match and season statistics as Rx Singles.
 * getPlayerDetails fills a PlayerDetailsModel from the team player and an optional squad. For a
 * national-team player it then loads the national team and replaces the country name with that
 * team's international name. loadPlayerMatchStats turns failures into an empty ApiResponse.
 * loadPlayerSeasonStats fans out over every competition and phase and groups the phases that have
 * appearances by competition ID.
 */
package com.bradara.android.core.ui.player

import android.content.Context

import com.bradara.android.core.component.data.TeamPlayerModel
import com.bradara.android.core.component.data.statistics.PlayerStatsDataModel
import com.bradara.android.core.rest.service.StatsService
import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.ui.club.squad.TeamSquadDataModel
import com.bradara.android.core.ui.player.seasonstats.PlayerSeasonPhaseStatistics
import com.bradara.android.core.ui.playerclubstats.ApiResponse
import com.bradara.android.core.ui.playerclubstats.findStatByType
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.feature.stats.common.models.Type

import io.reactivex.Observable
import io.reactivex.Single

internal object PlayerStatsService {

    @JvmStatic
    fun getPlayerDetails(
        teamPlayer: TeamPlayerModel,
        teamSquadDataModel: TeamSquadDataModel?,
        competitionId: String
    ): Single<PlayerDetailsModel> {
        val player = teamPlayer.playerDataModel
        val club = teamPlayer.teamDataModel

        // Position is the positionName, or "" if that is null, only when fieldPosition exists and
        // has a non-null name. Otherwise it is null, even if positionName is set.
        val playerFieldPosition = player.fieldPosition
            ?.takeIf { it.name != null }
            ?.let { player.positionName.orEmpty() }

        // Searches every position group of the squad for the player's ID. It yields null when no
        // squad was given or the player is not listed.
        val jerseyShortNumber = teamSquadDataModel?.players
            ?.flatMap { position -> position.players }
            ?.find { it.id == player.id }
            ?.jerseyNumber

        val playerDetails = PlayerDetailsModel(
            id = player.id,
            internationalName = player.internationalName,
            displayName = player.displayName,
            firstName = player.firstName,
            lastName = player.lastName,
            imageUrl = player.imageUrl,
            clubId = club.id,
            clubName = club.displayName,
            clubLogoUrlSmall = club.logoUrl,
            clubLogoUrlMedium = club.mediumLogoUrl,
            clubLogoUrlLarge = club.bigLogoUrl,
            countryName = player.countryName,
            countryCode = player.countryCode,
            fieldPosition = player.fieldPosition,
            position = playerFieldPosition,
            age = player.age,
            jerseyNumber = jerseyShortNumber,
            competitionId = competitionId,
            isNationalTeam = club.isNationalTeam
        )

        // Starts as the locally built details; it is replaced by a network load only in the
        // national-team case below.
        var result: Single<PlayerDetailsModel> = Single.just(playerDetails)

        // for a national team player, load the national team
        if (club.isNationalTeam && player.nationalTeamId != null) {
            // Reads nationalTeamId once into a local so the loaded team uses a non-null value.
            // Errors from loadTeam are not handled here and reach the caller.
            player.nationalTeamId?.let { nationalTeamId ->
                result = TeamService.loadTeam(nationalTeamId, competitionId)
                    .map { team ->
                        val playerPlaysForNationalTeam = team.internationalName
                        // If the loaded team has no international name, the details are emitted
                        // unchanged.
                        if (playerPlaysForNationalTeam != null) {
                            // use the national team's name instead of the country name
                            playerDetails.copy(
                                countryName = playerPlaysForNationalTeam
                            )
                        } else {
                            playerDetails
                        }
                    }
            }
        }

        return result
    }

    /**
     * Loads match stats of player.
     * Errors are returned as an empty `ApiResponse`.
     *
     * @param context context needed for REST call
     * @param matchArn match identifier
     * @param playerId player ID
     * @return `ApiResponse` with match stats
     */
    @JvmStatic
    fun loadPlayerMatchStats(
        context: Context,
        matchArn: String,
        playerId: String
    ): Single<ApiResponse<PlayerStatsDataModel>> {
        return StatsService.PlayerStats.loadMatchStats(context, matchArn, playerId)
            .map<ApiResponse<PlayerStatsDataModel>> { ApiResponse.Success(it) }
            .onErrorReturn { ApiResponse.Empty() }
    }

    @JvmStatic
    fun loadPlayerSeasonStats(
        context: Context,
        competitionIds: List<String>,
        phases: List<StatsPhaseDataModel>,
        seasonYear: String,
        playerId: String,
        types: List<Type>
    ): Single<Map<String, List<PlayerSeasonPhaseStatistics>>> {
        // Each competition's phases load concurrently through flatMap, so phases within a list may
        // not keep input order. An empty competitionIds list yields an empty map.
        return Observable.fromIterable(competitionIds)
            .flatMap { competitionId ->
                Observable.fromIterable(phases)
                    .flatMap { phaseModel ->
                        StatsService.PlayerStats.loadSeasonStats(
                            context, phaseModel.phase, competitionId, playerId, seasonYear, types
                        )
                            .map { statsDataModel -> PlayerSeasonPhaseStatistics(phaseModel, statsDataModel) }
                            .toObservable()
                            .onErrorReturn { PlayerSeasonPhaseStatistics(phaseModel, null) }
                    }.toList()
                    .map { phaseStats ->
                        phaseStats.filter {
                            // Example: a phase with 3 appearances is kept. Null stats or a missing
                            // appearances stat count as 0, so that phase is removed.
                            val matchAmount = it.stats?.statistics
                                ?.let { statistics -> findStatByType(Type.matches_appearance, statistics) }
                                ?.value ?: 0f

                            matchAmount > 0
                        }
                    }
                    .onErrorReturn { emptyList() }
                    .map { competitionId to it }
                    .toObservable()
            }
            .toMap({ it.first }, { it.second })
    }
}
