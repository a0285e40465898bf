package com.bradara.feature.core.preferences.data

import android.content.SharedPreferences
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam

/**
 * The user's favourite and followed teams per gender, the team changes still to be synced with
 * the user's account, and the team suggestions the user dismissed.
 */
interface TeamsPreferences {

    /** A team change still to be sent: made a favourite, followed, or removed. */
    enum class PendingSyncStatus {
        SET_FAV,
        SET_FOL,
        REMOVE,
    }

    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)

    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)

    /** Replaces the gender's favourites; with [isFollowTeam] the change is also queued for sync. */
    fun saveFavouriteTeams(gender: Gender, teams: List<PreferencesTeam>, isFollowTeam: Boolean)

    fun getFavouriteTeams(gender: Gender): List<PreferencesTeam>

    fun getAllFavouriteTeams(): List<PreferencesTeam>

    fun addFavouriteTeam(team: PreferencesTeam, isFollowTeam: Boolean)

    fun followTeam(team: PreferencesTeam, isFollowTeam: Boolean)

    /** Replaces the gender's followed teams; with [isFollowTeam] the change is also queued for sync. */
    fun saveFollowedTeams(gender: Gender, teams: List<PreferencesTeam>, isFollowTeam: Boolean)

    fun getFollowedTeams(gender: Gender): List<PreferencesTeam>

    fun getAllFollowedTeams(): List<PreferencesTeam>

    fun setFollowingTeamsLastUpdate(season: String)

    fun getFollowingTeamsLastUpdate(): String?

    fun getFollowedTeamIds(): List<String>

    fun getFavouriteTeamIds(): List<String>

    fun getAllTeamIds(): List<String>

    fun savePendingSyncTeams(unSyncedData: Map<PendingSyncStatus, MutableSet<String>>)

    fun addPendingSync(teamIds: List<String>, pendingSyncStatus: PendingSyncStatus)

    fun getPendingSyncTeams(): Map<PendingSyncStatus, Set<String>>

    fun isSuggestionDismissed(gender: Gender, season: String): Boolean

    fun dismissSuggestion(gender: Gender, season: String?)
}
