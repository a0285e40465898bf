package com.bradara.android.core.rest.service.mapper

import com.bradara.android.core.ui.clubs.ClubGridViewModel
import com.bradara.android.core.ui.clubs.ClubsGridSectionHeader
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.api.competition.models.team.toTeamDataModel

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
}
