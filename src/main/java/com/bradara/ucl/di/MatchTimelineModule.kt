package com.bradara.ucl.di

import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.match.presentation.timeline.TimelineConfig
import com.bradara.feature.match.presentation.timeline.TimelineMatchData
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The timeline screen's config: every polled match update, reduced to the match id and the live
 * flag.
 */
@Module
@InstallIn(SingletonComponent::class)
object MatchTimelineModule {

    @Provides
    fun providesTimelineConfig(matchPollingService: MatchPollingService): TimelineConfig =
        object : TimelineConfig {
            // Nothing is read from the polling service until the flow is collected; each collect
            // starts a new collection of its updates.
            override fun subscribeAllMatchUpdates(): Flow<TimelineMatchData> =
                matchPollingService.matchUpdates.map { wrapper ->
                    TimelineMatchData(matchId = wrapper.matchData.id, isLive = wrapper.isLive)
                }
        }
}
