/*
 * Supplies the stats hub's active season for a competition by asking SeasonProvider, using the
 * application as context.
 */
package com.bradara.ucl.di

import android.app.Application

import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.feature.stats.hub.di.IStatsConfiguration

class StatsConfigurationImpl(
    private val application: Application
) : IStatsConfiguration {
    override suspend fun getActiveSeason(competitionId: String): String {
        val season = SeasonProvider.getActiveSeason(application, competitionId)
        // When SeasonProvider finds no season, the literal "current" is returned instead.
        return season?.seasonYear ?: "current"
    }
}
