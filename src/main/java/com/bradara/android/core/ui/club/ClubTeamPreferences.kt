package com.bradara.android.core.ui.club

import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam

/**
 * The club detail screen's favourite and followed teams, kept by the app's FollowedTeamsController
 * (whose saves also update the push channels and notify the team listeners). The saves that a
 * person makes here are synced; the refreshes of a stored entry are not.
 */
internal class ClubTeamPreferences(private val teams: FollowedTeamsController) {

    fun followedTeamIds(): List<String> = teams.getFollowedTeamIds()

    fun favouriteTeamIds(): List<String> = teams.getFavouriteTeamIds()

    fun followedTeams(): List<PreferencesTeam> = teams.getFollowedTeams()

    /** Only a gender that has a favourite is a key. */
    fun favouriteTeamsByGender(): Map<Gender, List<PreferencesTeam>> =
        Gender.entries.associateWith { teams.getFavouriteTeamsByGender(it) }.filterValues { it.isNotEmpty() }

    /** Puts the fresh entry in place of the stored one of the same team. */
    fun updateFavouriteTeam(team: PreferencesTeam) {
        val favourites = teams.getFavouriteTeamsByGender(team.gender).map { if (it.id == team.id) team else it }
        teams.setFavouriteTeams(team.gender, favourites, false)
    }

    /** Each gender in the list gets its followed teams from it; the others stay as they are. */
    fun saveFollowedTeams(followed: List<PreferencesTeam>) {
        followed.groupBy { it.gender }.forEach { (gender, genderTeams) ->
            teams.setFollowedTeams(gender, genderTeams, false)
        }
    }

    /** Moves the team to the favourites of its gender. */
    fun setFavouriteTeam(team: PreferencesTeam) = teams.setTeamPinned(team, true)

    /** followed is the followed list with team added; the team's gender is saved from it. */
    fun addFollowedTeam(followed: List<PreferencesTeam>, team: PreferencesTeam) =
        teams.setFollowedTeams(team.gender, followed.filter { it.gender == team.gender }, true)

    fun removeFavouriteTeam(gender: Gender) = teams.setFavouriteTeams(gender, emptyList(), true)

    fun removeFollowedTeam(teamId: String) {
        Gender.entries.forEach { gender ->
            val followed = teams.getFollowedTeamsByGender(gender)
            if (followed.any { it.id == teamId }) {
                teams.setFollowedTeams(gender, followed.filterNot { it.id == teamId }, true)
            }
        }
    }
}
