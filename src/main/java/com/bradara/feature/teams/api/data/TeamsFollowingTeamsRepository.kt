package com.bradara.feature.teams.api.data

import com.bradara.feature.core.preferences.data.TeamsPreferences

/**
 * Only stores its dependencies; the class body declares no members.
 */
class TeamsFollowingTeamsRepository(
    private val teamsDataProvider: TeamsDataProvider,
    private val teamsPreferences: TeamsPreferences
) {

}
