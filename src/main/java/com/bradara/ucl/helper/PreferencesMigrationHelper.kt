/*
 * Queues the locally stored favourite and followed teams of both genders as pending sync work in
 * TeamsPreferences. The companion function reads all four team-id lists first. It then queues
 * favourites with SET_FAV and followed teams with SET_FOL, using one addPendingSync call per list.
 */
package com.bradara.ucl.helper

import android.content.SharedPreferences
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.preferences.data.TeamsPreferences
import javax.inject.Inject

class PreferencesMigrationHelper @Inject constructor(
    val sharedPreferences: SharedPreferences,
    val teamsPreferences: TeamsPreferences
) {
    companion object {
        /**
         * Callable without an instance; the caller supplies the preferences to migrate, and only
         * the team ids are queued.
         */
        fun migrateTeamPreferences(preferences: TeamsPreferences) {
            val maleFavorites = preferences.getFavouriteTeams(Gender.MALE).map { it.id }
            val femaleFavorites = preferences.getFavouriteTeams(Gender.FEMALE).map { it.id }
            val maleFollowed = preferences.getFollowedTeams(Gender.MALE).map { it.id }
            val femaleFollowed = preferences.getFollowedTeams(Gender.FEMALE).map { it.id }

            preferences.addPendingSync(maleFavorites, TeamsPreferences.PendingSyncStatus.SET_FAV)
            preferences.addPendingSync(femaleFavorites, TeamsPreferences.PendingSyncStatus.SET_FAV)
            preferences.addPendingSync(maleFollowed, TeamsPreferences.PendingSyncStatus.SET_FOL)
            preferences.addPendingSync(femaleFollowed, TeamsPreferences.PendingSyncStatus.SET_FOL)
        }
    }

}
