package com.bradara.android.core.rest.service.mapper

import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The your-teams suggestions: a competition team is suggested when it is the other side of a club
 * that the fan has under another gender (same team code) or when it is of the fan's country.
 */
class OnboardingMapperTest {

    private fun team(id: String, name: String, teamCode: String, countryCode: String) = Team(
        id, name, countryCode, null, "", "", "", false, teamCode, false, null, "CLUB", "WOMEN", "1",
    )

    @Test
    fun buildSuggestedTeams_takesTheOtherSideOfTheFansClubsAndTheFansCountry() {
        val teams = listOf(
            team("1", "Real Madrid", "RMA", "ESP"),
            team("2", "Liverpool", "LIV", "ENG"),
            team("3", "Bayern", "BAY", "GER"),
            team("4", "Barcelona", "BAR", "ESP"),
            team("5", "Ajax", "", "NED"),
        )
        val menTeams = listOf(PreferencesTeam(id = "50", internationalName = "Liverpool", teamCode = "LIV"), PreferencesTeam(id = "51", internationalName = "None"))

        val suggested = OnboardingMapper.buildSuggestedTeams("ESP", teams, menTeams).map { it.teamDataModel.id }

        // Other countries first, then the fan's country, each by name; an empty team code matches nothing.
        assertEquals(listOf("2", "4", "1"), suggested)
        assertEquals(listOf("2"), OnboardingMapper.buildSuggestedTeams(null, teams, menTeams).map { it.teamDataModel.id })
        assertEquals(emptyList<String>(), OnboardingMapper.buildSuggestedTeams(null, teams, emptyList()).map { it.teamDataModel.id })
    }
}
