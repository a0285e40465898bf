/*
 * Suspendable callback that ignores the received player, calls storeUserTeamInfo for the
 * PLAYING_II page, then logs the substitution.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.framework.Logger

internal class StorePlayingIIAction(
    val model: CreateTeamViewModel,
) : suspend (Player?) -> Unit {
    override suspend operator fun invoke(p1: Player?) {
        model.storeUserTeamInfo(CreateTeamPageNameEnum.PLAYING_II)
        Logger.i("saveLocalUserTeamChanges: substituted")
    }
}
