/*
 * Returns the repository's flow of one player by id. Null emissions come straight from
 * PlayerRepository.getPlayer and are not handled here.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.framework.datasource.repository.PlayerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetPlayer @Inject constructor(private val playerRepository: PlayerRepository) {

     operator fun invoke(playerId: String): Flow<Player?> {
        return playerRepository.getPlayer(playerId)
    }
}
