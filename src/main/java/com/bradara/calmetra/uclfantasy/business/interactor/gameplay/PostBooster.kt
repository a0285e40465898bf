/*
 * Forwards a UserTeamModel to GameplayRepository.booster; invoke is not suspending, and its return
 * type is inferred from booster rather than declared.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.gameplay

import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeamModel
import javax.inject.Inject

class PostBooster @Inject
constructor(
    private val gameplayRepository: GameplayRepository
) {
     operator fun invoke(userTeamModel: UserTeamModel) = gameplayRepository.booster(userTeamModel)
}
