/*
 * Polls the live player points feed without end. Each successful result is cached in preferences
 * and then sent downstream; any other outcome sends null. Each cycle waits for the first
 * non-Loading emission from the feed. It then sleeps for the configured heartbeat interval before
 * fetching again.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.source.FeedDataSource
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

class PollAndCacheLivePlayerPointsUseCase @Inject constructor(
    private val feedDataSource: FeedDataSource,
    private val preferenceManager: PreferenceManager,
    private val store: Store
) {
    /**
     * A channelFlow is needed because send runs inside a child coroutine on Dispatchers.IO, which
     * a plain flow builder would reject. Polling ends only when the collector cancels.
     */
    operator fun invoke(): Flow<LivePlayerPoints?> = channelFlow {
        launch(Dispatchers.IO) {
            while (true) {
                val result = feedDataSource.getLivePlayerPoints().first {
                    it !is Resource.Loading
                }

                if (result is Resource.Success) {
                    val data = result.data
                    preferenceManager.setLivePlayerPoint(data)
                    send(data)
                } else {
                    send(null)
                }
                // The interval is in seconds and falls back to 5 when config is null; a heartbeat
                // of 10 gives a delay of 10000 ms.
                val pollingInterval = store.config?.heartbeatInterval ?: 5
                delay((pollingInterval * 1000).toLong())
            }
        }
    }
}
