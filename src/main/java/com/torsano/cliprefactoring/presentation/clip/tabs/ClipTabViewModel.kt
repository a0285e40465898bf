package com.torsano.cliprefactoring.presentation.clip.tabs

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.domain.providers.ClipShareLauncher
import com.torsano.cliprefactoring.domain.providers.ShareSuccessModel
import com.torsano.cliprefactoring.domain.usecase.clip.ClipStateFlowUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.FetchClipFeedUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.GetClipFeedUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.LoadClipFeedUseCase
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.cliprefactoring.presentation.model.FollowableCategoriesLimitsHolder
import com.torsano.data.SearchScope
import com.torsano.data.ads.StorytellerDelegateProvider
import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.domain.audio.AudioSource
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.settings.theme.ThemeSettingsHolder
import com.torsano.domain.usecases.analytics.ClipAnalyticsManager
import com.torsano.domain.usecases.settings.SettingsUseCases
import com.torsano.remote.common.result.OperationResult
import com.torsano.ui.ThemeHolder
import com.torsano.ui.bottomsheet.PageSessionCache
import com.torsano.ui.common.orZero
import com.torsano.ui.compose.components.cards.ActionManager
import com.torsano.ui.compose.components.cards.ActionSideEffect
import com.torsano.ui.compose.components.cards.ActionWrapper
import com.torsano.ui.pager.AudioFocusManager
import com.torsano.ui.pager.ClipPagerState
import com.torsano.ui.pager.CountdownBarState
import com.torsano.ui.pager.PagerState2
import com.torsano.ui.pager.progress.ClipProgressBarState
import com.torsano.ui.pager.progress.sources.TickerProgressSource
import com.torsano.domain.entities.SearchFrom
import com.torsano.ui.search.SearchInput
import com.torsano.ui.search.SearchNavigator
import com.torsano.domain.bottomsheet.entities.BottomSheetModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.HashMap
import kotlin.math.ceil

/**
 * Drives one clip tab: feed loading, mute state, the bottom sheet, following categories, and the
 * countdown shown while a non-skippable ad is on screen.
 */
