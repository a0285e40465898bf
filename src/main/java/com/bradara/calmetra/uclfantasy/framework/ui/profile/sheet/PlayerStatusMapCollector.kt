/*
 * Adjusts each incoming Player using the profile view model's state before forwarding it to the
 * wrapped collector. A status preset on the view model overrides the player's status fields
 * directly. Otherwise, the fixture info for the view model's extraMdId, the game days and the live
 * points are passed to setLateOnBoardOrLineupStatusForPlayer.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.FixtureInfo
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.uclfantasy.setLateOnBoardOrLineupStatusForPlayer
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerStatusMapCollector(
    private val collector: FlowCollector<Player>,
    private val viewModel: MVIPlayerProfileViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(playerFlow: Any?) {
        // Values must be non-null Players; null or another type makes this cast throw.
        val player = playerFlow as Player
        val playerStatus = viewModel.extraPlayerStatus
        val finalPlayer = if (playerStatus != null) {
            // isOnBoard becomes true only for ALREADY_PLAYER; any other preset status sets it
            // false.
            player.copy(playerStatusId = playerStatus.statusCode, isOnBoard = playerStatus == PlayerStatusEnum.ALREADY_PLAYER, setPlayerStatus = playerStatus)
        } else {
            val fixtureInfo =
                (viewModel.gameState.allFixtureInfo.value as Map<*, *>)[viewModel.extraMdId] as FixtureInfo?
            val gameDays = viewModel.gameState.gameDays.value as GameDay?
            val livePlayerPoints = viewModel.gameState.livePlayerPoints.value as LivePlayerPoints?
            val playerPoints = livePlayerPoints
            val fixtureId = fixtureInfo?.fixtureFirstGDId
            // With no fixture info for this matchday, the lineup counts as not announced.
            val isLineupAnnounced = fixtureInfo?.isLineupAnnounced ?: false
            player.setLateOnBoardOrLineupStatusForPlayer(
                fixtureId,
                gameDays,
                isLineupAnnounced, playerPoints
            )
        }
        collector.emit(finalPlayer)
    }
}
