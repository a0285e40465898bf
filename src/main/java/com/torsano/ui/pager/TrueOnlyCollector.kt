/*
 * Wraps a Boolean collector and passes on only false values; true values are dropped.
 */
package com.torsano.ui.pager

import kotlinx.coroutines.flow.FlowCollector

class TrueOnlyCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            downstream.emit(value)
        }
    }

}
