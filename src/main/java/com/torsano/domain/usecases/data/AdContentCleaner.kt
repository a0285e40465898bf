/*
 * Strips ad stories and ad pages out of the shared StoriesDataModel but keeps what the user is
 * looking at: the active story, the active page, and the first page of an active ad story. Ad
 * stories are handled first. Each one is removed from the pager stories flow, the pager items flow
 * and storiesData. Ad pages are then cut out of the stories that own them, and each changed story
 * is written to both the data model and the pager stories flow.
 */
package com.torsano.domain.usecases.data

import com.torsano.data.StoriesDataModel
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.ui.common.orFalse
import kotlinx.coroutines.flow.update

class AdContentCleaner(
    private val storiesDataModel: StoriesDataModel
) {

    fun removeAds(
        activeStory: Story?,
        activePage: Page?
    ) {
        val pagerStoriesFlow = storiesDataModel.pagerStoriesFlow
        val pagerStories = pagerStoriesFlow.value
        val adStoriesInPagerList = pagerStories.filter { it.isAd }
        // This list is built before any story is removed, so it also holds pages of ad stories
        // that are dropped below; those pages find no owning story in the later lookup and are
        // skipped.
        val adPagesInPagerList =
            storiesDataModel.pagerStoriesFlow.value.flatMap { it.pages }.filter { it.isAd() }

        // The first page of an active ad story is kept
        val activePageToBeKept = if (activeStory?.isAd.orFalse()) {
            activeStory?.pages?.firstOrNull()
        } else null

        val adStoriesToBeRemoved = adStoriesInPagerList.filter { it.id != activeStory?.id }
        adStoriesToBeRemoved.forEach { story ->
            val storyId = story.id
            // Remove from pager stories list
            pagerStoriesFlow.update { it.filter { it.id != storyId } }

            // Remove from pagerItems list
            storiesDataModel.pagerItemsFlow.update { items ->
                items.filter { it.story.id != storyId }
            }

            storiesDataModel.storiesData.remove(storyId)
        }

        val adPagesToBeRemoved =
            adPagesInPagerList.filter { it.id != activePage?.id && it.id != activePageToBeKept?.id }
        adPagesToBeRemoved.forEach { ad ->
            val adId = ad.id
            var story =
                pagerStoriesFlow.value.firstOrNull { story -> story.pages.firstOrNull { it.id == adId } != null }
            if (story != null) {
                var indexOfPageToRemove = story.pages.indexOfFirst { it.id == adId }
                var newPages = story.pages.filter { it.id != adId }
                // Update activePage if it is the ad being removed
                storiesDataModel.storiesData[story.id]?.let {
                    if (it.page.value.id == adId) {
                        // Moves the story's current page to the page after the ad, so pages [A,
                        // ad, B] give B. If the ad is the last page there is no next page, and the
                        // current page stays as it is.
                        val newActivePage = story.pages.getOrNull(indexOfPageToRemove + 1)
                        newActivePage?.let { page ->
                            it.page.value = page
                        }
                    }
                }
                // One copy with the new pages is pushed both to the data model and to the pager list.
                story = story.copy(pages = newPages)
                storiesDataModel.updateStoryPages(story)
                pagerStoriesFlow.update { it.map { if (it.id == story.id) story else it } }
            }
        }
    }

}
