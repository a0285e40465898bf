/*
 * Turns each collected nullable string into a Boolean for the downstream collector: true exactly
 * when the value is non-null.
 */
package com.torsano.ui.pager.pages

import kotlinx.coroutines.flow.FlowCollector

class NonNullStringMapper(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        downstream.emit(value != null)
    }
}
