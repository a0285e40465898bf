/*
 * Suspending inline helper that only packs a story and a page into a Pair.
 */
package com.torsano.data

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

suspend inline fun pairStoryWithPage(story: Story, page: Page): Pair<Story, Page> {
    return Pair(story,page)
}
