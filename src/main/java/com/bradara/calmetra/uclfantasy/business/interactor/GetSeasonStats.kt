/*
 * Fetches season stats for one season id and category in a single suspend call rather than a flow.
 * Whatever Resource the repository builds is returned directly.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.data.repository.FeedRepository
import com.bradara.calmetra.uclfantasy.business.domain.stats.SeasonStats
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject

class GetSeasonStats @Inject constructor(
    private val feedRepository: FeedRepository
) {
    suspend operator fun invoke(seasonId: String, category: String): Resource<List<SeasonStats>> {
        return feedRepository.getSeasonStats(seasonId, category)
    }
}
