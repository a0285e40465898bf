package com.bradara.android.core.rest.service.mapper

import com.bradara.android.core.ui.clubs.ClubGridViewModel
import com.bradara.android.core.ui.clubs.ClubsGridSectionHeader
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.api.competition.models.team.toTeamDataModel
import com.bradara.feature.common.datamodels.general.PreferencesTeam

object OnboardingMapper {

    fun buildClubsGridSection(
        headerText: Int,
        teams: List<Team>
    ) = mutableListOf<Any>().apply {
        // Duplicate ids are dropped before mapping, and teams whose toTeamDataModel is null are
        // skipped.
        val clubs = teams
            .distinctBy(Team::id)
            .mapNotNull(Team::toTeamDataModel)
            .map(::ClubGridViewModel)

        // The header is added only when a club remains, so empty input gives an empty list.
        if (clubs.isNotEmpty()) {
            add(ClubsGridSectionHeader(headerText))
            addAll(clubs)
        }
    }

    /**
     * The teams to suggest to a fan: each team of the competition that shares its team code with one
     * of the fan's teams of another gender (the same club's other side), and the teams of the fan's
     * country. Teams of other countries come first, then the fan's country's, each by name.
     */
    fun buildSuggestedTeams(
        countryCode: String?,
        teams: List<Team>,
        otherGenderTeams: List<PreferencesTeam>,
    ): List<ClubGridViewModel> {
        val teamCodes = otherGenderTeams.map { it.teamCode }.filter { it.isNotEmpty() }.toSet()
        return teams
            .filter { it.teamCode in teamCodes || (countryCode != null && it.countryCode == countryCode) }
            .distinctBy(Team::id)
            .sortedWith(OnboardingMapperBuildSuggestedTeamsThenBy1(OnboardingMapperBuildSuggestedTeamsCompareBy1(countryCode.orEmpty())))
            .mapNotNull(Team::toTeamDataModel)
            .map(::ClubGridViewModel)
    }
}
