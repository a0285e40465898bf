/*
 * Looks up the shared page and its story in the scope's data repository and sends one
 * SHARE_SUCCESS user-activity event. The event is built from that page and story, the current mute
 * state, search filter and categories, and the values the caller passed in. If either the page or
 * the story cannot be found, nothing is tracked.
 */
package com.torsano.device.sharing

import com.torsano.data.QuizDataSource
import com.torsano.domain.audio.AudioSource
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.stories.StoryCategoryResolver
import com.torsano.domain.usecases.analytics.AnalyticsEventSink
import com.torsano.domain.usecases.analytics.toContext
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.search.buildFilterQuery

internal class ShareSuccessAction(
    val dataSource: ScopeContainer,
    val pageId: String,
    val analytics: AnalyticsEventSink,
    val shareTarget: String?,
    val playbackMode: String?,
    val analyticsContext: HashMap<String, Any>?
) {
    suspend fun shareSuccess() {
        val dataModel = dataSource.dataRepositoryUseCase.get()
        // An unknown page id, or a story id that findStory cannot resolve, ends the call quietly
        // with no event sent.
        val page = dataModel.findPage(pageId) ?: return
        val story = dataModel.findStory(page.storyId) ?: return
        // indexOf gives -1 when the story is not in the pager list, so storyIndex becomes 0;
        // otherwise the position is 1-based, so the third story gives 3.
        val storyPosition = dataModel.pagerStoriesFlow.value.indexOf(story) + 1
        // The same 1-based rule applies: the first page gives 1, and a page not found in
        // story.pages gives 0.
        val pagePosition = story.pages.indexOf(page) + 1
        val stories: QuizDataSource = dataSource.quizDataSource.get()
        val muteStateManager = StorytellerComponentHolder.component.globalMuteStateManagerProvider.get()
        // A new list taken from the categories at this moment, used below to resolve the story's
        // currentCategory.
        val categories = stories.categories.toList()
        // A null filter leaves searchTerm, searchSort and searchFilter null.
        val filter = stories.searchFilter

        // The mute state is read for the stories audio source when this event is built, not when
        // the share began.
        val audioMuted = muteStateManager.isMuted(AudioSource.STORIES)

        // The story and page fields are those of the pager's other story events
        // (StoryAnalyticsEvents), with the chosen share target as the share method.
        analytics.track(
            StorytellerUserActivity(
                type = StorytellerUserActivity.EventType.SHARE_SUCCESS,
                storyId = story.id,
                storyIndex = storyPosition,
                storyTitle = story.titles.internal,
                storyDisplayTitle = story.titles.longDisplay,
                storyPageCount = story.pageCount,
                isMuted = audioMuted,
                pageId = page.id,
                pageType = page.type.value,
                pageIndex = pagePosition,
                pageTitle = page.title,
                pageActionType = page.action?.type?.value,
                pageHasAction = page.hasAction,
                pageActionText = page.action?.text,
                pageActionUrl = page.action?.url,
                searchTerm = filter?.searchQuery,
                searchSort = filter?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = filter?.filterSettings?.buildFilterQuery(),
                storyPlaybackMode = playbackMode,
                isLive = false,
                shareMethod = shareTarget,
                categories = story.categoryNames,
                currentCategory = StoryCategoryResolver.resolve(story, categories),
                eyebrow = story.eyebrow,
                context = analyticsContext?.toContext(),
            )
        )
    }
}
