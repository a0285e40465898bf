/*
 * Collector that turns each incoming match wrapper into match-info data, using a fixed list
 * position and display settings, and forwards it downstream.
 */
package com.bradara.ucl.di.matchcenter

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.match.ui.matchinfo.MatchInfoComponentData
import com.bradara.ucl.helper.MatchInfoDisplaySettings
import kotlinx.coroutines.flow.FlowCollector

class SubscribeMatchUpdatesCollector<T>(
    private val collector: FlowCollector<MatchInfoComponentData>,
    private val position: Int,
    private val settings: MatchInfoDisplaySettings
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast fails with an exception for anything other than a MatchWrapper, which ends
        // collection.
        val wrapper = value as MatchWrapper
        // Position and settings are fixed when the collector is created, so every update is
        // rendered the same way.
        val infoData: MatchInfoComponentData = wrapper.buildMatchInfo(
            position,
            isStadiumImageDisplayed = settings.isStadiumImageDisplayed,
            isWeatherInfoDisplayed = settings.isWeatherInfoDisplayed,
            isCompetitionNameDisplayed = settings.isCompetitionNameDisplayed
        )
        collector.emit(infoData)
    }
}
