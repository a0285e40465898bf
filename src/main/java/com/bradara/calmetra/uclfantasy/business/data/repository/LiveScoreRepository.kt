/*
 * Supplies live score updates for one match by passing the match id to FeedDataSource and
 * returning its Flow.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository

import com.bradara.calmetra.uclfantasy.business.data.source.FeedDataSource
import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.LiveScore
import com.bradara.calmetra.uclfantasy.business.utils.Resource

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/*
* Repository for fetching live score details.
*/
class LiveScoreRepository @Inject constructor(
    private val feedDataSource: FeedDataSource
) {


    /**
     * Non-suspending; no caching or transformation happens here.
     */
    fun getLiveScores(matchId: String): Flow<Resource<LiveScore?>> {
        return feedDataSource.getLiveScores(matchId)
    }

}
