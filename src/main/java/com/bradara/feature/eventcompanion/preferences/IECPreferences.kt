package com.bradara.feature.eventcompanion.preferences

import com.bradara.android.core.helper.contentprovider.season.SeasonProvider

interface IECPreferences {

    val databaseProvider: DatabaseProvider

    /**
     * Preferences are keyed by competition and the season year resolved for that competition.
     */
    suspend fun getPreferencesForSeason(competitionId: String): EventCompanionPreferences? {
        val season = SeasonProvider.instance.getSeasonYear(competitionId)
        return databaseProvider.instance.getPreferencesForSeason(
            competitionId = competitionId,
            season = season
        )
    }

}
