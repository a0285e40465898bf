/*
 * Passes on to the downstream collector only the values equal to targetValue; null and every other
 * value are dropped.
 */
package com.torsano.ui.customviews

import kotlinx.coroutines.flow.FlowCollector

internal class FilteringCollector(
    private val downstream: FlowCollector<String?>,
    private val targetValue: String,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value == targetValue) {
            downstream.emit(value)
        }
    }
}
