package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.business.utils.Resource

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class GameDayAsync constructor(
    private val useCase: InitializeGameDataUseCase
) {
    suspend operator fun invoke(): GameDay? {
        val user = useCase.preferenceManager.user.first()
        // Game days load only for a logged-in user with a non-empty guid; otherwise null.
        return if (FantasyCalmeTraAuthManager.isLoggedIn() && user != null && user.guid.isNotEmpty())
            // Waits past Loading emissions; the first settled result's data, possibly null, is
            // returned.
            useCase.gameplayRepository.getGameDays(true)
                .filter { it !is Resource.Loading }
                .map { it.data }
                .first()
        else
            null
    }
}
