/*
 * Maps each upstream tick, whatever its value, to a snapshot of the time left until endTime.
 */
package com.bradara.feature.homefeed.presentation.services

import com.bradara.feature.homefeed.ui.models.HublotCountdownData
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector

class HublotCardModelFlowCollector(
    private val downstream: FlowCollector<HublotCountdownData>,
    private val endTime: Calendar,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // This is negative once endTime has passed, for example -250 when now is 250 ms late.
        val remaining = endTime.timeInMillis - Calendar.getInstance().timeInMillis
        downstream.emit(HublotCountdownData.fromMillis(remaining))
    }
}
