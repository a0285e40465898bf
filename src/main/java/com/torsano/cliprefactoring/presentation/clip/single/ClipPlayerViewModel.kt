/*
 * Holds the UI state of a single clip page and turns its button taps and player callbacks into
 * state changes, stored settings and analytics events. One MutableStateFlow is the page's only
 * state: it is built from the constructor's inputs and then changed by user actions and by flows
 * collected in init (global mute, category follow status, ad actions, screen events). Playback
 * callbacks (onProgress, onClipEnded, onScrub, pause and resume) share four boolean latches, a
 * last-progress field and the ClipCompletionTracker, so quartile and completion events go out once
 * per pass. Ad clips report through the ads tracker, other clips through the clip analytics
 * manager or as StorytellerUserActivity events built by clipActivity.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import android.media.AudioManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsano.Storyteller
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.domain.usecase.clip.ClearClipUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipRepositoryHolderUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipFollowableCategoryFollowUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipFollowableCategoryUnfollowUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.AddClipsToCacheUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.IsClipCachedUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ObserveClipUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipGetSharedCountUseCase
import com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitleGetUseCase
import com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitleGlobalSetUseCase
import com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitleGlobalEnabledUseCase
import com.torsano.cliprefactoring.domain.providers.ClipShareLauncher
import com.torsano.cliprefactoring.presentation.clip.components.SettingsHolder
import com.torsano.ui.pager.AudioFocusManager
import com.torsano.cliprefactoring.presentation.model.FollowableCategoriesLimitsHolder
import com.torsano.domain.usecases.analytics.ClipEventLogger
import com.torsano.data.ads.StorytellerDelegateProvider
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.domain.ads.entities.StorytellerPlayerAction
import com.torsano.domain.ads.ports.AdContextProvider
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.domain.audio.AudioSource
import com.torsano.domain.entities.isDebugEnabled
import com.torsano.domain.entities.StorytellerDisabledFunctionalFeature
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.settings.theme.ThemeSettingsHolder
import com.torsano.domain.usecases.analytics.AnalyticsEventSink
import com.torsano.domain.usecases.analytics.AnalyticsTimer
import com.torsano.domain.usecases.analytics.ClipAdsAnalyticsTracker
import com.torsano.domain.usecases.analytics.ClipAnalyticsManager
import com.torsano.domain.usecases.clip.ClipSettingsUseCase
import com.torsano.ui.ThemeHolder
import com.torsano.ui.common.orZero
import com.torsano.ui.pager.screenevents.ScreenEventChannel
import com.torsano.ui.player.PlayerController
import com.torsano.ui.search.SearchInput
import com.torsano.cliprefactoring.domain.providers.ShareSuccessModel
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.settings.entities.ActionType
import com.torsano.domain.usecases.analytics.toContext
import com.torsano.ui.search.buildFilterQuery
import com.getstoryteller.media3.exoplayer.ExoPlayer
import es.lorretec.media3.extractor.text.webvtt.WebvttParserUtil
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.torsano.cliprefactoring.presentation.clip.single.ResetActionsReducer
import com.torsano.cliprefactoring.presentation.clip.single.ClipState
import com.torsano.cliprefactoring.presentation.clip.single.ActionsState

/**
 * Every analytics call below sends clipKey, clipPosition, search and positionsByClipId along with
 * the clip, so these values have to match the page this instance belongs to. exoPlayerService is
 * the only dependency exposed publicly.
 */
