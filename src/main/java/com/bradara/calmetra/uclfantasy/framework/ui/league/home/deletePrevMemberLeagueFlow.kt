/*
 * Calls deletePrevMemberLeague for a private league item and reports the outcome as a UI effect.
 * On success it refreshes the private league list before showing the message.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import com.bradara.calmetra.uclfantasy.business.CurrentUser
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData

suspend fun LeagueHomeViewModel.deletePrevMemberLeagueFlow(privateLeagueItem: PrivateLeagueItem) {
    // A missing guid, userLeagueId or leagueCode ends the call silently, with no request and no
    // message.
    val guid = CurrentUser.user?.guid ?: return
    val userLeagueId = privateLeagueItem.userLeagueId ?: return
    val leagueCode = privateLeagueItem.leagueCode ?: return
    val result = deletePrevMemberLeague(guid, userLeagueId.toString(), leagueCode)
    // Any result that is not Success goes to the warning branch, and a null error gives an empty
    // warning text.
    if (result is Resource.Success) {
        refreshPrivateLeague()
        setEffect { LeagueHomeUiEffect.ShowMessage(MessageData.success(result.message.orEmpty())) }
    } else {
        setEffect { LeagueHomeUiEffect.ShowMessage(MessageData.warning(result.error?.message.orEmpty())) }
    }
}
