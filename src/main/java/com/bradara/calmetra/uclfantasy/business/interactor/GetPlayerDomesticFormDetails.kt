/*
 * Suspends to fetch a player's domestic form entries for a season code and language from
 * FeedRepository. The Resource itself may be null, so callers must check for that first.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.data.repository.FeedRepository
import com.bradara.calmetra.uclfantasy.business.domain.domestic_form.DomesticForm
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject

class GetPlayerDomesticFormDetails @Inject constructor(
    private val feedRepository: FeedRepository
) {
    suspend operator fun invoke(
        playerId: String,
        seasonCode: String,
        language: String
    ): Resource<List<DomesticForm>>? {
        return feedRepository.getDomesticFormDetails(playerId, seasonCode, language)
    }
}
