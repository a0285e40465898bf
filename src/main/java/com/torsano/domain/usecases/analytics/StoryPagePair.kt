package com.torsano.domain.usecases.analytics

import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

/** The story and page the pager shows, and why it came to show them. */
data class StoryPagePair(val story: Story, val page: Page, val openedReason: OpenedReason)

/**
 * The pager's steps: each shown story and page paired with the one shown before it. The first
 * value only starts the chain, so n values give n-1 steps; null values are passed over.
 */
fun Flow<StoryPagePair?>.buildStoryFlow(): Flow<Pair<StoryPagePair, StoryPagePair>> = flow {
    filterNotNull().collect(PairwiseFlowCollector(AtomicReference<Any?>(null), this))
}
