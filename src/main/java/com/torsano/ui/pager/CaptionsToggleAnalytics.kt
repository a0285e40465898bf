/*
 * Saves the captions on/off choice to user preferences, then reports it as an enabled or disabled
 * story-captions analytics event. invoke takes the story and current page from the view model's
 * page state and the tracker from the view model. trackCaptionsEvent then gathers story, page,
 * search, category and playback details from that tracker into one StorytellerUserActivity. The
 * preference is written before the empty-story check, so it is kept even when no event is sent.
 */
package com.torsano.ui.pager

import com.torsano.data.storage.PreferenceStorage
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.entities.stories.StoryCategoryResolver
import com.torsano.domain.usecases.analytics.StoryPageAnalyticsTracker
import com.torsano.domain.usecases.analytics.UserActivityAnalytics
import com.torsano.remote.dtos.ReadState
import com.torsano.ui.search.buildFilterQuery

class CaptionsToggleAnalytics(
    private val pagerViewModel: StoryViewModel,
    private val captionsEnabled: Boolean,
) {
    suspend operator fun invoke() {
        val state = pagerViewModel.pageState
        val analyticsTracker = pagerViewModel.analyticsTracker
        // Throws ClassCastException unless the settings storage is a PreferenceStorage.
        val userPrefs = (pagerViewModel.settingsRepository.storage as PreferenceStorage).userPrefs
        val editor = userPrefs.edit()
        editor.putBoolean("CLIP_SUBTITLE_ENABLED", captionsEnabled)
        // apply writes to disk in the background, so this call does not wait for the write.
        editor.apply()
        // Only the event type and the captions flag differ between the two branches.
        if (captionsEnabled) {
            trackCaptionsEvent(
                analyticsTracker,
                state.story,
                state.page.value,
                StorytellerUserActivity.EventType.ENABLED_STORY_CAPTIONS,
                true,
            )
        } else {
            trackCaptionsEvent(
                analyticsTracker,
                state.story,
                state.page.value,
                StorytellerUserActivity.EventType.DISABLED_STORY_CAPTIONS,
                false,
            )
        }
    }

    // Reports the captions toggle for the current story page; skipped while no story or page is loaded
    private fun trackCaptionsEvent(
        analyticsTracker: StoryPageAnalyticsTracker,
        story: Story,
        page: Page,
        type: StorytellerUserActivity.EventType,
        captionsEnabled: Boolean,
    ) {
        val storiesSource = analyticsTracker.storiesSource
        if (story == Story.EMPTY || page == Page.EMPTY) return
        val userActivityUseCase = analyticsTracker.userActivityUseCase
        val storyIndex = storiesSource.storyIndex(story)
        val pageIndex = storiesSource.pageIndex(page)
        // toList makes a fresh list, and the current category is resolved against it.
        val categoryList = analyticsTracker.categorySource.categories.toList()
        val searchInput = analyticsTracker.searchInput()
        val isMuted = analyticsTracker.isMuted
        val duration = page.duration
        val openedReason = analyticsTracker.openedReason
        val playbackMode = analyticsTracker.playbackMode
        val isRead = storiesSource.isRead(story)
        val customAttributes = analyticsTracker.customAttributes
        // Throws ClassCastException unless the tracker's use case is a UserActivityAnalytics.
        val eventTracker = userActivityUseCase as UserActivityAnalytics
        // With no page action, the type, text and id are null, and the URL still goes through
        // resolveActionUrl with a null url.
        val actionType = page.action?.type?.value
        val actionText = page.action?.text
        val actionUrl = UserActivityAnalytics.resolveActionUrl(page.action?.url, page)
        val actionId = page.action?.id
        val category = StoryCategoryResolver.currentCategory(story, categoryList)
        // Without search input both search fields stay null; with input, the sort and the filter
        // come from its filter settings.
        val searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue
        val searchFilter = searchInput?.filterSettings?.buildFilterQuery()
        // Example: a story already read reports ReadState.READ's value, and any other story
        // reports UNREAD's.
        val readStatus = (if (isRead) ReadState.READ else ReadState.UNREAD).value
        // Page metadata is used when present and the story's otherwise; isAd is always false for
        // these events.
        eventTracker.track(
            StorytellerUserActivity(
                type = type,
                storyId = story.id,
                storyIndex = storyIndex,
                storyTitle = story.titles.internal,
                storyDisplayTitle = story.titles.longDisplay,
                storyReadStatus = readStatus,
                storyPageCount = story.pageCount,
                isMuted = isMuted,
                captionsEnabled = captionsEnabled,
                pageId = page.id,
                pageType = page.type.value,
                pageIndex = pageIndex,
                pageTitle = page.title,
                pageActionType = actionType,
                pageHasAction = page.hasAction,
                pageActionText = actionText,
                pageActionUrl = actionUrl,
                contentLength = duration,
                pageActionId = actionId,
                searchTerm = searchInput?.term,
                searchSort = searchSort,
                searchFilter = searchFilter,
                playbackMode = playbackMode.mode,
                openedReason = openedReason.serializedValue,
                isAd = false,
                categories = story.categoryNames,
                currentCategory = category,
                categoryDetails = story.categories,
                metadata = page.metadata ?: story.metadata,
                eyebrow = story.eyebrow,
                customAttributes = customAttributes,
            )
        )
    }
}
