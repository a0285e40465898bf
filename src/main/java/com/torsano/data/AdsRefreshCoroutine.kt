/*
 * Runs one refresh pass: it signals reloadFlow, re-feeds the current stories with the viewed,
 * answer and question ids when any page has been viewed, then calls loadStoriesDefault with the
 * given refreshAll flag and callback.
 */
package com.torsano.data

internal class AdsRefreshCoroutine(
    private val coordinator: StoriesDataSource,
    private val refreshAll: Boolean,
    private val onRefreshed: (Int?, Int?) -> Unit
) {

    suspend fun run() {
        coordinator.reloadFlow.emit(Unit)

        val tracker = coordinator.statusRepo
        val viewedStoryIds = tracker.getViewedPageIds()
        if (viewedStoryIds.isNotEmpty()) {
            val state = coordinator.storyService.state
            // Set before feedStories because the same value is passed into it.
            coordinator.initialLoad = coordinator.storyService.hasMore
            coordinator.storiesDataModel.feedStories(
                state.stories,
                viewedStoryIds,
                tracker.getAnswerIds(),
                tracker.getQuestionIds(),
                coordinator.initialLoad,
                state.completed
            )
        }

        coordinator.loadStoriesDefault(refreshAll = refreshAll, onRefreshed = onRefreshed)
    }
}
