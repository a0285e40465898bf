package com.bradara.feature.teams.api.data

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.preferences.data.TeamsPreferences
import javax.inject.Inject

/**
 * The teams to follow: the clubs grid of one gender as the data provider builds it.
 */
class TeamsFollowingTeamsRepository @Inject constructor(
    private val teamsDataProvider: TeamsDataProvider,
    val teamsPreferences: TeamsPreferences
) {

    suspend fun getTeams(gender: Gender): List<Any> =
        teamsDataProvider.loadClubsData(teamsPreferences, gender)
}
