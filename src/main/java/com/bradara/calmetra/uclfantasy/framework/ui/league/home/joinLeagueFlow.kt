/*
 * Joins a private league by code for the user in the current UI state. Errors become a warning,
 * while success refreshes the leagues and emits an effect carrying the deeplink flag.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData

suspend fun LeagueHomeViewModel.joinLeagueFlow(leagueCode: String, throughDeeplink: Boolean) {
    // A null user in currentState makes this a no-op.
    val userId = currentState.user?.guid ?: return
    val result = joinLeague(userId, leagueCode)
    when (result) {
        is Resource.Loading -> Unit
        is Resource.Error -> setEffect { LeagueHomeUiEffect.ShowMessage(MessageData.warning(result.error?.message.orEmpty())) }
        is Resource.Success -> {
            // The refresh is requested before the success effect is emitted.
            refreshPrivateLeague()
            setEffect {
                LeagueHomeUiEffect.SuccessJoinLeague(
                    MessageData.success(result.message.orEmpty()),
                    throughDeeplink
                )
            }
        }
    }
}
