/*
 * Turns statistics and ranking requests into calls on CompetitionStatsDataSource, converting enums
 * and lists into the names and joined strings that the data source takes. Ranking, season and
 * head-to-head loads pass their results straight through, while the leader loads turn a null
 * result into an empty list. The player and team statistics loads fetch the translations map first
 * and then the statistics. They attach translated names only when both are present and return null
 * otherwise. The class keeps no state beyond the data source, so every call goes back to it.
 */
package com.bradara.features.stats.competition.repository

import javax.inject.Inject
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.core.utils.joinListSafely
import com.bradara.feature.stats.common.models.AveragePerMatch
import com.bradara.feature.stats.common.models.StatisticModel
import com.bradara.feature.stats.common.models.StatisticTranslations
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.StatsRequestParams
import com.bradara.feature.stats.common.models.TeamStatistic

class CompetitionStatsRepository @Inject constructor(
    private val dataSource: CompetitionStatsDataSource,
) {

    companion object {}

    //region Player statistics
    suspend fun loadPlayerStatistics(
        playerId: String,
        optionalFields: List<StatsRequestOptionalField>?,
        phase: String?,
        competitionId: String,
        seasonYear: String?,
        stats: Set<String>,
    ) = run {
        // This is fetched before the statistics request, and a null map makes the whole result
        // null even if statistics arrive.
        val definitions = dataSource.getTranslationsMap()
        // Only the enum names are sent, and a null list stays null because of the safe calls.
        val fields = optionalFields?.map { it.name }?.joinListSafely()
        // The set is turned into a list for joinListSafely, and a null join result falls back to
        // an empty string, so the stats argument is never null.
        val statistics = stats.toList().joinListSafely().orEmpty()

        val playerStats =
            dataSource.loadPlayerStatistics(
                competitionId = competitionId,
                optionalFields = fields,
                playerId = playerId,
                seasonYear = seasonYear,
                stats = statistics,
                phase = phase,
            )

        // Translations are required; without them no statistics are returned.
        val playerStatsWithTranslations =
            if (definitions != null && playerStats != null) {
                playerStats.map { phaseStats ->
                    phaseStats.toPlayerStatistic(definitions)
                }
            } else {
                // Missing translations and missing statistics both end here, so callers get the
                // same null in either case.
                null
            }

        playerStatsWithTranslations
    }
    //endregion

    //region Statistics Ranking
    suspend fun loadPlayerRanking(
        competitionId: Array<String>,
        limit: Int,
        optionalFields: String?,
        order: Order,
        phase: String?,
        seasonYear: String?,
        stats: Set<String>,
        teamId: String?
    ) = dataSource.loadPlayerRanking(
        competitionId,
        limit,
        optionalFields,
        order.name,
        phase,
        seasonYear,
        stats,
        teamId,
    )

    /**
     * Retrieves a [Set] of stats to load and relies on [loadPlayerRankingLeader]
     *
     * When `goals_conceded` is requested, `played_time` is loaded as well.
     */
    suspend fun loadPlayerRankingForPlayer(request: StatsRequestParams.Player) = run {
        // Copies the request's set, so adding to it leaves request.stats unchanged. For example,
        // {goals_conceded, saves} becomes {goals_conceded, saves, played_time}, and a set that
        // already holds played_time keeps its size.
        val stats = request.stats.toMutableSet()
        if (stats.any { it == "goals_conceded" }) {
            stats.add("played_time")
        }

        // Optional field strings are mapped back through valueOf, so each must match a
        // StatsRequestOptionalField constant name exactly or the call throws before any loading.
        // The limit falls back to its default of 100.
        loadPlayerRankingLeader(
            competitionId = request.competitionId,
            optionalFields = request.optionalFields.map { StatsRequestOptionalField.valueOf(it) },
            phase = request.phase.name,
            seasonYear = request.seasonYear,
            fields = stats.toSet(),
        )
    }

    /**
     * Loads the player ranking leaders for the given stats, or an empty list.
     *
     * @see loadPlayerRankingForPlayer
     */
    suspend fun loadPlayerRankingLeader(
        competitionId: String,
        limit: Int = 100,
        optionalFields: List<StatsRequestOptionalField>,
        phase: String,
        seasonYear: String,
        fields: Set<String>,
    ) = dataSource.loadPlayerRankingLeader(
        competitionId,
        limit,
        optionalFields.map { it.name },
        phase,
        seasonYear,
        fields,
    ).orEmpty()

    /**
     * Competition ids and optional field names are joined with joinToString's default ", "
     * separator. A null optionalFields or phase is passed on as null.
     */
    suspend fun loadTeamRanking(
        compIds: List<String>,
        limit: Int,
        offset: Int,
        optionalFields: List<StatsRequestOptionalField>?,
        phase: CompetitionPhaseModel?,
        year: String?,
        statsKey: Set<String>,
    ) = dataSource.loadTeamRanking(
        compIds.joinToString(),
        limit,
        offset,
        optionalFields?.joinToString { it.name },
        phase?.name,
        year,
        statsKey,
    )

    /**
     * Unlike loadTeamRanking, which returns the data source result as is, this turns a null leader
     * result into an empty list.
     */
    suspend fun loadTeamRankingLeader(
        competitionId: String,
        optionalFields: List<StatsRequestOptionalField>,
        seasonYear: String,
        phase: String,
        fields: Set<String>,
    ) = dataSource.loadTeamRankingLeader(
        competitionId,
        optionalFields.map { it.name },
        phase = phase,
        seasonYear = seasonYear,
        stats = fields,
    ).orEmpty()
    //endregion

    //region Head to head
    suspend fun loadTeamStatistics(
        competitionId: String,
        optionalFields: List<StatsRequestOptionalField>?,
        seasonYear: String,
        phase: String,
        fields: Set<String>,
        statistics: Set<String>,
    ): List<TeamStatistic>? = run {
        val definitions = dataSource.getTranslationsMap()
        // Optional field names are joined with joinToString's default ", " separator, and a null
        // list is sent as null.
        val request = optionalFields?.joinToString { it.name }
        val teamStats = dataSource.loadTeamStatistics(
            competitionId,
            request,
            phase = phase,
            seasonYear = seasonYear,
            stats = fields,
            teamId = statistics,
        )
        // Translations are required; without them no statistics are returned.
        val teamStatsWithTranslations = if (definitions != null && teamStats != null) {
            // Each team is rebuilt with its teamId and team kept, and every statistic is converted
            // into a StatisticModel.
            teamStats.map { teamStatistic ->
                TeamStatistic(
                    teamStatistic.teamId,
                    teamStatistic.statistics.map { statistic ->
                        val translations = definitions[statistic.name]?.translations?.name ?: emptyMap()
                        // A name with no entry in the translations map still yields a statistic,
                        // with empty translations. averagePerMatch keeps only its allTeams and
                        // team values, the other slots and the third argument are null, and the
                        // value is converted to Float.
                        StatisticModel(
                            statistic.name,
                            StatisticTranslations(translations),
                            null,
                            statistic.averagePerMatch?.let { AveragePerMatch(null, it.allTeams, null, null, it.team) },
                            statistic.value.toFloat(),
                        )
                    },
                    teamStatistic.team,
                )
            }
        } else {
            null
        }
        teamStatsWithTranslations
    }

    /**
     * This passes straight through with no translation step, and a null phase is sent as null.
     */
    suspend fun loadSeasonStatistics(
        competitionId: String,
        seasonYear: String,
        phase: String?,
        stats: Set<String>,
    ) = dataSource.loadSeasonStatistics(
        competitionId,
        phase = phase,
        seasonYear = seasonYear,
        stats = stats,
    )

    /**
     * Match ids are sent as one string joined with ", ", so ["m1", "m2"] becomes "m1, m2", while
     * the other arguments pass through unchanged.
     */
    suspend fun loadTeamStatisticHeadToHead(
        matchIds: ArrayList<String>,
        homeTeam: StatsRequestOptionalField,
        awayTeam: String,
        seasonYear: String,
    ) = dataSource.loadTeamStatisticHeadToHead(
        matchIds.joinToString(),
        homeTeam,
        awayTeam,
        seasonYear,
    )
    //endregion
}
