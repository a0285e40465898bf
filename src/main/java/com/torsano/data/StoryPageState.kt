package com.torsano.data

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One loaded story with its pages and the page that is shown, as StoriesDataModel keeps them by
 * story id. The pages flow is updated in place when the story's pages change.
 */
data class StoryPageState(
    val story: Story,
    val pages: MutableStateFlow<List<Page>>,
    val page: MutableStateFlow<Page>,
) {
    companion object {
        val EMPTY = StoryPageState(Story.EMPTY, MutableStateFlow(emptyList()), MutableStateFlow(Page.EMPTY))
    }
}
