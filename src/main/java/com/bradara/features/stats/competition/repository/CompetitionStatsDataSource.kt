package com.bradara.features.stats.competition.repository

import androidx.annotation.WorkerThread
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.core.utils.joinListSafely
import com.bradara.feature.stats.common.models.PlayerRanking
import com.bradara.feature.stats.common.models.PlayerStatistic
import com.bradara.feature.stats.common.models.PlayerStatisticV2
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.TeamRanking
import com.bradara.feature.stats.common.models.TeamStatistic
import com.bradara.feature.stats.common.models.TeamStatisticV2
import com.bradara.feature.stats.common.models.TranslationDefinitionsModel
import com.bradara.features.stats.competition.di.ICompetitionStatsApi
import com.bradara.features.stats.competition.model.CompetitionStatistic

/**
 * Each loader returns null both for a thrown error and for a non-success response, so callers
 * cannot tell a failure from a successful call with no body.
 */
class CompetitionStatsDataSource(private val api: ICompetitionStatsApi) {

    /**
     * Set only after a successful fetch; once set, getTranslationsMap never calls the API again
     * for this instance.
     */
    private var translations: Map<String, TranslationDefinitionsModel>? = null

    /**
     * Retrieves the translations from the Competitions API and converts it to a map. Calls will be
     * cached and subsequent calls will be fetched from the cache.
     */
    @WorkerThread
    suspend fun getTranslationsMap(): Map<String, TranslationDefinitionsModel>? {

        // An empty definitions list still produces a non-null empty map, which is cached and
        // returned from then on.
        translations?.let { return it }

        val defs = try {
            (api.getDefinitions() as? NetworkResponse.Success)?.body
        } catch (ignored: Throwable) {
            // Any failure, including a non-success response, ends in null rather than an
            // exception.
            null
        }

        // A failed call or missing body is never cached, so the next call tries the network again.
        defs ?: return null

        val map: MutableMap<String, TranslationDefinitionsModel> = mutableMapOf()

        // If two definitions share a name, the later one in the response replaces the earlier.
        defs.forEach { map[it.name] = it }

        translations = map

        return map
    }

    /**
     * The page is fixed at 0, so only the first `size` entries of the ranking are returned.
     */
    suspend fun loadPlayerRanking(
        competitionId: Array<String>,
        size: Int,
        seasonId: String,
        phaseId: String,
        groupId: String,
        stageId: String,
        playerId: Set<String>,
        sortBy: String
    ): List<PlayerStatistic>? =
        try {
            (api.getPlayerRanking(
                competitionId,
                size,
                0,
                seasonId,
                phaseId,
                groupId,
                stageId,
                playerId,
                sortBy
            ) as? NetworkResponse.Success)?.body
        } catch (e: Throwable) {
            null
        }

    suspend fun loadPlayerRankingLeader(
        seasonId: String,
        size: Int,
        competitionId: ArrayList<String>,
        optionalField: String?,
        sortBy: String?,
        stageId: Set<String>
    ): List<PlayerRanking>? =
        try {
            (api.getPlayerRankingLeader(
                seasonId,
                size,
                competitionId,
                optionalField,
                sortBy,
                stageId
            ) as? NetworkResponse.Success)?.body
        } catch (e: Throwable) {
            null
        }

    suspend fun loadPlayerStatistics(
        competitionId: String,
        seasonId: String,
        phaseId: String,
        groupId: String,
        playerId: String,
        size: String
    ): List<PlayerStatisticV2>? =
        try {
            (api.getPlayerStatisticsV2(
                competitionId,
                seasonId,
                phaseId,
                groupId,
                playerId,
                size
            ) as? NetworkResponse.Success)?.body
        } catch (e: Throwable) {
            null
        }

    suspend fun loadSeasonStatistics(
        competitionId: String,
        seasonId: String,
        phaseId: String,
        optionalFields: LinkedHashSet<String>
    ): List<CompetitionStatistic>? =
        try {
            (api.getSeasonStatistics(
                competitionId,
                seasonId,
                phaseId,
                optionalFields
            ) as? NetworkResponse.Success)?.body
        } catch (e: Throwable) {
            null
        }

    /**
     * The sort direction is always descending; only the sort field comes from the caller.
     */
    suspend fun loadTeamRanking(
        competitionId: String,
        size: Int,
        page: Int,
        sortBy: String,
        seasonId: String,
        phaseId: String,
        teamId: Set<String>
    ): List<TeamStatistic>? =
        try {
            (api.getTeamRanking(
                competitionId,
                size,
                page,
                sortBy,
                "DESC",
                seasonId,
                phaseId,
                teamId
            ) as? NetworkResponse.Success)?.body
        } catch (e: Throwable) {
            null
        }

    /**
     * The size is fixed at 100, and the competition IDs are joined into one value, unlike
     * loadPlayerRankingLeader, which passes the list itself.
     */
    suspend fun loadTeamRankingLeader(
        seasonId: String,
        competitionId: ArrayList<String>,
        optionalField: String?,
        sortBy: String?, stageId:  Set<String>
    ): List<TeamRanking>? =
        try {
            (api.getTeamRankingLeader(
                seasonId,
                  100,
                competitionId.joinListSafely(),
                optionalField,
                sortBy, stageId
            ) as? NetworkResponse.Success)?.body
        } catch (e: Throwable) {
            null
        }

    suspend fun loadTeamStatisticHeadToHead(
        competitionId: String,
        optionalFields: StatsRequestOptionalField,
        bid: String,
        tid: String
    ): List<TeamStatistic>? =
        try {
            (api.getHeadToHeadTeamStatistics(
                competitionId,
                optionalFields,
                bid,
                tid
            ) as? NetworkResponse.Success)?.body
        } catch (e: Throwable) {
            null
        }

    suspend fun loadTeamStatistics(
        competitionId: String,
        seasonId: String,
        phaseId: String,
        stageId: String,
        teamId: Set<String>,
        optionalField: Set<String>
    ): List<TeamStatisticV2>? =
        try {
            (api.getTeamStatisticsV2(
                competitionId,
                seasonId,
                phaseId,
                stageId,
                teamId,
                optionalField
            ) as? NetworkResponse.Success)?.body
        } catch (e: Throwable) {
            null
        }
}
