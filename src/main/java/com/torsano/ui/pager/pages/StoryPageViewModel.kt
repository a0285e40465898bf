/*
 * Drives one page of a story pager. It looks up the page's story and page in the stories data
 * model and derives boolean state flows that say whether the page is resumed, is the shown page,
 * belongs to the active story and sits in a still pager. It ties those flows to the host
 * lifecycle: resume and pause flip a private playing flag, and on resume a job copies a combined
 * readiness flow into isLoading until the next pause, the next resume or a change of active story.
 * The progress field is shared state: trackAdProgress compares each new value with it to fire ad
 * quartile events once per crossing, and it drops back to zero whenever the page stops being
 * visible. Subclasses supply observeState and can use pageTimer for pages that run for a fixed
 * time.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsano.Storyteller
import com.torsano.data.StoriesDataModel
import com.torsano.data.StoriesDataSource
import com.torsano.data.StoryNavigator
import com.torsano.data.StoryPageState
import com.torsano.data.settings.SettingsRepository2
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.entities.stories.StoryCategoryResolver
import com.torsano.domain.usecases.analytics.AdAnalytics
import com.torsano.domain.usecases.analytics.AnalyticsEventSink
import com.torsano.remote.dtos.ActionTypeDto
import com.torsano.ui.customviews.PlayerBase
import com.torsano.ui.customviews.StorytellerPlayer
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.pager.PageProgressUpdate
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.progress.sources.TickerProgressSource
import com.torsano.ui.search.buildFilterQuery
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal abstract class StoryPageViewModel(
    val dataSource: StoriesDataSource,
    val storyViewModel: StoryViewModel,
    val storyId: String,
    val pageId: String,
    val scope: ScopeContainer,
    val extras: HashMap<String, String>?,
    val storytellerPlayer: PlayerBase,
    private val settingsRepository: SettingsRepository2
) : ViewModel(), LifecycleObserver {

    ///// VARIABLES /////

    /**
     * Track if the associated story pager is loading something.
     */
    val isLoading = MutableStateFlow<Boolean>(false)

    /**
     * Lazily provides the player of this page.
     */
    val playerLazy: Lazy<Any> = lazy {
        // Hands back the player passed to the constructor, typed as Any; nothing is created on
        // first access.
        storytellerPlayer
    }

    /**
     * The [AnalyticsEventSink] for this page
     */
    val analyticsLazy: Lazy<AnalyticsEventSink> = lazy {
        // Read from the scope on first access. trackAdProgress casts this value to AdAnalytics, so
        // for ad pages the tracker held by the scope must implement it.
        scope.analyticsTracker
    }

    /**
     * Data model for stories
     */
    val storyRepository: StoriesDataModel = dataSource.storiesDataModel

    /**
     * In the lines below, storyIndex is -1 when storyId is not in pagerStoriesFlow, and story
     * falls back to the story of StoryPageState.EMPTY when storiesData has no entry for storyId.
     */
    val userRepository: StoryNavigator = dataSource.storiesNavigator

    /**
     * The story for this page.
     */
    val story: Story = (storyRepository.storiesData[storyId] ?: StoryPageState.EMPTY).story

    /**
     * The index of the story in the pager list.
     */
    val storyIndex: Int = storyRepository.pagerStoriesFlow.value.indexOfFirst { it.id == storyId }

    init {
        // Walks the pages up to this page; the result is not kept
        story.pages.any { it.id == pageId }
    }

    /**
     * True while the story's currently shown page has this page's id; it feeds both playbackState
     * and visibleState.
     */
    private val storyStoryIdFlow = storyViewModel.pageState.page.map { it.id == pageId }

    /**
     * The page shown by this view model.
     */
    val page: Page = story.getPage(pageId) ?: Page.EMPTY

    /**
     * Flow for if the page is resumed or not.
     */
    private val isPlaying = MutableStateFlow(false)

    /**
     * Flow for the active state of the story.
     */
    abstract fun observeState(): StateFlow<Boolean>

    /**
     * True while the data model's active story has this storyId; a null active story maps to
     * false.
     */
    val updateState: StateFlow<Boolean>

    /** The page plays: resumed and the shown page of its story. */
    val playbackState: StateFlow<Boolean>

    /** The pager is not moving between stories. */
    val isStoryActive: StateFlow<Boolean>

    /**
     * True only while playbackState, updateState and isStoryActive are all true; combinedState
     * also requires it.
     */
    val adState: StateFlow<Boolean>

    /**
     * Combined state flow.
     */
    private val combinedState: Flow<Boolean>

    /**
     * True only while this story is active and this page is the shown one.
     */
    val visibleState: StateFlow<Boolean>

    /**
     * Kotlin runs initializers in declaration order, and adState reads playbackState, updateState
     * and isStoryActive, so those three must be assigned earlier in this block.
     */
    init {
        // With SharingStarted.Eagerly and an initial value of false, collection starts at
        // construction, the flow reads false until its sources emit, and it lives until
        // viewModelScope is cancelled when the view model is cleared.
        playbackState = combine(isPlaying, storyStoryIdFlow) { playing, shown ->
            playing && shown
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

        updateState = storyRepository.activeStoryState.map { it?.id == storyId }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

        // Shared eagerly; the resulting state is not kept
        storyRepository.activeStoryState.map { it?.id != storyId }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

        // True while the pager stands still (its isPlayingFlow is the between-stories transition).
        isStoryActive = storyViewModel.pagerViewModel.isPlayingFlow.map { !it }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

        adState =
            combine(playbackState, updateState, isStoryActive) { a, b, c ->
                a && b && c
            }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

        // True when the active flag is set and both the selected story id and the selected page id
        // are non-null; combinedState needs this to be false.
        val storySelection = combine(
            storyViewModel.activeStoryStateFlow,
            storyViewModel.storyIdFlow,
            storyViewModel.pageIdFlow
        ) { active, selectedStoryId, selectedPageId ->
            active && selectedStoryId != null && selectedPageId != null
        }

        // The expression equals !i1 && !i2 && i3 && i4. For example: the shown page id equals
        // pageId (i1 false), storySelection is false, the pager is still (i3 true) and adState is
        // true, so the result is true; flipping any one input gives false. This flow is not turned
        // into a StateFlow, so it computes nothing until onResume's job collects it.
        combinedState = combine(
            storyViewModel.pageState.page.map { it.id != pageId },
            storySelection,
            isStoryActive,
            adState
        ) { i1: Boolean, i2: Boolean, i3: Boolean, i4: Boolean ->
            !((i1 || i2) || !i3) && i4
        }

        // The initial value is true, so the progress reset in the later init block does not fire
        // before the sources have emitted.
        visibleState = combine(updateState, storyStoryIdFlow) { a, b ->
            (a && b)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    }

    /**
     * The first reference to combinedState is put off until onResume; each collect of this cold
     * flow starts a fresh combine.
     */
    private val lazyState = lazy {
        combinedState
    }

    /**
     * Job which plays page while in foreground.
     */
    private var job: Job = Job()

    /**
     * The current progress for the page.
     */
    var progress: Float = 0F

    ///// INIT /////
    init {
        // This block must stay below the job and progress declarations, because Kotlin initializes
        // them in order. Resetting progress on hide lets the ad quartile crossings fire again the
        // next time the page is shown.
        visibleState.onEach { visible ->
            if (!visible) progress = 0F
        }.launchIn(viewModelScope)

        updateState.onEach {
            // Once the story is no longer active, isLoading stops following combinedState and
            // keeps its last value.
            if (!it) job.cancel()
        }.launchIn(viewModelScope)
    }

    /**
     * A timer of page.duration seconds for a page that shows for its duration (image and video
     * pages); each tick reports the page's progress to the story, and it stops at the end.
     */
    protected fun pageTimer(): TickerProgressSource = TickerProgressSource(viewModelScope).apply {
        // For example, a duration of 5 gives 5000 ms.
        durationMillis = page.duration * 1000L
        positionMillis = 0
        // Each tick reports progress as a fraction, together with the duration in seconds. The >=
        // test, rather than equality, also catches a final tick that overshoots 1.
        listener = {
            storyViewModel.progressUpdates.tryEmit(PageProgressUpdate(currentProgress(), page.duration.toFloat()))
            if (currentProgress() >= 1f) reset()
        }
    }

    ///// LIFECYCLE /////

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPaused() {
        // The job is cancelled before isPlaying drops, so combinedState stops feeding isLoading at
        // once.
        job.cancel()
        isPlaying.value = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // The order matters: the page is marked playing, any earlier collector is cancelled so
        // that only one writes isLoading, and isLoading is reset to false so that a stale true
        // does not last until combinedState emits. Repeated resumes without a pause leave a single
        // job.
        isPlaying.value = true
        job.cancel()
        isLoading.value = false
        job = viewModelScope.launch {
            lazyState.value.collect { isLoading.value = it }
        }
    }

    ///// INFORMATION /////

    fun isMuted(): Boolean {
        // This cast requires the player to be a StorytellerPlayer; any other PlayerBase makes it
        // throw ClassCastException.
        val player = (storytellerPlayer as StorytellerPlayer).exoPlayer
        // A null exoPlayer gives false, and only a volume of exactly 0 counts as muted.
        return player?.volume == 0.0f
    }

    /**
     * Reports the ad quartile events crossed when the page progress moves to [x].
     */
    fun trackAdProgress(x: Float) {
        // Fires one event for each threshold (0.25, 0.5, 0.75, 1) that lies between the stored
        // progress and x, in ascending order, then stores x. For example, with old progress 0.2
        // and x 0.8, it fires first quarter, mid and third in that order. Calling again with 0.8
        // fires nothing, and a move backwards never fires.
        val p = page
        // This early return also skips the final assignment, so progress keeps its old value for
        // non-ad pages and while ad tracking is off.
        if (!p.isAd() || !Storyteller.isAdTrackingEnabled.get()) return
        // Derived from the player's duration in seconds and sent as contentLength in every event.
        val watchedDuration: Long? = p.resolveDuration(storytellerPlayer.getDurationSeconds())
        // Taken once before any event, so all four checks compare against the same earlier value.
        val oldProgress = progress
        // Events carry the last non-ad story and page ids from the story's analytics tracker, not
        // this view model's storyId and pageId.
        val lastClipViewedActivity = storyViewModel.analyticsTracker
        val lastViewedPageId = lastClipViewedActivity.lastPageId
        val lastViewedStoryId = lastClipViewedActivity.lastStoryId
        val settings = settingsRepository
        val analyticsHolder = analyticsLazy
        val ds = dataSource

        val currentStory: Story = story
        // Each quartile block builds the same activity fields and differs only in eventType; the
        // tracking pixels are sent after the activity is tracked.
        if (oldProgress < 0.25f && x >= 0.25f) {
            val value = analyticsHolder.value
            val advertiserName = p.advertiserName
            val adId = p.adId
            val type = p.type
            val hasAction = p.hasAction
            val actionUrl = p.action?.url
            val actionText = p.action?.text
            val trackingPixels = p.trackingPixels
            // The categories are copied into a list and passed with currentStory to
            // StoryCategoryResolver to fill currentCategory.
            val categories = ds.categories.toList()
            val adPlacement = currentStory.adPlacement
            val adConfiguration =
                settings.getSettings().adConfig.storyAds?.toAnalyticsType()
            // The search term, sort and filter all come from this filter state; a null state
            // leaves all three null.
            val searchInput = lastClipViewedActivity.getFilterState()
            val metaDataDetails = p.standardAdMetaData?.googleAdResponseId
            val pageActionType = ActionTypeDto.from(p.action?.type?.value)
            val muted = isMuted()
            val adIndex = p.adIndex
            // The cast throws ClassCastException if the scope's tracker is not an AdAnalytics.
            val analytics = value as AdAnalytics
            val eventType = StorytellerUserActivity.EventType.AD_PAGE_FIRST_QUARTER
            analytics.track(
                StorytellerUserActivity(
                    type = eventType,
                    storyId = lastViewedStoryId,
                    isMuted = muted,
                    pageId = lastViewedPageId,
                    pageType = type.value,
                    pageActionType = pageActionType.name,
                    pageHasAction = hasAction,
                    pageActionUrl = actionUrl,
                    pageActionText = actionText,
                    contentLength = watchedDuration,
                    searchTerm = searchInput?.searchQuery,
                    searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                    searchFilter = searchInput?.filterSettings?.buildFilterQuery(),
                    isLive = false,
                    adId = adId,
                    advertiserName = advertiserName,
                    adType = "stories",
                    adResponseIdentifier = metaDataDetails,
                    adPlacement = adPlacement.value,
                    adStrategy = adConfiguration?.value,
                    adIndex = adIndex,
                    categories = currentStory.categoryNames,
                    currentCategory = StoryCategoryResolver.resolve(currentStory, categories),
                    context = extras,
                )
            )
            // The pixels are sent under the same event type as the activity just tracked.
            analytics.trackPixels(eventType, trackingPixels)
        }
        // The mid event fires when progress crosses 0.5, by the same rule as the first quarter.
        if (oldProgress < 0.5f && x >= 0.5f) {
            val value = analyticsHolder.value
            val advertiserName = p.advertiserName
            val adId = p.adId
            val type = p.type
            val hasAction = p.hasAction
            val actionUrl = p.action?.url
            val actionText = p.action?.text
            val trackingPixels = p.trackingPixels
            val categories = ds.categories.toList()
            val adPlacement = currentStory.adPlacement
            val adConfiguration =
                settings.getSettings().adConfig.storyAds?.toAnalyticsType()
            val searchInput = lastClipViewedActivity.getFilterState()
            val metaDataDetails = p.standardAdMetaData?.googleAdResponseId
            val pageActionType = ActionTypeDto.from(p.action?.type?.value)
            val muted = isMuted()
            val adIndex = p.adIndex
            val analytics = value as AdAnalytics
            val eventType = StorytellerUserActivity.EventType.AD_PAGE_MID
            analytics.track(
                StorytellerUserActivity(
                    type = eventType,
                    storyId = lastViewedStoryId,
                    isMuted = muted,
                    pageId = lastViewedPageId,
                    pageType = type.value,
                    pageActionType = pageActionType.name,
                    pageHasAction = hasAction,
                    pageActionUrl = actionUrl,
                    pageActionText = actionText,
                    contentLength = watchedDuration,
                    searchTerm = searchInput?.searchQuery,
                    searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                    searchFilter = searchInput?.filterSettings?.buildFilterQuery(),
                    isLive = false,
                    adId = adId,
                    advertiserName = advertiserName,
                    adType = "stories",
                    adResponseIdentifier = metaDataDetails,
                    adPlacement = adPlacement.value,
                    adStrategy = adConfiguration?.value,
                    adIndex = adIndex,
                    categories = currentStory.categoryNames,
                    currentCategory = StoryCategoryResolver.resolve(currentStory, categories),
                    context = extras,
                )
            )
            analytics.trackPixels(eventType, trackingPixels)
        }
        // The third event fires when progress crosses 0.75.
        if (oldProgress < 0.75f && x >= 0.75f) {
            val value = analyticsHolder.value
            val advertiserName = p.advertiserName
            val adId = p.adId
            val type = p.type
            val hasAction = p.hasAction
            val actionUrl = p.action?.url
            val actionText = p.action?.text
            val trackingPixels = p.trackingPixels
            val categories = ds.categories.toList()
            val adPlacement = currentStory.adPlacement
            val adConfiguration =
                settings.getSettings().adConfig.storyAds?.toAnalyticsType()
            val searchInput = lastClipViewedActivity.getFilterState()
            val metaDataDetails = p.standardAdMetaData?.googleAdResponseId
            val pageActionType = ActionTypeDto.from(p.action?.type?.value)
            val muted = isMuted()
            val adIndex = p.adIndex
            val analytics = value as AdAnalytics
            val eventType = StorytellerUserActivity.EventType.AD_PAGE_THIRD
            analytics.track(
                StorytellerUserActivity(
                    type = eventType,
                    storyId = lastViewedStoryId,
                    isMuted = muted,
                    pageId = lastViewedPageId,
                    pageType = type.value,
                    pageActionType = pageActionType.name,
                    pageHasAction = hasAction,
                    pageActionUrl = actionUrl,
                    pageActionText = actionText,
                    contentLength = watchedDuration,
                    searchTerm = searchInput?.searchQuery,
                    searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                    searchFilter = searchInput?.filterSettings?.buildFilterQuery(),
                    isLive = false,
                    adId = adId,
                    advertiserName = advertiserName,
                    adType = "stories",
                    adResponseIdentifier = metaDataDetails,
                    adPlacement = adPlacement.value,
                    adStrategy = adConfiguration?.value,
                    adIndex = adIndex,
                    categories = currentStory.categoryNames,
                    currentCategory = StoryCategoryResolver.resolve(currentStory, categories),
                    context = extras,
                )
            )
            analytics.trackPixels(eventType, trackingPixels)
        }
        // Values above 1 still fire the complete event once, since only the crossing from below 1
        // is checked.
        if (oldProgress < 1f && x >= 1f) {
            val value = analyticsHolder.value
            val advertiserName = p.advertiserName
            val adId = p.adId
            val type = p.type
            val hasAction = p.hasAction
            val actionUrl = p.action?.url
            val actionText = p.action?.text
            val trackingPixels = p.trackingPixels
            val categories = ds.categories.toList()
            val adPlacement = currentStory.adPlacement
            val adConfiguration =
                settings.getSettings().adConfig.storyAds?.toAnalyticsType()
            val searchInput = lastClipViewedActivity.getFilterState()
            val metaDataDetails = p.standardAdMetaData?.googleAdResponseId
            val pageActionType = ActionTypeDto.from(p.action?.type?.value)
            val muted = isMuted()
            val adIndex = p.adIndex
            val analytics = value as AdAnalytics
            val eventType = StorytellerUserActivity.EventType.AD_PAGE_COMPLETE
            analytics.track(
                StorytellerUserActivity(
                    type = eventType,
                    storyId = lastViewedStoryId,
                    isMuted = muted,
                    pageId = lastViewedPageId,
                    pageType = type.value,
                    pageActionType = pageActionType.name,
                    pageHasAction = hasAction,
                    pageActionUrl = actionUrl,
                    pageActionText = actionText,
                    contentLength = watchedDuration,
                    searchTerm = searchInput?.searchQuery,
                    searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                    searchFilter = searchInput?.filterSettings?.buildFilterQuery(),
                    isLive = false,
                    adId = adId,
                    advertiserName = advertiserName,
                    adType = "stories",
                    adResponseIdentifier = metaDataDetails,
                    adPlacement = adPlacement.value,
                    adStrategy = adConfiguration?.value,
                    adIndex = adIndex,
                    categories = currentStory.categoryNames,
                    currentCategory = StoryCategoryResolver.resolve(currentStory, categories),
                    context = extras,
                )
            )
            // The pixels for the complete event are sent last, after every other event for this
            // call.
            analytics.trackPixels(eventType, trackingPixels)
        }
        // Stored only on the tracking path, so the next call measures its crossings from here.
        progress = x
    }

}
