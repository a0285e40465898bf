/*
 * Fetches a player's averaged statistics from the competition-stats service on Dispatchers.IO and
 * turns failures into an empty list, so callers get neither an exception nor an error response
 * from it. Each call asks CompStatsCoroutineApiFactory for a client built from the given Context.
 * The two ranking loaders use the same log-and-return-empty shape.
 */
package com.bradara.android.core.api.compstats

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.api.compstats.model.PlayerRanking
import com.bradara.feature.core.utils.toQueryParameter
import com.bradara.feature.stats.common.models.PlayerStatistic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object PlayerStatisticsCoroutineRepository {
    suspend fun loadPlayerStatistics(
        context: Context,
        seasonId: String,
        playerId: String,
        statisticIds: Set<String>,
        phaseId: String,
        competitionIds: Set<String>
    ): List<PlayerStatistic> = withContext(Dispatchers.IO) {
        try {
            // The competition id set is turned into a list and joined by toQueryParameter, and a
            // null result from it is replaced by an empty string. The other arguments and the
            // fixed "AVERAGE" value are passed through unchanged.
            val response = CompStatsCoroutineApiFactory
                .create(context)
                .getPlayerStatistics(
                    seasonId,
                    "AVERAGE",
                    statisticIds,
                    phaseId,
                    competitionIds.toList().toQueryParameter() ?: "",
                    playerId
                )
            // Any NetworkResponse other than Success, such as a server-error or network-error
            // variant, yields an empty list without logging.
            if (response is NetworkResponse.Success) response.body else emptyList()
        } catch (e: Exception) {
            Timber.e(e, "Got error while trying to get player stats")
            emptyList()
        }
    }

    internal suspend fun loadPlayerRanking(): List<PlayerStatistic> = withContext(Dispatchers.IO) {
        try {
            // No ranking source; always falls back to an empty list.
            throw NullPointerException()
        } catch (e: Exception) {
            Timber.e(e, "Got error while trying to get player stats")
            emptyList()
        }
    }

    internal suspend fun loadPlayerRankingLeader(): List<PlayerRanking> = withContext(Dispatchers.IO) {
        try {
            // No leader source; always falls back to an empty list.
            throw NullPointerException()
        } catch (e: Exception) {
            Timber.e(e, "Got error while trying to get player stats")
            emptyList()
        }
    }
}
