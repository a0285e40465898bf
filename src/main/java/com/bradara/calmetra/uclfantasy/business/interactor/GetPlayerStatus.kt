/*
 * Exposes the feed source's player status list flow as a callable object, adding no filtering,
 * mapping or error handling of its own.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.data.source.FeedDataSource
import com.bradara.calmetra.uclfantasy.business.domain.PlayerStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetPlayerStatus @Inject constructor(
    private val feedDataSource: FeedDataSource
) {
    operator fun invoke(): Flow<List<PlayerStatus>> = feedDataSource.getPlayerStatuses()
}
