package com.bradara.feature.draw.di

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.draw.api.models.DrawAPIModel

/**
 * The draw feature's view of the user's teams: who is preferred or followed, and following,
 * saving and removing a drawn team (the app's DrawUserPreferences routes them to its team stores).
 */
interface IDrawUserPreferences {
    fun followTeam(team: PreferencesTeam)
    fun getPreferredTeams(gender: Gender): List<PreferencesTeam>
    fun getLandeLia(gender: Gender): List<PreferencesTeam>
    fun removeTeam(team: PreferencesTeam)
    fun saveTeam(team: PreferencesTeam)
    fun toPreferencesTeam(team: DrawAPIModel.Round.Pot.Team, gender: Gender): PreferencesTeam
    fun unfollowTeam(team: PreferencesTeam)
    fun unsaveTeam(team: PreferencesTeam)
    fun clearLandeLia()

    /** Makes [team] the favourite of its [gender]. */
    fun addFavouriteTeam(team: PreferencesTeam, gender: Gender)

    /** Takes [team] out of the favourites of its [gender]. */
    fun removeFavouriteTeam(team: PreferencesTeam, gender: Gender)
}
