/*
 * Singleton repository that supplies a flow of player lists from PlayersROIDataSource, adding the
 * codes of the invalid player statuses to each request.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository

import com.bradara.calmetra.uclfantasy.business.data.source.PlayersROIDataSource
import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.domain.player.INVALID_PLAYER_STATUS
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlayerROIRepository @Inject constructor(
    private val playersROIDataSource: PlayersROIDataSource,
) {

    /**
     * Maps INVALID_PLAYER_STATUS to its status codes, with toSet collapsing any repeated code, and
     * passes them with config; the flow comes back unchanged.
     */
    fun getROIPlayers(config: Config): Flow<List<Player>> = playersROIDataSource.getROIPlayers(
        INVALID_PLAYER_STATUS.map { it.statusCode }.toSet(),
        config
    )
}
