/*
 * Asks the competition-stats API for team-level statistics of a home and away team pair and
 * returns the resulting Single without subscribing to it. A null query string from
 * toQueryParameter is replaced by an empty string.
 */
package com.bradara.android.core.api.compstats

import android.content.Context
import com.bradara.feature.core.utils.toQueryParameter
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import io.reactivex.Single

object TeamStatisticsRepository {
    fun loadTeamStatistics(
        context: Context,
        competitionIds: ArrayList<String>?,
        homeTeamId: String,
        awayTeamId: String
    ): Single<*> =
        CompStatsApiFactory
            .create(context)
            .getStatistics(
                competitionIds.toQueryParameter() ?: "",
                StatsRequestOptionalField.TEAM,
                homeTeamId,
                awayTeamId
            )
}
