package com.torsano.data

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards a story and page pair downstream only when both are present and the page is not
 * an ad (`Page.isAd()`).
 */
internal class AdFilteringCollector(
    private val downstream: FlowCollector<Pair<Story, Page>>
) : FlowCollector<Pair<Story?, Page?>> {
    /**
     * Pairs missing a story or page, and ad pages, are dropped silently. Downstream only ever
     * receives non-null pairs.
     */
    override suspend fun emit(value: Pair<Story?, Page?>) {
        val (story, page) = value
        
        // Early returns for null guards
        if (story == null || page == null) return
        
        // Skip ad pages
        if (page.isAd()) return
        
        // Emit non-null values
        downstream.emit(story to page)
    }
}
