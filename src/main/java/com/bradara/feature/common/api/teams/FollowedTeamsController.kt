/*
 * Declares the storage contract for a user's favourite and followed teams, kept per Gender, with
 * per-team flags for enabled, muted, highlighted, selected and pinned, plus a flow and preference
 * listeners for watching changes. Implementations provide every abstract member. The three ID
 * helpers at the end have default bodies built only on getFavouriteTeams and getFollowedTeams, so
 * they reflect whatever those return at call time.
 */
package com.bradara.feature.common.api.teams

import android.content.SharedPreferences
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.common.datamodels.general.TeamDataModel
import kotlinx.coroutines.flow.Flow

interface FollowedTeamsController {
    /** The followed teams, emitted at once and again on each change of the team preferences. */
    val notificationFollowingFlow: Flow<List<PreferencesTeam>>

    fun getSelectedTeamId(): String?
    fun setTeamEnabled(team: PreferencesTeam, isEnabled: Boolean)
    fun setTeamMuted(team: PreferencesTeam, isMuted: Boolean)
    fun setTeamHighlighted(team: PreferencesTeam, isHighlighted: Boolean)
    fun setTeamSelected(team: PreferencesTeam, isSelected: Boolean)
    fun setFavouriteTeams(gender: Gender, teams: List<PreferencesTeam>, isGDRP: Boolean)
    fun setFavouriteTeamId(gender: Gender, teamId: String?)
    fun setTeamPinned(team: PreferencesTeam, isPinned: Boolean)
    fun setFollowedTeams(gender: Gender, teams: List<PreferencesTeam>, shouldOverwrite: Boolean)
    fun isTeamFollowed(gender: Gender, teamId: String): Boolean
    fun setTeamFollowed(team: PreferencesTeam, follow: Boolean)
    fun followTeam(team: TeamDataModel)
    fun removeFollowedTeam(teamId: String)
    fun getFavouriteTeams(): List<PreferencesTeam>
    fun getFavouriteTeamsByGender(gender: Gender): List<PreferencesTeam>
    fun getFollowedTeams(): List<PreferencesTeam>
    fun getFollowedTeamsByGender(gender: Gender): List<PreferencesTeam>
    fun replaceTeamsForGender(teams: List<PreferencesTeam>, gender: Gender)
    fun getTeamStatusMap(gender: String): Map<String, Boolean>
    fun getTeamOrderMap(gender: String): Map<String, Boolean>
    fun registerPreferenceListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)
    fun unregisterPreferenceListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)

    fun updateTeamStatus(gender: String, teamId: String, status: Boolean)

    /**
     * Maps each favourite team to its id, keeping list order, into a new mutable ArrayList built
     * on each call.
     */
    fun getFavouriteTeamIds(): ArrayList<String> {
        return getFavouriteTeams().map { it.id }.toCollection(ArrayList())
    }

    /**
     * Same as getFavouriteTeamIds but over getFollowedTeams, so the two lists are read separately.
     */
    fun getFollowedTeamIds(): ArrayList<String> {
        return getFollowedTeams().map { it.id }.toCollection(ArrayList())
    }

    /**
     * Appends favourite ids first and followed ids after, without removing duplicates. For
     * example, favourites [a] and followed [a, b] give [a, a, b], so a team in both lists appears
     * twice.
     */
    fun getAllTeamIds(): ArrayList<String> {
        val allTeams = ArrayList<String>()
        allTeams.addAll(getFavouriteTeamIds())
        allTeams.addAll(getFollowedTeamIds())
        return allTeams
    }
}
