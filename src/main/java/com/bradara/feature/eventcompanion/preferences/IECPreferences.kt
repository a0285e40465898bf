/*
 * Reads and writes a per-competition, per-season boolean preference through the database instance
 * of the implementer's databaseProvider. Reading works out the season year itself, while saving
 * takes it from the caller.
 */
package com.bradara.feature.eventcompanion.preferences

import com.bradara.android.core.helper.contentprovider.season.SeasonProvider

interface IECPreferences {

    val databaseProvider: DatabaseProvider

    /**
     * The season is looked up from SeasonProvider for the competition, so callers pass only the
     * competition id.
     */
    suspend fun getPreferencesForSeason(competitionId: String): Boolean {
        val season = SeasonProvider.getSeasonYear(competitionId)
        return databaseProvider.instance.getPreferencesForSeason(
            competitionId = competitionId,
            season = season
        )
    }

    suspend fun saveEventCompanionSeasonPreference(competitionId: String, seasonYear: String, status: Boolean) {
        databaseProvider.instance.savePreferencesForSeason(competitionId, seasonYear, status)
    }

}
