/*
 * Suspendable per-player transform that marks late-onboard status for transfer mode, then applies
 * the lineup-status flag read from the view model.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.setLateOnBoardStatus
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.setLineupStatus

internal class LineupStatusMapper(
    val model: CreateTeamViewModel,
) : suspend (Player) -> Player {
    override suspend operator fun invoke(p1: Player): Player {
        // The lineup flag is applied to the late-onboard result and read from the model on each
        // call, at the moment an item is mapped.
        return p1.setLateOnBoardStatus(Mode.TRANSFER).setLineupStatus(model.getShowLineupStatus())
    }
}
