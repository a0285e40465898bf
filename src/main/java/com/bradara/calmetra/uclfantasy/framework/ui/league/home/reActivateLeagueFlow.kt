/*
 * Reactivates a private league item and reports the outcome as a message. isReactivating is set to
 * true before the reActivateLeague call and back to false after the result is handled.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData

suspend fun LeagueHomeViewModel.reActivateLeagueFlow(privateLeagueItem: PrivateLeagueItem) {
    // A null userLeagueId or leagueCode returns before the flag is set, so an early exit does not
    // leave it true.
    val userLeagueId = privateLeagueItem.userLeagueId ?: return
    val leagueCode = privateLeagueItem.leagueCode ?: return
    setState { copy(isReactivating = true) }

    val result = reActivateLeague(userLeagueId.toString(), leagueCode)
    if (result is Resource.Success) {
        refreshPrivateLeague()
        setEffect { LeagueHomeUiEffect.ShowMessage(MessageData.success(result.message.orEmpty())) }
    } else {
        // Every result that is not Success shows a warning, with empty text if error is null. Both
        // branches then reach the flag reset.
        setEffect { LeagueHomeUiEffect.ShowMessage(MessageData.warning(result.error?.message.orEmpty())) }
    }

    // Clear re-activating flag
    setState { copy(isReactivating = false) }

}
