/*
 * Swaps the league code in the held league info bundle; if no bundle is held, it stays null.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings

internal class LeagueStandingInfoCodeUpdater(
    private val viewModel: LeagueStandingViewModel
) {

    suspend fun invoke(joinLeagueCode: String) = viewModel.setState {
        copy(
            leagueInfoBundle = leagueInfoBundle?.copy(leagueCode = joinLeagueCode)
        )
    }
}
