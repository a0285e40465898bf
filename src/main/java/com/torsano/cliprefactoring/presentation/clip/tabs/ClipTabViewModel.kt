package com.torsano.cliprefactoring.presentation.clip.tabs

import android.app.Activity
import android.media.AudioManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.followcategory.FollowCategoryStatusModel
import com.torsano.cliprefactoring.domain.providers.ClipProvider
import com.torsano.cliprefactoring.domain.providers.ClipShareLauncher
import com.torsano.cliprefactoring.domain.providers.TabHolder
import com.torsano.cliprefactoring.domain.usecase.clip.ClipFeedGetFromCacheUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipGetFollowCategoryStatusUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipStateFlowUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.FetchClipFeedUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.GetClipFeedUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.LoadClipFeedUseCase
import com.torsano.cliprefactoring.presentation.clip.single.PlaybackState
import com.torsano.ui.pager.AudioFocusManager
import com.torsano.data.ads.StorytellerDelegateProvider
import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.domain.audio.AudioSource
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.settings.search.SearchSettingsHolder
import com.torsano.domain.settings.theme.ThemeSettingsHolder
import com.torsano.domain.usecases.analytics.ClipAdsAnalyticsTracker
import com.torsano.domain.usecases.analytics.ClipAnalyticsManager
import com.torsano.domain.usecases.settings.SettingsUseCases
import com.torsano.ui.ThemeHolder
import com.torsano.ui.bottomsheet.PageSessionCache
import com.torsano.ui.common.orFalse
import com.torsano.ui.common.orZero
import com.torsano.ui.compose.components.cards.ActionManager
import com.torsano.ui.pager.ClipPagerState
import com.torsano.ui.pager.CountdownBarState
import com.torsano.ui.pager.progress.sources.TickerProgressSource
import com.torsano.ui.search.SearchInput
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * Drives one clip tab: feed loading, mute state, and the countdown shown while a non-skippable ad
 * is on screen.
 */
