/*
 * Fetches the public league and rebuilds the home page list from it together with the current
 * private league, teams and user. Both values are then stored in a single state copy.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import com.bradara.calmetra.uclfantasy.business.domain.leagues.pub.PublicLeague

suspend fun refreshPublicLeagueAction(model: LeagueHomeViewModel) {
    val leagueItem: PublicLeague? = model.fetchPublicLeague()
    val leagueHomePageListItems = model.createLeagueHomePageListItems(
        model.currentState.privateLeague,
        leagueItem,
        model.currentState.teams,
        model.currentState.user
    )
    // Writing the league and the list together keeps them consistent within one state update.
    model.setState(withLeagueAndList(leagueItem, leagueHomePageListItems))
}

private fun withLeagueAndList(
    leagueItem: PublicLeague?,
    list: MutableList<BaseViewType>,
): LeagueHomeUiState.() -> LeagueHomeUiState = {
    copy(fifaLeague = leagueItem, leagueHomePageListItems = list)
}
