package com.torsano.cliprefactoring.presentation.clip.list

import android.media.AudioManager
import android.view.ViewGroup
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.domain.providers.ClipBottomBannerAdService
import com.torsano.cliprefactoring.domain.usecase.clip.CacheClipIdsIfEnabledUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipGetPagingConfigUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipSettingsUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipStateFlowUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.CustomAttributesCounter
import com.torsano.cliprefactoring.domain.usecase.clip.GetClipFeedUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.LoadClipAdUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.SaveClipFeedUseCase
import com.torsano.ui.pager.AudioFocusManager
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.data.platform.BaseLogger
import com.torsano.domain.audio.AudioSource
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.settings.entities.ClipAdsConfiguration
import com.torsano.domain.settings.theme.ThemeSettingsHolder
import com.torsano.domain.usecases.analytics.AnalyticsTimer
import com.torsano.domain.usecases.analytics.ClipAdsAnalyticsTracker
import com.torsano.domain.usecases.analytics.ClipAnalyticsManager
import com.torsano.domain.usecases.analytics.ClipEventLogger
import com.torsano.ui.common.LoadingManager
import com.torsano.ui.search.SearchInput
import com.torsano.ui.ThemeHolder
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class ClipListViewModel(
    internal val startClipId: String,
    internal val feedModel: ClipFeedModel?,
    internal val clipKey: ClipKey,
    internal val searchInput: SearchInput?,
    theme: UiTheme.Theme?,
    internal val isDeeplink: Boolean,
    internal val openedReason: OpenedReason,
    internal val clipAnalyticsHolder: ClipScreenState,
    internal val clipFeedUpdateUseCase: GetClipFeedUseCase,
    internal val clipListenFeedUseCase: ClipStateFlowUseCase,
    internal val loadingManager: LoadingManager,
    internal val clipAddViewedUseCase: CacheClipIdsIfEnabledUseCase,
    internal val clipGetPagingConfigUseCase: ClipGetPagingConfigUseCase,
    private val clipGetAdUseCase: LoadClipAdUseCase,
    private val clipGetAdFrequencyUseCase: ClipSettingsUseCase,
    private val clipGetAdInitialIndexUseCase: ClipSettingsUseCase,
    themeHolder: ThemeHolder,
    private val settingsThemeGetUseCase: ThemeSettingsHolder,
    private val clipAnalyticsManager: ClipAnalyticsManager,
    private val clipAdsAnalyticsManager: ClipAdsAnalyticsTracker,
    private val durationViewedManager: AnalyticsTimer,
    val clipSaveEntityUseCase: SaveClipFeedUseCase,
    val userCustomAttributesGetSizeUseCase: CustomAttributesCounter,
    private val loggingService: BaseLogger,
    private val globalMuteStateManager: GlobalMuteStateManager,
    private val bottomBannerAdService: ClipBottomBannerAdService,
    private val clipAudioFocusManager: AudioFocusManager
) : ViewModel() {
    /**
     * Maps a content clip id to the ad shown after it. It is written from IO coroutines and read
     * on the main thread.
     */
    private val clipsById = ConcurrentHashMap<String, ClipModel>()

    private val mutableState =
        MutableStateFlow(
            ClipListState(
                clipKey = clipKey,
                clipFeed = feedModel,
                isLoading = feedModel == null,
                settingsTheme = settingsThemeGetUseCase.getTheme(),
                theme = theme ?: themeHolder.activeTheme(),
                openedReason = openedReason,
                closedReason = ClosedReason.NAV_BUTTON_TAPPED,
                customAttributesEventsSize = userCustomAttributesGetSizeUseCase.countNonEmptyAttributes(),
                isMuted = globalMuteStateManager.isMuted(AudioSource.CLIPS),
                unViewedClipCount = unviewedClipCount(clipFeed = feedModel),
                lastUnviewedClipIndex = lastUnviewedClipIndex(clipFeed = feedModel),
                currentClip = null,
                isError = false,
                error = "",
                isRefreshing = false,
                canPaginate = false,
                listState = LoadState.IDLE,
                pagingConfig = null,
                lastPageHadUnviewedClips = false,
            )
        )
    val state: StateFlow<ClipListState> = mutableState.asStateFlow()
    /**
     * Holds ids of content clips whose ad request is in flight. It is shared across IO coroutines.
     */
    private val pendingAdClipIds = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

    val bottomBannerState = bottomBannerAdService.state

    /** The ad shown after each content clip, by that clip's id, as the list screen reads it. */
    private val mutableFollowState = MutableStateFlow<Map<String, ClipModel>>(emptyMap())
    val followState: StateFlow<Map<String, ClipModel>> = mutableFollowState.asStateFlow()

    val clipIdsToCache = mutableSetOf<String>()

    val feedVersion = mutableIntStateOf(0)

    var currentClipId = startClipId
        private set

    init {
        // The state is rewritten only if no other writer changed it between the read and the
        // write; otherwise it retries on the fresh value. A paging config that is not enabled is
        // stored as null.
        while (true) {
            val oldValue = mutableState.value
            val clipPagingConfig = clipGetPagingConfigUseCase().clipPagingConfig.takeIf { it.isEnabled }
            val newValue = oldValue.copy(pagingConfig = clipPagingConfig)
            if (mutableState.compareAndSet(oldValue, newValue)) break
        }
        if (searchInput == null && !isDeeplink) {
            // Viewed-state updates are followed only for a plain feed, not for search results or
            // deeplinks.
            clipListenFeedUseCase.getClipFlow(clipKey)
                .onEach { feed -> feed?.clips?.forEach { newClip ->
                    val model = state.value.clipFeed?.clips?.find { it.id == newClip.id } ?: return@forEach
                    mutableState.update {
                        // The stored clip carries the viewed flag; the listed clip's own state
                        // (selection, pending, tracker, position) moves over to it.
                        val updatedClips = state.value.clipFeed!!.clips.map { clip ->
                            if (clip.id != newClip.id) clip else newClip.also { c ->
                                c.isSelected = model.isSelected
                                c.selectedIndex = model.selectedIndex
                                c.pendingCount = model.pendingCount
                                c.pendingLabel = model.pendingLabel
                                c.analyticsTracker = model.analyticsTracker
                                c.initState = model.initState
                            }
                        }
                        val updatedClipFeed = state.value.clipFeed!!.copy(clips = updatedClips.toImmutableList())
                        it.copy(
                            clipFeed = updatedClipFeed,
                            unViewedClipCount = unviewedClipCount(updatedClipFeed),
                            lastUnviewedClipIndex = lastUnviewedClipIndex(updatedClipFeed)
                        )
                    }
                } }
                .launchIn(viewModelScope)
        }

        // With no feed given, it is fetched. A given feed is saved under clipKey and the feed
        // version is bumped before ads are placed.
        if (feedModel == null) {
            loadClipFeed(null)
        } else {
            clipSaveEntityUseCase.saveClipFeed(clipKey, feedModel)
            feedVersion.intValue++
            updateSelectedIndex()
        }

        globalMuteStateManager.observeMuteState(AudioSource.CLIPS).onEach { isMuted ->
            mutableState.update {
                it.copy(isMuted = isMuted)
            }
        }.launchIn(viewModelScope)
    }

    private fun updateSelectedIndex() {
        // The start clip matches by id or externalId among content clips. An unknown id falls back
        // to 0. If the feed or its clips are null, no ad is loaded.
        val selectedIndex = if (startClipId.isNotEmpty()) {
            val clipFeedModel = state.value.clipFeed ?: return
            val clips = clipFeedModel.clips?.filterNot { it.isAd } ?: return
            val index = clips.indexOfFirst { it.id == startClipId || it.externalId == startClipId }
            index.takeIf { it >= 0 } ?: 0
        } else {
            0
        }
        loadNextAd(selectedIndex)
    }

    private fun loadNextAd(fromIndex: Int) {
        // Ads load only for the between-clips configuration. Any other configuration loads none.
        val frequency = (clipGetAdFrequencyUseCase().adConfig.clipAds as? ClipAdsConfiguration.BetweenClips)
            ?.enableAdAfterClipCount ?: return
        // The first ad comes after as many clips as the frequency; a missing value counts as 0.
        val firstAdIndex =
            (clipGetAdInitialIndexUseCase().adConfig.clipAds as? ClipAdsConfiguration.BetweenClips)?.enableAdAfterClipCount ?: 0
        val currentState = state.value
        val clipFeed = currentState.clipFeed ?: return
        val clips = clipFeed.clips.filterNot { it.isAd }

        // Ad slots follow the clip at each position p where p + 1 equals firstAdIndex, or exceeds
        // it by a multiple of frequency. With firstAdIndex 3 and frequency 5, the zero-based
        // positions 2, 7 and 12 qualify. Positions before fromIndex, clips that already have an
        // ad, and clips with a request in flight are skipped.
        val clipIndexToLoad = clips.indexOfFirst { clip ->
            val position = clips.indexOf(clip)
            if (position < fromIndex) return@indexOfFirst false
            // Ad slots are counted one-based
            val idx = position + 1
            val alreadyLoaded = clipsById.containsKey(clip.id)
            val loading = pendingAdClipIds.contains(clip.id)
            val isFirstAdCandidate = idx == firstAdIndex
            val isNextAdCandidate = idx > firstAdIndex &&
                    (idx - firstAdIndex) % frequency == 0

            !alreadyLoaded && !loading && !clip.isAd && (isFirstAdCandidate || isNextAdCandidate)
        }

        if (clipIndexToLoad != -1) {
            val clipToLoad = clips[clipIndexToLoad]
            val nextClip = clips.getOrNull(clipIndexToLoad + 1)
            if (!clipsById.containsKey(clipToLoad.id)) {
                // add returns false when the id is already present, so only one coroutine ever
                // requests an ad for a given clip at a time.
                val alreadyPending = !pendingAdClipIds.add(clipToLoad.id)
                if (!alreadyPending) {
                    viewModelScope.launch(Dispatchers.IO) {
                        try {
                            // A null ad leaves no entry in clipsById, so the same clip stays a
                            // candidate on a later call.
                            val adClip = clipGetAdUseCase.loadClipAd(clipToLoad, clipKey.collection, nextClip) ?: return@launch
                            clipsById[clipToLoad.id] = adClip
                            insertAdClips(clipToLoad.id)
                            // Ads load one after another: each success starts the search for the
                            // next slot after the clip just served.
                            loadNextAd(clipIndexToLoad + 1)
                        } catch (e: Exception) {
                            loggingService.error(
                                message = "Failed to load clip ad",
                                tag = "Storyteller",
                                error = e
                            )
                        } finally {
                            // This runs on success, null result and failure alike, so the clip
                            // never stays marked as pending.
                            pendingAdClipIds.remove(clipToLoad.id)
                        }
                    }
                }
            }
        }
    }

    // Rebuilds the feed with every loaded ad placed right after the clip it belongs to
    private fun insertAdClips(clipId: String?) {
        val clipFeed = state.value.clipFeed ?: return
        val clips = clipFeed.clips
        if (clipId != null) {
            val adClip = clipsById[clipId] ?: return
            // If this ad is already in the feed, the list is left as it is.
            if (clips.firstOrNull { it.id == adClip.id } != null) return
        }
        // The feed is rebuilt from content clips only. Every ad, old or new, is placed again from
        // clipsById right after its clip, so an ad never appears twice.
        mutableFollowState.value = HashMap(clipsById)
        mutableState.update {
            val currentFeed = it.clipFeed ?: return@update it
            val contentClips = currentFeed.clips.filterNot { clip -> clip.isAd }
            val mergedClips = ArrayList<ClipModel>()
            for (clip in contentClips) {
                mergedClips.add(clip)
                if (clipsById.containsKey(clip.id)) {
                    mergedClips.add(clipsById[clip.id]!!)
                }
            }
            val updatedClipFeed = currentFeed.copy(clips = mergedClips.toImmutableList())
            it.copy(
                clipFeed = updatedClipFeed,
                unViewedClipCount = unviewedClipCount(updatedClipFeed),
                lastUnviewedClipIndex = lastUnviewedClipIndex(updatedClipFeed)
            )
        }
    }

    internal fun loadClipFeed(clipId: String?) {
        // Search results are never fetched here.
        if (searchInput != null) return

        viewModelScope.launch {
            try {
                val clipFeed = clipFeedUpdateUseCase.getClipFeed(clipKey).getOrNull() ?: error("no clip feed for $clipKey")
                if (clipId != null) {
                    mutableState.update {
                        it.copy(
                            clipFeed = clipFeed,
                            currentClip = clipFeed.clips.first { clip -> clip.id == clipId || clip.externalId == clipId },
                            isLoading = false,
                            isRefreshing = false,
                            isError = false,
                            error = "",
                            unViewedClipCount = unviewedClipCount(clipFeed),
                            lastUnviewedClipIndex = lastUnviewedClipIndex(clipFeed),
                        )
                    }
                } else {
                    mutableState.update {
                        it.copy(
                            clipFeed = clipFeed,
                            currentClip = clipFeed.clips.first(),
                            isLoading = false,
                            isRefreshing = false,
                            isError = false,
                            error = "",
                            unViewedClipCount = unviewedClipCount(clipFeed),
                            lastUnviewedClipIndex = lastUnviewedClipIndex(clipFeed),
                        )
                    }
                }
                // Ads already loaded are placed again after their clips in the fresh feed.
                insertAdClips(null)
                // Page 0 is loaded: the next page follows it when this one came back full.
                nextPage = 1
                updatePaging(clipFeed, hasUnviewedClips = true)
            } catch (e: Exception) {
                loggingService.error(
                    message = "Failed to load clip feed",
                    tag = "Storyteller",
                    error = e
                )
                mutableState.update {
                    it.copy(isLoading = false, isRefreshing = false, isError = true, error = e.message ?: "")
                }
            }
        }
    }

    /**
     * Ads and viewed clips are not counted. A null feed gives 0.
     */
    private fun unviewedClipCount(clipFeed: ClipFeedModel?): Int = clipFeed?.clips?.count { !it.isViewed && !it.isAd } ?: 0

    var pendingQuery: String? = null
    var isInitialized = false

    /**
     * This index is into the full list, ads included. It is -1 when there is no feed or no
     * unviewed clip.
     */
    private fun lastUnviewedClipIndex(clipFeed: ClipFeedModel?): Int = clipFeed
        ?.clips
        ?.indexOfLast { !it.isViewed && !it.isAd }
        ?: -1

    fun trackClipFinished() {
        val clipFeedModel = state.value.clipFeed ?: return
        val clip = state.value.currentClip ?: return
        // Ads and clips with an empty id are never reported.
        if (clip.isAd || clip.id.isEmpty()) return

        // Time since the start is added only while the timer runs. An accumulated 4000 ms plus
        // 1500 ms running gives 5500.
        val duration = watchTimeMs(clip).toFloat()

        ClipEventLogger.trackClipFinished(
            clipAnalyticsManager = clipAnalyticsManager,
            clip = clip,
            clipIndex = clip.initState,
            clipCount = clipFeedModel.total,
            percentComplete = duration,
            sourceScreen = null,
            searchInput = searchInput,
            clipFeedType = clipKey.type,
            positionInFeed = clip.selectedIndex,
            muted = isMuted(),
            isAutoplay = clip.isSelected,
            extras = clipAnalyticsHolder.extras,
        )
    }

    fun isMuted(): Boolean {
        val isAdMuted = state.value.settingsTheme?.isAdMuted() ?: false
        // Muting also depends on the current music-stream volume, not only on the stored mute
        // flag.
        val currentVolume = clipAudioFocusManager.audioManager.value.getStreamVolume(AudioManager.STREAM_MUSIC)
        return !globalMuteStateManager.isAudioAllowed(AudioSource.CLIPS, isAdMuted, currentVolume)
    }

    /** The screen was (re)opened for [reason]. */
    fun onOpened(reason: OpenedReason) {
        mutableState.update { it.copy(openedReason = reason) }
    }

    /** Watch time counts only while the screen is resumed. */
    fun onResume() {
        durationViewedManager.resume()
        state.value.currentClip?.analyticsTracker?.resume()
    }

    fun onPause() {
        durationViewedManager.pause()
        state.value.currentClip?.analyticsTracker?.pause()
    }

    /** The list left composition: nothing plays there any more. */
    fun onDispose() = onPause()

    /** Pull to refresh: the feed is fetched again while the list shows it refreshing. */
    fun refresh() {
        mutableState.update { it.copy(isRefreshing = true) }
        loadClipFeed(null)
    }

    /** Reloads this list's feed ([key] is this list's own key). */
    fun reload(key: ClipKey) {
        if (key == clipKey) loadClipFeed(null)
    }

    /** Drops the loaded ads, so that the feed shows its content clips only until ads load again. */
    fun reset(key: ClipKey) {
        if (key != clipKey) return
        clearAdViews()
        insertAdClips(null)
    }

    /** The page on screen changed: ads are looked for from there on. */
    fun onVisibleClipChanged(page: Int, state: ClipListState) {
        val clip = state.clipFeed?.clips?.getOrNull(page) ?: return
        currentClipId = clip.id
        loadNextAd((state.clipFeed.clips.take(page + 1).count { !it.isAd } - 1).coerceAtLeast(0))
    }

    /**
     * The pager settled on [page]: that clip becomes the current one. Content clips count from 1
     * without ads; an ad takes the position of the content clip before it (0 if none).
     */
    fun onPageSelected(page: Int) {
        val clips = state.value.clipFeed?.clips ?: return
        val clip = clips.getOrNull(page) ?: return
        clip.initState = if (clip.isAd) {
            clips.take(page).lastOrNull { !it.isAd }?.initState ?: 0
        } else {
            page - clips.take(page).count { it.isAd } + 1
        }
        clip.selectedIndex = page
    }

    /**
     * The current clip changed: the one left is reported finished, the new one is counted as
     * viewed and starts its own watch time.
     */
    fun onCurrentClipChanged(
        clip: ClipModel?,
        state: ClipListState,
        clipKey: ClipKey,
        searchState: SearchInput?,
        clipAnalyticsHolder: ClipScreenState,
    ) {
        val previous = state.currentClip
        if (previous?.id == clip?.id) return
        trackClipFinished()
        previous?.analyticsTracker?.pause()
        mutableState.update { it.copy(currentClip = clip) }
        if (clip == null) return
        currentClipId = clip.id
        if (!clip.isAd) clipIdsToCache.add(clip.id)
        (clip.analyticsTracker ?: AnalyticsTimer().also { clip.analyticsTracker = it }).resume()
    }

    /** The page [onReachEnd] asks for next; page 0 is the first load. */
    private var nextPage = 1

    /**
     * After a page loaded: paging goes on only with a paging config and a full page (with page
     * size 20, 20 clips allow another page and 19 do not).
     */
    private fun updatePaging(page: ClipFeedModel, hasUnviewedClips: Boolean) {
        mutableState.update {
            it.copy(
                listState = LoadState.IDLE,
                canPaginate = it.pagingConfig != null && page.clips.size >= it.pagingConfig.pageSize,
                lastPageHadUnviewedClips = hasUnviewedClips,
            )
        }
    }

    /** The pager is on the first clip: nothing comes before it (paging runs forward only). */
    fun onReachStart() = Unit

    /**
     * The pager is on the last clip: the next page is loaded when paging is on, the last page was
     * full and no load runs. Its clips are added after the listed ones (ids already listed are
     * skipped); a failed page stops paging and shows the error state.
     */
    fun onReachEnd() {
        val current = state.value
        if (searchInput != null || !current.canPaginate || current.listState != LoadState.IDLE) return
        mutableState.update { it.copy(listState = LoadState.PAGINATING) }
        val page = nextPage
        viewModelScope.launch {
            val result = clipFeedUpdateUseCase.getClipFeed(clipKey, page = page)
            val pageFeed = result.getOrNull()
            if (pageFeed == null) {
                mutableState.update { it.copy(isError = true, canPaginate = false, listState = LoadState.ERROR) }
                return@launch
            }
            mutableState.update { state ->
                val listed = state.clipFeed?.clips.orEmpty()
                val added = pageFeed.clips.filter { clip -> listed.none { it.id == clip.id } }
                val feed = (state.clipFeed ?: pageFeed).copy(clips = (listed + added).toImmutableList())
                state.copy(
                    clipFeed = feed,
                    unViewedClipCount = unviewedClipCount(feed),
                    lastUnviewedClipIndex = lastUnviewedClipIndex(feed),
                )
            }
            updatePaging(pageFeed, hasUnviewedClips = unviewedClipCount(pageFeed) > 0)
            if (state.value.canPaginate) nextPage = page + 1
        }
    }

    /** The primary action of the current clip was tapped ([url] is where it leads). */
    fun onPrimaryAction(url: String) = trackActionTapped(url, "primary")

    /** A secondary action of the current clip was tapped ([url] is where it leads). */
    fun onSecondaryAction(url: String) = trackActionTapped(url, "secondary")

    /**
     * Reports the tap as an action button tap of the current content clip; ads send their own ad
     * events. A secondary action is sent with its one-based place among the clip's secondary
     * actions (the first is 1).
     */
    private fun trackActionTapped(url: String, interaction: String) {
        val feed = state.value.clipFeed ?: return
        val clip = state.value.currentClip ?: return
        if (clip.isAd) return
        val secondaryIndex = clip.secondaryActions.indexOfFirst { it.url == url }
        val destination = if (interaction == "primary") clip.primaryAction else clip.secondaryActions.getOrNull(secondaryIndex)
        clipAnalyticsManager.trackActionButtonTapped(
            clip = clip,
            index = clip.initState,
            pubId = null,
            searchInput = searchInput,
            clipFeedType = clipKey.type,
            elapsedMs = watchTimeMs(clip).toInt(),
            actionText = destination?.text,
            isError = state.value.isError,
            type = interaction,
            modal = if (interaction == "secondary" && secondaryIndex >= 0) secondaryIndex + 1 else null,
            destination = destination,
            isLastClip = feed.clips.lastOrNull()?.id == clip.id,
            feedEntityAttributes = clipAnalyticsHolder.extras,
        )
    }

    /** The clip's watch time so far, with the running part while its timer runs. */
    private fun watchTimeMs(clip: ClipModel): Long = clip.analyticsTracker?.let {
        it.accumulatedTime + if (it.isRunning) System.currentTimeMillis() - it.startTime else 0L
    } ?: 0L

    /**
     * The follow button of the category [categoryId] on the current clip: a followed category is
     * unfollowed, any other followed (where the follows are kept depends on the settings'
     * followFrom, as the repository does), and the tap is reported.
     */
    fun toggleFollow(categoryId: String) {
        val repository = clipListenFeedUseCase.clipRepository
        val clip = state.value.currentClip
        val category = clip?.categories?.firstOrNull { it.externalId == categoryId }
        val followed = if (repository.settingsRepository.getSettings().followFrom == "storyteller") {
            repository.cacheDataSource.cacheStorage.followedCategoriesFlow.value.values.flatten()
        } else {
            repository.followableCategoryDataSource.getFollowedCategories()
        }
        val isFollowed = categoryId in followed
        viewModelScope.launch {
            if (isFollowed) repository.unfollowCategory(categoryId, category?.type)
            else repository.followCategory(categoryId, category?.type)
        }
        if (clip == null || category == null) return
        val feed = state.value.clipFeed
        val track = if (isFollowed) clipAnalyticsManager::trackUnfollowButtonTapped else clipAnalyticsManager::trackFollowButtonTapped
        track(
            category, clip, clip.initState, null, clipKey.collection, clipKey.type,
            watchTimeMs(clip).toInt(), searchInput, state.value.isError,
            feed?.clips?.lastOrNull()?.id == clip.id, clipAnalyticsHolder.extras,
        )
    }

    /**
     * A clip of the list was viewed: its id is cached with the others when the list closes, and
     * ads are looked for from its place on.
     */
    fun onClipEvent(clip: ClipModel) {
        if (clip.isAd) return
        clipIdsToCache.add(clip.id)
        val clips = state.value.clipFeed?.clips ?: return
        val index = clips.indexOfFirst { it.id == clip.id }
        if (index >= 0) loadNextAd((clips.take(index + 1).count { !it.isAd } - 1).coerceAtLeast(0))
    }

    /** Watch time of [clip] runs only while it plays. */
    fun onPlaybackChanged(clip: ClipModel?, isPlaying: Boolean) {
        val tracker = clip?.analyticsTracker ?: return
        if (isPlaying) tracker.resume() else tracker.pause()
    }

    override fun onCleared() {
        // Viewed ids are handed over before the set is cleared.
        clipAddViewedUseCase.cacheClipIds(clipIdsToCache)
        clipIdsToCache.clear()
        clearAdViews()
        bottomBannerAdService.state.value.keys.forEach(bottomBannerAdService::disposeBanner)
        super.onCleared()
    }

    private fun clearAdViews() {
        clipsById.values.forEach {
            it.standardAdMetaData?.nativeAd?.let { ad ->
                val viewParent = ad.nativeAdView.parent
                // Each ad view is detached from its parent before the ad is disposed, so the view
                // hierarchy no longer holds it.
                if (viewParent is ViewGroup) viewParent.removeView(ad.nativeAdView)
                ad.onDispose()
            }
            it.standardAdMetaData?.bannerAd?.let { ad ->
                val viewParent = ad.bannerAdView.parent
                if (viewParent is ViewGroup) viewParent.removeView(ad.bannerAdView)
                ad.onDispose()
            }
        }
        // Entries are dropped only after every ad in them has been disposed.
        clipsById.clear()
        mutableFollowState.value = emptyMap()
    }
}