class ClipTabViewModel(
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
    private val clipAdsAnalyticsManager: ClipAdsAnalyticsTracker,
    private val clipFeedGetFromCacheUseCase: ClipFeedGetFromCacheUseCase,
    private val clipGetFollowCategoryStatusUseCase: ClipGetFollowCategoryStatusUseCase,
    clipRepository: ClipRepositoryImpl,
    settingsThemeGetUseCase: ThemeSettingsHolder,
    private val globalMuteStateManager: GlobalMuteStateManager,
    private val volumeChangeManager: TabHolder,
    settingsIsSearchEnabledUseCase: SearchSettingsHolder,
    private val audioFocusManager: AudioFocusManager,
    getNonSkippableAdsConfigUseCase: SettingsUseCases
) : ViewModel(), ClipProvider {

    private val uiState = MutableStateFlow(
        ClipUiState(
            showSpinner = true,
            isLoadingMore = false,
            isRetrying = false,
            clipLoadError = null,
            contentBounds = null,
            uiTheme = theme ?: themeHolder.getTheme(),
            currentlyDisplayedVideo = null,
            pagerState = ClipPagerState(),
            isAudioAvailable = false,
            settingsTheme = settingsThemeGetUseCase.getTheme(),
            isMuteState = globalMuteStateManager.isMuted(AudioSource.CLIPS),
            followCategoryStatusModel = FollowCategoryStatusModel(null),
            clipFeedType = ClipKey.Type.Default,
            isSearchEnabled = settingsIsSearchEnabledUseCase.isSearchEnabled,
            countdownState = CountdownBarState(),
            isPageSettled = false,
            settledClipId = null,
            playbackState = null,
            playbackClipId = null,
        )
    )

    /**
     * Read once at construction; its duration becomes the threshold of every ad countdown started
     * later.
     */
    private val nonSkippableAdsConfig = getNonSkippableAdsConfigUseCase.getSettings().nonSkippableAdsConfig

    private var progressSource: TickerProgressSource? = null
    /**
     * Set when the user acts on an ad and never reset in this class, so after that no new
     * countdown starts in this view model.
     */
    private var adInteracted = false
    private var adActionJob: Job? = null

    private var feedJob: Job? = null
    private var isRefreshing: Boolean = false
    private var mainJob: Job? = null
    val uiStateFlow: StateFlow<ClipUiState> = uiState.asStateFlow()

    init {
        // Mute state is seeded only when theme settings exist; a silent or vibrate ringer mode
        // counts as muted.
        uiState.value.settingsTheme?.let { theme ->
            val isMuted = audioFocusManager.audioManager.value.ringerMode == AudioManager.RINGER_MODE_SILENT ||
                    audioFocusManager.audioManager.value.ringerMode == AudioManager.RINGER_MODE_VIBRATE

            globalMuteStateManager.initMuteState(
                AudioSource.CLIPS,
                theme.lightPrimaryColor,
                theme.darkPrimaryColor,
                theme.darkMode,
                isMuted
            )
        }

        // distinctUntilChanged drops repeated equal feed emissions, so the handler runs once per
        // actual change.
        clipRepository
            .observeFeedUpdates()
            .distinctUntilChanged()
            .onEach(ListLoadedHandler(this))
            .launchIn(viewModelScope)

        // Exactly one initial load runs. A search input wins over isFromFeed, and the paged feed
        // loads only when neither applies.
        when {
            feedSource != null -> {
                viewModelScope.launch {
                    clipSearchFeedGetUseCase.searchClipFeedInstant(feedSource)
                }
            }
            isFromFeed -> {
                viewModelScope.launch {
                    clipGetSingleClipWithFeedUseCase.loadSingleClip(startClipId)
                }
            }
            else -> loadFeed(isFirstPage = true)
        }
        // Launched in every case, separately from the initial load chosen above.
        viewModelScope.launch {
            clipFeedUpdateUseCase.updateClipFeed(clipKey)
        }

        globalMuteStateManager.observeMuteState(AudioSource.CLIPS)
            .onEach(LoadingFlagUpdater(this))
            .launchIn(viewModelScope)
    }

    /**
     * Releases audio focus, detaches this tab from volumeChangeManager, and stops any ad countdown
     * and ad listener.
     */
    override fun onCleared() {
        super.onCleared()
        audioFocusManager.abandonAudioFocus()
        mainJob?.cancel()
        mainJob = null
        volumeChangeManager.tab = null
        stopAdProgress()
    }

    /**
     * Returns the total of the cached feed for the current feed type, or 0 when nothing is cached.
     */
    fun getCachedClipPosition(): Int {
        return uiStateFlow.value.clipFeedType.let {
            val key = clipKey.copy(type = it)

            clipFeedGetFromCacheUseCase.getCachedClipFeed(key)
        }?.total.orZero()
    }

    fun onClipAction(
        activity: Activity,
        action: Action,
    ) {
        // Does nothing while the displayed item has ad metadata.
        if (uiStateFlow.value.currentlyDisplayedVideo?.hasAdMetaData().orFalse()
        ) return

        // Acting on any other ad counts as interaction: the countdown stops and will not restart
        // in this view model.
        when (uiStateFlow.value.currentlyDisplayedVideo?.isAd.orFalse()) {
            true -> {
                adInteracted = true
                stopAdProgress()
            }
            false -> Unit
        }

        viewModelScope.launch {
            actionManager.onClipAction(
                activity,
                action,
            )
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
        val params = key.let { if (isFirstPage) it.copy(cursor = null) else it }
        feedJob = clipListenFeedUseCase.getClipFlow(params)
            .onEach(ApplyClipFeedResult(isFirstPage, this))
            .launchIn(viewModelScope)
    }

    /**
     * With no countdown running, this only cancels the ad listener. The countdown bar is reset to
     * zero only when a source existed.
     */
    fun stopAdProgress() {
        progressSource?.let { source ->
            source.job.cancel()
            source.ticker.cancel()
            source.listener = null
            progressSource = null
            uiState.update { it.copy(countdownState = CountdownBarState(0, 0f, false, false)) }
        }
        adActionJob?.cancel()
        adActionJob = null
    }

    /**
     * Combines the clips-with-audio setting with the current STREAM_MUSIC volume. A missing theme
     * counts as audio off.
     */
    fun isAudioAudible(): Boolean {
        val type = AudioSource.CLIPS
        val isClipsWithAudio = uiState.value.settingsTheme?.clipsWithAudio.orFalse()
        val ringerVolume = audioFocusManager.audioManager.value.getStreamVolume(AudioManager.STREAM_MUSIC)
        return globalMuteStateManager.isAudioAllowed(type, isClipsWithAudio, ringerVolume)
    }

    /**
     * Reconciles the countdown with the settled page and playback. A running source follows
     * playback while its ad stays current and is torn down otherwise. A new one starts only for a
     * current, playing ad the user has not acted on.
     */
    fun updateAdState() {
        val state = uiStateFlow.value
        val ad = state.currentlyDisplayedVideo ?: return
        val adId = ad.id

        // Current means the pager has settled on this same id. Active means this id is playing and
        // not paused; a null playback state counts as inactive.
        val isCurrentItem = state.isPageSettled && state.settledClipId == adId
        val isActive = state.playbackState != null &&
                state.playbackState != PlaybackState.PAUSED &&
                state.playbackClipId == adId
        val shouldHaveProgress = ad.isAd && isCurrentItem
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
                val duration = nonSkippableAdsConfig.duration
                val source = TickerProgressSource(viewModelScope).apply {
                    durationMillis = duration
                    tickReady = true
                    queue.value = true
                    listener = ProgressTickAction(this@ClipTabViewModel, this, duration)
                }
                progressSource = source
                // Replaces any listener left from a previous ad, so only the current ad drives the
                // countdown.
                adActionJob?.cancel()
                adActionJob = null

                if (ad.hasAdMetaData()) {
                    val metaData = ad.standardAdMetaData
                    // When metadata holds both kinds, the banner ad takes precedence.
                    when {
                        metaData?.bannerAd != null -> {
                            adActionJob = metaData.bannerAd?.onAdAction
                                ?.onEach(GamAdActionReceiver(this))
                                ?.launchIn(viewModelScope)
                        }
                        metaData?.nativeAd != null -> {
                            adActionJob = metaData.nativeAd?.onAdAction
                                ?.onEach(GamAdActionDispatcher(this))
                                ?.launchIn(viewModelScope)
                        }
                    }
                }
            }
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
