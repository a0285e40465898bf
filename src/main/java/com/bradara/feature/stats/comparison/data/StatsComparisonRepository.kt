/*
 * Builds the data for the stats comparison screens: per-competition player and team statistics,
 * player and team pickers for competitions, and per-match player statistics enriched with match
 * averages. Each public method returns a Flow, and most emit one value. Player and team statistics
 * are first looked up in the local data source under a key built by cacheKey and fetched only on a
 * miss. Per-competition requests run concurrently in the injected scope and are then merged. The
 * match path goes from playersForMatch, which reads the cached line-up or loads it, to
 * fetchPlayerStatisticsForMatch, which takes field positions from those cached players.
 */
package com.bradara.feature.stats.comparison.data

import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.playerranking.api.models.PlayerRanking
import com.bradara.feature.playerranking.api.models.Player as RankingPlayer
import com.bradara.android.core.rest.service.TeamService
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.datamodels.general.Round
import com.bradara.feature.stats.comparison.data.model.StatsComparisonActiveInactiveTeamDataModels
import com.bradara.feature.stats.comparison.data.model.StatsComparisonTeamDataModel
import com.bradara.feature.common.api.competition.source.CompetitionRemoteDataSource
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.common.datamodels.stats.StatsCompetitionAndPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.filterNullValues
import com.bradara.feature.core.utils.joinListSafely
import com.bradara.feature.match.api.model.lineup.LineupPlayer
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.playerranking.api.repository.PlayerRankingRepository
import com.bradara.feature.stats.common.models.AveragePerMatch
import com.bradara.feature.stats.common.models.PlayerStatistic
import com.bradara.feature.stats.common.models.StatisticModel
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.TeamStatistic
import com.bradara.feature.stats.comparison.data.model.PlaterStatisticsWithCountryCode
import com.bradara.feature.stats.comparison.data.model.StatsComparisonPlayerDataModel
import com.bradara.features.stats.competition.repository.CompetitionStatsRepository
import com.bradara.features.stats.match.repository.MatchStatsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so the caches kept in localDataSource are shared by every caller. The async blocks
 * below run in the injected coroutineScope rather than as children of the calling coroutine.
 */
