/*
 * Turns collected pages into Boolean flags by emitting PageViewModel.isPageAllowed for each page
 * to the downstream collector.
 */
package com.torsano.ui.pager

import com.torsano.domain.entities.pages.Page
import kotlinx.coroutines.flow.FlowCollector

internal class PageFilterCollector(private val downstream: FlowCollector<Boolean>, pageViewModel: PageViewModel) : FlowCollector<Page> {
    override suspend fun emit(value: Page) {
        downstream.emit(PageViewModel.isPageAllowed(value))
    }
}
