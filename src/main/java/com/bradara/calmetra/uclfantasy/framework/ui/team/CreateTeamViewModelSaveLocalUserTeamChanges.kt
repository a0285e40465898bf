/*
 * Saves the user's team locally for the PLAYING_II page when the captain changes.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.Logger

internal suspend fun CreateTeamViewModel.onCaptainChanged(it: Event<Unit>){
    // The log line is only written after storeUserTeamInfo returns.
    storeUserTeamInfo(CreateTeamPageNameEnum.PLAYING_II)
    Logger.i("saveLocalUserTeamChanges: captainChanged")
}