@Singleton
class StatsComparisonRepository @Inject constructor(
    private val coroutineScope: CoroutineScope,
    internal val rSRepository: RSRepository,
    private val competitionDataSource: CompetitionRemoteDataSource,
    internal val playerRankingRepository: PlayerRankingRepository,
    private val matchStatsRepository: MatchStatsRepository,
    internal val competitionStatsRepository: CompetitionStatsRepository,
    internal val localDataSource: StatsComparisonLocalDataSource,
    private val matchRepository: MatchRepository,
    private val teamService: TeamService,
) {
    /**
     * Emits a single map from each competition and phase to that player's statistics and country
     * code. A competition with no data for the player is missing from the map.
     */
    suspend fun playerStats(
        competitionsAndPhases: List<StatsCompetitionAndPhase>,
        statisticTypes: Set<String>,
        playerId: String
    ): Flow<Map<StatsCompetitionAndPhase, PlaterStatisticsWithCountryCode>> {
        // The cached payload is keyed by player, competitions and statistic types, so while it is
        // fresh it is returned only for the same request.
        val storedData = localDataSource.lastUpdated[cacheKey(playerId, competitionsAndPhases, statisticTypes)] as? StatsComparisonLocalDataSource.StoredData<*>
        // If nothing is stored for the key, or freshPayload is null or not a map, the cast gives
        // null and the statistics are fetched again.
        @Suppress("UNCHECKED_CAST")
        val freshPayload = storedData?.freshPayload as? Map<StatsCompetitionAndPhase, PlaterStatisticsWithCountryCode>
        val result = freshPayload
            ?: fetchPlayerStatistics(competitionsAndPhases, statisticTypes, playerId)
        return flowOf(result)
    }

    /**
     * Starts one request per competition and phase concurrently and waits for all of them.
     * Competitions that gave no result are dropped before the pairs are collected into a map.
     */
    private suspend fun fetchPlayerStatistics(
        competitionsAndPhases: List<StatsCompetitionAndPhase>,
        statisticTypes: Set<String>,
        playerId: String
    ) = competitionsAndPhases.map { competitionAndPhase ->
        coroutineScope.async {
            fetchPlayerStatisticsForCompetition(
                competitionAndPhase,
                statisticTypes,
                playerId,
            )
        }
    }.awaitAll()
        .filterNotNull()
        .toMap()
        .mapValues {
            // The country code comes from the optional player field, so it is null when the
            // response has no player.
            PlaterStatisticsWithCountryCode(
                it.value.player?.countryCode,
                it.value.statistics,
            )
        }
        .also { result ->
            if (result.isNotEmpty()) {
                // An empty result is not stored, so a request that found nothing is tried again on
                // the next call.
                localDataSource.lastUpdated[cacheKey(playerId, competitionsAndPhases, statisticTypes)] =
                    StatsComparisonLocalDataSource.StoredData(System.currentTimeMillis(), result)
            }
        }

    /**
     * Asks for the current season only, with the player and average fields included. Gives null
     * when the repository returns null or none of its entries has this player id.
     */
    private suspend fun fetchPlayerStatisticsForCompetition(
        competitionAndPhase: StatsCompetitionAndPhase,
        statisticTypes: Set<String>,
        playerId: String
    ): Pair<StatsCompetitionAndPhase, PlayerStatistic>? =
        competitionStatsRepository
            .loadPlayerStatistics(
                playerId = playerId,
                optionalFields = listOf(
                    StatsRequestOptionalField.PLAYER,
                    StatsRequestOptionalField.AVERAGE,
                ),
                phase = competitionAndPhase.phase,
                competitionId = competitionAndPhase.competitionId,
                seasonYear = "current",
                stats = statisticTypes,
            )
            ?.firstOrNull { it.playerId == playerId }
            ?.let { competitionAndPhase to it }

    /**
     * Emits null when no line-up can be found. Otherwise it keeps only the players of teamId, and
     * a player without match statistics maps to an empty list.
     */
    suspend fun playerStats(
        statisticTypes: Set<String>,
        matchId: String,
        teamId: String
    ): Flow<Map<StatsComparisonPlayerDataModel, List<StatisticModel>>?> =
        playersForMatch(matchId)
            .map { players ->
                if (players != null) {
                    val statisticsMap = fetchPlayerStatisticsForMatch(statisticTypes, matchId)
                    players
                        .filter { it.teamId == teamId }
                        .associateWith { statisticsMap[it.id].orEmpty() }
                } else {
                    null
                }
            }

    // Adds to every statistic the match average over all players and over players of the same field position.
    private suspend fun fetchPlayerStatisticsForMatch(
        statisticTypes: Set<String>,
        matchId: String
    ): Map<String, List<StatisticModel>> {
        // Statistics are keyed by player id. A failed load gives an empty map, and for a repeated
        // id the last entry wins.
        val stats = matchStatsRepository
            .loadPlayerStatistics(
                matchId = matchId,
                stats = statisticTypes.toList().joinListSafely(),
            )
            ?.associateBy { it.playerId }
            ?: emptyMap()
        // Field positions come from the players cached for this match. Without them the result is
        // an empty map and no averages are computed.
        val cachedData = localDataSource.getCachedStatistics(matchId)?.filterIsInstance<StatsComparisonPlayerDataModel>()

        // Plain arithmetic mean shown as a string. For values 2 and 4 it gives "3.0"; for no
        // values it gives DEFAULT_AVERAGE.
        fun List<Number>.formattedAverage(): String = if (isNotEmpty()) {
            map { it.toDouble() }.average().toString()
        } else {
            DEFAULT_AVERAGE
        }
        // Position ordinals are used as keys because StatsAverages has one list per
        // PlayerFieldPosition ordinal. Players with no known position are dropped from this map.
        val result = cachedData?.let { cached ->
            val playerFieldPositions = cached
                .associate { model -> model.id to model.fieldPosition?.ordinal }
                .filterNullValues()

            // One StatsAverages for each statistic type that appears for any player in the match.
            val currentMatchByAllAndPositionStatistics = stats.values
                .flatMap { it.statistics }
                .map { it.type }
                .associateWith { StatsAverages() }

            // First pass: every value goes into the all-players list of its type, and also into
            // its position's list when the player's position is known.
            stats
                .forEach { (playerId, player) ->
                    val position = playerFieldPositions[playerId]
                    // If one player has two entries of the same type, only the last value is kept.
                    player.statistics
                        .associate { it.type to it.value }
                        .forEach { (name, value) ->
                            currentMatchByAllAndPositionStatistics[name]?.let { averages ->
                                averages.all += value
                                // A value is left out of the position averages when the player has
                                // no cached position.
                                position?.let { averages.byPosition[it] }?.add(value)
                            }
                        }
                }
            // Second pass: each statistic is copied with an AveragePerMatch built from the
            // all-players mean, the player's own value and the same-position mean. A player
            // without a position gets DEFAULT_AVERAGE for the position mean.
            val playerWithLocalAverage = stats
                .map { (key, player) ->
                    key to player
                        .statistics
                        .map { statistic ->
                            currentMatchByAllAndPositionStatistics[statistic.type]?.let { averages ->
                                val result = statistic.copy(
                                    averagePerMatch = AveragePerMatch(
                                        averages.all.formattedAverage(),
                                        null,
                                        statistic.value.toString(),
                                        playerFieldPositions[player.playerId]
                                            ?.let { averages.byPosition[it] }
                                            ?.formattedAverage()
                                            ?: DEFAULT_AVERAGE,
                                        null,
                                    )
                                )
                                // A type with no StatsAverages keeps the statistic unchanged,
                                // though every type seen in the first pass has one.
                                result
                            } ?: statistic
                        }
                }.toMap()
            localDataSource.cacheStatistics(matchId, playerWithLocalAverage)
            playerWithLocalAverage
        } ?: emptyMap()
        // The result is stored under the match id in both branches, including when it is empty.
        localDataSource.cacheStatistics(matchId, result)
        return result
    }

    /**
     * Competitions with a player-ranking group take their players from FSP, the others from
     * CompStats (see playersForCompetitionsResult); the list is cached per id set.
     */
    fun playersForCompetitions(competitionIds: Set<String>): Flow<List<StatsComparisonPlayerDataModel>> =
        playersForCompetitionsFlow(competitionIds)

    /**
     * For each competition, tournament and qualifying rankings are requested concurrently, two
     * requests per id. Players are kept once, by first occurrence in request order, and only if
     * they have statistics. They are then sorted by descending statistic count, then by player id.
     */
    internal suspend fun playersForCompetitionsByCompstats(competitionIds: List<String>) = competitionIds.map {
        // Entries without a player are skipped. The club logo is preferred over the medium logo,
        // and the country code is left out when the team is a national team.
        listOf(
            coroutineScope.async {
                tournamentRankings(it)
            },
            coroutineScope.async {
                qualifyingRankings(it)
            }
        )
    }.flatten().awaitAll().flatten()
        .map { it.rankings }
        .flatten()
        .distinctBy { it.playerId }
        .filter { it.statistics.isNotEmpty() }
        .sortedWith(
            compareByDescending<PlayerStatistic> { it.statistics.size }
                .thenBy { it.playerId }
        )
        .mapNotNull { statisticModel ->
            statisticModel.player?.let { player ->
                player to statisticModel.team
            }
        }
        .map { (player, team) ->
            StatsComparisonPlayerDataModel(
                player.id,
                player.clubId,
                player.internationalName,
                team?.displayName.orEmpty(),
                player.fieldPosition,
                player.imageUrl,
                team?.logoUrl ?: team?.mediumLogoUrl,
                if (team?.typeIsNational == true) null else player.countryCode,
            )
        }
        .toList()

    /**
     * Competitions without player-ranking content or without a competition group are skipped. The
     * rankings of the groups that remain are fetched concurrently.
     */
    internal suspend fun playersForCompetitionsByFsp(competitionIds: List<String>) = competitionIds.mapNotNull {
        rSRepository.getContent(
            CoreContent.Type.PLAYER_RANKING,
            it
        )?.competitionGroup
    }
        .map { coroutineScope.async { fspRankings(it) } }
        .awaitAll()
        .asSequence()
        .flatten()
        .sortedBy { it.player.localizedName() }
        .sortedWith(
            compareBy<PlayerRanking> { it.rank.overallRank == null }
                .thenBy { it.rank.overallRank?.toDouble() }
        )
        .distinctBy { it.player.id }
        .map { ranking ->
            val player = ranking.player
            // The ranking gives the player's club, position and image through its team and first
            // context.
            StatsComparisonPlayerDataModel(
                player.id,
                player.team?.id,
                player.localizedName(),
                "",
                PlayerFieldPosition.fromPosition(player.primaryPosition),
                player.context.firstOrNull()?.images?.imageUrl,
                null,
                player.team?.countryCode,
            )
        }
        .toList()

    /** The player's name in the app language, or an empty string. */
    private fun RankingPlayer.localizedName(): String =
        LanguageHelper.getLocalized(Validator.buildValidEnumMap(names, Language::class.java)).orEmpty()

    /**
     * Emits a single map from each competition and phase to the team's non-empty statistics list.
     */
    suspend fun teamStats(
        competitionsAndPhases: List<StatsCompetitionAndPhase>,
        statisticTypes: Set<String>,
        teamId: String
    ): Flow<Map<StatsCompetitionAndPhase, List<StatisticModel>>> {
        // The team cache is keyed by team id, competitions and statistic types, like the player cache.
        val storedData = localDataSource.eventCache[cacheKey(teamId, competitionsAndPhases, statisticTypes)] as? StatsComparisonLocalDataSource.StoredData<*>
        // A missing, non-fresh or differently typed entry casts to null, which triggers a fetch.
        @Suppress("UNCHECKED_CAST")
        val freshPayload = storedData?.freshPayload as? Map<StatsCompetitionAndPhase, List<StatisticModel>>
        val result = freshPayload
            ?: fetchTeamStatistics(competitionsAndPhases, statisticTypes, teamId)
        return flowOf(result)
    }

    /**
     * Team lists are loaded concurrently per competition. A response that is not a success counts
     * as no teams, and a team listed in several competitions is kept once.
     */
    fun teamsForCompetitions(competitionIds: Set<String>): Flow<List<Team>> =
        flow {
            competitionIds
                .map { competitionId -> coroutineScope.async { (competitionDataSource.getTeams(competition = competitionId) as? NetworkResponse.Success)?.body.orEmpty() } }
                .awaitAll()
                .flatten()
                .distinctBy { it.id }
                .also { emit(it) }
        }

    /**
     * The teams of the competitions' current season, split as the clubs onboarding splits them: a
     * team still plays when it takes part in an active, upcoming or current round; the others are
     * knocked out. Placeholders and unnamed teams are left out.
     */
    fun stageTeamResultsForCompetitions(competitionIds: Set<String>): Flow<StatsComparisonActiveInactiveTeamDataModels> =
        flow {
            // Rounds of all requested competitions are merged into one list before teams are
            // classified.
            val rounds = teamService.getRoundParticipantsPerCompetition("current", competitionIds.toList()).values.flatten()
            // A team counts as playing if it appears in any round that is active, upcoming or
            // current, even when its other rounds are finished.
            val playingIds = rounds
                .filter { it.round.active || it.round.status == Round.Status.UPCOMING || it.round.status == Round.Status.CURRENT }
                .flatMap { participants -> participants.teams.orEmpty().map { it.id } }
                .toSet()
            // Keeps the first occurrence of each team id after dropping placeholders and teams
            // with an empty display name.
            val teams = rounds.flatMap { it.teams.orEmpty() }
                .filter { !it.isPlaceHolder && it.displayName.isNotEmpty() }
                .distinctBy { it.id }
                .map { team ->
                    StatsComparisonTeamDataModel(
                        id = team.id,
                        isActive = team.id in playingIds,
                        name = team.displayName,
                        logoUrl = team.logoUrl,
                        displayCountryNameMap = team.countryNameMap.mapKeys { it.key.name },
                        isNational = team.typeIsNational,
                    )
                }
            // partition keeps the round order inside each group; both groups are handed over as
            // ArrayList copies.
            val (active, knockedOut) = teams.partition { it.isActive }
            emit(StatsComparisonActiveInactiveTeamDataModels(ArrayList(active), ArrayList(knockedOut)))
        }

    /**
     * Runs one request per competition concurrently. It drops failed or missing entries and empty
     * statistic lists, and stores the result only when something is left.
     */
    private suspend fun fetchTeamStatistics(
        competitionsAndPhases: List<StatsCompetitionAndPhase>,
        statisticTypes: Set<String>,
        teamId: String
    ): Map<StatsCompetitionAndPhase, List<StatisticModel>> {
        return competitionsAndPhases
            .map { competitionAndPhase ->
                coroutineScope
                    .async {
                        fetchTeamStatisticsForCompetition(
                            competitionAndPhase,
                            statisticTypes,
                            teamId,
                        )
                    }
            }
            .awaitAll()
            .filterNotNull()
            .toMap()
            .filterNullValues()
            .mapValues { it.value.statistics }
            .filter { it.value.isNotEmpty() }
            .also { result ->
                if (result.isNotEmpty()) {
                    localDataSource.eventCache[cacheKey(teamId, competitionsAndPhases, statisticTypes)] = StatsComparisonLocalDataSource.StoredData(System.currentTimeMillis(), result)
                }
            }
    }

    /**
     * Current season only, filtered to this one team. Gives null when the response is null or has
     * no entry for teamId.
     */
    private suspend fun fetchTeamStatisticsForCompetition(
        competitionAndPhase: StatsCompetitionAndPhase,
        statisticTypes: Set<String>,
        teamId: String
    ): Pair<StatsCompetitionAndPhase, TeamStatistic>? {
        return competitionStatsRepository
            .loadTeamStatistics(
                competitionId = competitionAndPhase.competitionId,
                optionalFields = listOf(
                    StatsRequestOptionalField.TEAM,
                    StatsRequestOptionalField.AVERAGE,
                ),
                seasonYear = "current",
                phase = competitionAndPhase.phase,
                fields = statisticTypes,
                statistics = setOf(teamId),
            )
            ?.firstOrNull { statistics -> statistics.teamId == teamId }
            ?.let { competitionAndPhase to it }
    }

    /**
     * Uses the line-up team's id and medium logo when a team is given, otherwise the player's own
     * club id and no logo. The country code is omitted for players of a national team.
     */
    private fun toPlayerDataModels(
        players: List<LineupPlayer>,
        team: Team?
    ): List<StatsComparisonPlayerDataModel> {
        val logoUrl = team?.mediumLogoUrl
        return players.map { lineupPlayer ->
            val player = lineupPlayer.player
            StatsComparisonPlayerDataModel(
                player.id,
                team?.id ?: player.clubId,
                player.internationalName,
                team?.displayName.orEmpty(),
                player.fieldPosition,
                player.imageUrl,
                logoUrl,
                if (team != null && team.typeIsNational) null else player.countryCode,
            )
        }
    }

    /**
     * Players cached for the match are used first. The loaded line-up is used only when no cached
     * entry exists.
     */
    suspend fun playersForMatch(matchId: String): Flow<List<StatsComparisonPlayerDataModel>?> {
        val players = localDataSource.getCachedStatistics(matchId)?.filterIsInstance<StatsComparisonPlayerDataModel>()
            ?: fetchPlayersForMatch(matchId)
        return flowOf(players)
    }

    /**
     * Loads on the IO dispatcher and gives null when the repository has no line-up.
     */
    private suspend fun fetchPlayersForMatch(matchId: String): List<StatsComparisonPlayerDataModel>? =
        withContext(Dispatchers.IO) {
            matchRepository
                .getLineup(matchId)
                ?.let { lineups ->
                    buildList {
                        // Order is home then away, starters before the bench in each. A side
                        // without a line-up adds nobody.
                        lineups.homeTeam?.let { addAll(toPlayerDataModels(it.field + it.bench, it.team)) }
                        lineups.awayTeam?.let { addAll(toPlayerDataModels(it.field + it.bench, it.team)) }
                    }
                }
                ?.also { players ->
                    if (players.isNotEmpty()) {
                        // Stored only when at least one player was found, so an empty line-up is
                        // loaded again next time.
                        localDataSource.storedStatistics[matchId] =
                            StatsComparisonLocalDataSource.StoredData(System.currentTimeMillis(), players)
                    }
                }
        }

    /**
     * For example, id "p1", one competition "c1" with phase "GROUP" and types {"b", "a"} give
     * "p1|c1:GROUP|a, b". The types are sorted so set order does not change the key, but the order
     * of the competitions does.
     */
    private fun cacheKey(
        id: String,
        competitionsAndPhases: List<StatsCompetitionAndPhase>,
        statisticTypes: Set<String>
    ): String =
        "$id|${competitionsAndPhases.joinToString { "${it.competitionId}:${it.phase}" }}|${statisticTypes.sorted().joinToString()}"

    /**
     * Holds the average text used when there are no values.
     */
    companion object {
        /**
         * Also used when a player's position is unknown.
         */
        private const val DEFAULT_AVERAGE = "0.0"
    }

    /**
     * Collects one statistic type's values across the match. byPosition starts with an empty list
     * for every PlayerFieldPosition ordinal, so a lookup by a valid ordinal always finds a list.
     */
    private data class StatsAverages(
        val all: MutableList<Number> = mutableListOf(),
        val byPosition: MutableMap<Int, MutableList<Number>> = PlayerFieldPosition.entries.associate { it.ordinal to mutableListOf<Number>() }.toMutableMap()
    )
}
