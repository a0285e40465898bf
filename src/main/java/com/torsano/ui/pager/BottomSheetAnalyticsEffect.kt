/*
 * Tracks one analytics event for the bottom sheet's state: a dismissed-sheet event for a hidden
 * sheet, an opened-sheet event for a shown one, and nothing for any other state. It is built with
 * the state to report and the story's view model, then run by calling it as a suspend function.
 * Both branches read the current story and page from the view model's page state and look up their
 * index and number through the tracker. They then fill the same event fields from the story, page,
 * filter state and sheet model, and only the opened event carries a reason.
 */
package com.torsano.ui.pager

import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.entities.stories.StoryCategoryResolver
import com.torsano.domain.usecases.analytics.AnalyticsEventTracker
import com.torsano.data.storage.PreferenceStorage
import com.torsano.ui.search.buildFilterQuery

/**
 * Each instance holds one state and reports it again every time it is invoked, so invoking it
 * twice tracks two events.
 */
class BottomSheetAnalyticsEffect(
    private val viewEvent: BottomSheetState,
    private val viewModel: StoryViewModel) {

    /**
     * Returns without tracking in three cases: the state is neither hidden nor shown, a hidden
     * state has no sheet model, or the story or page is the empty placeholder.
     */
    suspend operator fun invoke() {
        val currentState = viewEvent
        val tracker = viewModel.tracker
        val storyPageState = viewModel.pageState
        if (currentState is BottomSheetHidden) {
            // A dismissal is reported only while the hidden state still carries the model of the
            // closed sheet; a null model returns with no event.
            val sheetModel = currentState.sheetModel ?: return

            val story = storyPageState.story
            val page = storyPageState.page.value

            // A story or page equal to its EMPTY placeholder means there is nothing loaded to
            // describe, so no event is sent.
            if (story == Story.EMPTY || page == Page.EMPTY) return

            val stories = tracker.storiesState
            val storyIndex = stories.getStoryIndex(story)
            // This value comes from getPageNumber and fills the event's pageNumber, while the
            // event's pageCount field takes story.pageCount instead.
            val pageCount = stories.getPageNumber(page)
            val activeStories = tracker.dataSource.storiesFlow.toList()
            // The filter state may be null, and then query, sortOrder and filterQuery are all sent
            // as null.
            val filterState = tracker.getFilterState()
            // Both casts require the tracker's storage to be a PreferenceStorage and its analytics
            // an AnalyticsEventTracker; any other type makes the cast throw ClassCastException.
            val isSubtitleOnByDefault = (tracker.preferenceProvider.storage as PreferenceStorage).isSubtitleEnabled()
            val analytics = tracker.analytics as AnalyticsEventTracker
            // Resolves the story's category against the active stories; the result is sent as
            // activeCategoryName.
            val activeStory = StoryCategoryResolver.resolve(story, activeStories)

            // properties takes the page's metadata and falls back to the story's when the page has
            // none, and sheetHeight is computed by calculate when the event is built.
            analytics.track(
                StorytellerUserActivity(
                    type = StorytellerUserActivity.EventType.DISMISSED_SHEET,
                    storyId = story.id,
                    storyIndex = storyIndex,
                    storyTitle = story.titles.internal,
                    pageCount = story.pageCount,
                    isMuted = tracker.isMuted,
                    isSubtitleOnByDefault = isSubtitleOnByDefault,
                    pageId = page.id,
                    pageType = page.type.stringValue,
                    pageNumber = pageCount,
                    pageTitle = page.title,
                    actionType = page.action?.type?.value,
                    hasAction = page.hasAction,
                    actionUrl = page.action?.url,
                    resolvedActionUrl = AnalyticsEventTracker.resolveUrl(action = page.action?.rawUrl, page = page),
                    duration = page.duration,
                    pageActionUrl = page.action?.url,
                    storyInternalTitle = story.titles.internal,
                    query = filterState?.searchQuery,
                    sortOrder = filterState?.filterSettings?.sortOrder?.serializedValue,
                    filterQuery = filterState?.filterSettings?.buildFilterQuery(),
                        isLive = story.isLive,
                        categoryName = story.categoryNames,
                        activeCategoryName = activeStory,
                        stickerCategoryNames = story.categories,
                    properties = page.metadata ?: story.metadata,
                        sheetId = sheetModel.id,
                        sheetHeight = sheetModel.sheetHeight.calculate(),
                        sheetTitle = sheetModel.title,
                        eyebrow = story.eyebrow,
                        extraParams = tracker.extraParams
                )
            )

        } else {
            // Any state other than hidden or shown, such as a pending one, ends here without an
            // event.
            if (currentState !is BottomSheetShown) return

            val story = storyPageState.story
            val page = storyPageState.page.value
            val sheetModel = currentState.sheetModel

            if (story == Story.EMPTY || page == Page.EMPTY) return

            val stories = tracker.storiesState
            val storyIndex = stories.getStoryIndex(story)
            val pageCount = stories.getPageNumber(page)
            val activeStories = tracker.dataSource.storiesFlow.toList()
            val filterState = tracker.getFilterState()
            // The reason is fixed, so every opened-sheet event from here reports the page action
            // button.
            val reason = OpenedReason.PAGE_ACTION_BUTTON
            val isSubtitleOnByDefault = (tracker.preferenceProvider.storage as PreferenceStorage).isSubtitleEnabled()
            val analytics = tracker.analytics as AnalyticsEventTracker
            val activeStory = StoryCategoryResolver.resolve(story, activeStories)

            // Sends the same fields as the dismissed event, plus reason, with the event type
            // OPENED_SHEET.
            analytics.track(
                StorytellerUserActivity(
                    type = StorytellerUserActivity.EventType.OPENED_SHEET,
                    storyId = story.id,
                    storyIndex = storyIndex,
                    storyTitle = story.titles.internal,
                    pageCount = story.pageCount,
                    isMuted = tracker.isMuted,
                    isSubtitleOnByDefault = isSubtitleOnByDefault,
                    pageId = page.id,
                    pageType = page.type.stringValue,
                    pageNumber = pageCount,
                    pageTitle = page.title,
                    actionType = page.action?.type?.value,
                    hasAction = page.hasAction,
                    actionUrl = page.action?.url,
                    resolvedActionUrl = AnalyticsEventTracker.resolveUrl(action = page.action?.rawUrl, page = page),
                    duration = page.duration,
                    pageActionUrl = page.action?.url,
                    storyInternalTitle = story.titles.internal,
                    query = filterState?.searchQuery,
                    sortOrder = filterState?.filterSettings?.sortOrder?.serializedValue,
                    filterQuery = filterState?.filterSettings?.buildFilterQuery(),
                    reason = reason.serializedValue,
                        isLive = story.isLive,
                        categoryName = story.categoryNames,
                        activeCategoryName = activeStory,
                        stickerCategoryNames = story.categories,
                    properties = page.metadata ?: story.metadata,
                        sheetId = sheetModel.id,
                        sheetHeight = sheetModel.sheetHeight.calculate(),
                        sheetTitle = sheetModel.title,
                        eyebrow = story.eyebrow,
                        extraParams = tracker.extraParams
                )
            )
        }
    }
}
