/*
 * Passes only false values downstream and drops every true value, so the downstream collector sees
 * only false emissions.
 */
package com.torsano.ui.pager.pages

import kotlinx.coroutines.flow.FlowCollector

public class FilterCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) return
        downstream.emit(value)
    }
}
