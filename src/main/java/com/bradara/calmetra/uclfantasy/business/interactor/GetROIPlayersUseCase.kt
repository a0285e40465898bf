/*
 * Gets the ROI player list for a config by passing the config to the ROI repository and returning
 * its flow as is. Callers must collect that flow to get any list.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.data.repository.PlayerROIRepository
import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetROIPlayersUseCase @Inject constructor(
    private val playerROIRepository: PlayerROIRepository
) {
    operator fun invoke(config: Config): Flow<List<Player>> {
        return playerROIRepository.getROIPlayers(config)
    }
}
