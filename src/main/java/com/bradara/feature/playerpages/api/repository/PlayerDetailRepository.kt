/*
 * Assembles the data behind a player detail screen from several remote sources. Player details
 * come from the competition API's team-player lookup. Remote settings pick an active competition,
 * and loadPlayerTeams then fills the player's club and national teams from the team service.
 * Per-phase statistics are loaded through the stats service, one call per phase, grouped by season
 * or competition id, and phases without a positive appearance count are dropped. Share links come
 * from a remote-settings template, and rankings of players sharing a club and field position come
 * from the ranking repository's API.
 */
package com.bradara.feature.playerpages.api.repository

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.api.competition.CompetitionCoroutineApiFactory
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.feature.common.api.competition.models.TeamPlayer
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.ImageUrls
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.playerpages.api.model.IStatsCoroutineService
import com.bradara.feature.playerpages.api.model.ITeamServiceCoroutine
import com.bradara.feature.playerpages.api.model.PlayerDetailsModel
import com.bradara.feature.playerpages.api.model.PlayerSeasonPhaseStatistics
import com.bradara.feature.playerpages.api.model.PlayerTeams
import com.bradara.feature.playerpages.api.model.Team
import com.bradara.feature.playerranking.api.models.PlayerRanking
import com.bradara.feature.playerranking.api.repository.PlayerRankingRepository
import com.bradara.feature.stats.common.models.Type
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.DateFormat
import com.bradara.feature.stats.common.models.PlayerStatsDataModel
import javax.inject.Inject

/**
 * Holds no mutable state of its own, so each call reads remote settings and services afresh. The
 * application Context is used only to build the competition API in loadPlayerDetails.
 */