internal class ClipPlayerViewModel(
    private val clip: ClipModel,
    private val clipKey: ClipKey,

    theme: UiTheme.Theme?,
    settingsTheme: SettingsTheme?,
    private val search: SearchInput?,

    private val clipPosition: Int,
    private val positionsByClipId: HashMap<String, Int>,

    themeHolder: ThemeHolder,
    settingsThemeGetUseCase: ThemeSettingsHolder,
    clipGetSharedCountUseCase: ClipGetSharedCountUseCase,
    clipSubtitleIsEnabledUseCase: SettingsHolder,

    val exoPlayerService: PlayerController,
    private val adsContextProvider: AdContextProvider,
    private val clipContainsLikedUseCase: IsClipCachedUseCase,
    private val clipFollowableCategoryFollowUseCase: ClipFollowableCategoryFollowUseCase,
    private val clipFollowableCategoryUnfollowUseCase: ClipFollowableCategoryUnfollowUseCase,
    private val clipFollowableCategoryGetStatusUseCase: ObserveClipUseCase,
    private val isFollowHandledByStorytellerUseCase: ClipSettingsUseCase,
    private val storytellerDelegateProvider: StorytellerDelegateProvider,
    private val clipAddLikedUseCase: AddClipsToCacheUseCase,
    private val clipRemoveLikedUseCase: ClearClipUseCase,
    private val clipAddSharedUseCase: ClipRepositoryHolderUseCase,
    private val clipSharingManager: ClipShareLauncher,

    private val subtitleGetUseCase: SubtitleGetUseCase,
    private val subtitleGlobalSetUseCase: SubtitleGlobalSetUseCase,
    private val subtitleGlobalEnabledUseCase: SubtitleGlobalEnabledUseCase,

    private val playbackAnalyticsUseCases: AnalyticsEventSink,
    private val durationViewedManager: AnalyticsTimer,
    private val clipAnalyticsManager: ClipAnalyticsManager,
    private val clipAdsAnalyticsManager: ClipAdsAnalyticsTracker,
    screenEventsFlow: ScreenEventChannel,
    private val clipCompletionTracker: ClipCompletionTracker,
    private val globalMuteStateManager: GlobalMuteStateManager,
    private val clipAudioFocusManager: AudioFocusManager,
) : ViewModel() {

    // Holds the playback fraction from the last ad onProgress call, for example 0.4 at 12000 of
    // 30000 ms, not a speed; a lower fraction on the next call is read as a new pass. It starts at
    // 0f, so the first call never counts as a drop.
    var playbackSpeed = 0f
    // Latch for the ad's 50% event in the current pass; set in onProgress and cleared in
    // onClipEnded or when progress drops.
    var isSeeking = false
    // Latch for the ad's 95% completion point in the current pass, set even when ad tracking is
    // off; cleared with the other latches.
    var isFullscreen = false

    // Latch for the ad's 75% event in the current pass, cleared together with the other three.
    var isAdTrackingSent = false

    // Latch for the ad's 25% event in the current pass; onClipEnded and a drop in progress clear
    // it.
    var isFirstPlay = false

    // Theme and settings theme fall back to the holders only when the constructor's values are
    // null. The followed flag starts false and is set once the follow-status flow in init emits.
    private val state = MutableStateFlow(
        ClipState(
            clip = clip,
            theme = theme ?: themeHolder.activeTheme(),
            // ActionsState(sharedCount, isLiked, isFollowed, canShowSubtitles, areSubtitlesOn)
            actions = ActionsState(
                clipGetSharedCountUseCase.count(clipId = clip.id).orZero(),
                clipContainsLikedUseCase.isClipCached(clipId = clip.id),
                false,
                clipSubtitleIsEnabledUseCase.settings.getSettings().enableCaptionsInClips,
                subtitleGlobalEnabledUseCase.isEnabled()
            ),
            settingsTheme = settingsTheme ?: settingsThemeGetUseCase.getTheme(),
            followableConfirmationDialogIsShowed = false,
            subtitleText = "",
            subtitleList = emptyList(),
            followableCategoriesLimitsHolder =  FollowableCategoriesLimitsHolder(),
            followableLimitDialogIsShowed = false,
            isMuted = globalMuteStateManager.isMuted(AudioSource.CLIPS)
        )
    )
    // The read-only view for the UI; all writes go through the private state, so only this class
    // changes it.
    val uiState = state.asStateFlow()

    // MutableSharedFlow() has no replay and no buffer, so an emit waits for active collectors and
    // reaches no one when there are none.
    val events = MutableSharedFlow<AnalyticsPlacement>()
    val eventsFlow = events.asSharedFlow()

    init {
        // The tracker's timers are reset for each new instance, before any onScrub or onClipEnded
        // can read them.
        clipCompletionTracker.resetTimers()
        viewModelScope.launch {
            // Subtitles are loaded asynchronously because getSubtitles suspends. Passing the
            // initial state's flag, taken from the global setting, makes the first call write back
            // the same value, so this only loads or clears data to match it.
            updateSubtitles(state.value.actions.areSubtitlesOn)
        }
        // Each event from the screen channel re-reads the global disabled-features config, so
        // changes made while the page is open are applied on the next event.
        screenEventsFlow.events
            .onEach {
                checkDisabledFeatures()
            }.launchIn(viewModelScope)

        // Banner ad actions are collected in preference to native ad actions; when both exist,
        // only the banner's flow is collected. Collection runs in viewModelScope, so it stops when
        // this ViewModel is cleared.
        val standardAdMetaData = clip.standardAdMetaData
        if (standardAdMetaData?.bannerAd != null) {
            val onAdAction = standardAdMetaData.bannerAd?.onAdAction
            onAdAction?.onEach { gamAdAction -> handleGamAdAction(gamAdAction) }
                ?.launchIn(viewModelScope)
        } else if (standardAdMetaData?.nativeAd != null) {
            val onAdAction = standardAdMetaData.nativeAd?.onAdAction
            onAdAction?.onEach { gamAdAction -> handleGamAdAction(gamAdAction) }
                ?.launchIn(viewModelScope)
        }

        // The initial value comes from isMuted() when the state is built. After that, this keeps
        // the state in step with the global clips mute setting, including changes made by other
        // screens. The clip's native ad is told each state too (the compiled single/MuteStateCollector
        // holds this hand-on).
        globalMuteStateManager.observeMuteState(AudioSource.CLIPS)
            .onEach { isMuted ->
                state.update { it.copy(isMuted = isMuted) }
                // The native ad, if the clip has one, receives each emitted mute value, including
                // the first one.
                clip.standardAdMetaData?.nativeAd?.onPlayerAction?.invoke(
                    StorytellerPlayerAction.MuteStateChanged(isMuted)
                )
            }
            .launchIn(viewModelScope)

        // The follow button shows whether the clip's category is followed, now and on every change
        // of the follows (also those made elsewhere); no category, or one without an external id,
        // has nothing to collect.
        clip.firstClipCategory?.externalId?.let { id ->
            clipFollowableCategoryGetStatusUseCase.observeClip(id)
                .onEach { isFollowed -> state.updateState(SetActionsFlagLambda(isFollowed)) }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Fetches and displays subtitles if enabled, or clears them if not.
     *
     * @param subtitleIsEnabled Whether subtitles are enabled.
     */
    suspend fun updateSubtitles(subtitleIsEnabled: Boolean) {
        // The flag is written onto the shared clip model itself; trackClipViewed reads
        // clip.hasSubtitles back from it.
        clip.hasSubtitles = subtitleIsEnabled
        // The enabled flag is reduced into the state before the suspending fetch, so the captions
        // button changes at once even while the subtitles are still loading.
        state.updateState(SubtitlesEnabledReducer(subtitleIsEnabled))
        if (subtitleIsEnabled) {
            // With no subtitle URL the method stops after setting the flag: the list keeps its
            // current content, and no fetch happens.
            val url = clip.subtitleUrl ?: return
            val data = subtitleGetUseCase.getSubtitles(url)

            // Only the cue list is replaced here; subtitleText is filled in later by onProgress
            // from this list and the playback position.
            state.update {
                it.copy(
                    subtitleList = data,
                )
            }
        } else {
            // Clearing the text as well as the list removes a cue still on screen; because
            // onProgress skips its cue lookup when subtitles are off, nothing would clear that
            // text afterwards.
            state.update {
                it.copy(
                    subtitleText = "",
                    subtitleList = emptyList()
                )
            }
        }
    }


    // Receives every action emitted by the clip's banner or native ad flow (collected in init).
    // Mute toggles change the global mute; every other action goes to the ads tracker with the
    // clip's full context.
    fun handleGamAdAction(gamAdWrapperResult: StorytellerGamAdAction) {
        when (gamAdWrapperResult) {
            is StorytellerGamAdAction.MuteStateToggled -> {
                val settings = state.value.settingsTheme
                // A null settings theme is treated as neither shared nor remembered.
                val isMuteShared = settings?.isMuteShared() ?: false
                val isMuteRemembered = settings?.isMuteRemembered() ?: false
                // The global manager receives the ad's own mute value, not a toggle, so the clips
                // state ends up matching what the ad shows.
                globalMuteStateManager.setMuted(
                    isMuted = gamAdWrapperResult.isMuted,
                    source = AudioSource.CLIPS,
                    isShared = isMuteShared,
                    remember = isMuteRemembered
                )
                // The state is set here as well as by the mute observer in init, so the page does
                // not wait for the observer's emission.
                state.update { it.copy(isMuted = gamAdWrapperResult.isMuted) }
                // trackClipViewed sends a mute-toggled event, with audio allowed computed from the
                // mute state just set.
                trackClipViewed()
            }
            else -> {
                // isAudioAllowed() is evaluated at call time, so the event carries the audio state
                // of the moment the ad acted.
                clipAdsAnalyticsManager.trackAdAction(
                    action = gamAdWrapperResult,
                    deepLink = clip.shareDeepLink,
                    title = clip.title,
                    campaignId = clip.externalId,
                    hasButton = clip.primaryAction != null,
                    actionType = clip.primaryAction?.type?.name,
                    actionText = clip.primaryAction?.text,
                    actionUrl = clip.primaryAction?.url,
                    listId = clipKey.collection,
                    clipSearchInput = search,
                    adMetaDataDetails = clip.standardAdMetaData?.details,
                    adId = clip.adId,
                    clipPageType = clip.pageType,
                    clipType = clipKey.type,
                    clipSortOrder = clip.sortOrder,
                    followableCategories = clip.categories,
                    positionInList = clipPosition,
                    isAudioAllowed = isAudioAllowed(),
                    duration = clip.duration,
                    positionInCollection = positionsByClipId
                )
            }
        }

    }

    /**
     * Tracks ad viewing events for different ad page types.
     */
    fun trackAdPageEvent(analyticsPlacement: AnalyticsPlacement) {
        // The locals only mirror the fields; every branch below reads the same values that
        // trackAdPage reads.
        val clipPosition = clipPosition
        val clipSearchInput = search
        val adsAnalyticsManager = clipAdsAnalyticsManager
        val clipKey = clipKey
        val clip = clip
        val positionsByClipId = positionsByClipId
        // Only the three quartile placements send an event; any other placement falls to else and
        // nothing is reported. onProgress uses its latches to call this at most once per quartile
        // per pass.
        when (analyticsPlacement) {

            // 75% of the ad has played, for example 22500 of 30000 ms.
            AnalyticsPlacement.AD_CARD_THIRD_QUARTILE -> {
                val eventType = StorytellerUserActivity.EventType.AD_PAGE_THIRD

                adsAnalyticsManager.adPageReached(
                    clipTitle = clip.title,
                    clipId = clip.externalId,
                    clipDuration = clip.duration.orZero(),
                    hasButton = clip.primaryAction != null,
                    actionText = clip.primaryAction?.text,
                    actionUrl = clip.primaryAction?.url,
                    listId = clipKey.collection,
                    trackingPixels = clip.trackingPixels,
                    actionType = clip.primaryAction?.type?.name,
                    adMetaDataDetails = clip.standardAdMetaData?.details,
                    adId = clip.adId,
                    pageType = clip.pageType,
                    clipFeedType = clipKey.type,
                    clipSortOrder = clip.sortOrder,
                    followableCategories = clip.categories,
                    isAudioAllowed = isAudioAllowed(),
                    duration = clip.duration,
                    deepLink = clip.shareDeepLink,
                    searchQuery = clipSearchInput,
                    positionInList = clipPosition,
                    eventType = eventType,
                    positionInCollection = positionsByClipId
                )
            }

            // 50% of the ad has played, for example 15000 of 30000 ms.
            AnalyticsPlacement.AD_CARD_MIDDLE -> {
                val eventType = StorytellerUserActivity.EventType.AD_PAGE_MID
                adsAnalyticsManager.adPageReached(
                    clipTitle = clip.title,
                    clipId = clip.externalId,
                    clipDuration = clip.duration.orZero(),
                    hasButton = clip.primaryAction != null,
                    actionText = clip.primaryAction?.text,
                    actionUrl = clip.primaryAction?.url,
                    listId = clipKey.collection,
                    trackingPixels = clip.trackingPixels,
                    actionType = clip.primaryAction?.type?.name,
                    adMetaDataDetails = clip.standardAdMetaData?.details,
                    adId = clip.adId,
                    pageType = clip.pageType,
                    clipFeedType = clipKey.type,
                    clipSortOrder = clip.sortOrder,
                    followableCategories = clip.categories,
                    isAudioAllowed = isAudioAllowed(),
                    duration = clip.duration,
                    deepLink = clip.shareDeepLink,
                    searchQuery = clipSearchInput,
                    positionInList = clipPosition,
                    eventType = eventType,
                    positionInCollection = positionsByClipId
                )
            }

            // 25% of the ad has played, for example 7500 of 30000 ms.
            AnalyticsPlacement.AD_CARD_FIRST_QUARTILE -> {
                val eventType = StorytellerUserActivity.EventType.AD_PAGE_FIRST_QUARTER
                adsAnalyticsManager.adPageReached(
                    clipTitle = clip.title,
                    clipId = clip.externalId,
                    clipDuration = clip.duration.orZero(),
                    hasButton = clip.primaryAction != null,
                    actionText = clip.primaryAction?.text,
                    actionUrl = clip.primaryAction?.url,
                    listId = clipKey.collection,
                    trackingPixels = clip.trackingPixels,
                    actionType = clip.primaryAction?.type?.name,
                    adMetaDataDetails = clip.standardAdMetaData?.details,
                    adId = clip.adId,
                    pageType = clip.pageType,
                    clipFeedType = clipKey.type,
                    clipSortOrder = clip.sortOrder,
                    followableCategories = clip.categories,
                    isAudioAllowed = isAudioAllowed(),
                    duration = clip.duration,
                    deepLink = clip.shareDeepLink,
                    searchQuery = clipSearchInput,
                    positionInList = clipPosition,
                    eventType = eventType,
                    positionInCollection = positionsByClipId
                )
            }

            else -> Unit
        }
    }

    /** Sends the ad page event of [eventType] for this (ad) clip, with its tracking pixels. */
    private fun trackAdPage(eventType: StorytellerUserActivity.EventType) {
        // The same call as in trackAdPageEvent, but the event type is passed in; it serves finish,
        // completion, pause and resume.
        clipAdsAnalyticsManager.adPageReached(
            clipTitle = clip.title,
            clipId = clip.externalId,
            clipDuration = clip.duration.orZero(),
            hasButton = clip.primaryAction != null,
            actionText = clip.primaryAction?.text,
            actionUrl = clip.primaryAction?.url,
            listId = clipKey.collection,
            trackingPixels = clip.trackingPixels,
            actionType = clip.primaryAction?.type?.name,
            adMetaDataDetails = clip.standardAdMetaData?.details,
            adId = clip.adId,
            pageType = clip.pageType,
            clipFeedType = clipKey.type,
            clipSortOrder = clip.sortOrder,
            followableCategories = clip.categories,
            isAudioAllowed = isAudioAllowed(),
            duration = clip.duration,
            deepLink = clip.shareDeepLink,
            searchQuery = search,
            positionInList = clipPosition,
            eventType = eventType,
            positionInCollection = positionsByClipId
        )
    }

    /**
     * Determines if playback audio is allowed based on the mute state, theme settings and system volume.
     *
     * @return `true` if audio is allowed to play, `false` otherwise.
     */
    fun isAudioAllowed(): Boolean {
        // The result depends on three inputs: the global mute for clips, the theme's ad-mute
        // setting, and the current media stream volume. At call time this reads the music stream's
        // volume index from the audio manager held by the focus manager.
        val audioSource = AudioSource.CLIPS
        val settings = state.value.settingsTheme
        // With no settings theme, ads count as not muted by the theme.
        val isAdMuted = settings?.isAdMuted() ?: false
        val audioManager = clipAudioFocusManager.audioManager.value.getStreamVolume(AudioManager.STREAM_MUSIC)

        // How the three inputs combine is decided by GlobalMuteStateManager; this method only
        // gathers them.
        val isAudioAllowed = globalMuteStateManager.isAudioAllowed(
            source = audioSource,
            isAdMutedFromTheme = isAdMuted,
            systemVolumeIndex = audioManager
        )
        return isAudioAllowed
    }

    /**
     * Checks if any functional feature should be disabled based on global config.
     */
    fun checkDisabledFeatures() {
        // All disabled features' clip event lists are merged into one list. The actions are reset
        // only when that list contains every event of ClipShares.
        val disabledFeatures = Storyteller.disabledFunctionalFeatures.get()
        val containsEvent = disabledFeatures.map { it.clipsEventList }
            .flatten()
            .containsAll(StorytellerDisabledFunctionalFeature.ClipShares.clipsEventList)
        if (containsEvent) {
            state.updateState(ResetActionsReducer)
        }
        // In debug mode each screen event also clears the liked state; this matches onLikeClick,
        // which stores no likes in debug mode.
        if (Storyteller.isDebugEnabled()) {
            state.updateState(ClearLikedState)
        }
    }

    /**
     * Sends the analytics event for the current clip, using the ads tracker for ad clips.
     */
    fun trackClipViewed() {
        // The clip is read from the UI state rather than from the field, but both hold the same
        // model, since the state's clip is never replaced.
        val clip = uiState.value.clip
        if (clip.isAd) {
            val sortOrder = uiState.value.clip.sortOrder
            val listId = clipKey.collection
            val storyType = clipKey.type
            val isAudioAllowed = isAudioAllowed()
            // For an ad clip the ads tracker gets a mute-toggled event, with positions and search
            // context.
            clipAdsAnalyticsManager.trackAdMuteToggled(
                deepLink = clip.shareDeepLink,
                collectionId = listId,
                sortOrder = sortOrder,
                clip = clip,
                searchInput = search,
                storyType = storyType,
                positionInList = clipPosition,
                isAudioAllowed = isAudioAllowed,
                positionInCollection = positionsByClipId
            )
        } else {
            val sortOrder = uiState.value.clip.sortOrder
            val listId = clipKey.collection
            val storyType = clipKey.type
            val hasSubtitles = clip.hasSubtitles
            val isAudioAllowed = isAudioAllowed()

            // A regular clip reports its mute toggle with elapsed time 0 and no error. isMuted is
            // the inverse of isAudioAllowed, so a zero system volume can report muted even while
            // the clip is unmuted.
            clipAnalyticsManager.trackClipMuteToggled(
                clip = clip,
                index = clipPosition,
                pubId = listId,
                searchInput = search,
                clipFeedType = storyType,
                elapsedMs = 0,
                isError = false,
                isMuted = !isAudioAllowed,
                feedEntityAttributes = positionsByClipId
            )
        }
    }

    /**
     * Toggles the visibility of the followable category confirmation dialog.
     */
    fun toggleStateFlag() {
        // The dialog flag is flipped: showing becomes hidden and hidden becomes showing.
        // onUnfollowCategory calls this to close the dialog.
        val isShowed = uiState.value.followableConfirmationDialogIsShowed
        if (isShowed) {
            state.update {
                it.copy(
                    followableConfirmationDialogIsShowed = false
                )
            }
        } else {
            state.update {
                it.copy(
                    followableConfirmationDialogIsShowed = true
                )
            }
        }
    }

    /**
     * The sound button: flips the clips' mute state (with shared mute, the stories' too) and asks
     * for audio focus when the clips end up unmuted. The toggle is reported either way.
     */
    fun toggleMute() {
        val settings = state.value.settingsTheme
        // Null settings count as neither shared nor remembered, so the else branch toggles only
        // the clips.
        val isMuteShared = settings?.isMuteShared() ?: false
        val isMuteRemembered = settings?.isMuteRemembered() ?: false
        if (isMuteShared) {
            // With shared mute both sources are set to the inverse of the clips' state, so they
            // end up equal even if they differed. For example, clips muted and stories unmuted
            // become both unmuted.
            val isMuted = !globalMuteStateManager.isMuted(AudioSource.CLIPS)
            globalMuteStateManager.clipsMuteState.setMuted(isMuted, isMuteRemembered)
            globalMuteStateManager.storiesMuteState.setMuted(isMuted, isMuteRemembered)
        } else {
            // Without shared mute only the clips' state is flipped; the stories' state is
            // untouched.
            globalMuteStateManager.clipsMuteState.toggleMuted(isMuteRemembered)
        }
        // The mute state may have changed above, so it is queried again.
        if (!globalMuteStateManager.isMuted(AudioSource.CLIPS)) {
            // Focus is requested only when audio can now play, not when muting.
            clipAudioFocusManager.requestFocus()
        }
        // The report runs after the change, so isAudioAllowed reflects the new mute state.
        trackClipViewed()
    }

    /**
     * Follows the clip's first category. Only an explicit "can follow more" of its type follows;
     * otherwise, when a limit is known for the type, the limit dialog is shown and reported.
     */
    fun onFollowCategory() {
        val holder = uiState.value.followableCategoriesLimitsHolder
        val category = clip.firstClipCategory
        // A null status, for example for an unknown or null category type, fails the == true test
        // and leads to the limit branch.
        if (holder.findCategoryStatus(category?.type)?.canFollowMoreCategories == true) {
            if (category != null) {
                // The follow call runs in a coroutine, and the state is set to followed below
                // without waiting; the follow-status flow collected in init then reports the
                // stored result.
                viewModelScope.launch {
                    // A category without an external id is not followed, but it is still reported
                    // and shown as followed.
                    category.externalId?.let { clipFollowableCategoryFollowUseCase(it, category.type ?: "") }
                }
                // The delegate, if one is provided, is told only when the follow is not handled by
                // Storyteller itself.
                if (!isFollowHandledByStorytellerUseCase()) {
                    storytellerDelegateProvider()?.categoryFollowActionTaken(category, true)
                }
                clipAnalyticsManager.trackFollowButtonTapped(
                    category, clip, clipPosition, null, clipKey.collection, clipKey.type,
                    0, search, false, false, positionsByClipId,
                )
            }
            // The followed flag is set even when the category is null, as long as the holder
            // reported that more categories can be followed.
            state.updateState(SetActionsFlagLambda(true))
        } else {
            // When no limit is found for the type, this branch does nothing: no dialog and no
            // event.
            val limit = holder.findCategoryLimit(category?.type)
            if (limit != null) {
                state.update { it.copy(followableLimitDialogIsShowed = true) }
                // The limit event carries the limit's dialogue and its optional action text and
                // URL on top of the common clip fields.
                playbackAnalyticsUseCases.track(
                    clipActivity(StorytellerUserActivity.EventType.FOLLOWABLE_CATEGORY_LIMIT_SHOWN).copy(
                        followableCategoryLimitActionText = limit.action?.text,
                        followableCategoryLimitActionUrl = limit.action?.url,
                        followableCategoryLimitDialogue = limit.text,
                    )
                )
            }
        }
    }

    /**
     * Closes the follow-limit dialog (its dismiss and its action) and reports the dismissal with the
     * limit of the clip's category type; with no limit the limit's fields go out as null.
     */
    fun dismissFollowableCategoryLimitDialog() {
        // The dialog is closed before the limit is looked up again; the limits holder is not
        // changed by this, so the lookup finds the same limit that opened the dialog.
        state.update { it.copy(followableLimitDialogIsShowed = false) }
        val limit = state.value.followableCategoriesLimitsHolder.findCategoryLimit(clip.firstClipCategory?.type)
        // The positions map is copied into a new HashMap with Any? values for this call; the
        // source map is left unchanged.
        ClipEventLogger.trackFollowableCategoryLimitDismissed(
            clipAnalyticsManager,
            clip,
            clip.initState,
            clipKey.collection,
            search,
            clipKey.type,
            clipPosition,
            clip.isSelected,
            isAudioAllowed(),
            limit?.action?.text,
            limit?.action?.url,
            limit?.text,
            "On Clip",
            HashMap<String, Any?>(positionsByClipId),
        )
    }

    /** Unfollows the clip's first category (after the confirmation dialog, which this closes). */
    fun onUnfollowCategory() {
        // The confirmation dialog is flipped before anything else, so it closes even when the clip
        // has no category.
        toggleStateFlag()
        val category = clip.firstClipCategory
        if (category != null) {
            // As with following, the stored unfollow runs asynchronously while the state is
            // cleared at once.
            viewModelScope.launch {
                category.externalId?.let { clipFollowableCategoryUnfollowUseCase(it, category.type ?: "") }
            }
            if (!isFollowHandledByStorytellerUseCase()) {
                storytellerDelegateProvider()?.categoryFollowActionTaken(category, false)
            }
            clipAnalyticsManager.trackUnfollowButtonTapped(
                category, clip, clipPosition, null, clipKey.collection, clipKey.type,
                0, search, false, false, positionsByClipId,
            )
        }
        // The followed flag is cleared even when there is no category or no external id.
        state.updateState(ClearActionsReducer)
    }

    /**
     * The like button: [liked] is the new state, shown at once. Outside debug mode the like is
     * also kept in (or removed from) the liked clips and reported.
     */
    fun onLikeClick(liked: Boolean) {
        // In debug mode the tap changes only the on-screen state: nothing is cached or removed,
        // and nothing is reported.
        if (!Storyteller.isDebugEnabled()) {
            viewModelScope.launch {
                if (liked) {
                    // The cache and the report are in one coroutine, so the like is reported only
                    // after cacheClipIds returns.
                    clipAddLikedUseCase.cacheClipIds(setOf(clip.id))
                    clipAnalyticsManager.trackClipLiked(
                        clip, clipPosition, clipKey.collection, search, clipKey.type, 0, false, false, positionsByClipId,
                    )
                } else {
                    clipRemoveLikedUseCase.removeClip(clip.id)
                    clipAnalyticsManager.trackClipUnliked(
                        clip, clipPosition, clipKey.collection, search, clipKey.type, 0, false, false, positionsByClipId,
                    )
                }
            }
        }
        // The UI state changes right away, before the launched coroutine runs.
        state.updateState(ReduceActionsWithFlag(liked))
    }

    /** The follow limits of the categories' types, as the clips list last loaded them. */
    fun updateFollowableCategoriesLimits(categoriesLimitsHolder: FollowableCategoriesLimitsHolder) {
        // Replaces the whole holder. The follow and dismiss methods read the current holder at
        // each call, so a new holder applies from the next tap.
        state.update { it.copy(followableCategoriesLimitsHolder = categoriesLimitsHolder) }
    }

    /**
     * The share button: reports the tap, opens the share chooser, keeps the share for the
     * chooser's result receiver, then counts the share in the actions state.
     */
    fun onShareClick() {
        // The tap is reported before the chooser opens. The share model captures the mute state at
        // the time of the tap.
        playbackAnalyticsUseCases.track(clipActivity(StorytellerUserActivity.EventType.SHARE_BUTTON_TAPPED))
        val shareSuccess = ShareSuccessModel(
            clipModel = clip,
            clipKey = clipKey,
            clipCount = clipPosition,
            searchInput = search,
            isMuted = !isAudioAllowed(),
            analyticsContext = positionsByClipId,
        )
        // The share chooser is opened first, then the same model is handed on for its result. The
        // count in the state goes up without waiting for the user to pick a target.
        clipSharingManager.shareClip(shareSuccess)
        clipAddSharedUseCase(shareSuccess)
        state.updateState(ReduceActionsIncrement)
    }

    /**
     * The captions button: stores the inverse of the shown setting for every player, loads or
     * clears the subtitles, and reports captions enabled or disabled.
     */
    fun toggleCaptions() {
        // The new value is the inverse of what the page shows, not of the stored setting. Storing
        // it globally affects every player that reads it.
        val areSubtitlesOn = !uiState.value.actions.areSubtitlesOn
        subtitleGlobalSetUseCase(areSubtitlesOn)
        viewModelScope.launch {
            // updateSubtitles suspends while the cues are fetched, so the enabled or disabled
            // event goes out only after loading ends. With no subtitle URL it returns early, and
            // the event still follows.
            updateSubtitles(areSubtitlesOn)
            val eventType = if (areSubtitlesOn) {
                StorytellerUserActivity.EventType.ENABLED_CLIP_CAPTIONS
            } else {
                StorytellerUserActivity.EventType.DISABLED_CLIP_CAPTIONS
            }
            playbackAnalyticsUseCases.track(clipActivity(eventType).copy(captionsEnabled = areSubtitlesOn))
        }
    }

    /**
     * The clip's player started playing it (the clip screen's onPlayerStarted): the player now
     * playing is reported with the clip's fields, as the story video pages report theirs.
     */
    fun onClipPlaying(exoPlayer: ExoPlayer) {
        // The event carries the ExoPlayer instance itself in its player field.
        playbackAnalyticsUseCases.track(
            clipActivity(StorytellerUserActivity.EventType.VIDEO_CURRENT_PLAYER_CHANGED).copy(player = exoPlayer)
        )
    }

    /**
     * A play-through ended: the ad quartile latches are reset, and a non-live clip reports it (an
     * ad as finished, a clip as a completed loop, "scrubbed" right after a seek near its end).
     */
    fun onClipEnded() {
        // The latches are cleared before the live check, so a live clip also starts its next pass
        // with fresh latches.
        isFirstPlay = false
        isSeeking = false
        isAdTrackingSent = false
        isFullscreen = false
        if (clip.isLive) return
        if (clip.isAd) {
            trackAdPage(StorytellerUserActivity.EventType.FINISHED_AD)
        } else {
            val tracker = clipCompletionTracker
            // An end counts as "scrubbed" when the last seek was at most 2000 ms ago and the seek
            // position is at least 95% of the tracked duration. Example: duration 30000 and a seek
            // to 29000 one second ago gives 29000 >= 28500, so "scrubbed". With no scrub the
            // duration stays 0, so the result is "natural".
            val completionType = if (System.currentTimeMillis() - tracker.lastSeekTime <= 2000 &&
                tracker.duration > 0 && tracker.position >= tracker.duration * 0.95f
            ) "scrubbed" else "natural"
            // A loop completion is sent with openedReason LOOP, since the clip starts over after
            // this.
            playbackAnalyticsUseCases.track(
                clipActivity(StorytellerUserActivity.EventType.COMPLETED_LOOP).copy(
                    completionType = completionType,
                    openedReason = OpenedReason.LOOP.serializedValue,
                )
            )
        }
    }

    /**
     * Playback progress: shows the subtitle cue at the position, and for an ad reports its
     * quartiles and its completion once a pass (a drop in progress starts a new pass).
     */
    fun onProgress(currentProgressMillis: Long, duration: Long) {
        val current = uiState.value
        // The cue lookup runs only when subtitles are on and loaded; otherwise the shown text is
        // left as it is.
        if (current.actions.areSubtitlesOn && current.subtitleList.isNotEmpty()) {
            // Timestamps parse to microseconds; both ends count as inside the cue.
            val cue = current.subtitleList.firstOrNull {
                // For example, a cue from 00:00:01.000 to 00:00:03.500 parses to 1000000 and
                // 3500000 µs, that is 1000 to 3500 ms, so positions 1000 through 3500 show it.
                // When several cues overlap, the first in the list wins.
                currentProgressMillis in WebvttParserUtil.parseTimestampUs(it.startTime) / 1000..
                    WebvttParserUtil.parseTimestampUs(it.endTime) / 1000
            }
            // When no cue covers the position, the text becomes empty, so gaps between cues show
            // nothing.
            state.update { it.copy(subtitleText = cue?.text ?: "") }
        }
        // Regular clips stop here. A zero or negative duration also stops here, before the
        // division below.
        if (!clip.isAd || duration <= 0) return
        // For example, 7500 ms of a 30000 ms ad gives 0.25.
        val progress = currentProgressMillis / duration.toFloat()
        // A fraction below the last one, such as 0.02 after 0.97 when the ad loops, starts a new
        // pass, and all four latches are cleared.
        if (progress < playbackSpeed) {
            isFirstPlay = false
            isSeeking = false
            isAdTrackingSent = false
            isFullscreen = false
        }
        playbackSpeed = progress
        // Each threshold is checked on its own, so one call can send several events. A first
        // callback at 0.8 sends the 25%, 50% and 75% events in that order.
        if (!isFirstPlay && progress >= .25f) {
            isFirstPlay = true
            trackAdPageEvent(AnalyticsPlacement.AD_CARD_FIRST_QUARTILE)
        }
        if (!isSeeking && progress >= .5f) {
            isSeeking = true
            trackAdPageEvent(AnalyticsPlacement.AD_CARD_MIDDLE)
        }
        if (!isAdTrackingSent && progress >= .75f) {
            isAdTrackingSent = true
            trackAdPageEvent(AnalyticsPlacement.AD_CARD_THIRD_QUARTILE)
        }
        // The latch is set even when ad tracking is off, so completion is not sent later in the pass.
        if (!isFullscreen && progress >= .95f) {
            isFullscreen = true
            // Completion goes through trackAdPage with AD_PAGE_COMPLETE and only while ad tracking
            // is enabled; the latch above stops any later attempt in the same pass.
            if (Storyteller.isAdTrackingEnabled.get()) trackAdPage(StorytellerUserActivity.EventType.AD_PAGE_COMPLETE)
        }
    }

    /** The clip was paused: reported for non-live clips (an ad only while ad tracking is on). */
    fun onPlaybackPaused() {
        // Live clips report neither pause nor resume.
        if (clip.isLive) return
        if (clip.isAd) {
            if (Storyteller.isAdTrackingEnabled.get()) trackAdPage(StorytellerUserActivity.EventType.PAUSED_AD_PAGE)
        } else {
            // Regular clips report the pause with elapsed time 0 and no error, as the other clip
            // manager calls do.
            clipAnalyticsManager.trackClipPaused(
                clip, clipPosition, clipKey.collection, search, clipKey.type, 0, false, false, positionsByClipId,
            )
        }
    }

    /** The clip was resumed: reported for non-live clips (an ad only while ad tracking is on). */
    fun onPlaybackResumed() {
        // The same rules as onPlaybackPaused, with the resumed event types.
        if (clip.isLive) return
        if (clip.isAd) {
            if (Storyteller.isAdTrackingEnabled.get()) trackAdPage(StorytellerUserActivity.EventType.RESUMED_AD_PAGE)
        } else {
            clipAnalyticsManager.trackClipResumed(
                clip, clipPosition, clipKey.collection, search, clipKey.type, 0, false, false, positionsByClipId,
            )
        }
    }

    /**
     * The seek bar was scrubbed from [previous] to [position]: kept for the completion check (the
     * clip's length only on the first scrub) and reported.
     */
    fun onScrub(previous: Long, position: Long, direction: String) {
        // The seek time and the position are stored for onClipEnded's "scrubbed" test, which
        // counts a seek as recent for 2000 ms after it.
        clipCompletionTracker.lastSeekTime = System.currentTimeMillis()
        clipCompletionTracker.position = position
        // The duration is filled only while it is 0L, so later scrubs keep the first value. It is
        // clip.duration times 1000, so 30 becomes 30000, compared against positions in ms.
        if (clipCompletionTracker.duration == 0L) {
            clipCompletionTracker.duration = clip.duration.orZero() * 1000L
        }
        // The direction string is passed through unchanged; the event also carries the start and
        // end positions.
        playbackAnalyticsUseCases.track(
            clipActivity(StorytellerUserActivity.EventType.SCRUBBED_CLIP).copy(
                startPosition = previous,
                endPosition = position,
                scrubDirection = direction,
            )
        )
    }

    /** A clip event of [type] with the clip's, list's and search's fields. */
    private fun clipActivity(type: StorytellerUserActivity.EventType): StorytellerUserActivity {
        // Builds the common event that most tracked activities copy and extend with their own
        // fields.
        val primaryAction = clip.primaryAction
        // isMuted is computed when the event is built, so each event carries the audio state of
        // that moment.
        return StorytellerUserActivity(
            type = type,
            clipId = clip.id,
            clipTitle = clip.title,
            clipIndex = clipPosition,
            collection = clipKey.collection,
            clipFeedType = clipKey.type.value,
            clipHasAction = primaryAction != null,
            clipActionType = primaryAction?.type?.value,
            clipActionText = primaryAction?.text?.takeIf { primaryAction.type != ActionType.SHARE },
            clipActionUrl = primaryAction?.url,
            clipHasSecondaryActions = clip.secondaryActions.isNotEmpty(),
            clipSecondaryActionsText = clip.secondaryActions.map { it.text ?: "" },
            clipSecondaryActionUrls = clip.secondaryActions.map { it.url ?: "" },
            clipSecondaryActionTypes = clip.secondaryActions.map { it.type.value },
            contentLength = clip.duration?.toLong(),
            isMuted = !isAudioAllowed(),
            isLive = clip.isLive,
            eyebrow = clip.eyebrow,
            searchTerm = search?.searchQuery,
            searchSort = search?.filterSettings?.sortOrder?.serializedValue,
            searchFilter = search?.filterSettings?.buildFilterQuery(),
            categoryDetails = clip.navigableCategories,
            categories = clip.categories.mapNotNull { it.externalId },
            metadata = clip.metadata?.mapValues { it.value.toString() },
            context = positionsByClipId.toContext(),
        )
    }
}
