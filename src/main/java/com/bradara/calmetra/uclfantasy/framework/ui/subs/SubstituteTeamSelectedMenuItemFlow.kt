/*
 * Turns the pitch filter state flow into a flow of just the selected filter item. It emits once
 * per upstream state, including repeats and nulls, with no deduplication.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.subs

import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.PitchFilterState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted [PitchFilterState] to its [PitchFilterState.selectedMenuItem].
 */
class SubstituteTeamSelectedMenuItemFlow(
	private val flow: Flow<PitchFilterState>,
) : Flow<TogglerValue?> {
	override suspend fun collect(collector: FlowCollector<TogglerValue?>) {
		flow.collect {
			collector.emit(it.selectedMenuItem)
		}
	}
}
