/*
 * Wraps each competition statistics call on ICompetitionStatsApi in a suspend method that forwards
 * its arguments, keeps the body only when the response is NetworkResponse.Success, and otherwise
 * yields null. Translation definitions are also turned into a name-keyed map, which is cached in
 * this instance after the first successful load. Cancellation is rethrown from every catch so a
 * cancelled coroutine still stops instead of reading as a failed load.
 */
package com.bradara.features.stats.competition.repository

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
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
 * Each loader returns null both for a thrown error other than cancellation and for a non-success
 * response, so callers cannot tell a failure from a successful call with no body.
 */
class CompetitionStatsDataSource @Inject constructor(private val api: ICompetitionStatsApi) {

    /**
     * Holds a map only after a successful load; while it is null, each call to getTranslationsMap
     * goes to the network again.
     */
    private var translations: Map<String, TranslationDefinitionsModel>? = null

    /**
     * Retrieves the translations from the Competitions API and converts it to a map. Calls will be
     * cached and subsequent calls will be fetched from the cache.
     */
    @WorkerThread
    suspend fun getTranslationsMap(): Map<String, TranslationDefinitionsModel>? {

        // Once cached, the same map instance is returned with no network call.
        translations?.let { return it }

        // The as? cast turns any response variant other than Success into null before body is
        // read.
        val defs = try {
            (api.getDefinitions() as? NetworkResponse.Success)?.body
        } catch (ignored: Throwable) {
            if (ignored is CancellationException) throw ignored
            // Any failure other than cancellation, including a non-success response, ends in
            // null rather than an exception.
            null
        }

        // A failed load leaves the cache empty, so the next call retries.
        defs ?: return null

        val map: MutableMap<String, TranslationDefinitionsModel> = mutableMapOf()

        // Keys are the definition names; if two definitions share a name, the later one in the
        // list overwrites the earlier, so a list of three with two named alike yields a map of
        // two.
        defs.forEach { map[it.name] = it }

        // An empty definitions list is cached as an empty map, not null, so later calls return it
        // without fetching again.
        translations = map

        return map
    }

    /**
     * The stats set and competition id array are forwarded unchanged.
     */
    suspend fun loadPlayerRanking(
        competitionId: Array<String>,
        limit: Int,
        optionalFields: String?,
        order: String?,
        phase: String?,
        seasonYear: String?,
        stats: Set<String>,
        teamId: String?
    ): List<PlayerStatistic>? =
        try {
            (api.getPlayerRanking(
                competitionId,
                limit,
                0,
                optionalFields,
                order,
                phase,
                seasonYear,
                stats,
                teamId
            ) as? NetworkResponse.Success)?.body
        } catch (e: Throwable) {
            // The catch takes Throwable, which includes CancellationException, so cancellation
            // must be rethrown here or the coroutine would keep running with a null result.
            if (e is CancellationException) throw e
            null
        }

    /**
     * Passes optionalFields to the API as a list, while loadTeamRankingLeader joins its list
     * first.
     */
    suspend fun loadPlayerRankingLeader(
        competitionId: String,
        limit: Int,
        optionalFields: List<String>,
        phase: String?,
        seasonYear: String?,
        stats: Set<String>
    ): List<PlayerRanking>? =
        try {
            (api.getPlayerRankingLeader(
                competitionId,
                limit,
                optionalFields,
                phase,
                seasonYear,
                stats
            ) as? NetworkResponse.Success)?.body
        } catch (e: Throwable) {
            // Same rethrow as the other loaders; only non-cancellation errors end in null.
            if (e is CancellationException) throw e
            null
        }

    /**
     * The stats argument here is a single String rather than the Set taken by most other loaders.
     */
    suspend fun loadPlayerStatistics(
        competitionId: String,
        optionalFields: String?,
        playerId: String,
        seasonYear: String?,
        stats: String,
        phase: String?
    ): List<PlayerStatisticV2>? =
        try {
            (api.getPlayerStatisticsV2(
                competitionId,
                optionalFields,
                playerId,
                seasonYear,
                stats,
                phase
            ) as? NetworkResponse.Success)?.body
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            null
        }

    /**
     * seasonYear is required here, while the ranking loaders accept null.
     */
    suspend fun loadSeasonStatistics(
        competitionId: String,
        phase: String?,
        seasonYear: String,
        stats: Set<String>
    ): List<CompetitionStatistic>? =
        try {
            (api.getSeasonStatistics(
                competitionId,
                phase,
                seasonYear,
                stats
            ) as? NetworkResponse.Success)?.body
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            null
        }

    /**
     * Always passes "DESC" in the slot where loadPlayerRanking forwards its caller's order, so
     * callers cannot change the sort direction.
     */
    suspend fun loadTeamRanking(
        competitionId: String,
        limit: Int,
        offset: Int,
        optionalFields: String?,
        phase: String?,
        seasonYear: String?,
        stats: Set<String>
    ): List<TeamStatistic>? =
        try {
            (api.getTeamRanking(
                competitionId,
                limit,
                offset,
                optionalFields,
                "DESC",
                phase,
                seasonYear,
                stats
            ) as? NetworkResponse.Success)?.body
        } catch (e: Throwable) {
            // Cancellation propagates; any other error or a non-success response gives null.
            if (e is CancellationException) throw e
            null
        }

    /**
     * Passes a fixed 100 where loadPlayerRankingLeader passes its caller's limit, and runs
     * optionalFields through joinListSafely before the call.
     */
    suspend fun loadTeamRankingLeader(
        competitionId: String,
        optionalFields: List<String>,
        phase: String?,
        seasonYear: String?, stats:  Set<String>
    ): List<TeamRanking>? =
        try {
            (api.getTeamRankingLeader(
                competitionId,
                  100,
                optionalFields.joinListSafely(),
                phase,
                seasonYear, stats
            ) as? NetworkResponse.Success)?.body
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            null
        }

    /**
     * bid and tid are forwarded in that order after the optional fields.
     */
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
            // Rethrowing keeps cancellation from being swallowed by the Throwable catch.
            if (e is CancellationException) throw e
            null
        }

    /**
     * teamId is a Set, so several teams can be requested in one call.
     */
    suspend fun loadTeamStatistics(
        competitionId: String,
        optionalFields: String?,
        phase: String?,
        seasonYear: String?,
        stats: Set<String>,
        teamId: Set<String>
    ): List<TeamStatisticV2>? =
        try {
            (api.getTeamStatisticsV2(
                competitionId,
                optionalFields,
                phase,
                seasonYear,
                stats,
                teamId
            ) as? NetworkResponse.Success)?.body
        } catch (e: Throwable) {
            // As in every loader, only cancellation escapes; the caller sees null for anything
            // else.
            if (e is CancellationException) throw e
            null
        }
}
