package com.bradara.feature.presentation.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alletec.doris.custom.ui.view.DorisOutput
import com.alletec.doris.entity.DorisPlayerEvent
import com.alletec.doris.entity.State
import com.alletec.doris.sourceresolver.ResolvableSource
import com.alletec.doris.sourceresolver.WatchContext
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.trackScreen
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.presentation.model.UefaTvContentModel
import com.bradara.feature.presentation.tracking.UefaTvVideoTracker
import com.bradara.feature.uefatv.api.data.content.enums.DiceAccessLevel
import com.bradara.feature.uefatv.api.data.content.model.DiceVodModel
import com.bradara.feature.uefatv.api.repository.content.UefaTvContentRepository
import com.bradara.feature.uefatv.api.galrefen.GalrefenSdkManager
import com.bradara.feature.uefatv.components.model.UefaTvContentType
import com.bradara.ucl.ui.MainActivity
import com.bradara.ucl.ui.uefatv.UefaTvVideoFragment
import com.galrefen.sdk.android.PlayerManager
import com.galrefen.sdk.android.error.GalrefenSdkError
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UefaTvVideoViewModel @AssistedInject constructor(
    @Assisted private val contentModel: UefaTvContentModel,
    internal val navigator: Navigator,
    private val contentRepository: UefaTvContentRepository,
    private val galrefenSdkManager: GalrefenSdkManager,
    internal val tracker: UefaTvVideoTracker,
    private val competitionSwitcher: CompetitionSwitcher,
) : ViewModel(), DorisOutput {

    /** Written by the view model and by the full UI's glue (the full-screen taps). */
    internal val uiStateFlow = MutableStateFlow<UIState<UefaTvVideoState>>(UIState.Loading)
    val uiState = uiStateFlow.asStateFlow()

    /**
     * This is null unless the UI is in Success, and callers then fall back to non-full-screen.
     */
    internal val currentVideoState: UefaTvVideoState? get() =
        (uiStateFlow.value as? UIState.Success)?.data
    var playerManager: PlayerManager? = null
        private set
    /** Set by the glue when the queue moves on by itself, cleared by a manual play, pause or step back. */
    internal var wasStarted = false
    /** The playing entry of videoList: the glue moves it with the queue's next and previous. */
    internal var currentIndex = 0
    /**
     * Built once at construction, so a later competition switch does not change tracked paths. The
     * shape is /<first defaultPhase slug>/uefatv/<content type lowercased>/<content id>/.
     */
    internal val basePath = "/${
        competitionSwitcher.selectedCompetition.competitionSlugsByPhase?.get("defaultPhase")?.firstOrNull()
    }/uefatv/${contentModel.type.toString().lowercase()}/${contentModel.id}/"
    private var previousState: State = State.UNKNOWN

    internal val videoList = arrayListOf<DiceVodModel>()

    /** Initialises the player and load the content data. */
    fun initialise(context: MainActivity, lifecycleOwner: UefaTvVideoFragment) {
        galrefenSdkManager.initSDK(context)
        viewModelScope.launch {
            // The manager must exist before loadContent runs, because loadContent does nothing
            // without it.
            playerManager = initialisePlayerManager(lifecycleOwner)
            loadContent()
        }
    }

    /** Loads data for requested [contentModel].
     * If data is not valid error state is emitted,
     * if data is valid video or playlist loading is triggered. */
    fun loadContent() {
        viewModelScope.launch {
            // A null manager means initialisation failed and an Error state was already emitted.
            // Returning here keeps that state.
            if (playerManager == null) return@launch
            try {
                when (contentModel.type) {
                    UefaTvContentType.VIDEO -> loadVideoData(contentModel.id)
                    UefaTvContentType.PLAYLIST -> loadPlaylistData(contentModel.id)
                }
                // Emitted once the source has been handed to the player. It does not mean playback
                // has started.
                uiStateFlow.emit(UIState.Success(UefaTvVideoState.Default))
            } catch (error: GalrefenSdkError) {
                uiStateFlow.emit(UIState.Error(error))
            } catch (error: IllegalArgumentException) {
                uiStateFlow.emit(UIState.Error(error))
            }
        }
    }

    /** Initialises playerManager which is entry point for Galrefen player.
     * In case of failure error state is emitted and null is returned. */
    private suspend fun initialisePlayerManager(lifecycleOwner: UefaTvVideoFragment): PlayerManager? {
        return try {
            // Passing this registers the ViewModel as the DorisOutput, so player events reach
            // onPlayerEvent.
            galrefenSdkManager.requestPlayerManager(lifecycleOwner, this)
        } catch (error: GalrefenSdkError) {
            uiStateFlow.emit(UIState.Error(error))
            null
        }
    }

    /** Fetches playlist data which is needed for checking its validity and getting first video.
     * Video is always played from first one in playlist.
     * Exception in requests is handled by higher level calls. */
    private suspend fun loadPlaylistData(playlistId: String) {
        val responsePlaylist = contentRepository.remoteDataSource.getPlaylistContent(playlistId)
        // A null response leaves the list as it was. On a first load it stays empty and the check
        // below fails.
        responsePlaylist?.let {
            videoList.clear()
            videoList.addAll(responsePlaylist.vods)
        }
        val video = videoList.firstOrNull()
        // Only the first video is checked. The require throws IllegalArgumentException, which
        // loadContent turns into the Error state.
        require(video != null && video.accessLevel == DiceAccessLevel.GRANTED) { "Invalid video data" }
        loadVideo(video.id.toString(), playlistId, video.watchProgress)
    }

    /** Fetches video data which is needed for checking its validity and playback.
     * Exception in requests is handled by higher level calls. */
    private suspend fun loadVideoData(videoId: String) {
        val video = contentRepository.remoteDataSource.getVod(videoId)
        require(video != null && video.accessLevel == DiceAccessLevel.GRANTED) { "Invalid video data" }
        videoList.clear()
        videoList.add(video)
        loadVideo(video.id.toString(), null, video.watchProgress)
    }

    /**
     *  Loads video source for playback.
     *  @param videoId Video id for [ResolvableSource] which is source for Galrefen player.
     *  @param playlistId Playlist id for source. If present the source is played in playlist context.
     *  @param watchProgressSeconds Timestamp for video source needed for resuming playback.*/
    private fun loadVideo(videoId: String, playlistId: String?, watchProgressSeconds: Long?) {
        val trackCallback = LoadVideoListener()
        // Converts seconds to milliseconds, and missing progress starts from 0. For example, 90 s
        // becomes 90000 ms.
        val watchProgressMilliseconds = (watchProgressSeconds ?: 0L) * 1000
        val builder = ResolvableSource.Builder()
            .setId(videoId)
            .setIsLiveProgramme(false)
            .setPositionMs(watchProgressMilliseconds)
            .setContext(
                playlistId?.let {
                    // Without a playlist id the context is null and the video plays standalone.
                    WatchContext(WatchContext.ContextType.PLAYLIST, playlistId)
                },
            )
        val resolvableSource = builder.build()
        playerManager?.load(resolvableSource, trackCallback)
    }

    override fun onPlayerEvent(event: DorisPlayerEvent) {
        if (event is DorisPlayerEvent.StateChanged) {
            // currentIndex is moved by the glue with the queue. This requires videoList to be filled
            // before player events arrive.
            val videoItem = videoList[currentIndex]
            tracker.run {
                when (event.state) {
                    State.STARTED -> trackVideoEvent(
                        eventName = CONST_VIDEO_START_EVENT,
                        adsPageName = basePath,
                        vod = videoItem,
                        videoType = "",
                        isReloadClicked = wasStarted,
                        isFullScreen = currentVideoState?.isFullScreen ?: false,
                        isDownloaded = false,
                    )

                    // Resume is reported only when coming out of PAUSED, so a RESUMED that follows
                    // any other state is not tracked.
                    State.RESUMED -> if(previousState == State.PAUSED) {
                        trackVideoEvent(
                            eventName = CONST_VIDEO_RESUME_EVENT,
                            adsPageName = basePath,
                            vod = videoItem,
                            videoType = "",
                            isReloadClicked = false,
                            isFullScreen = currentVideoState?.isFullScreen ?: false,
                            isDownloaded = false,
                        )
                    }

                    State.PAUSED -> trackVideoEvent(
                        eventName = CONST_VIDEO_PAUSE_EVENT,
                        adsPageName = basePath,
                        vod = videoItem,
                        videoType = "",
                        isReloadClicked = false,
                        isFullScreen = currentVideoState?.isFullScreen ?: false,
                        isDownloaded = false,
                    )

                    State.COMPLETED -> trackVideoEvent(
                        eventName = CONST_VIDEO_COMPLETE_EVENT,
                        adsPageName = basePath,
                        vod = videoItem,
                        videoType = "100%",
                        isReloadClicked = true,
                        isFullScreen = currentVideoState?.isFullScreen ?: false,
                        isDownloaded = false,
                    )

                    else -> {}
                }
            }
            // Recorded for every state, including untracked ones, so the pause check above sees
            // the state that came directly before.
            previousState = event.state
        } else if (event is DorisPlayerEvent.PositionChanged) {
            val videoItem = videoList[currentIndex]
            val currentPositionMs = event.positionMs
            // Replace the entry with a copy that carries the event's duration and position values.
            // Every other field is passed through from the previous item unchanged.
            videoList[currentIndex] = DiceVodModel(videoItem.id, videoItem.type, videoItem.title, videoItem.description, videoItem.longDescription, videoItem.favourite, videoItem.accessLevel, event.durationMs, currentPositionMs, videoItem.thumbnailUrl, videoItem.thumbnailsPreview, videoItem.coverUrl, videoItem.posterUrl, videoItem.maxHeight, videoItem.offlinePlaybackLanguages, videoItem.contentDownload, videoItem.categories, videoItem.externalAssetId, videoItem.rating, videoItem.episodeInformation, videoItem.contentSource, videoItem.licenceIds, videoItem.licences, videoItem.watchStatus, videoItem.availablePurchases)
            val currentVideo = videoList[currentIndex]
            tracker.run {
                if (lastTrackedId != currentVideo.id.toString()) {
                    // New video: split its length into 20% progress thresholds
                    startTimeMs = event.durationMs / 5
                    bufferedMs = event.durationMs / 5 * 2
                    durationMs = event.durationMs / 5 * 3
                    positionMs = event.durationMs / 5 * 4
                    lastPositionMs = currentVideo.watchProgress ?: 0L
                    shouldTrackStart = true
                    shouldTrackPlay = true
                    shouldTrackPause = true
                    shouldTrackEnd = true
                } else {
                    // A `when` fires at most one threshold per position event. If the position
                    // jumps past several thresholds at once, the remaining ones are reported on
                    // later events, in ascending order.
                    when {
                        shouldTrackStart && currentPositionMs >= startTimeMs -> {
                            shouldTrackStart = false
                            tracker.trackVideoEvent(
                                eventName = CONST_VIDEO_PROGRESS_EVENT,
                                adsPageName = basePath,
                                vod = currentVideo,
                                videoType = "20%",
                                isReloadClicked = true,
                                isFullScreen = currentVideoState?.isFullScreen ?: false,
                                isDownloaded = false,
                            )
                        }

                        shouldTrackPlay && currentPositionMs >= bufferedMs -> {
                            shouldTrackPlay = false
                            tracker.trackVideoEvent(
                                eventName = CONST_VIDEO_PROGRESS_EVENT,
                                adsPageName = basePath,
                                vod = currentVideo,
                                videoType = "40%",
                                isReloadClicked = true,
                                isFullScreen = currentVideoState?.isFullScreen ?: false,
                                isDownloaded = false,
                            )
                        }

                        shouldTrackPause && currentPositionMs >= durationMs -> {
                            shouldTrackPause = false
                            tracker.trackVideoEvent(
                                eventName = CONST_VIDEO_PROGRESS_EVENT,
                                adsPageName = basePath,
                                vod = currentVideo,
                                videoType = "60%",
                                isReloadClicked = true,
                                isFullScreen = currentVideoState?.isFullScreen ?: false,
                                isDownloaded = false,
                            )
                        }

                        shouldTrackEnd && currentPositionMs >= positionMs -> {
                            shouldTrackEnd = false
                            tracker.trackVideoEvent(
                                eventName = CONST_VIDEO_PROGRESS_EVENT,
                                adsPageName = basePath,
                                vod = currentVideo,
                                videoType = "80%",
                                isReloadClicked = true,
                                isFullScreen = currentVideoState?.isFullScreen ?: false,
                                isDownloaded = false,
                            )
                        }
                    }
                }
                // Updated after the checks, so the thresholds are reset only when the tracked
                // video id changes.
                lastTrackedId = currentVideo.id.toString()
            }
        }
    }

    /** The screen goes full screen when the device is not in portrait; only a shown video has the flag. */
    fun toggleFullScreen(isPortrait: Boolean) {
        currentVideoState?.let {
            uiStateFlow.value = UIState.Success(it.copy(isFullScreen = !isPortrait))
        }
    }

    /** The video screen view, under the same path as its video events. */
    fun sendScreenTracking() {
        trackScreen(
            ScreenTrackingDefinition(
                pageType = "video",
                innerPageSubType = "uefatv",
                contentSection2 = "uefatv",
                screenContentType = CoreContent.Type.UEFA_TV,
                competition = competitionSwitcher.selectedCompetition,
                screenNameSuffix = "uefatv/${contentModel.type.toString().lowercase()}/${contentModel.id}/",
            )
        )
    }

    /** Hears the load of a source that [loadVideo] hands the player manager. */
    private inner class LoadVideoListener : PlayerManager.Listener {
        override fun onError(error: GalrefenSdkError) {
            uiStateFlow.value = UIState.Error(error)
        }
    }

    override fun onCleared() {
        // Stops playback so the player does not keep running after the ViewModel is cleared.
        playerManager?.player?.stop()
        super.onCleared()
    }

    /**
     * Only contentModel is supplied by the caller; the other dependencies come from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(contentModel: UefaTvContentModel): UefaTvVideoViewModel
    }

    companion object {
        private const val CONST_VIDEO_START_EVENT = "video_start"
        private const val CONST_VIDEO_RESUME_EVENT = "video_resume"
        private const val CONST_VIDEO_PAUSE_EVENT = "video_pause"
        private const val CONST_VIDEO_COMPLETE_EVENT = "video_complete"
        private const val CONST_VIDEO_PROGRESS_EVENT = "video_progress"
    }
}
