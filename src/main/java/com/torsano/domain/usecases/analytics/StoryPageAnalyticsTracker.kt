package com.torsano.domain.usecases.analytics

import android.view.View
import com.torsano.Storyteller
import com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitleGlobalEnabledUseCase
import com.torsano.data.AfterLastChange
import com.torsano.data.BeforeFirstChange
import com.torsano.data.DataScope
import com.torsano.data.OpenRequest
import com.torsano.data.StoryChangeRequest
import com.torsano.data.SearchScope
import com.torsano.data.StoriesDataSource
import com.torsano.data.StoryNavigator
import com.torsano.data.platform.BaseLogger
import com.torsano.data.settings.SettingsRepository2
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.StorytellerUserActivity.EventType
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.entities.stories.StoryCategoryResolver
import com.torsano.remote.dtos.ActionTypeDto
import com.torsano.ui.customviews.PlayerBase
import com.torsano.ui.pager.pages.resolveDuration
import com.torsano.ui.search.SearchInput
import com.torsano.ui.search.buildFilterQuery
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class StoryPageAnalyticsTracker(
    internal val storiesNavigator: StoryNavigator,
    internal val analytics: AnalyticsEventSink,
    private val adAnalytics: AdAnalytics,
    internal val dataSource: StoriesDataSource,
    private val storytellerPlayer: PlayerBase,
    private val logging: BaseLogger,
    internal val durationViewedManager: AnalyticsTimer,
    private val settingsRepository: SettingsRepository2,
    internal val subtitleGlobalEnabledUseCase: SubtitleGlobalEnabledUseCase
) {
    /**
     * Must be set before tracking starts, or every event logs a scope error and carries no filter
     * state.
     */
    var analyticsScope: DataScope? = null

    internal val storiesState = storiesNavigator.model
    var openedReason = OpenedReason.STORY_LIST_TAPPED
    /**
     * Holds the ad view. Opening an ad page waits here for the first non-null value.
     */
    val pageFlow: MutableStateFlow<View?> = MutableStateFlow(null)
    var playbackMode: PlaybackMode = PlaybackMode.LIST
    var extraParams: HashMap<String, Any>? = null
    /**
     * Incremented on every navigation step, including ones where the page did not change. It is
     * sent as numberOfStoryChanges on dismissal and is never reset in this class.
     */
    var changeCount = 0
    /**
     * When true, only the dismissed-ad event is withheld.
     */
    var adSuppressed = false
    var isMuted: Boolean = false

    /**
     * Cancelled on dismissal; must be assigned before trackDismissal is called.
     */
    lateinit var storyChangeJob: Job
    var storyPageState: MutableStateFlow<StoryPagePair?>? = null
    var trackingScope: CoroutineScope? = null
    var lastPageId: String? = null
    var lastStoryId: String? = null
    var storyFlow: Flow<Pair<StoryPagePair, StoryPagePair>>? = null

    /** The reason of the pager's last story change request; the steps after it carry it. */
    private var requestedReason: OpenedReason? = null

    /** A story change request of the pager's navigator: its reason goes with the steps it brings. */
    fun onStoryRequest(request: OpenRequest) {
        requestedReason = when (request) {
            is StoryChangeRequest -> request.openedReason
            is BeforeFirstChange -> request.openedReason
            is AfterLastChange -> request.openedReason
        }
    }

    /** The active story shows [page]: one step of [storyFlow], from the page shown before it. */
    fun onPageRequest(page: Page) {
        storyPageState?.value = StoryPagePair(getCurrentStory(), page, requestedReason ?: openedReason)
    }

    /** One (previous, new) step of [storyFlow]. */
    suspend fun onFlowValue(pair: Pair<StoryPagePair, StoryPagePair>) = handleStoryPageChange(pair)

    /**
     * Receives the (previous, new) pair for one navigation step. The order matters. lastPageId and
     * lastStoryId are updated first, so ad events raised below already see the content the user
     * just left. The events for the page being left are sent before the story-change and
     * page-opened events for the new one.
     */
    private suspend fun handleStoryPageChange(pair: Pair<StoryPagePair, StoryPagePair>) {
        val prev = pair.first
        val new = pair.second
        val prevStory = prev.story
        val prevPage = prev.page
        val newStory = new.story
        val newOpenedReason = new.openedReason
        val newPage = new.page
        val isSameStory = prevStory == newStory
        val isPageSame = prevPage == newPage
        // Determine direction
        val isMovingBackward = storiesState.getStoryIndex(newStory) < storiesState.getStoryIndex(prevStory)
                && !isSameStory
        // A backward story move always counts as a previous page. Otherwise this compares the page
        // numbers of the new and previous pages, even when they belong to different stories.
        val isPreviousPage =
            storiesState.getPageNumber(newPage) < storiesState.getPageNumber(prevPage) || isMovingBackward

        // Increment change count for all changes
        changeCount++
        if (!prevPage.isAd() && !isPageSame) lastPageId = prevPage.id
        // Same rule as lastPageId, at story level: only a change to a different non-ad story
        // updates it.
        if (!prevStory.isAd && !isSameStory) lastStoryId = prevStory.id
        // Page tracking
        when (newOpenedReason) {
            // Automatic advance means the previous page played to its end.
            OpenedReason.AUTOMATIC_PLAYBACK -> {
                trackPageCompleted(prev)
            }

            // A tap is reported as going back or as skipping the previous page. Other reasons,
            // such as a swipe, send no page-level event.
            OpenedReason.TAP -> {
                if (isPreviousPage) trackPreviousPage(prev) else trackPageSkipped(prev)
            }

            else -> {}
        }

        // Story tracking
        if (!isSameStory) {
            when (newOpenedReason) {
                // Only taps and swipes produce a story-level previous/skipped event. Every story
                // change still reports trackStoryChanged below.
                OpenedReason.TAP, OpenedReason.SWIPE -> {
                    if (isMovingBackward) trackPreviousStory(prev) else trackSkippedStory(prev)
                }

                else -> {}
            }
            // The index sent is indexOf + 1: the first story is 1, and a story missing from the
            // list gives 0.
            if (!newStory.isAd) {
                analytics.trackStoryChanged(
                    newStory,
                    storiesState.pagerStoriesFlow.value.indexOf(newStory) + 1,
                    storiesState.pagerStoriesFlow.value.lastOrNull() == newStory,
                    newPage,
                    storiesState.getPageNumber(newPage),
                    new.openedReason,
                    playbackMode,
                    dataSource.categories.toList(),
                    getFilterState(),
                    isMuted,
                    subtitleGlobalEnabledUseCase.preferenceStorage.isSubtitleEnabled(),
                    extraParams
                )
            }
        }

        // New page opened
        if (!isPageSame) trackPageOpened(new)

        // The new page is the last page of its story
        if (new.story.pageIds.last() == new.page.id) {
            // Reached on every call whose new page is the last of its story, even when the page
            // did not change. pageIds.last() above throws if the story has no page ids.
            val story = new.story
            val page = new.page
            if (!story.isAd) {
                analytics.trackStoryChangeEnd(
                    story,
                    storiesState.pagerStoriesFlow.value.indexOf(story) + 1,
                    page,
                    storiesState.getPageNumber(page),
                    dataSource.categories.toList(),
                    playbackMode,
                    getFilterState(),
                    isMuted,
                    subtitleGlobalEnabledUseCase.preferenceStorage.isSubtitleEnabled(),
                    extraParams
                )
            }
        }
    }

    /**
     * Falls back to Page.EMPTY, which launchAdTracking treats as nothing to track.
     */
    internal fun getCurrentPage(): Page {
        val story = getCurrentStory()
        return storiesState.storiesData.values.find { it.story.id == story.id }?.page?.value ?: Page.EMPTY
    }

    /**
     * Suspending because the ad branch must wait for the ad view before tracking. Content pages
     * are tracked immediately.
     */
    private suspend fun trackPageOpened(new: StoryPagePair) {
        val newStory = new.story
        val newPage = new.page
        val newOpenedReason = new.openedReason
        if (!newPage.isAd()) {
            val storyIndex = storiesState.getStoryIndex(newStory)
            val pageNumber = storiesState.getPageNumber(newPage)
            val categories = dataSource.categories.toList()
            analytics.trackPageOpenedEvent(
                currentStory = newStory,
                storyIndex = storyIndex,
                currentPage = newPage,
                pageNumber = pageNumber,
                openedReason = newOpenedReason,
                categories = categories,
                playbackMode = playbackMode,
                filterState = getFilterState(),
                isMuted = isMuted,
                isSubtitleEnabled = subtitleGlobalEnabledUseCase.preferenceStorage.isSubtitleEnabled(),
                extraParams = extraParams
            )
        } else if (Storyteller.isAdTrackingEnabled.get()) {
            // Suspends until a non-null ad view is published to pageFlow. If none ever arrives,
            // this handler stays suspended and the page-opened event is never sent.
            val adView = pageFlow.filterNotNull().first()
            val categories = dataSource.categories.toList()
            val filterState = getFilterState()
            val pageActionType = ActionTypeDto.from(newPage.action?.type?.value)
            // storyId and pageId are the last non-ad story and page, not the ad's own ids.
            adAnalytics.track(
                StorytellerUserActivity(
                    type = EventType.OPENED_AD,
                    adView = adView,
                    storyId = lastStoryId,
                    isMuted = isMuted,
                    pageId = lastPageId,
                    pageType = newPage.type.value,
                    pageActionType = pageActionType.name,
                    pageHasAction = newPage.hasAction,
                    pageActionText = newPage.action?.text,
                    contentLength = newPage.resolveDuration(storytellerPlayer.getDurationSeconds()),
                    searchTerm = filterState?.searchQuery,
                    searchSort = filterState?.filterSettings?.sortOrder?.serializedValue,
                    searchFilter = filterState?.filterSettings?.buildFilterQuery(),
                    openedReason = newOpenedReason.serializedValue,
                    adId = newPage.adId,
                    advertiserName = newPage.advertiserName,
                    adType = "stories",
                    adResponseIdentifier = newPage.standardAdMetaData?.googleAdResponseId,
                    adPlacement = newStory.adPlacement.value,
                    adStrategy = settingsRepository.getSettings().adConfig.storyAds?.toAnalyticsType()?.value,
                    adIndex = newPage.adIndex,
                    categories = newStory.categoryNames,
                    currentCategory = StoryCategoryResolver.resolve(newStory, categories),
                    context = extraParams?.toContext()
                )
            )
            // Tracking pixels are fired only for the opened-ad event, after the activity is
            // tracked.
            adAnalytics.trackPixels(
                EventType.OPENED_AD,
                newPage.trackingPixels
            )
        }
    }

    /**
     * MUTED_AD or UNMUTED_AD by [isMuted] (already the state after the toggle), with the same ad
     * fields as the skipped ad; no tracking pixels are fired.
     */
    private fun trackAdMuteToggled(story: Story, page: Page) {
        val categories = dataSource.categories.toList()
        val filterState = getFilterState()
        adAnalytics.track(
            StorytellerUserActivity(
                type = if (isMuted) EventType.MUTED_AD else EventType.UNMUTED_AD,
                storyId = lastStoryId,
                isMuted = isMuted,
                pageId = lastPageId,
                pageType = page.type.value,
                pageActionType = ActionTypeDto.from(page.action?.type?.value).name,
                pageHasAction = page.hasAction,
                pageActionText = page.action?.text,
                searchTerm = filterState?.searchQuery,
                searchSort = filterState?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = filterState?.filterSettings?.buildFilterQuery(),
                adId = page.adId,
                advertiserName = page.advertiserName,
                adType = "stories",
                adResponseIdentifier = page.standardAdMetaData?.googleAdResponseId,
                adPlacement = story.adPlacement.value,
                adStrategy = settingsRepository.getSettings().adConfig.storyAds?.toAnalyticsType()?.value,
                adIndex = page.adIndex,
                categories = story.categoryNames,
                currentCategory = StoryCategoryResolver.resolve(story, categories),
                context = extraParams?.toContext()
            )
        )
    }

    /**
     * Emits only the activity event; no tracking pixels are fired for a skipped ad.
     */
    private fun trackSkippedAd(story: Story, page: Page) {
        if (Storyteller.isAdTrackingEnabled.get()) {
            val categories = dataSource.categories.toList()
            val filterState = getFilterState()
            val pageActionType = ActionTypeDto.from(page.action?.type?.value)
            adAnalytics.track(
                StorytellerUserActivity(
                    type = EventType.SKIPPED_AD,
                    storyId = lastStoryId,
                    isMuted = isMuted,
                    pageId = lastPageId,
                    pageType = page.type.value,
                    pageActionType = pageActionType.name,
                    pageHasAction = page.hasAction,
                    pageActionText = page.action?.text,
                    searchTerm = filterState?.searchQuery,
                    searchSort = filterState?.filterSettings?.sortOrder?.serializedValue,
                    searchFilter = filterState?.filterSettings?.buildFilterQuery(),
                    adId = page.adId,
                    advertiserName = page.advertiserName,
                    adType = "stories",
                    adResponseIdentifier = page.standardAdMetaData?.googleAdResponseId,
                    adPlacement = story.adPlacement.value,
                    adStrategy = settingsRepository.getSettings().adConfig.storyAds?.toAnalyticsType()?.value,
                    adIndex = page.adIndex,
                    categories = story.categoryNames,
                    currentCategory = StoryCategoryResolver.resolve(story, categories),
                    context = extraParams?.toContext()
                )
            )
        }
    }

    /**
     * Called with the page being left, not the one being opened. For an ad it does not report this
     * page. It starts view tracking for whatever page the navigator now shows.
     */
    private fun trackPageCompleted(new: StoryPagePair) {
        val story = new.story
        val page = new.page
        if (!page.isAd()) {
            val storyIndex = storiesState.getStoryIndex(story)
            val pageNumber = storiesState.getPageNumber(page)
            val categories = dataSource.categories.toList()
            val filterState = getFilterState()
            analytics.track(
                StorytellerUserActivity(
                    type = EventType.COMPLETED_PAGE,
                    storyId = story.id,
                    storyIndex = storyIndex,
                    storyTitle = story.titles.internal,
                    storyDisplayTitle = story.titles.longDisplay,
                    storyPageCount = story.pageCount,
                    isMuted = isMuted,
                    captionsEnabled = subtitleGlobalEnabledUseCase.preferenceStorage.isSubtitleEnabled(),
                    pageId = page.id,
                    pageType = page.type.value,
                    pageIndex = pageNumber,
                    pageTitle = page.title,
                    pageActionType = page.action?.type?.value,
                    pageHasAction = page.hasAction,
                    pageActionText = page.action?.text,
                    contentLength = page.duration.toLong(),
                    pageActionUrl = page.action?.url,
                    searchTerm = filterState?.searchQuery,
                    searchSort = filterState?.filterSettings?.sortOrder?.serializedValue,
                    searchFilter = filterState?.filterSettings?.buildFilterQuery(),
                    storyPlaybackMode = playbackMode.mode,
                    categories = story.categoryNames,
                    currentCategory = StoryCategoryResolver.resolve(story, categories),
                    metadata = page.metadata ?: story.metadata,
                    eyebrow = story.eyebrow,
                    context = extraParams?.toContext()
                )
            )
        } else launchAdTracking()
    }

    /**
     * Public; reports the dismissal of the page in newPagePair and stops the story change job.
     */
    fun trackDismissal(newPagePair: StoryPagePair, closedReason: String) {
        val story = newPagePair.story
        val page = newPagePair.page
        // Stop the view timer and take the accumulated dwell time
        val elapsed = if (durationViewedManager.isRunning) {
            System.currentTimeMillis() - durationViewedManager.startTime
        } else 0L
        val duration = (durationViewedManager.accumulatedTime + elapsed).toFloat()
        // The timer is reset before any event is sent, even when the event below is suppressed. A
        // second dismissal without restarting the timer reports 0.
        durationViewedManager.startTime = 0L
        durationViewedManager.accumulatedTime = 0L
        durationViewedManager.isRunning = false
        if (!page.isAd()) {
            val storyIndex = storiesState.getStoryIndex(story)
            val pageNumber = storiesState.getPageNumber(page)
            val storyChangeCount = changeCount
            val categories = dataSource.categories.toList()
            val filterState = getFilterState()
            // Content dismissals are not reported while the pager shows a search scope; ad
            // dismissals check the same below.
            if (analyticsScope !is SearchScope) {
                analytics.track(
                    StorytellerUserActivity(
                        type = EventType.DISMISSED_STORY,
                        storyId = story.id,
                        storyIndex = storyIndex,
                        storyTitle = story.titles.internal,
                        storyDisplayTitle = story.titles.longDisplay,
                        storyPageCount = story.pageCount,
                        isMuted = isMuted,
                        captionsEnabled = subtitleGlobalEnabledUseCase.preferenceStorage.isSubtitleEnabled(),
                        pageId = page.id,
                        pageType = page.type.value,
                        pageIndex = pageNumber,
                        pageTitle = page.title,
                        pageActionType = page.action?.type?.value,
                        pageHasAction = page.hasAction,
                        pageActionText = page.action?.text,
                        pageActionUrl = page.action?.url,
                        searchTerm = filterState?.searchQuery,
                        searchSort = filterState?.filterSettings?.sortOrder?.serializedValue,
                        searchFilter = filterState?.filterSettings?.buildFilterQuery(),
                        storyPlaybackMode = playbackMode.mode,
                        dismissedReason = closedReason,
                        durationViewed = duration,
                        categories = story.categoryNames,
                        currentCategory = StoryCategoryResolver.resolve(story, categories),
                        metadata = page.metadata ?: story.metadata,
                        eyebrow = story.eyebrow,
                        context = extraParams?.toContext()
                    )
                )
            }
        } else if (!adSuppressed && Storyteller.isAdTrackingEnabled.get()) {
            // adSuppressed is checked only here. Skipped and opened ad events ignore it.
            val storyChangeCount = changeCount
            val categories = dataSource.categories.toList()
            val filterState = getFilterState()
            val pageActionType = ActionTypeDto.from(page.action?.type?.value)
            if (analyticsScope !is SearchScope) {
                adAnalytics.track(
                    StorytellerUserActivity(
                        type = EventType.DISMISSED_AD,
                        storyId = lastStoryId,
                        isMuted = isMuted,
                        pageId = lastPageId,
                        pageType = page.type.value,
                        pageActionType = pageActionType.name,
                        pageHasAction = page.hasAction,
                        pageActionText = page.action?.text,
                        searchTerm = filterState?.searchQuery,
                        searchSort = filterState?.filterSettings?.sortOrder?.serializedValue,
                        searchFilter = filterState?.filterSettings?.buildFilterQuery(),
                        dismissedReason = closedReason,
                        durationViewed = duration,
                        adId = page.adId,
                        advertiserName = page.advertiserName,
                        adType = "stories",
                        adResponseIdentifier = page.standardAdMetaData?.googleAdResponseId,
                        adPlacement = story.adPlacement.value,
                        adStrategy = settingsRepository.getSettings().adConfig.storyAds?.toAnalyticsType()?.value,
                        adIndex = page.adIndex,
                        categories = story.categoryNames,
                        currentCategory = StoryCategoryResolver.resolve(story, categories),
                        context = extraParams?.toContext()
                    )
                )
            }
        }
        // storyChangeJob is lateinit, so it must be assigned before any dismissal or this line
        // throws UninitializedPropertyAccessException.
        if (storyChangeJob.isActive) storyChangeJob.cancel(null)
    }

    /**
     * Falls back to Story.EMPTY when the navigator has no current story.
     */
    internal fun getCurrentStory(): Story {
        return storiesState.activeStoryFlow.value ?: Story.EMPTY
    }

    /**
     * The event type is read from isMuted, so isMuted must already hold the state after the
     * toggle. EMPTY story or page values are ignored.
     */
    fun trackMuteToggle(page: Page, story: Story) {
        if (story == Story.EMPTY || page == Page.EMPTY) return
        if (page.isAd()) {
            if (Storyteller.isAdTrackingEnabled.get()) {
                // Ad mutes are handled asynchronously in trackingScope. When trackingScope is
                // null, nothing is recorded.
                trackingScope?.launch { trackAdMuteToggled(story, page) }
            }
        } else {
            val storyIndex = storiesState.getStoryIndex(story)
            val pageNumber = storiesState.getPageNumber(page)
            val categories = dataSource.categories.toList()
            val filterState = getFilterState()
            analytics.track(
                StorytellerUserActivity(
                    type = if (isMuted) EventType.MUTED_STORY else EventType.UNMUTED_STORY,
                    storyId = story.id,
                    storyIndex = storyIndex,
                    storyTitle = story.titles.longDisplay,
                    storyDisplayTitle = story.titles.longDisplay,
                    storyPageCount = story.pages.size,
                    isMuted = isMuted,
                    captionsEnabled = subtitleGlobalEnabledUseCase.preferenceStorage.isSubtitleEnabled(),
                    pageId = page.id,
                    pageType = page.type.value,
                    pageIndex = pageNumber,
                    pageTitle = page.title,
                    pageActionType = page.action?.type?.value,
                    pageHasAction = page.hasAction,
                    pageActionText = page.action?.text,
                    contentLength = page.duration.toLong(),
                    pageActionUrl = page.action?.url,
                    searchTerm = filterState?.searchQuery,
                    searchSort = filterState?.filterSettings?.sortOrder?.serializedValue,
                    searchFilter = filterState?.filterSettings?.buildFilterQuery(),
                    storyPlaybackMode = playbackMode.mode,
                    categories = story.categoryNames,
                    currentCategory = StoryCategoryResolver.resolve(story, categories),
                    eyebrow = story.eyebrow,
                    context = extraParams?.toContext()
                )
            )
        }
    }

    /**
     * Public entry for skips. An ad page gets SKIPPED_AD plus view tracking of the current page.
     */
    fun trackPageSkipped(newPagePair: StoryPagePair) {
        val story = newPagePair.story
        val page = newPagePair.page
        if (!page.isAd()) {
            val storyIndex = storiesState.getStoryIndex(story)
            val pageNumber = storiesState.getPageNumber(page)
            val categories = dataSource.categories.toList()
            val filterState = getFilterState()
            analytics.track(
                StorytellerUserActivity(
                    type = EventType.SKIPPED_PAGE,
                    storyId = story.id,
                    storyIndex = storyIndex,
                    storyTitle = story.titles.internal,
                    storyDisplayTitle = story.titles.longDisplay,
                    storyPageCount = story.pageCount,
                    isMuted = isMuted,
                    captionsEnabled = subtitleGlobalEnabledUseCase.preferenceStorage.isSubtitleEnabled(),
                    pageId = page.id,
                    pageType = page.type.value,
                    pageIndex = pageNumber,
                    pageTitle = page.title,
                    pageActionType = page.action?.type?.value,
                    pageHasAction = page.hasAction,
                    pageActionText = page.action?.text,
                    pageActionUrl = page.action?.url,
                    searchTerm = filterState?.searchQuery,
                    searchSort = filterState?.filterSettings?.sortOrder?.serializedValue,
                    searchFilter = filterState?.filterSettings?.buildFilterQuery(),
                    storyPlaybackMode = playbackMode.mode,
                    categories = story.categoryNames,
                    currentCategory = StoryCategoryResolver.resolve(story, categories),
                    metadata = page.metadata ?: story.metadata,
                    eyebrow = story.eyebrow,
                    context = extraParams?.toContext()
                )
            )
        } else {
            // The skip is recorded before view tracking is launched for the current page.
            trackSkippedAd(story, page)
            launchAdTracking()
        }
    }

    /**
     * Returns the search input only when analyticsScope is a SearchScope. A non-search scope gives
     * null silently. An unset scope gives null and logs an error on every call.
     */
    fun getFilterState(): SearchInput? {
        val scope = analyticsScope
        if (scope != null) {
            if (scope is SearchScope) {
                return scope.searchInput
            }
        } else {
            logging.error("Scope not initialized for analytics", "Storyteller")
        }
        return null
    }

    /**
     * Both story and page must be non-ads. An ad page in a content story, or a content page in an
     * ad story, goes to the skipped-ad path instead.
     */
    private fun trackPreviousPage(new: StoryPagePair) {
        val story = new.story
        val page = new.page
        if (!story.isAd && !page.isAd()) {
            // indexOf + 1 makes the first story 1; a story not in the list gives 0.
            val storyIndex = storiesState.pagerStoriesFlow.value.indexOf(story) + 1
            val pageNumber = storiesState.getPageNumber(page)
            val categories = dataSource.categories.toList()
            val filterState = getFilterState()
            analytics.track(
                StorytellerUserActivity(
                    type = EventType.PREVIOUS_PAGE,
                    storyId = story.id,
                    storyIndex = storyIndex,
                    storyTitle = story.titles.internal,
                    storyDisplayTitle = story.titles.longDisplay,
                    storyPageCount = story.pageCount,
                    isMuted = isMuted,
                    captionsEnabled = subtitleGlobalEnabledUseCase.preferenceStorage.isSubtitleEnabled(),
                    pageId = page.id,
                    pageType = page.type.value,
                    pageIndex = pageNumber,
                    pageTitle = page.title,
                    pageActionType = page.action?.type?.value,
                    pageHasAction = page.hasAction,
                    pageActionText = page.action?.text,
                    pageActionUrl = page.action?.url,
                    searchTerm = filterState?.searchQuery,
                    searchSort = filterState?.filterSettings?.sortOrder?.serializedValue,
                    searchFilter = filterState?.filterSettings?.buildFilterQuery(),
                    storyPlaybackMode = playbackMode.mode,
                    categories = story.categoryNames,
                    currentCategory = StoryCategoryResolver.resolve(story, categories),
                    metadata = page.metadata ?: story.metadata,
                    eyebrow = story.eyebrow,
                    context = extraParams?.toContext()
                )
            )
        } else {
            // Reports SKIPPED_AD for the page left, then starts view tracking for the page now
            // shown.
            trackSkippedAd(story, page)
            launchAdTracking()
        }
    }

    /**
     * Works from the navigator's current story and page, not from any pair passed to the callers.
     * It does nothing if either is EMPTY, if the current page is not an ad, if ad tracking is off,
     * or if trackingScope is null.
     */
    fun launchAdTracking() {
        val currentStory = getCurrentStory()
        val currentPage = getCurrentPage()
        if (currentStory == Story.EMPTY || currentPage == Page.EMPTY) return
        if (currentPage.isAd() && Storyteller.isAdTrackingEnabled.get()) {
            // The ad page's view is tracked as the opened ad, once its view is shown.
            trackingScope?.launch { trackPageOpened(StoryPagePair(currentStory, currentPage, openedReason)) }
        }
    }

    /**
     * Uses the same non-ad rule and 1-based index as trackPreviousPage.
     */
    private fun trackPreviousStory(newPagePair: StoryPagePair) {
        val story = newPagePair.story
        val page = newPagePair.page
        if (!story.isAd && !page.isAd()) {
            val storyIndex = storiesState.pagerStoriesFlow.value.indexOf(story) + 1
            val pageNumber = storiesState.getPageNumber(page)
            val categories = dataSource.categories.toList()
            val filterState = getFilterState()
            analytics.track(
                StorytellerUserActivity(
                    type = EventType.PREVIOUS_STORY,
                    storyId = story.id,
                    storyIndex = storyIndex,
                    storyTitle = story.titles.internal,
                    storyDisplayTitle = story.titles.longDisplay,
                    storyPageCount = story.pageCount,
                    isMuted = isMuted,
                    captionsEnabled = subtitleGlobalEnabledUseCase.preferenceStorage.isSubtitleEnabled(),
                    pageId = page.id,
                    pageType = page.type.value,
                    pageIndex = pageNumber,
                    pageTitle = page.title,
                    pageActionType = page.action?.type?.value,
                    pageHasAction = page.hasAction,
                    pageActionText = page.action?.text,
                    pageActionUrl = page.action?.url,
                    searchTerm = filterState?.searchQuery,
                    searchSort = filterState?.filterSettings?.sortOrder?.serializedValue,
                    searchFilter = filterState?.filterSettings?.buildFilterQuery(),
                    storyPlaybackMode = playbackMode.mode,
                    categories = story.categoryNames,
                    currentCategory = StoryCategoryResolver.resolve(story, categories),
                    metadata = page.metadata ?: story.metadata,
                    eyebrow = story.eyebrow,
                    context = extraParams?.toContext()
                )
            )
        } else {
            trackSkippedAd(story, page)
            launchAdTracking()
        }
    }

    /**
     * Unlike the previous-story path, only the page is checked for being an ad.
     */
    private fun trackSkippedStory(newPagePair: StoryPagePair) {
        val story = newPagePair.story
        val page = newPagePair.page
        if (!page.isAd()) {
            val storyIndex = storiesState.getStoryIndex(story)
            val pageNumber = storiesState.getPageNumber(page)
            val categories = dataSource.categories.toList()
            val filterState = getFilterState()
            analytics.track(
                StorytellerUserActivity(
                    type = EventType.SKIPPED_STORY,
                    storyId = story.id,
                    storyIndex = storyIndex,
                    storyTitle = story.titles.internal,
                    storyDisplayTitle = story.titles.longDisplay,
                    storyPageCount = story.pageCount,
                    isMuted = isMuted,
                    captionsEnabled = subtitleGlobalEnabledUseCase.preferenceStorage.isSubtitleEnabled(),
                    pageId = page.id,
                    pageType = page.type.value,
                    pageIndex = pageNumber,
                    pageTitle = page.title,
                    pageActionType = page.action?.type?.value,
                    pageHasAction = page.hasAction,
                    pageActionText = page.action?.text,
                    pageActionUrl = page.action?.url,
                    searchTerm = filterState?.searchQuery,
                    searchSort = filterState?.filterSettings?.sortOrder?.serializedValue,
                    searchFilter = filterState?.filterSettings?.buildFilterQuery(),
                    storyPlaybackMode = playbackMode.mode,
                    categories = story.categoryNames,
                    currentCategory = StoryCategoryResolver.resolve(story, categories),
                    metadata = page.metadata ?: story.metadata,
                    eyebrow = story.eyebrow,
                    context = extraParams?.toContext()
                )
            )
        } else {
            // Reports the skipped ad, then starts view tracking for the page now shown.
            trackSkippedAd(story, page)
            launchAdTracking()
        }
    }
}
