package com.bradara.android.core.ui.card.headtohead

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.core.loader.team.TeamLogoLoader
import com.bradara.features.datacard.components.HeadToHeadUiConfig
import org.junit.Assert.assertSame
import org.junit.Test

class HeadToHeadViewModelImplTest {

    private fun loader(logo: String) = TeamLogoLoader.create("1", logo, logo, logo, null, null, null)

    @Test
    fun eachSideGetsItsOwnTeamsLogoLoader() {
        val homeLoader = loader("home.png")
        val awayLoader = loader("away.png")
        val viewModel = HeadToHeadViewModelImpl(
            homeTeamId = "50051",
            awayTeamId = "52280",
            _homeTeamName = "Home FC",
            _awayTeamName = "Away FC",
            homeTeamInternationalName = "Home FC",
            awayTeamInternationalName = "Away FC",
            homeTeamClubLogoData = ClubLogoData.EMPTY,
            awayTeamClubLogoData = ClubLogoData.EMPTY,
            homeTeamLogoLoader = homeLoader,
            awayTeamLogoLoader = awayLoader,
            homeWins = 3,
            awayWins = 1,
            draws = 2,
            homeGoals = 7,
            awayGoals = 4,
            _uiConfig = HeadToHeadUiConfig(showtitle = false, displayTopBottomBorder = false, addBottomMargin = false),
        )

        assertSame(homeLoader, viewModel.homeLogoLoader)
        assertSame(awayLoader, viewModel.awayLogoLoader)
    }
}
