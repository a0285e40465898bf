/*
 * Turns each player from the source flow into the version the profile popup shows, then forwards
 * it. If the view model holds an extra status, that status sets the player's flags; otherwise the
 * late-onboard or lineup status comes from the view model's fixture for its extra matchday id, its
 * game days and its live points.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.weurofantasy.setLateOnBoardOrLineupStatusForPlayer

import kotlinx.coroutines.flow.FlowCollector

class InitPlayerPopupMapCollector(
    private val collector: FlowCollector<Player>,
    private val viewModel: MVIPlayerProfileViewModel
) : FlowCollector<Player> {

    override suspend fun emit(player: Player) {
        val result = if (viewModel.extraPlayerStatus != null) {
            // A status passed in by the caller replaces the player's own selection status
            player.copy(
                isAlreadyPlayer = viewModel.extraPlayerStatus == PlayerStatusEnum.ALREADY_PLAYER,
                tempSelectionStatus = viewModel.extraPlayerStatus!!,
                status = viewModel.extraPlayerStatus!!.statusCode
            )
        } else {
            // With no fixture for that id, the first game day id passed on is null, and the lineup
            // counts as not announced because the null-safe check yields false.
            val fixture = viewModel.gameState.allFixtureInfo.value[viewModel.extraMdId]
            val gameDayDB = viewModel.gameState.gameDays.value
            val livePlayerPoint = viewModel.gameState.livePlayerPoints.value
            player.setLateOnBoardOrLineupStatusForPlayer(
                fixture?.fixtureFirstGDId,
                gameDayDB,
                fixture?.isLineupAnnounced == true,
                livePlayerPoint
            )
        }
        collector.emit(result)
    }

}
