/*
 * Maps the -1 sentinel to null and passes every other Int downstream unchanged, so 3 stays 3.
 */
package com.torsano.ui.pager.pages

import kotlinx.coroutines.flow.FlowCollector

public class NullIfMinusOneCollector(
    private val downstream: FlowCollector<Int?>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        downstream.emit(if (value == -1) null else value)
    }
}
