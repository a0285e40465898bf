/*
 * Collects an untyped flow into a Boolean collector, casting each value through
 * BooleanFlowCollector, so any non-Boolean emission fails the collection.
 */
package com.torsano.ui.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScopedFlowCollectLambda(
    private val upstream: Flow<Any?>,
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanFlowCollector(collector))
    }
}