class PlayerDetailRepository @Inject constructor(
    @ApplicationContext private val context: Context, private val rsRepository: RSRepository,
    private val playerRankingRepository: PlayerRankingRepository,
    private val statsCoroutinePService: IStatsCoroutineService,
    private val teamServiceCoroutine: ITeamServiceCoroutine

) {
    /**
     * Reads the PLAYER_DETAIL content for the competition and replaces every {playerId}
     * placeholder in its share format, so the format "p/{playerId}" with id "42" gives "p/42". A
     * format without the placeholder comes back unchanged. The result is null when playerId is
     * null or no format is configured.
     */
    fun buildShareUrl(competitionId: String, playerId: String?): String? {
        val rs = rsRepository.getContent(CoreContent.Type.PLAYER_DETAIL, competitionId)
        val shareUrlFormat: String? = rs?.shareUrlFormat
        return if (playerId != null && shareUrlFormat != null) {
            shareUrlFormat.replace("{playerId}", playerId)
        } else null
    }

    /** The player's statistics in one match; null when none were loaded. */
    suspend fun getPlayerMatchStats(playerId: String, matchId: String): PlayerStatsDataModel? =
        statsCoroutinePService.loadPlayerMatchStats(playerId, matchId)

    /**
     * Each id in seasonIds serves three roles: it is resolved to a season year through
     * SeasonProvider.getSeasonYear, it is passed to loadSeasonPhaseStats as the competition id,
     * and it is the map key. The ids are loaded one after another. A repeated id overwrites its
     * earlier entry, and an empty list yields an empty map.
     */
    suspend fun loadPlayerCurrentSeasonStats(seasonIds : List<String>,
                                             statsPhases : List<StatsPhaseDataModel>, playerId : String, types : List<Type>) : Map<String, List<PlayerSeasonPhaseStatistics>> {
        val statistics = mutableMapOf<String, List<PlayerSeasonPhaseStatistics>>()

        seasonIds.forEach {

            val competitionSeason = SeasonProvider.getSeasonYear(it)
            val res = loadSeasonPhaseStats(it,
                statsPhases, competitionSeason,
                playerId, types)
            statistics.put(it, res)
        }

        return statistics
    }

    /**
     * Asks getTeamPlayers for this one player with the PLAYER and TEAM fields included. When
     * seasonId is null, the season year is resolved from the competition id. Only the first
     * returned entry is used, so a player listed under several teams is shown with whichever team
     * the API returns first.
     */
    suspend fun loadPlayerDetails(competitionId : String,
                                  seasonId : String?,
                                  playerId : String) : PlayerDetailsModel? {
        val response = CompetitionCoroutineApiFactory.createApi(context)
            .getTeamPlayers(
                competitionId = competitionId,
                optionalFields = "PLAYER,TEAM",
                phase = null,
                seasonYear = seasonId ?: SeasonProvider.getSeasonYear(competitionId),
                playerIds = playerId,
                teamIds = null
            )

        if(response is NetworkResponse.Success) {
            val players : List<TeamPlayer> = response.body

            if(players.isNotEmpty()) {
                val teamPlayer = players.first()
                val player = teamPlayer.player
                val team = teamPlayer.team

                // Every competition configured under PLAYER_DETAIL in remote settings is a
                // candidate, and entries without a competition id are dropped on the next line.
                val teamGroups =
                    // Get Active competition for team
                    rsRepository.getCompetitionsByType(CoreContent.Type.PLAYER_DETAIL,null)

                val competitionIds = teamGroups.mapNotNull { it.competitionId }

                // Keeps only participants whose teams list contains the player's team id. Entries
                // with a null teams list fail the == true test and are dropped.
                val participants = teamServiceCoroutine.teamService.getRoundParticipants(competitionIds,
                    team.id).filter { participant -> participant.teams?.any { it.id == team.id } == true }

                // Uses the first round whose active flag is set. If no participant is in an
                // active round, the caller's competitionId is used instead, both for loading
                // the teams and as the model's competitionId.
                val activeCompetitionId = participants.filter {
                    it.round.active
                }.firstOrNull()?.round?.competitionId

                // The chosen competition id also selects the remote config type that sets each
                // resolved team's open-in-browser flag.
                val teams =  loadPlayerTeams(teamPlayer, activeCompetitionId ?: competitionId )
                val translations = player.translations

                // Localized fields are null when the app language has no entry, except
                // displayName, which falls back to the international name. clubId falls back to
                // the team id, and clubName falls back to the team's display name when no club
                // team was resolved. All three logo URLs come from the loaded team even when it is
                // a national team. Birth and death dates are formatted with DateFormat.MEDIUM in
                // the device's default locale.
                return PlayerDetailsModel(id = player.id,
                    teamId = team.id,
                    internationalName = player.internationalName,
                    displayName = localized(translations.name) ?: player.internationalName,
                    firstName = localized(translations.firstName),
                    lastName = localized(translations.lastName),
                    shortName = localized(translations.shortName),
                    gender = player.gender,
                    imageUrl = player.imageUrl,
                    clubId = player.clubId ?: team.id,
                    clubName = teams.clubTeam?.name ?: team.displayName,
                    clubLogoUrlSmall = team.logoUrl,
                    clubLogoUrlMedium = team.mediumLogoUrl,
                    clubLogoUrlLarge = team.bigLogoUrl,
                    country = localized(translations.countryName),
                    countryCode = player.countryCode,
                    fieldPosition = player.fieldPosition,
                    clubPosition = localized(translations.fieldPosition),
                    age = player.age,
                    competitionId = activeCompetitionId ?: competitionId,
                    isNationalTeam = team.typeIsNational,
                    clubJerseyNumber = player.clubJerseyNumber,
                    nationalJerseyNumber = player.nationalJerseyNumber,
                    nationalTeamId = player.nationalTeamId,
                    nationalFieldPositionName = localized(translations.nationalFieldPosition),
                    birthDate = player.birthDate?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) },
                    dateOfDeath = player.deathDate?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) },
                    height = player.height,
                    weight = player.weight,
                    foot = player.preferredFoot,
                    playerTeams = teams)
            }
        }

        // Returns null for a non-success response or an empty body.
        return null
    }

    /**
     * Loads statistics for each phase in the order of statsPhases, one sequential call per phase,
     * and pairs each phase with its stats or with null. A failure for one phase leaves only that
     * phase without stats and does not abort the remaining phases.
     */
    suspend fun loadSeasonPhaseStats( competitionId: String, statsPhases: List<StatsPhaseDataModel>,
                                      season: String?, playerId: String, types: List<Type>
    ): List<PlayerSeasonPhaseStatistics> {
        val phaseStats = ArrayList<PlayerSeasonPhaseStatistics>()

        // Get season statistics for phases
        for (phase in statsPhases) {

            val phaseStatistics : PlayerSeasonPhaseStatistics = try {
                val stats =
                    statsCoroutinePService.loadSinglePlayerStatistics(
                        playerId, competitionId, phase.phase, season, types
                    )
                if (stats != null) PlayerSeasonPhaseStatistics(phase, stats) else PlayerSeasonPhaseStatistics(phase, null)
            } catch (ce: kotlin.coroutines.cancellation.CancellationException) {
                // CancellationException is a subclass of Exception, so it has to be caught first
                // and rethrown. Without this, the generic handler below would swallow cancellation
                // and the loop would keep issuing requests after the scope was cancelled.
                throw ce
            } catch (th: java.lang.Exception) {
                PlayerSeasonPhaseStatistics(phase, null)
            }
            phaseStats.add(phaseStatistics)
        }

        // Only phases whose matches_appearance value is above zero survive. Null stats, a null
        // statistics list or a missing appearance entry all count as 0. For example, two phases
        // with appearances 3 and 0 leave only the first, and the survivors keep the order of
        // statsPhases.
        return phaseStats.filter {
            (it.stats?.statistics?.find { stat -> stat.type == Type.matches_appearance }?.value ?: 0f) > 0
        }
    }

    /**
     * Works like loadPlayerCurrentSeasonStats, except that every competition uses the one season
     * passed in instead of a year resolved per id. Competitions load sequentially, a repeated id
     * overwrites its earlier entry, and each value holds only phases with appearances.
     */
    suspend fun loadPlayerSeasonStats( competitionIds: List<String>, statsPhases: List<StatsPhaseDataModel>,
                                       season: String?, playerId: String, types: List<Type>
    ): Map<String, List<PlayerSeasonPhaseStatistics>> {
        val phaseStats = mutableMapOf<String, List<PlayerSeasonPhaseStatistics>>()

        competitionIds.forEach {
            // Get season statistics for phases
            val playerSeasonPhaseStatisticsList: List<PlayerSeasonPhaseStatistics> =
                loadSeasonPhaseStats(
                    it, statsPhases,
                    season, playerId, types
                )


            phaseStats.put(it, playerSeasonPhaseStatisticsList)
        }

        return phaseStats
    }

    /**
     * Builds the club and national Team entries for the player. The team from the player lookup
     * fills one slot, and the other slot is fetched from the team service within the given
     * competition. The remote config type is read again for each Team built and decides whether
     * that entry opens in the browser.
     */
    suspend fun loadPlayerTeams(teamPlayer: TeamPlayer, competitionId: String): PlayerTeams {
        val playerModel = teamPlayer.player
        val teamModel = teamPlayer.team

        var clubTeam: Team? = null
        var nationalTeam: Team? = null
        // This branch is taken for a non-national team, or for a national team with no club id.
        // Here the loaded team fills clubTeam and nationalTeam comes from a second lookup.
        // Otherwise the loaded team fills nationalTeam and clubTeam is looked up by the club id.
        if (!teamModel.typeIsNational || playerModel.clubId == null) {
            // This entry gets isNationalTeam false even when the loaded team is national and the
            // player has no club id. shouldOpenInBrowser is true only when the loaded team is
            // national and the config type is "NATIONAL", so a real club team here never opens in
            // the browser. Its link is the fixed teams path followed by the team id.
            clubTeam = Team(
                name = teamModel.displayName,
                id = teamModel.id,
                logoData = ClubLogoData(ImageUrls(null, null, teamModel.logoUrl)),
                shouldOpenInBrowser = teamModel.typeIsNational &&
                        "NATIONAL" == rsRepository.getConfigType(competitionId),
                url = "https://www.football.example/nationalassociations/teams/" + teamModel.id + "/",
                confederation = teamModel.confederationType,
                isNationalTeam = false
            )

            // Without a national team id, or when the lookup returns null, nationalTeam stays
            // null.
            if (playerModel.nationalTeamId != null) {
                val nT = teamServiceCoroutine.teamService.loadTeamWithCompetitionId(
                    playerModel.nationalTeamId, competitionId
                )
                if (nT != null) {
                    // National entries open in the browser when the config type is "CLUB". Their
                    // link is built from the country code, so it is null when the player has no
                    // country code.
                    nationalTeam = Team(
                        name = nT.displayName,
                        id = playerModel.nationalTeamId,
                        logoData = ClubLogoData(ImageUrls(null, null, nT.logoUrl)),
                        shouldOpenInBrowser = "CLUB" ==
                                rsRepository.getConfigType(competitionId),
                        url = playerModel.countryCode?.let { "https://www.football.example/nationalassociations/" + it + "/" },
                        confederation = nT.confederationType,
                        isNationalTeam = true
                    )
                }
            }
        } else {
            // Follows the same "CLUB" browser rule and country-code link as the national entry
            // built in the other branch.
            nationalTeam = Team(
                name = teamModel.displayName,
                id = teamModel.id,
                logoData = ClubLogoData(ImageUrls(null, null, teamModel.logoUrl)),
                shouldOpenInBrowser = "CLUB" ==
                        rsRepository.getConfigType(competitionId),
                url = playerModel.countryCode?.let { "https://www.football.example/nationalassociations/" + it + "/" },
                confederation = teamModel.confederationType,
                isNationalTeam = true
            )
            // If the club id is null or the lookup returns null, clubTeam stays null. Either slot
            // of PlayerTeams can therefore be null.
            val clT =
                teamServiceCoroutine.teamService.loadTeamWithCompetitionId(
                    playerModel.clubId, competitionId
                )

            if (clT != null) {
                // Reaching this branch means the loaded team is national and clubId is non-null.
                // The typeIsNational test therefore always passes here, and the browser flag
                // depends only on the config type being "NATIONAL".
                clubTeam = Team(
                    name = clT.displayName,
                    id = playerModel.clubId,
                    logoData = ClubLogoData(ImageUrls(null, null, clT.logoUrl)),
                    shouldOpenInBrowser = teamModel.typeIsNational &&
                            "NATIONAL" == rsRepository.getConfigType(competitionId),
                    url = "https://www.football.example/nationalassociations/teams/" + playerModel.clubId + "/",
                    confederation = clT.confederationType,
                    isNationalTeam = false
                )
            }
        }

        return PlayerTeams(clubTeam, nationalTeam)
    }

    /**
     * Requests a single page of at most limit rankings, starting at offset 0, for the season,
     * filtered to one team and field position, with competitionId sent as the competition group.
     * Callers therefore receive only the top entries.
     */
    suspend fun loadRankingForPlayersWithSameClubAndPosition(
        limit: Int,
        competitionId: String,
        seasonId: String,
        clubId: String,
        fieldPosition: String
    ): List<PlayerRanking>? {
        val response = playerRankingRepository.remote.api.getRankings(
            seasonYear = seasonId,
            competitionGroup = competitionId,
            offset = 0,
            limit = limit,
            teamId = clubId,
            fieldPosition = fieldPosition
        )

        // Returns null on any non-success response.
        return if (response is NetworkResponse.Success) response.body
        else null
    }

}

/** The name for the app language from a map keyed by language code, or null when it has none. */
internal fun localized(names: Map<String, String>?): String? =
    Validator.buildValidEnumMap(names, Language::class.java).getLocalized()
