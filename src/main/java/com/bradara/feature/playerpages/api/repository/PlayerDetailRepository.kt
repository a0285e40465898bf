package com.bradara.feature.playerpages.api.repository

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.api.competition.CompetitionCoroutineApiFactory
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.feature.common.api.competition.models.TeamPlayer
import com.bradara.feature.common.api.competition.models.team.TeamDataModelImpl
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.ImageUrls
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.playerpages.api.model.ITeamPlayerModel
import com.bradara.feature.playerpages.api.model.PlayerDetailsModel
import com.bradara.feature.playerpages.api.model.PlayerSeasonPhaseStatistics
import com.bradara.feature.playerpages.api.model.PlayerTeams
import com.bradara.feature.playerpages.api.model.Team
import com.bradara.feature.playerpages.api.model.TeamPlayerModelImpl
import com.bradara.feature.playerranking.api.repository.PlayerRankingRepository
import com.bradara.feature.stats.common.models.PlayerDataModel
import com.bradara.feature.stats.common.models.Type
import com.bradara.feature.stats.common.models.findByType
import com.bradara.ucl.di.StatsCoroutineService
import com.bradara.ucl.di.TeamServiceCoroutine

class PlayerDetailRepository (
    private val context: Context, private val rsRepository: RSRepository,
    private val playerRankingRepository: PlayerRankingRepository,
    private val statsCoroutinePService: StatsCoroutineService,
    private val teamServiceCoroutine: TeamServiceCoroutine

) {
    fun buildShareUrl(competitionId: String, playerId: String?): String? {
        val rs = rsRepository.getContent(CoreContent.Type.PLAYER_DETAIL, competitionId)
        val shareUrlFormat: String? = rs?.shareUrlFormat
        return if (playerId != null && shareUrlFormat != null) {
            // Replaces every "{playerId}" placeholder in the format. For example, "x/{playerId}/"
            // with "250" gives "x/250/". The result is null when either the format or the id is
            // missing.
            shareUrlFormat.replace("{playerId}", playerId)
        } else null
    }

    suspend fun loadPlayerCurrentSeasonStats(seasonIds : List<String>,
                                             statsPhases : List<StatsPhaseDataModel>, playerId : String, phaseParams : List<String>?) : Map<String, List<PlayerSeasonPhaseStatistics>> {
        val statistics = mutableMapOf<String, List<PlayerSeasonPhaseStatistics>>()

        // Each id is used as the competition id and also to look up its season year. Ids are
        // loaded one after another, not in parallel.
        seasonIds.forEach {

            val competitionSeason = SeasonProvider.getInstance().getSeasonYear(it)
            val res = loadSeasonPhaseStats(it,
                statsPhases, competitionSeason,
                playerId, phaseParams)
            // Results are keyed by id. A duplicate id overwrites the earlier entry with the later
            // result.
            statistics.put(it, res)
        }

        return statistics
    }

    suspend fun loadPlayerDetails(competitionId : String,
                                  seasonId : String?,
                                  playerId : String) : PlayerDetailsModel? {
        val response = CompetitionCoroutineApiFactory.createApi(context)
            .getTeamPlayers(
                ids=competitionId,
                grouping = "PLAYER,TEAM",
                searchTerm = null,
                season = seasonId ?: SeasonProvider.getInstance()
                    .getSeasonYear(competitionId),
                playerIds = playerId,
                offset = null
            )

        if(response is NetworkResponse.Success) {
            // This cast is unchecked, and the body itself may be null. The isNullOrEmpty check
            // below covers both a null body and an empty body.
            val players : List<TeamPlayer>?  = response.body as List<TeamPlayer>?

            if(!players.isNullOrEmpty()) {
                // The request filters by a single playerIds value, and only the first returned
                // entry is used.
                val player = players.first()

                val teamDataModel = TeamDataModelImpl.fromTeam(player.team)
                val playerDataModel = PlayerDataModel.fromPlayer(player.player)
                // If either model cannot be built from the response, nothing is returned for this
                // player.
                if(teamDataModel !=null && playerDataModel != null) {
                    val teamPlayer = TeamPlayerModelImpl(
                        playerModel = playerDataModel,
                        teamModel = teamDataModel
                    )

                    val teamGroups =
                        // Get Active competition for team
                        rsRepository.getCompetitionsByType(CoreContent.Type.PLAYER_DETAIL,null)

                    val competitionIds = teamGroups.map { it.competitionId }

                    val participants = teamServiceCoroutine.teamService.getRoundParticipants(competitionIds,
                        teamPlayer.teamModel.id)

                    // Uses the first round whose active flag is set. If no participant is in an
                    // active round, the caller's competitionId is used instead, both for loading
                    // the teams and as appliedCompetitionId.
                    val activeCompetitionId = participants.filter {
                        it.round.active
                    }.firstOrNull()?.round?.competitionId

                    val teams =  loadPlayerTeams(teamPlayer, activeCompetitionId ?: competitionId )

                    return PlayerDetailsModel(id =  teamPlayer.playerModel.id,
                        teamId =teamPlayer.teamModel.id,
                        internationalName = teamPlayer.playerModel.internationalName,
                        displayName = teamPlayer.playerModel.displayName,
                        dateOfBirth = teamPlayer.playerModel.dateOfBirth,
                        surname = teamPlayer.playerModel.surname,
                        commonName = teamPlayer.playerModel.commonName,
                        gender = teamPlayer.playerModel.gender,
                        firstName = teamPlayer.playerModel.firstName,
                        associationTeamId = teamPlayer.teamModel.id,
                        associationTeamName = teamPlayer.teamModel.getDisplayName(),
                        associationTeamNameShort = null,
                        associationTeamAbbreviation = null,
                        position = null,
                        shortName = teamPlayer.playerModel.shortName,
                        countryCode = teamPlayer.playerModel.countryCode,
                        fieldPosition = teamPlayer.playerModel.fieldPosition,
                        position2 = if (teamPlayer.playerModel.fieldPosition == null || teamPlayer.playerModel.fieldPosition?.name == null) null else teamPlayer.playerModel.lastName ?: "",
                        shirtNumber = teamPlayer.playerModel.shirtNumber,
                        appliedCompetitionId = activeCompetitionId ?: competitionId,
                        associationTeamIsClub = teamPlayer.teamModel.isNationalTeam,
                        nationality = teamPlayer.playerModel.nationality,
                        shirtName = teamPlayer.playerModel.shirtName,
                        photoUrl = teamPlayer.playerModel.photoUrl,
                        nationalityName = teamPlayer.playerModel.nationalityName,
                        city = teamPlayer.playerModel.city,
                        teamName = teamPlayer.playerModel.teamName,
                        height = teamPlayer.playerModel.height,
                        weight = teamPlayer.playerModel.weight,
                        preferredFoot = teamPlayer.playerModel.preferredFoot,
                        teamsInfo = teams)
                }
            }
        }

        // Returns null for a non-success response, an empty or null body, or unbuildable models.
        return null
    }

    suspend fun loadSeasonPhaseStats( competitionId: String, statsPhases: List<StatsPhaseDataModel>,
                                      season: String?, playerId: String?, phaseParams: List<String>?
    ): List<PlayerSeasonPhaseStatistics> {
        val phaseStats = ArrayList<PlayerSeasonPhaseStatistics>()

        // Get season statistics for phases
        for (phase in statsPhases) {

            // Each phase is loaded on its own. An exception on one phase gives that phase null
            // stats, and the remaining phases are still requested.
            val phaseStatistics : PlayerSeasonPhaseStatistics = try {
                val stats =
                    statsCoroutinePService.loadSinglePlayerStatistics(
                        competitionId, playerId, phase.phase, season, phaseParams
                    )
                if (stats != null) PlayerSeasonPhaseStatistics(phase, stats) else PlayerSeasonPhaseStatistics(phase, null)
            } catch (th: java.lang.Exception) {
                PlayerSeasonPhaseStatistics(phase, null)
            }
            phaseStats.add(phaseStatistics)
        }

        // Keeps only phases where the player has a positive matches_appearance value. A missing
        // stats object, a missing statistic or a failed load counts as 0f, so that phase is
        // dropped: a value of 0f is removed and 1f is kept.
        return phaseStats.filter {
            (it.stats?.statistics?.findByType(Type.matches_appearance)?.value ?: 0f) > 0
        }
    }

    suspend fun loadPlayerSeasonStats( competitionIds: List<String>, statsPhases: List<StatsPhaseDataModel>,
                                       season: String?, playerId: String?, phaseParams: List<String>?
    ): Map<String, List<PlayerSeasonPhaseStatistics>> {
        val phaseStats = mutableMapOf<String, List<PlayerSeasonPhaseStatistics>>()

        // Competitions are loaded sequentially with the same season, phases and params.
        competitionIds.forEach {
            // Get season statistics for phases
            val playerSeasonPhaseStatisticsList: List<PlayerSeasonPhaseStatistics> =
                loadSeasonPhaseStats(
                    it, statsPhases,
                    season, playerId, phaseParams
                )


            // A duplicate competition id keeps only the last loaded list. An id whose phases all
            // have zero appearances maps to an empty list.
            phaseStats.put(it, playerSeasonPhaseStatisticsList)
        }

        return phaseStats
    }

    /**
     * Compares config types with the literal on the left, so a null config type gives false rather
     * than throwing.
     */
    suspend fun loadPlayerTeams(teamPlayer: ITeamPlayerModel, competitionId: String): PlayerTeams {
        val playerModel = teamPlayer.playerModel
        val teamModel = teamPlayer.teamModel

        var clubTeam: Team? = null
        var nationalTeam: Team? = null
        // This branch is taken for a non-national team, or for a national team with no birthPlace.
        // Here the loaded team fills clubTeam and nationalTeam comes from a second lookup.
        // Otherwise the loaded team fills nationalTeam and clubTeam is looked up by birthPlace.
        if (!teamModel.isNationalTeam || playerModel.birthPlace == null) {
            clubTeam = Team(
                displayName = teamModel.getDisplayName(),
                id = teamModel.id,
                clubLogoData = ClubLogoData(
                    light = ImageUrls(null, null, teamModel.logoUrl),
                    dark = ImageUrls(null, null, null)
                ),
                           isAppliedCompetitionConfigTypeClub = teamModel.isNationalTeam &&
                        "NATIONAL" == rsRepository.getConfigType(competitionId),
                url = "https://www.football.example/nationalassociations/teams/" + teamModel.id + "/",
                confederationType = teamModel.confederationType,
                isRepresentingCountryDuringInternational = false
            )

            // The second lookup runs only when its id is present. If loadTeamWithCompetitionId
            // returns null, nationalTeam stays null.
            if (playerModel.photoUrl != null) {
                val nT = teamServiceCoroutine.teamService.loadTeamWithCompetitionId(
                    playerModel.photoUrl!!, competitionId
                )
                if (nT != null) {
                    nationalTeam = Team(
                        displayName = nT.getDisplayName(),
                        id = playerModel.photoUrl!!,
                        clubLogoData = ClubLogoData(
                            light = ImageUrls(
                                null,
                                null,
                                nT.logoUrl
                            ),
                            dark = ImageUrls(null, null, null)
                        ),
                        isAppliedCompetitionConfigTypeClub = "CLUB" ==
                                rsRepository.getConfigType(competitionId),
                        url = playerModel.countryCode?.let { "https://www.football.example/nationalassociations/" + it + "/" },
                        confederationType = nT.confederationType,
                        isRepresentingCountryDuringInternational = true
                    )
                }
            }
        } else {
            nationalTeam = Team(
                displayName = teamModel.getDisplayName(),
                id = teamModel.id,
                clubLogoData = ClubLogoData(
                    light = ImageUrls(
                        null,
                        null,
                        teamModel.logoUrl
                    ),
                    dark = ImageUrls(null, null, null)
                ),
                isAppliedCompetitionConfigTypeClub = !teamModel.isNationalTeam && "CLUB" ==
                        rsRepository.getConfigType(competitionId),
                url = playerModel.countryCode?.let { "https://www.football.example/nationalassociations/" + it + "/" },
                confederationType = teamModel.confederationType,
                isRepresentingCountryDuringInternational = true
            )
            // If birthPlace is null or the lookup returns null, clubTeam stays null. Either slot
            // of PlayerTeams can therefore be null.
            if (playerModel.birthPlace != null) {
                val clT =
                    teamServiceCoroutine.teamService.loadTeamWithCompetitionId(
                        playerModel.birthPlace!!, competitionId
                    )

                if (clT != null) {
                    clubTeam = Team(
                        displayName = clT.getDisplayName(),
                        id = playerModel.birthPlace!!,
                        clubLogoData = ClubLogoData(
                            light = ImageUrls(
                                null,
                                null,
                                clT.logoUrl
                            ),
                            dark = ImageUrls(null, null, null)
                        ),
                        isAppliedCompetitionConfigTypeClub = teamModel.isNationalTeam &&
                                "NATIONAL" == rsRepository.getConfigType(competitionId),
                        url = "https://www.football.example/nationalassociations/teams/" + playerModel.birthPlace + "/",
                        confederationType = clT.confederationType,
                        isRepresentingCountryDuringInternational = false
                    )
                }
            }
        }

        return PlayerTeams(clubTeam, nationalTeam)
    }

    suspend fun loadRankingForPlayersWithSameClubAndPosition(
        limit: Int,
        competitionId: String,
        seasonId: String,
        clubId: String,
        fieldPosition: String
    ): List<*>? {
        // Requests from offset 0 up to limit entries, filtered by fieldPosition and clubId.
        val response = playerRankingRepository.remoteDataSource.api.getRankings(
            competitionId,
            seasonId,
            0,
            limit,
            fieldPosition,
            null,
            null,
            clubId
        )

        // Returns null on any non-success response. The body is cast to List<*> without checking
        // its element type.
        return if (response is NetworkResponse.Success) response.body as List<*>?
        else null
    }

}
