package com.bradara.feature.stats.hub.di

/**
 * What the stats hub needs from the app: the season whose statistics are shown.
 */
interface IStatsConfiguration {
    suspend fun getActiveSeason(competitionId: String): String
}
