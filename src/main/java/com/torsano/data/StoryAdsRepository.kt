package com.torsano.data

/**
 * The ads placed between stories and pages, and the stories read since they were loaded.
 */
interface StoryAdsRepository {
    /** Records the story as read, by its id. */
    fun markStoryRead(storyId: String)

    /** Records the page as one after which an ad page is requested, by its id. */
    fun markPageRead(pageId: String)
}
