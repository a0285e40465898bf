/*
 * Suspending use case that passes every argument to GameplayRepository.getShareTeamGraphics and
 * returns that call's inferred result.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.gameplay

import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository
import javax.inject.Inject

class GetShareTeamGraphics @Inject
constructor(
    private val gameplayRepository: GameplayRepository,
    ) {
     // The six strings are matched to the repository's parameters by position, so they must stay
     // in the repository's order, because a swap would still compile.
     suspend operator fun invoke(
        clientId: String,
        socialId: String,
        teamId: String,
        languageCode: String,
        gameDayId: String,
        userId: String,
        hasDpTeam: Boolean,
    ) = gameplayRepository.getShareTeamGraphics(clientId, socialId, teamId, languageCode, gameDayId, userId, hasDpTeam)
}
