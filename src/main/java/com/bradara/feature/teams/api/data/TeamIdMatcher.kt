package com.bradara.feature.teams.api.data

import com.bradara.feature.common.datamodels.general.PreferencesTeam

// Matches teams that have the same id as the given team
class TeamIdMatcher(private val team: PreferencesTeam) : (PreferencesTeam) -> Boolean {

    /**
     * Two teams with null ids match, since == is null-safe.
     */
    override fun invoke(it: PreferencesTeam): Boolean = it.id == team.id
}
