/*
 * Collector that maps each incoming match wrapper to a card using only the mapper's defaults and
 * forwards it downstream.
 */
package com.bradara.ucl.di.matchcenter

import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import kotlinx.coroutines.flow.FlowCollector

class SubscribeAllMatchesNoHlsCollector<T>(
    private val collector: FlowCollector<MatchUnitUiModel>,
    private val mapper: MatchUnitCompositionMapper
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The generic T is unchecked, so any other value type makes this cast throw.
        val wrapper = value as MatchWrapper
        val model = mapper.buildUnit(wrapper)
        collector.emit(model)
    }
}
