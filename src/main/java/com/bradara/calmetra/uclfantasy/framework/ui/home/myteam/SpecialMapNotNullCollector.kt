/*
 * Narrows a stream of nullable match-day and user-team pairs to non-null pairs for the wrapped
 * collector.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that forwards only non-null [Pair] emissions to [collector].
 */
private class SpecialMapNotNullCollector(private val collector: FlowCollector<Pair<MatchDayUiModel, UserTeam>>) :
    FlowCollector<Pair<MatchDayUiModel, UserTeam>?> {
    override suspend fun emit(value: Pair<MatchDayUiModel, UserTeam>?) {
        // A null pair is skipped silently, so downstream code never receives a placeholder value.
        if (value != null) {
            collector.emit(value)
        }
    }
}
