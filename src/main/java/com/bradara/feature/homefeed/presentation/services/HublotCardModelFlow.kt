package com.bradara.feature.homefeed.presentation.services

import com.bradara.feature.homefeed.ui.models.HublotCountdownData
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Decorates a tick upstream so each emission re-evaluates the remaining duration
 * against the captured deadline and packages the result as a display snapshot.
 */
class HublotCardModelFlow(
    private val upstream: Flow<Long>,
    private val endTime: Calendar,
) : Flow<HublotCountdownData> {
    /**
     * Tick values are ignored; each tick only makes the collector compare the clock with endTime
     * again.
     */
    override suspend fun collect(collector: FlowCollector<HublotCountdownData>) {
        upstream.collect(HublotCardModelFlowCollector(collector, endTime))
    }
}
