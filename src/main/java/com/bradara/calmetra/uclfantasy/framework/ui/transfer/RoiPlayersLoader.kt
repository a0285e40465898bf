/*
 * Loads ROI players for the transfer screen by taking the first emission of the view model's ROI
 * use case for the store config. Each player is then tagged with a late-onboard or lineup status
 * from the bundle's first matchday and its lineup flag.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.setLateOnBoardOrLineupStatusForPlayer
import kotlinx.coroutines.flow.first

class RoiPlayersLoader constructor(private val model: TransferTeamViewModel) {

    suspend operator fun invoke(): List<Player> {
        // With no config, an empty list is returned and the use case is never called.
        val config: Config = model.store.config ?: return emptyList()
        var returnList = model.getROIPlayersUseCase(config).first() ?: emptyList()
        returnList = returnList.map {
            it.setLateOnBoardOrLineupStatusForPlayer(
                model.bundleModel?.firstMatchGdId?.toInt(),
                null,
                model.bundleModel?.showLineUpStatus ?: false,
                null
            )
        }
        return returnList
    }
}
