/*
 * Forwards a favourite-team change to GameplayRepository.updateFavTeam and returns its Resource
 * result unchanged, which may be null. favTeamName may also be null.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.gameplay

import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject

class UpdateFavTeam @Inject constructor(
    private val gameplayRepository: GameplayRepository
) {

    suspend operator fun invoke(
        favTeamId: Int,
        favTeamName: String?
    ): Resource<Any?>? {
        return gameplayRepository.updateFavTeam(favTeamId, favTeamName)
    }
}
