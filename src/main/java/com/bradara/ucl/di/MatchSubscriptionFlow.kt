/*
 * Adapts a flow of match unit models into home feed match subscriptions, emitting each unit paired
 * with its own match id. Every collect starts a new collection of the source.
 */
package com.bradara.ucl.di

import com.bradara.feature.homefeed.presentation.config.HFMatchSubscription
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MatchSubscriptionFlow(
    private val source: Flow<MatchUnitUiModel>
) : Flow<HFMatchSubscription> {
    override suspend fun collect(collector: FlowCollector<HFMatchSubscription>) {
        source.collect { value ->
            collector.emit(HFMatchSubscription(value.matchId, value))
        }
    }
}
