/*
 * Plain JUnit checks, with no Android runtime, of the two pure functions behind the player page:
 * `playerInfoItems` orders the info rows, and `playerDetailTabs` picks the tabs. The info rows are
 * built from one `PlayerDetailsModel` whose jersey numbers vary per case. The tab checks cover the
 * two extremes of the optional tabs.
 */
package com.bradara.feature.playerpages.viewModel

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.playerpages.api.model.PlayerDetailsModel
import com.bradara.feature.playerpages.models.PlayerDetailTab
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsPlayerInfoUiModel.ClubJersey
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsPlayerInfoUiModel.ClubPosition
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsPlayerInfoUiModel.Country
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsPlayerInfoUiModel.NationalJersey
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsPlayerInfoUiModel.NationalPosition
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsPlayerInfoUiModel.ShirtNumber
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The player page's info rows put the club's data first in a club competition and the national
 * team's first otherwise, merging equal numbers; its tabs keep their fixed order.
 */
class PlayerInfoItemsTest {

    /**
     * Only the two jersey numbers vary; the club position "Forward", the national position
     * "Winger" and the country "Spain" stay fixed.
     */
    private fun details(clubJersey: String?, nationalJersey: String?) = PlayerDetailsModel(
        id = "1", teamId = "t", internationalName = "Name", displayName = "Name", firstName = null,
        lastName = null, shortName = null, gender = Gender.MALE, imageUrl = null, clubId = "c",
        clubName = "Club", clubLogoUrlSmall = null, clubLogoUrlMedium = null, clubLogoUrlLarge = null,
        country = "Spain", countryCode = "ESP", fieldPosition = null, clubPosition = "Forward", age = 20,
        competitionId = "1", isNationalTeam = false, clubJerseyNumber = clubJersey,
        nationalJerseyNumber = nationalJersey, nationalTeamId = null, nationalFieldPositionName = "Winger",
        birthDate = "", dateOfDeath = null, height = null, weight = null, foot = null, playerTeams = null,
    )

    @Test
    fun clubDataFirstInClubCompetitionNationalFirstOtherwise() {
        // In a club competition, the club position and jersey come first, then the national pair,
        // and the country comes last.
        assertEquals(
            listOf(ClubPosition("Forward"), ClubJersey("10"), NationalPosition("Winger"), NationalJersey("7"), Country("Spain")),
            playerInfoItems(details("10", "7"), isClubCompetition = true),
        )
        // Outside a club competition, the national pair moves ahead of the club pair; the country
        // stays last.
        assertEquals(
            listOf(NationalPosition("Winger"), NationalJersey("7"), ClubPosition("Forward"), ClubJersey("10"), Country("Spain")),
            playerInfoItems(details("10", "7"), isClubCompetition = false),
        )
        // Equal numbers 9 and 9 become one `ShirtNumber` in the club jersey's place, and no
        // national jersey row follows.
        assertEquals(
            listOf(ClubPosition("Forward"), ShirtNumber("9"), NationalPosition("Winger"), Country("Spain")),
            playerInfoItems(details("9", "9"), isClubCompetition = true),
        )
    }

    @Test
    fun tabsOrder() {
        // Match stats, when shown, lead; stories, when present, come last.
        assertEquals(
            listOf(PlayerDetailTab.MATCH_STATS, PlayerDetailTab.OVERVIEW, PlayerDetailTab.STATS, PlayerDetailTab.MATCHES, PlayerDetailTab.STORIES),
            playerDetailTabs(showMatchStats = true, hasStories = true),
        )
        // With both flags false, only the three fixed tabs remain, in the same relative order.
        assertEquals(
            listOf(PlayerDetailTab.OVERVIEW, PlayerDetailTab.STATS, PlayerDetailTab.MATCHES),
            playerDetailTabs(showMatchStats = false, hasStories = false),
        )
    }
}