internal class ClipTabViewModel(
    private val startClipId: String,
    private val clipKey: ClipKey,
    private val feedSource: SearchInput?,
    private val isFromFeed: Boolean,
    theme: UiTheme.Theme?,
    private val extras: HashMap<String, Any?>?,
    themeHolder: ThemeHolder,
    private val storytellerDelegateProvider: StorytellerDelegateProvider,
    private val clipFeedUpdateUseCase: GetClipFeedUseCase,
    private val clipListenFeedUseCase: ClipStateFlowUseCase,
    private val clipSearchFeedGetUseCase: FetchClipFeedUseCase,
    private val clipGetSingleClipWithFeedUseCase: LoadClipFeedUseCase,
    private val actionManager: ActionManager,
    private val clipSharingManager: ClipShareLauncher,
    private val webViewPreloader: PageSessionCache,
    private val clipAnalyticsManager: ClipAnalyticsManager,
    private val clipRepository: ClipRepositoryImpl,
    settingsThemeGetUseCase: ThemeSettingsHolder,
    private val globalMuteStateManager: GlobalMuteStateManager,
    private val audioFocusManager: AudioFocusManager,
    getNonSkippableAdsConfigUseCase: SettingsUseCases
) : ViewModel() {

    private val uiState = MutableStateFlow(
        ClipUiState(
            theme = theme ?: themeHolder.activeTheme(),
            settingsTheme = settingsThemeGetUseCase.getTheme(),
            isSearchEnabled = getNonSkippableAdsConfigUseCase.settingsRepository.getSettings().enableSearch,
        )
    )

    /**
     * Read once at construction; its delay becomes the threshold of every ad countdown started
     * later.
     */
    private val nonSkippableAdsConfig =
        getNonSkippableAdsConfigUseCase.settingsRepository.getSettings().nonSkippableAdsConfig

    private var progressSource: TickerProgressSource? = null
    /** The scope the countdown's ticker runs in; cancelled with the countdown. */
    private var progressScope: CoroutineScope? = null
    /**
     * Set when the user acts on an ad and never reset in this class, so after that no new
     * countdown starts in this view model.
     */
    private var adInteracted = false
    private var adActionJob: Job? = null
    /** While the screen is paused the countdown does not tick. */
    private var isPaused = false

    private var feedJob: Job? = null
    val uiStateFlow: StateFlow<ClipUiState> = uiState.asStateFlow()

    init {
        // Mute state is seeded only when theme settings exist; a silent or vibrate ringer mode
        // counts as the device being silent.
        uiState.value.settingsTheme?.let { theme ->
            val isSilent = audioFocusManager.audioManager.value.ringerMode == AudioManager.RINGER_MODE_SILENT ||
                    audioFocusManager.audioManager.value.ringerMode == AudioManager.RINGER_MODE_VIBRATE

            globalMuteStateManager.initMuteState(
                AudioSource.CLIPS,
                theme.isMutedByDefault(),
                theme.soundBehavior() == com.torsano.data.settings.theme.ThemeSetting.RESPECT_DEVICE_SILENT_TOGGLE,
                theme.isMuteRemembered(),
                isSilent
            )
        }

        // The sheets the clip's actions ask for are shown by this screen.
        actionManager.sideEffectFlow
            .onEach { effect ->
                if (effect is ActionSideEffect.ShowBottomSheet) {
                    uiState.update { it.copy(bottomSheet = ClipPagerState(effect.state, webViewPreloader::stateFor)) }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Releases audio focus and stops any ad countdown and ad listener.
     */
    override fun onCleared() {
        super.onCleared()
        audioFocusManager.focusRequest?.let { audioFocusManager.audioManager.value.abandonAudioFocusRequest(it) }
        stopAdProgress()
    }

    /**
     * Returns the total of the cached feed for the current feed type, or 0 when nothing is cached.
     */
    fun getCachedClipPosition(): Int {
        val key = clipKey.copy(type = uiStateFlow.value.clipFeedType)
        return clipRepository.loadClipFeedCache(key).getOrNull()?.total.orZero()
    }

    fun onClipAction(
        activity: Activity,
        action: Action,
    ) {
        // Acting on an ad counts as interaction: the countdown stops and will not restart in this
        // view model.
        if (uiStateFlow.value.currentClip?.isAd == true) {
            adInteracted = true
            stopAdProgress()
        }

        viewModelScope.launch {
            actionManager.dispatchAction(activity, ActionWrapper.Clip(action, extras ?: HashMap<String, Any?>()))
        }
    }

    /**
     * Loads the screen's feed: a search input wins over a single-clip feed, and the paged feed of
     * the key loads only when neither applies.
     */
    fun loadFeed() {
        when {
            feedSource != null -> viewModelScope.launch {
                (clipSearchFeedGetUseCase.fetchClipFeed(feedSource) as? OperationResult.Success)?.let { result ->
                    uiState.update { it.copy(feed = result.value) }
                }
            }
            isFromFeed -> viewModelScope.launch {
                (clipGetSingleClipWithFeedUseCase.loadClipFeed(clipKey, startClipId) as? OperationResult.Success)?.let { result ->
                    uiState.update { it.copy(feed = result.value) }
                }
            }
            else -> {
                loadFeed(isFirstPage = true)
                viewModelScope.launch { clipFeedUpdateUseCase.getClipFeed(clipKey) }
            }
        }
    }

    /**
     * Does nothing for an empty collection. The previous subscription is cancelled so only one
     * feed flow writes results. A first-page load clears the cursor so paging starts over.
     */
    fun loadFeed(isFirstPage: Boolean) {
        val key = clipKey
        if (key.collection.isEmpty()) return

        feedJob?.cancel()
        val params = key
        feedJob = clipListenFeedUseCase.getClipFlow(params)
            .onEach { feed -> if (feed != null) uiState.update { it.copy(feed = feed) } }
            .launchIn(viewModelScope)
    }

    /** The countdown stops ticking while the screen is paused. */
    fun onPause() {
        isPaused = true
        progressSource?.reset()
    }

    fun onResume() {
        isPaused = false
        updateAdState()
    }

    /** The page the sheet shows starts loading as soon as the sheet is shown. */
    fun onBottomSheetShown() {
        (uiStateFlow.value.bottomSheet.sheet as? PagerState2)?.let { webViewPreloader.openPage(it.model.url) }
    }

    fun dismissBottomSheet(sheet: BottomSheetModel?) {
        uiState.update { it.copy(bottomSheet = ClipPagerState()) }
    }

    fun retryBottomSheet(url: String) {
        webViewPreloader.openPage(url)
    }

    fun onClipShown() {
        updateAdState()
    }

    /** The clip the list shows now: a countdown of the previous one ends. */
    fun onClipChanged(clip: ClipModel?) {
        if (clip?.id == uiStateFlow.value.currentClip?.id) return
        stopAdProgress()
        uiState.update { it.copy(currentClip = clip) }
        updateAdState()
    }

    /** Page 1 is the Following tab; page 0 is For You when the feed has tabs. */
    fun onPageSelected(page: Int) {
        val type = when {
            page == 1 -> ClipKey.Type.Following
            uiStateFlow.value.feed?.enableFollowing == true -> ClipKey.Type.ForYou
            else -> ClipKey.Type.Default
        }
        uiState.update { it.copy(clipFeedType = type) }
    }

    fun onShareClick(activity: Activity) {
        val clip = uiStateFlow.value.currentClip ?: return
        val shareSuccessModel = ShareSuccessModel(
            clipModel = clip,
            clipKey = clipKey.copy(type = uiStateFlow.value.clipFeedType),
            clipCount = getCachedClipPosition(),
            searchInput = feedSource,
            isMuted = globalMuteStateManager.isMuted(AudioSource.CLIPS),
            analyticsContext = extras,
        )
        // ShareClipResultReceiver reports the share of this clip once a share target is chosen.
        clipRepository.cacheDataSource.cacheStorage.shareSuccess = shareSuccessModel
        clipSharingManager.shareClip(shareSuccessModel)
    }

    fun onLikeClick() {
        val clip = uiStateFlow.value.currentClip ?: return
        clipAnalyticsManager.trackClipLiked(
            clip, clip.initState, clipKey.collection, feedSource, uiStateFlow.value.clipFeedType,
            getCachedClipPosition(), clip.isSelected, isAudioAudible(), extras,
        )
    }

    fun onSearchClick(context: Context) {
        SearchNavigator().startSearch(
            context,
            SearchFrom.CLIPS_PLAYER,
            SearchScope(feedSource ?: SearchInput.EMPTY, collectionName = clipKey.collection),
            extras,
        )
    }

    fun collapseProgressBar() {
        uiState.update { it.copy(progressBarState = it.progressBarState.copy(isExpanded = false)) }
    }

    fun onFollowClick(clip: ClipModel, screenState: ClipScreenState) = setFollowed(clip, screenState, true)

    fun onUnfollowClick(clip: ClipModel, screenState: ClipScreenState) = setFollowed(clip, screenState, false)

    /**
     * Tracks a follow or unfollow tap on the category screen; the screen's own view model
     * (FollowableCategoryViewModel) follows or unfollows and tells the host app. A follow tap past
     * the category type's limit opened the limit dialog instead, so it is no follow tap.
     */
    private fun setFollowed(clip: ClipModel, screenState: ClipScreenState, follow: Boolean) {
        val category = clip.firstClipCategory ?: return
        if (follow && uiStateFlow.value.followableLimits.findCategoryStatus(category.type)?.canFollowMoreCategories != true) {
            return
        }
        val track = if (follow) {
            screenState.clipAnalyticsManager::trackFollowButtonTapped
        } else {
            screenState.clipAnalyticsManager::trackUnfollowButtonTapped
        }
        track(
            category, clip, clip.initState, clipKey.collection, "Category Screen", uiStateFlow.value.clipFeedType,
            getCachedClipPosition(), feedSource, clip.isSelected, isAudioAudible(), screenState.extras,
        )
    }

    /** The category screen shows how many more categories of each type may be followed. */
    fun onCategoryShown(activity: Activity) {
        viewModelScope.launch {
            (clipRepository.getFollowCategoryStatus() as? OperationResult.Success)?.let { result ->
                uiState.update {
                    it.copy(
                        followCategoryStatus = result.value,
                        followableLimits = FollowableCategoriesLimitsHolder(result.value.categoriesStatuses.orEmpty()),
                    )
                }
            }
        }
    }

    /** A category with an action of its own runs it when it is swiped open. */
    fun onCategoryOpened(category: StorytellerCategory, activity: Activity) {
        if (category.isFollowableActionEnabled) {
            category.action?.let { onClipAction(activity, it) }
        }
    }

    /**
     * Combines the theme's ad mute setting with the current STREAM_MUSIC volume. A missing theme
     * counts as ads not muted.
     */
    fun isAudioAudible(): Boolean {
        val isAdMuted = uiState.value.settingsTheme?.isAdMuted() ?: false
        val ringerVolume = audioFocusManager.audioManager.value.getStreamVolume(AudioManager.STREAM_MUSIC)
        return globalMuteStateManager.isAudioAllowed(AudioSource.CLIPS, isAdMuted, ringerVolume)
    }

    /**
     * With no countdown running, this only cancels the ad listener. The countdown bar is reset to
     * zero only when a source existed.
     */
    fun stopAdProgress() {
        progressSource?.let {
            progressScope?.cancel()
            progressScope = null
            it.listener = null
            progressSource = null
            uiState.update { state -> state.copy(progressBarState = ClipProgressBarState()) }
        }
        adActionJob?.cancel()
        adActionJob = null
    }

    /**
     * Reconciles the countdown with the current clip and the screen's pause. A running source
     * ticks while the screen is resumed. A new one starts only for a current ad the user has not
     * acted on, when the settings make ads non-skippable for a while.
     */
    fun updateAdState() {
        val ad = uiStateFlow.value.currentClip ?: return
        val isActive = !isPaused
        val shouldHaveProgress = ad.isAd && nonSkippableAdsConfig.enable
        val existing = progressSource

        when {
            existing != null && shouldHaveProgress -> {
                existing.tickReady = isActive
                existing.queue.value = isActive
            }
            existing != null -> {
                stopAdProgress()
            }
            shouldHaveProgress && isActive && !adInteracted -> {
                val duration = nonSkippableAdsConfig.ms
                val scope = CoroutineScope(viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job]))
                val source = TickerProgressSource(scope).apply {
                    durationMillis = duration
                    tickReady = true
                    queue.value = true
                }
                source.listener = { onAdProgress(source, duration) }
                progressScope = scope
                progressSource = source
                // The bar opens with each new countdown.
                uiState.update { it.copy(progressBarState = ClipProgressBarState(isExpanded = true)) }
                // Replaces any listener left from a previous ad, so only the current ad drives the
                // countdown.
                adActionJob?.cancel()
                adActionJob = null

                val metaData = ad.standardAdMetaData
                // When metadata holds both kinds, the banner ad takes precedence.
                val actions = metaData?.bannerAd?.onAdAction ?: metaData?.nativeAd?.onAdAction
                adActionJob = actions?.onEach { handleAdAction(this, it) }?.launchIn(viewModelScope)
            }
        }
    }

    /**
     * One tick of the countdown: the bar shows the seconds left (rounded up) and the share done;
     * once the delay has passed, the ad may be skipped and the countdown ends.
     */
    private fun onAdProgress(source: TickerProgressSource, thresholdMs: Long) {
        val progress = source.positionMillis
        if (progress in 1 until thresholdMs) {
            val secondsLeft = ceil((thresholdMs - progress) / 1000f).toInt().coerceAtLeast(0)
            val countdown = CountdownBarState(
                shouldShowProgress = true,
                progress = (progress.toFloat() / thresholdMs).coerceIn(0f, 1f),
                secondsLeft = secondsLeft,
            )
            uiState.update { it.copy(progressBarState = it.progressBarState.copy(countdown = countdown)) }
        }
        if (source.positionMillis >= thresholdMs) {
            adInteracted = true
            stopAdProgress()
        }
    }

    companion object {
        /**
         * Pause and resume only gate ticking of a running countdown. A tap on either ad's action
         * button ends it for good.
         */
        fun handleAdAction(viewModel: ClipTabViewModel, action: StorytellerGamAdAction) {
            when (action) {
                is StorytellerGamAdAction.NativeAdPaused -> {
                    viewModel.progressSource?.let {
                        it.tickReady = false
                        it.queue.value = false
                    }
                }
                is StorytellerGamAdAction.NativeAdResumed -> {
                    viewModel.progressSource?.let {
                        it.tickReady = true
                        it.queue.value = true
                    }
                }
                is StorytellerGamAdAction.NativeAdActionButtonTapped,
                is StorytellerGamAdAction.BannerAdActionButtonTapped -> {
                    viewModel.adInteracted = true
                    viewModel.stopAdProgress()
                }
                else -> Unit
            }
        }
    }
}
