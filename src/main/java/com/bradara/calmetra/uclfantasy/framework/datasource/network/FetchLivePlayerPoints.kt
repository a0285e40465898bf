/*
 * Passes the URL to the feed service's live player points request and returns its raw response
 * unmapped.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.live.player_points.LivePlayerPointsEntity

internal suspend fun FeedDataSourceImpl.fetchLivePlayerPoints(url: String): BaseResponse<LivePlayerPointsEntity> {
    return feedService.getLivePlayerPoints(url)
}
