/*
 * Maps a live player points response to its domain model and always wraps the result in
 * Resource.Success.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.live.player_points.LivePlayerPointsEntity

internal fun FeedDataSourceImpl.livePlayerPointsResource(res: BaseResponse<LivePlayerPointsEntity>): Resource.Success<LivePlayerPoints?> {
    // Get the API response Result
    val value = res.data?.value
    // Convert the Entity to Domain.
    val domainModel = value?.let { livePlayerPointsEntityMapper.toDomain(it) }
    // A missing data or value gives Success holding null rather than an error, so callers must
    // handle null.
    return Resource.Success(domainModel)
}
