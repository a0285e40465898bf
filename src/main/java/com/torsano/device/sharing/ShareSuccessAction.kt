package com.torsano.device.sharing

import com.torsano.data.StoriesDataModel
import com.torsano.data.StoriesDataSource
import com.torsano.domain.audio.AudioSource
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.stories.StoryCategoryResolver
import com.torsano.domain.usecases.analytics.AnalyticsEventSink
import com.torsano.domain.usecases.analytics.AnalyticsEventTracker2
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.di.StorytellerComponentImpl
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.search.SearchQueryFormatter
import com.torsano.data.storage.PreferenceService
import com.torsano.data.storage.PreferenceStorage

/**
 * Records a SHARE_SUCCESS analytics event for the page pageId and its story.
 */
class ShareSuccessAction(
    val dataSource: ScopeContainer,
    val pageId: String,
    val analytics: AnalyticsEventSink,
    val shareTarget: String?,
    val playbackMode: String?,
    val analyticsContext: HashMap<String, Any>?
) {
    suspend fun shareSuccess() {
        val component = dataSource as StorytellerComponentImpl
        val dataModel = component.dataRepositoryUseCase.get() as StoriesDataModel
        // If the page or its story can no longer be found, nothing is tracked.
        val page = dataModel.findPage(pageId) ?: return
        val story = dataModel.findStory(page.storyId) ?: return
        // Positions are 1-based: the third story gives 3. A story missing from the pager list gets
        // indexOf -1, so it is reported as 0.
        val storyPosition = dataModel.pagerStoriesFlow.value.indexOf(story) + 1
        // Same 1-based rule within the story's pages, with 0 when the page isn't listed.
        val pagePosition = story.pages.indexOf(page) + 1
        val stories = component.clipsRepositoryImpl.get() as StoriesDataSource
        val muteStateManager =
            StorytellerComponentHolder.getComponent().globalMuteStateManager.get() as GlobalMuteStateManager
        val preferenceService =
            StorytellerComponentHolder.getComponent().preferenceStorage.get() as PreferenceService
        // Copies the categories into a list so the resolver works on a fixed snapshot.
        val categories = stories.categories.toList()
        // A null filter leaves searchQuery, searchFilter and searchFilterAlias null.
        val filter = stories.searchFilter

        // Only the mute state of the STORIES audio source is reported.
        val audioMuted = muteStateManager.isMuted(AudioSource.STORIES)
        val isOnboarded = (preferenceService as PreferenceStorage).isOnboarded()

        (analytics as AnalyticsEventTracker2).track(
            StorytellerUserActivity(
                type = StorytellerUserActivity.EventType.SHARE_SUCCESS,
                storyId = story.id,
                storyPosition = storyPosition,
                storyTitle_internal = story.titles.internal,
                storyTitle_longDisplay = story.titles.longDisplay,
                pageCount = story.pageCount,
                audioMuted = audioMuted,
                isOnboarded = isOnboarded,
                pageId = page.id,
                pageType = page.type.value,
                pagePosition = pagePosition,
                pageTitle = page.title,
                actionTitle = page.action?.type?.value,
                hasAction = page.hasAction,
                actionDestination = page.action?.destination,
                actionTarget = AnalyticsEventTracker2.describeAction(page.action?.target, page),
                actionUrl = page.action?.url,
                searchQuery = filter?.query,
                searchFilter = filter?.filter?.sortOrder?.serializedValue,
                searchFilterAlias = filter?.filter?.let { SearchQueryFormatter.format(it) },
                playbackMode = playbackMode,
                isLive = false,
                shareTarget = shareTarget,
                storyCategoryNames = story.categoryNames,
                storyCategory = StoryCategoryResolver.resolve(story, categories),
                storyCategories = story.categories,
                storyEyebrow = story.eyebrow,
                extras = analyticsContext
            )
        )
    }
}
