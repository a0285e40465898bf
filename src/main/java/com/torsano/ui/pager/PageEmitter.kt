/*
 * Emits the page given at construction into the fragment's page-change flow, once per emitPage
 * call.
 */
package com.torsano.ui.pager

import com.torsano.domain.entities.pages.Page

private class PageEmitter(
    private val fragment: StoryFragment,
    private val page: Page
) {
    suspend fun emitPage() {
        fragment.pageChangeFlow.emit(page)
    }
}
