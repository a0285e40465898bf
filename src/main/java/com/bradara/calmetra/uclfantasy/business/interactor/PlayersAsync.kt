package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.domain.constraint.Constraints
import com.bradara.calmetra.uclfantasy.business.domain.player.Player

import kotlinx.coroutines.flow.first

class PlayersAsync constructor(
    private val useCase: InitializeGameDataUseCase,
    private val constraints: Constraints?
) {

    /**
     * A stored matchday id wins over the constraints one; with neither, 0 is requested.
     */
    suspend operator fun invoke(): List<Player> {
        // Calculate player list Matchday Id to load players
        val playerMatchdayId = useCase.preferenceManager.playerListMdId.first()
            ?: constraints?.matchdayId
            ?: 0
        return useCase.apiHelper.getPlayers(playerMatchdayId)
    }
}
