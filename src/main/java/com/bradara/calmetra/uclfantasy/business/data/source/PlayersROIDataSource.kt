package com.bradara.calmetra.uclfantasy.business.data.source

import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import kotlinx.coroutines.flow.Flow

/**
 * The players offered as the best value for money, leaving out those whose status is one of
 * invalidStatuses; the config sets how many.
 */
interface PlayersROIDataSource {
    fun getROIPlayers(invalidStatuses: Set<String>, config: Config): Flow<List<Player>>
}
