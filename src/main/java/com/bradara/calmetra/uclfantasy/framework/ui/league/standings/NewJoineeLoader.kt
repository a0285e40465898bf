/*
 * Loads new-joiner details for non-public leagues, builds the message card from them and stores
 * both in one state update. Public leagues or a missing bundle pass null details to the card
 * builder.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings

import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle

internal class NewJoineeLoader(
    private val leagueInfoBundle: LeagueInfoBundle?,
    private val viewModel: LeagueStandingViewModel
) {

    suspend fun invoke() {
        val data = leagueInfoBundle?.takeIf { !it.isPublicLeague }?.let {
            viewModel.getNewJoineeDetails(it)
        }
        val messageCardData = getNewJoineeMessageData(data, viewModel.store)
        viewModel.setState {
            copy(
                newJoineeDetails = data,
                newJoineeMessageData = messageCardData
            )
        }
    }
}
