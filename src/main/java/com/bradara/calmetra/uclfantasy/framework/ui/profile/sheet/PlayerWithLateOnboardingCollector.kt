/*
 * Each emission reads the view model's current flags and ids, so changes to them affect later
 * players. The status is set first, then copyReqVariablesFromOriginalPlayer restores fields from
 * the original, and only after that may the lineup status replace the status.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isPlayerLateOnBoarded
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.copyReqVariablesFromOriginalPlayer
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.setLineupStatus

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted Player, marking it as "already played" when it is late on-boarded
 * and otherwise applying the lineup status held by [PlayerProfileViewModel].
 */
class PlayerWithLateOnboardingCollector<T>(
    private val collector: FlowCollector<Player>,
    private val model: PlayerProfileViewModel
): FlowCollector<T> {

    override suspend fun emit(player: T) {
        player as Player

        // A true flag on the view model skips the check. Null or false falls back to
        // isPlayerLateOnBoarded, using TRANSFER when no mode is set.
        val isPlayerLateOnBoarded = if (model.isPlayerLateOnBoarded == true) true else isPlayerLateOnBoarded(
            player,
            model.mode ?: Mode.TRANSFER,
            model.firstMatchGameDayId,
            model.firstGameDayId,
        )

        // This local shadows the property. Inside its initializer, model still means the view
        // model, while at the emit call it is the rewritten player.
        val model = player
            .copy(pStatus = if (isPlayerLateOnBoarded) PlayerStatusEnum.ALREADY_PLAYER.statusCode else player.pStatus,
                isLateOnBoarded = isPlayerLateOnBoarded,
                playerStatus = if (isPlayerLateOnBoarded) PlayerStatusEnum.ALREADY_PLAYER else player.playerStatus,
            )
            .copyReqVariablesFromOriginalPlayer(player)
            .let {
                if (model.lineUpStatusCode != null) {
                    // Late on-boarded players keep ALREADY_PLAYER even when a lineup status is
                    // set.
                    if (!isPlayerLateOnBoarded) {
                        it.copy(pStatus = model.lineUpStatusCode!!.statusCode,
                            playerStatus = model.lineUpStatusCode!!,
                        )
                            .setLineupStatus(showLineupStatus = model.showLineupStatus)
                    } else {
                        it
                    }
                } else {
                    it
                }
            }

        collector.emit(model)
    }
}
