/*
 * Suspends until FeedRepository returns the player-of-the-match list for a match id, team id and
 * language, wrapped in a Resource and passed back unchanged.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.data.repository.FeedRepository
import com.bradara.calmetra.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject

class GetPOTMByMD @Inject constructor(
    private val feedRepository: FeedRepository
) {
    suspend operator fun invoke(
        matchId: String,
        teamId: Int,
        language: String
    ): Resource<List<POTMPlayer>> {
        return feedRepository.getPlayerOfTheMatchByMD(matchId, teamId, language)
    }
}
