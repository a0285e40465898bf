package com.bradara.feature.eventcompanion.preferences

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the store of the event companion's onboarding answers, one answer per competition and
 * season year.
 */
@Singleton
class DatabaseProvider @Inject constructor(sharedPreferences: SharedPreferences) {

    val instance = SeasonPreferences(sharedPreferences)

    class SeasonPreferences(private val sharedPreferences: SharedPreferences) {

        // No stored answer reads as false.
        fun getPreferencesForSeason(competitionId: String, season: String): Boolean =
            sharedPreferences.getBoolean(key(competitionId, season), false)

        fun savePreferencesForSeason(competitionId: String, season: String, status: Boolean) {
            sharedPreferences.edit().putBoolean(key(competitionId, season), status).apply()
        }

        private fun key(competitionId: String, season: String) =
            "$PREF_EC_SEASON_PREFERENCE${competitionId}_$season"
    }

    private companion object {
        const val PREF_EC_SEASON_PREFERENCE = "PREF_EC_SEASON_PREFERENCE_"
    }
}
