/*
 * Passes each collected page id to the engagement fragment's setPageId.
 */
package com.torsano.ui.pager.pages

class PageIdCollector(private val viewHolder: EngagementPageFragment) {
    suspend operator fun invoke(pageId: String) {
        with(EngagementPageFragment.Companion) { viewHolder.setPageId(pageId) }
    }
}
