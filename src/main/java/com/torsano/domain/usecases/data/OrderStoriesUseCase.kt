package com.torsano.domain.usecases.data

import com.torsano.domain.entities.stories.Story

/**
 * Puts a story list in the order it is shown: the server's sortOrder, and, where asked, the stories
 * the user has read after the unread ones.
 */
class OrderStoriesUseCase {

    /**
     * Each story with its read state (read when every page id is in [readPages]). With
     * [readStoriesLast] the read ones follow the unread ones, each group in its own order.
     */
    fun order(stories: List<Story>, readPages: Set<String>, readStoriesLast: Boolean): List<StoryReadStatus> {
        val items = stories.map { story -> StoryReadStatus(story, story.pages.all { readPages.contains(it.id) }) }
        return if (readStoriesLast) items.sortedBy { it.isRead } else items
    }

    companion object {
        /** The server's order: ascending sortOrder, ties in response order. */
        val comparator: Comparator<Story> = compareBy { it.sortOrder }
    }
}
