/*
 * Wraps ds; a true value returns at once, so ds never receives it.
 */
package com.torsano.ui.pager

import kotlinx.coroutines.flow.FlowCollector

// Passes on only false values.
class FilterFalseCollector(
    val ds: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) return
        ds.emit(value)
    }
}
