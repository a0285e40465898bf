/*
 * Suspendable callback that ignores the received count, calls storeUserTeamInfo for the SQUAD
 * page, then logs.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import com.bradara.calmetra.uclfantasy.framework.Logger

internal class StoreSquadAction(
    val model: CreateTeamViewModel,
) : suspend (Int) -> Unit {
    override suspend operator fun invoke(p1: Int) {
        model.storeUserTeamInfo(CreateTeamPageNameEnum.SQUAD)
        Logger.i("saveLocalUserTeamChanges: selectedPlayerCount")
    }
}
