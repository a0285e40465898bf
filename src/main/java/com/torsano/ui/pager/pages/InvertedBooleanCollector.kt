/*
 * Passes every boolean to the wrapped collector negated, so true arrives downstream as false.
 */
package com.torsano.ui.pager.pages

import kotlinx.coroutines.flow.FlowCollector

internal class InvertedBooleanCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        this.downstream.emit(!value)
    }
}
