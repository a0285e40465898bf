/*
 * Three extension functions on AnalyticsEventSink each build one event through the private
 * storyActivity and pass it to the sink's track. The opened-story and opened-page events copy in
 * the serialized opened reason afterwards, while the completed-story event carries none.
 * storyActivity fills the story, page, search, playback and category fields the same way for all
 * three. A field added there therefore reaches every event.
 */
package com.torsano.domain.usecases.analytics

import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.StorytellerUserActivity.EventType
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.entities.stories.StoryCategoryResolver
import com.torsano.ui.search.SearchInput
import com.torsano.ui.search.buildFilterQuery

// The story pager's story and page events (StoryPageAnalyticsTracker), built with the same story,
// page, search and playback fields as its other story events. storyIndex and pageNumber are passed
// as the tracker counts them.

/** The pager moved to another story ([isLastStory]: it is the last story of the pager). */
internal fun AnalyticsEventSink.trackStoryChanged(
    story: Story,
    storyIndex: Int,
    @Suppress("UNUSED_PARAMETER") isLastStory: Boolean,
    page: Page,
    pageNumber: Int,
    openedReason: OpenedReason,
    playbackMode: PlaybackMode,
    categories: List<String>,
    filterState: SearchInput?,
    isMuted: Boolean,
    captionsEnabled: Boolean,
    extraParams: HashMap<String, Any>?,
) = track(
    storyActivity(EventType.OPENED_STORY, story, storyIndex, page, pageNumber, playbackMode, categories, filterState, isMuted, captionsEnabled, extraParams)
        .copy(openedReason = openedReason.serializedValue)
)

/** The pager reached the last page of [story]. */
internal fun AnalyticsEventSink.trackStoryChangeEnd(
    story: Story,
    storyIndex: Int,
    page: Page,
    pageNumber: Int,
    categories: List<String>,
    playbackMode: PlaybackMode,
    filterState: SearchInput?,
    isMuted: Boolean,
    captionsEnabled: Boolean,
    extraParams: HashMap<String, Any>?,
) = track(
    storyActivity(EventType.COMPLETED_STORY, story, storyIndex, page, pageNumber, playbackMode, categories, filterState, isMuted, captionsEnabled, extraParams)
)

/** A content page of [currentStory] was opened for [openedReason]. */
internal fun AnalyticsEventSink.trackPageOpenedEvent(
    currentStory: Story,
    storyIndex: Int,
    currentPage: Page,
    pageNumber: Int,
    openedReason: OpenedReason,
    categories: List<String>,
    playbackMode: PlaybackMode,
    filterState: SearchInput?,
    isMuted: Boolean,
    isSubtitleEnabled: Boolean,
    extraParams: HashMap<String, Any>?,
) = track(
    storyActivity(EventType.OPENED_PAGE, currentStory, storyIndex, currentPage, pageNumber, playbackMode, categories, filterState, isMuted, isSubtitleEnabled, extraParams)
        .copy(openedReason = openedReason.serializedValue)
)

/**
 * Builds the shared event body. The categories sent are always story.categoryNames; the categories
 * argument is used only to resolve currentCategory with the story. metadata prefers the page's and
 * falls back to the story's when the page's is null. contentLength is the page duration widened to
 * Long. A null filterState leaves term, sort and filter null, and a filterState without
 * filterSettings keeps only the term. storyIndex and pageNumber pass through with no offset.
 * extraParams goes through toContext only when non-null; otherwise context is null. openedReason
 * is never set here.
 */
private fun storyActivity(
    type: EventType,
    story: Story,
    storyIndex: Int,
    page: Page,
    pageNumber: Int,
    playbackMode: PlaybackMode,
    categories: List<String>,
    filterState: SearchInput?,
    isMuted: Boolean,
    captionsEnabled: Boolean,
    extraParams: HashMap<String, Any>?,
) = StorytellerUserActivity(
    type = type,
    storyId = story.id,
    storyIndex = storyIndex,
    storyTitle = story.titles.internal,
    storyDisplayTitle = story.titles.longDisplay,
    storyPageCount = story.pageCount,
    isMuted = isMuted,
    captionsEnabled = captionsEnabled,
    pageId = page.id,
    pageType = page.type.value,
    pageIndex = pageNumber,
    pageTitle = page.title,
    pageActionType = page.action?.type?.value,
    pageHasAction = page.hasAction,
    pageActionText = page.action?.text,
    pageActionUrl = page.action?.url,
    contentLength = page.duration.toLong(),
    searchTerm = filterState?.searchQuery,
    searchSort = filterState?.filterSettings?.sortOrder?.serializedValue,
    searchFilter = filterState?.filterSettings?.buildFilterQuery(),
    storyPlaybackMode = playbackMode.mode,
    categories = story.categoryNames,
    currentCategory = StoryCategoryResolver.resolve(story, categories),
    metadata = page.metadata ?: story.metadata,
    eyebrow = story.eyebrow,
    context = extraParams?.toContext(),
)
