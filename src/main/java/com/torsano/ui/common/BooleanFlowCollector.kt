/*
 * Forwards each untyped emission to a Boolean collector by casting it, so a null or non-Boolean
 * value throws.
 */
package com.torsano.ui.common

import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value as Boolean)
    }
}
