/*
 * Passes only false values on to the downstream collector and silently drops every true value.
 */
package com.torsano.ui.pager

import kotlinx.coroutines.flow.FlowCollector

class FalseFilterCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            downstream.emit(value)
        }
    }
}
