/*
 * Holds the story pager's state. It turns the scope's stories data model into flows for the
 * activity: stories, position, active page, loading and pause. It also routes finish requests
 * through finishEvents. Collaborators come from lazy providers that take this view model, so each
 * lookup runs on first use. Construction starts collecting the active story stream, reload events
 * and screen events in viewModelScope. onCleared resets the interaction session, the animation
 * state, the ad data and the analytics page.
 */
package com.torsano.ui.pager

import android.media.AudioManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.torsano.data.DataScope
import com.torsano.data.StoriesDataSource
import com.torsano.data.StoryAdsRepositoryImpl
import com.torsano.data.interactions.InteractionComponent
import com.torsano.data.interactions.InteractionService
import com.torsano.domain.audio.AudioSource
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.InteractionSession
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.ui.common.StoryBaseViewModel
import com.torsano.ui.common.orFalse
import com.torsano.ui.compose.components.cards.PendingStoryAction
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.pager.screenevents.ScreenEventChannel
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job

@Suppress("LongParameterList")
internal class StoryPagerViewModel(
    val dataSource: StoriesDataSource,
    val scope: DataScope,
    val scopeContainer: ScopeContainer,
    val playbackMode: PlaybackMode,
    val openedReason: OpenedReason,
    val pageLookup: HashMap<String, Any>?,
    val interactionService: InteractionService,
    screenEventsFlow: ScreenEventChannel,
    val globalMuteStateManager: GlobalMuteStateManager,
    storyAudioFocusManager: AudioFocusManager
) : StoryBaseViewModel(), LifecycleObserver {
    companion object {
        /**
         * Bundles the assisted factory with the data source, scope, container, playback mode,
         * opened reason and page lookup into a StoryPagerViewModelFactory.
         */
        fun StoryPagerViewModelAssistedFactory.provideFactory(
            storytellerStoriesDataSource: StoriesDataSource,
            scope: DataScope,
            scopeContainer: ScopeContainer,
            storyPlaybackMode: PlaybackMode,
            openedReason: OpenedReason,
            pageLookup: HashMap<String, Any>?
        ): StoryPagerViewModelFactory = StoryPagerViewModelFactory(
            this,
            storytellerStoriesDataSource,
            scope,
            scopeContainer,
            storyPlaybackMode,
            openedReason,
            pageLookup
        )
    }

    var pendingRequestCount = 0
    var isRunning = false
    var isMuted = false

    /** Set by the activity once it handles a finish request, just before it finishes. */
    val isClosing = MutableStateFlow(false)
    var closeRequested = false

    val storiesRepository = dataSource.storiesDataModel

    // Child of viewModelScope with its own job
    val childScope = CoroutineScope(viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext.job))

    /**
     * These lazies are declared before the init block below, which reads
     * analyticsUseCasesLazy.value; Kotlin runs initialisers in declaration order. Each provider's
     * invoke runs once, on the first .value read.
     */
    val lazyScopeDependency = lazy(InteractionsUseCaseProvider(this))
    val viewEventSinkLazy = lazy(CommonServiceProvider(this))
    val dataUseCasesLazy = lazy(UseCaseProvider(this))
    val analyticsUseCasesLazy = lazy(AnalyticsUseCaseProvider(this))
    val currentStoryLazy = lazy(CurrentStoryProvider(this))

    init {
        val settingsLazy = lazy(SettingsThemeProvider(this))
        // onCompletion runs TrackingSetup only when the active story stream ends, whether it ends
        // normally, by error or by cancellation of viewModelScope.
        storiesRepository.activeStoryStream.onCompletion { TrackingSetup(this@StoryPagerViewModel).setup() }.launchIn(viewModelScope)
        // On each reload, the analytics collections that TrackingSetup launched in the child scope
        // are cancelled; the scope itself stays usable.
        dataSource.reloadFlow.onEach { childScope.coroutineContext.cancelChildren() }.launchIn(viewModelScope)

        // Starts muted unless the global mute manager allows story audio. The manager is given the
        // settings' muted-by-default flag, with orFalse covering null settings, and the current
        // music stream volume.
        analyticsUseCasesLazy.value.isMuted =
            !globalMuteStateManager.isAudioAllowed(
                AudioSource.STORIES,
                settingsLazy.value?.isMutedByDefault().orFalse(),
                storyAudioFocusManager.audioManager.value.getStreamVolume(AudioManager.STREAM_MUSIC)
            )
    }

    val isPlayingFlow = MutableStateFlow(false)
    val isPausedFlow = MutableStateFlow(false)
    val isLoadingFlow = MutableStateFlow(false)
    val volumeFlow = MutableStateFlow(0f)
    val mutedStateFlow = globalMuteStateManager.observeMuteState(AudioSource.STORIES)

    val storyTimerLazy = lazy(StateFlowProvider(this))

    /**
     * tryEmit on this flow never suspends. Once 8192 requests wait unconsumed, DROP_OLDEST
     * discards the oldest one, and with no subscriber an emitted request is simply lost.
     */
    val finishEvents = MutableSharedFlow<PendingStoryActionRequest>(
        extraBufferCapacity = 8 * 1024,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val pageEvents = MutableSharedFlow<Story>(
        extraBufferCapacity = 8 * 1024,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val pageEventsFlow: SharedFlow<Story> = pageEvents.asSharedFlow()

    val progressFlowState = MutableStateFlow(false)
    val progressFlow = progressFlowState.asStateFlow()

    /** The pager's layout state; the tablet pager sets a ConfigurationState on each configuration change. */
    val selectedStoryFlow = MutableStateFlow<PagerStateBase?>(null)

    /**
     * With replay 8192, a subscriber that arrives late still receives up to 8192 past routes,
     * oldest first; beyond that, the oldest are dropped.
     */
    val navigationEvents = MutableSharedFlow<String>(
        replay = 8 * 1024,
        extraBufferCapacity = 8 * 1024,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Every list gets one spacer at each end; the starting value is a spacer-wrapped empty list,
     * two spacers and no stories.
     */
    val storiesFlow = storiesRepository.pagerStoriesFlow
        .map { stories -> listOf(Story.SPACER) + stories + listOf(Story.SPACER) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, listOf(Story.SPACER, Story.SPACER))

    val currentStoryFlow = storiesRepository.activeStoryFlow

    /** The shown story's position in the pager's list (storiesFlow, a spacer first), where the activity puts the pager. */
    val currentPosition = combine(storiesFlow, currentStoryFlow) { stories, story -> stories.indexOf(story) }.filter { it != -1 }

    /** The pager's state that the stories follow: paused (their overlays hide). */
    val uiState: StateFlow<Boolean> = isPausedFlow.asStateFlow()

    /** The shown page of the active story (null while none), as getCurrentPage reads it. */
    val activePage: StateFlow<Page?> = currentStoryFlow
        .flatMapLatest { story -> story?.let { storiesRepository.storiesData[it.id]?.page } ?: flowOf(null) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Runs after every property above has been initialised. getCurrentStory returns Story.EMPTY if
     * no story is active yet, so reading its id here cannot fail on null.
     */
    init {
        StorytellerComponentHolder.component.loggerProvider.get()
            .info("F2: dataLoaded, stories = $storiesFlow, currentStory = ${getCurrentStory().id}", "Storyteller")
        // Each screen event goes to a ScreenEventHandler built on this view model, for as long as
        // viewModelScope lives.
        screenEventsFlow.events.onEach(ScreenEventHandler(this)).launchIn(viewModelScope)
    }

    val actionEvents = MutableSharedFlow<Unit>()
    val actionEventsFlow = actionEvents.asSharedFlow()

    val timeTrackerLazy = lazy(PagerDelegateProvider)

    /**
     * The swipe-down hint, run each time the pager resumes (ShowHintCoroutine: only while it was not
     * shown yet). The tree holds no hint view, text or shown flag, so there is nothing to show.
     */
    suspend fun showHint() = Unit

    /** While the scope's stories model loads, the pager shows its progress bar (isLoadingFlow). */
    suspend fun loadStories() {
        // Suspends the caller for as long as loadingStateFlow keeps emitting, mirroring each
        // loading state into isLoadingFlow.
        storiesRepository.loadingStateFlow.collect { isLoadingFlow.value = it }
    }

    /**
     * Finds the stories-data entry whose story id equals the current story's id and returns its
     * page's current value. Returns null when no entry matches or the entry has no page.
     */
    fun getCurrentPage(): Page? {
        val storyPageState = storiesRepository.storiesData.values.find {
            it.story.id == getCurrentStory().id
        }
        return storyPageState?.page?.value
    }

    /**
     * Never returns null: callers can read .id directly, because a null currentStoryFlow value
     * becomes Story.EMPTY.
     */
    fun getCurrentStory(): Story {
        return currentStoryFlow.value ?: Story.EMPTY
    }

    fun requestFinish(reason: ClosedReason?) {
        requestFinishInternal(
            userInitiated = true,
            reason = reason,
            onStateChangeAction = null,
            onConsumed = NoOpAction
        )
    }

    /**
     * Stamps the request time, then picks the close reason: the ClosedReason's serialized value
     * wins over the raw _reason string, and both null give null. The logged storyIndex comes from
     * pagerStoriesFlow, which has no leading spacer, so a story at pager position 3 logs index 2
     * (and -1 when not found).
     */
    fun requestFinishInternal(
        userInitiated: Boolean,
        reason: ClosedReason? = null,
        _reason: String? = null,
        onStateChangeAction: PendingStoryAction? = null,
        onConsumed: () -> Unit
    ) {
        timeTrackerLazy.value.lastRequestTime = System.currentTimeMillis()
        val closeReason = reason?.serializedValue ?: _reason

        StorytellerComponentHolder.component.loggerProvider.get().info(
            "F2: onRequestFinish, storyIndex = " +
                "${storiesRepository.pagerStoriesFlow.value.indexOf(getCurrentStory())}, " +
                "storyId = ${getCurrentStory().id}",
            "Storyteller"
        )

        storiesRepository.pagerStoriesFlow.value.indexOf(getCurrentStory())
        val currentStoryId = getCurrentStory().id
        getCurrentPage()?.playcardUrl

        // The request carries the story id captured now, so a later story change does not alter
        // which story it names.
        finishEvents.tryEmit(
            PendingStoryActionRequest(currentStoryId, userInitiated, closeReason, onStateChangeAction, onConsumed)
        )
    }

    /**
     * onPause and onResume run only for a lifecycle this view model has been added to as an
     * observer. They pause and resume the viewed-duration tracking.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        analyticsUseCasesLazy.value.durationViewedManager.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        analyticsUseCasesLazy.value.durationViewedManager.resume()
    }

    override fun onCleared() {
        super.onCleared()
        (interactionService as InteractionComponent).activityQueues.session = InteractionSession.EMPTY

        val currentStory = getCurrentStory()
        // For an ad, an empty id is passed to clearStoryAnimationsState instead of the ad's own
        // id.
        val currentStoryId = if (currentStory.isAd) "" else currentStory.id
        viewEventSinkLazy.value.clearStoryAnimationsState(currentStoryId)
        StorytellerComponentHolder.component.loggerProvider.get()
            .info("Request animating story id =  $currentStoryId", "TileAnimation")

        // Rebuilds pagerStoriesFlow from the story of each pager item, in pager item order.
        storiesRepository.pagerStoriesFlow.update { storiesRepository.pagerItemsFlow.value.map { item -> item.story } }

        val dataUseCases = dataUseCasesLazy.value
        val adsRepository = (dataUseCases.adsRepository as StoryAdsRepositoryImpl)
        adsRepository.adsByPage.clear()
        adsRepository.adsByStory.clear()
        // Each story is copied, but its pages are the same Page objects, mutated in place.
        // standardAdMetaData becomes null on every page, and any other holder of those pages sees
        // that too.
        dataUseCases.storiesDataModel.pagerStoriesFlow.update { stories ->
            stories.map { story ->
                story.copy(pages = story.pages.map { page ->
                    page.standardAdMetaData = null
                    page
                })
            }
        }

        analyticsUseCasesLazy.value.pageFlow.value = null
    }
}
