/*
 * Runs onPagesPosted later on the pager view's queue and returns whether post queued it.
 */
package com.torsano.ui.pager

import com.torsano.domain.entities.pages.Page

internal suspend fun pagesPosted(isLoading: Boolean, pages: List<Page>, parent: StoryPagerActivity): Boolean =
    parent.binding.storytellerStoryPager.post { parent.onPagesPosted(pages) }
