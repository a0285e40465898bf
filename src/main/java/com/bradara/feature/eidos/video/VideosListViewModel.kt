/*
 * Holds the state of a swipeable video list screen, and keeps it in step with a cast device.
 * Loading starts in init: loadVideoPlaylist picks a path from the VideoParams (a single stream
 * URL, a video ID, or a subtype playlist), and each path ends in updatePlaylistState, which
 * publishes a UIState.Success. Later changes, such as snapping, full screen, preroll and swipe
 * hints, copy the current Success state and publish it again, so they do nothing while the state
 * is Loading or Error. While casting, a one-second timer follows the remote queue position, and
 * the remote queue is pushed or jumped whenever the local playlist or index changes. Ad tag URLs
 * are built per asset from the competition, the language and a sponsor or tracking category.
 */
package com.bradara.feature.eidos.video

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoAssetPlaylist
import com.bradara.android.videoplayer.VideoFormat
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.chromecast.VideoCastingViewModel
import com.bradara.android.videoplayer.chromecast.getRemoteMediaClient
import com.bradara.android.videoplayer.model.PlaybackLocation
import com.bradara.android.videoplayer.model.PlaylistType
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.android.videoplayer.model.VideosListViewState
import com.bradara.android.videoplayer.repository.VideoPlayerRepository
import com.bradara.android.videoplayer.resolveUrl
import com.bradara.android.videoplayer.utils.VastUrlBuilder
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.ConnectionUtils
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.startCoroutineTimer
import com.bradara.feature.eidos.ui.EidosSettings
import com.bradara.feature.eidos.video.service.EidosVideoService
import com.bradara.features.mas.repository.MasRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Created through the assisted Factory so the screen can pass its VideoParams and competition ID,
 * while Hilt supplies the other dependencies.
 */
@HiltViewModel(assistedFactory = VideosListViewModel.Factory::class)
class VideosListViewModel @AssistedInject constructor(
    @Assisted private val params: VideoParams,
    @Assisted private val competitionId: String,
    application: Application,
    @ApplicationContext private val context: Context,
    private val videoCastingViewModel: VideoCastingViewModel,
    val competitionGetterHelper: CompetitionGetterHelper,
    private val masRepository: MasRepository,
    private val eidosVideoService: EidosVideoService,
    private val eidosConfiguration: EidosSettings,
    val repository: VideoPlayerRepository,
    coroutineScope: CoroutineScope,
    val videoPlayerManager: VideoPlayerManager,
    private val vastUrlBuilder: VastUrlBuilder,
    private val rsRepository: RSRepository,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(params: VideoParams, competitionId: String): VideosListViewModel
    }

    /**
     * Starts as Loading, and loadData resets it to Loading. Most mutators read it through
     * getViewState and return early unless it holds Success data.
     */
    internal val uiStateFlow = MutableStateFlow<UIState<VideosListViewState>>(UIState.Loading)
    val uiState: StateFlow<UIState<VideosListViewState>> = uiStateFlow

    /**
     * Remembered separately so that a state built from scratch in updatePlaylistState keeps the
     * dragging flag last set by setInteractionEnabled.
     */
    private var interactionEnabled = false
    /**
     * A snapshot of the casting flag taken at construction. updatePlaylistState reads it to choose
     * the initial playback location and to decide whether to push the queue to the remote device.
     */
    private val playbackLocationFlow = MutableStateFlow(videoCastingViewModel.castingFlow.value)
    var adsEnabled = false
    var remoteActive: Boolean = false

    /** The competition code the screen was opened with (the hosting screen's tracking reads it). */
    val competitionCode: String? get() = params.competitionCode

    /**
     * Player view models keyed by the URL that resolveUrl gives. getPlayerViewModel looks them up
     * here.
     */
    internal val playerViewModels = mutableMapOf<String, VideoPlayerViewModel>()

    /**
     * Serializes the remote queue jumps made by playVideoOnRemoteDeviceIfNeeded.
     */
    private val lock = Any()

    // Follows the remote device's queue position while casting
    private val syncPlaylistWithRemoteDeviceJob: Job = startCoroutineTimer(1000L, coroutineScope) {
        // The cast client must be used on the main thread, so each timer tick moves onto the main
        // dispatcher.
        viewModelScope.launch(Dispatchers.Main) {
            val remoteMediaClient = getRemoteMediaClient(context)
            if (remoteMediaClient != null) {
                val mediaQueue = remoteMediaClient.mediaQueue
                // A queue of a single item has nothing to advance to, so there is nothing to sync.
                if (mediaQueue != null && mediaQueue.itemCount > 1) {
                    getViewState()?.let { state ->
                        val index = state.currentVideoIndex
                        // Syncing happens only while casting and while no preroll is showing, so
                        // that an ad does not trigger a jump.
                        if (state.playbackLocation == PlaybackLocation.REMOTE && !state.isPrerollVisible) {
                            val remoteIndex = videoCastingViewModel.getCurrentItemId()
                            // The remote item ID is compared directly with the local index. For a
                            // playlist of 5 at index 2, a remote value of 3 snaps forward. At
                            // index 4, the last item, a remote value of 0 also snaps, which
                            // follows a wrap-around. At index 3, a remote value of 1 is ignored.
                            if (remoteIndex != null && remoteIndex != -1 &&
                                (remoteIndex > index ||
                                        remoteIndex < index && index == state.videoPlaylist.size - 1)
                            ) {
                                snapToItem(remoteIndex, true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loading runs before the casting subscription is set up. Either may then publish first,
     * because both write to the same state flow.
     */
    init {
        loadData()
        subscribeCastingSessionUpdates()
    }

    private fun subscribeCastingSessionUpdates() {
        viewModelScope.launch {
            // collectLatest cancels the handling of an older casting value when a newer one
            // arrives. Turning casting on pushes the queue, marks the location REMOTE and starts
            // the sync timer; turning it off only marks the location LOCAL.
            videoCastingViewModel.castingFlow.collectLatest {
                if (it) {
                    pushPlaylistToRemote()
                    setCastingPlaybackLocation(true)
                    syncPlaylistWithRemoteDeviceJob.start()
                } else
                    setCastingPlaybackLocation(false)
            }
        }
    }

    /**
     * The first non-empty field wins, in this order: videoId, then streamUrl, then
     * playlistSubType. When all of them are empty, nothing is published and the state stays
     * Loading.
     */
    private suspend fun loadVideoPlaylist(model: VideosListViewModel, params: VideoParams) {
        val videoId = params.videoId
        val matchMomentsVideoId = params.matchMomentsVideoId
        val streamUrl = params.streamUrl
        val videoSubtype = params.playlistSubType

        when {
            !videoId.isNullOrEmpty() -> {
                // A videoId with a supplied asset list builds the playlist from that list. Without
                // such a list, the playlist is built around the fetched metadata.
                if (!params.videoAssets.isNullOrEmpty()) {
                    model.createVideoPlaylistByVideoAssets(params)
                } else
                    model.createVideoPlaylistByVideoId(
                        videoId,
                        sponsorCode = params.sponsorCode,
                        singleVideo = params.singleVideoMode,
                        autoPlay = params.skipAds,
                        singleVideoMode = false
                    )
            }

            // A raw stream needs no metadata fetch, so a one-item playlist is built straight from
            // the params.
            !streamUrl.isNullOrEmpty() -> {
                VideoAsset(
                    streamUrl = params.streamUrl,
                    title = params.videoTitle,
                    subtype = params.playlistSubType,
                    trackingLabel = params.streamTrackingLabel,
                    width = params.width,
                    height = params.height,
                    sponsorKey = params.sponsorCode
                ).let {
                    // skipAds doubles as the autoPlay flag, and updatePlaylistState turns that
                    // flag into isFullScreenEnabled.
                    model.updatePlaylistState(listOf(it), 0, autoPlay = params.skipAds)
                }
            }

            // The matchMomentsVideoId, when present, is moved to the front of the subtype
            // playlist.
            !videoSubtype.isNullOrEmpty() -> {
                model.loadPlaylistByVideoSubtype(videoSubtype, null, matchMomentsVideoId)
            }
        }
    }

    /**
     * Fetches the metadata first and then the access rights. The returned asset's streamUrl is
     * always overwritten with the HLS URL from the access rights, or with null when there are
     * none.
     */
    private suspend fun loadVideoMetaDataAndPreroll(videoId: String, sponsorCode: String?): VideoAsset? {
        return eidosVideoService.loadVideoById(videoId).also { videoAsset ->
            val accessRights = masRepository.loadAccessRightsById(videoId)
            val hlsStreamUrl = accessRights?.hlsStreamUrl
            videoAsset?.streamUrl = hlsStreamUrl

            videoAsset?.let { asset ->
                setAdTagUrl(asset,sponsorCode)
                // Ads are enabled only when the videos opener is not enabled for this asset's
                // subtype and publication date.
                asset.adsEnabled =
                    !eidosConfiguration.videosOpener.isEnabledAt(asset.subtype, asset.publicationDate)
            }
        }
    }

    /**
     * The local flag is updated only when a Success state exists. It is mirrored into the state as
     * isDraggingEvent.
     */
    fun setInteractionEnabled(enabled: Boolean) {
        getViewState()?.let { state ->
            interactionEnabled = enabled
            uiStateFlow.value = UIState.Success(
                state.copy(isDraggingEvent = enabled)
            )
        }
    }

    /**
     * A null asset gives a null URL, and getPlayerViewModel then falls back to the current item's
     * URL.
     */
    fun playAsset(asset: VideoAsset?) {
        if ((uiStateFlow.value as? UIState.Success)?.data != null) {
            val playerViewModel = getPlayerViewModel(asset?.resolveUrl())
            playerViewModel?.updatePlayState(VideoPlayState.PLAYING, false)
        }
    }

    fun setFullScreen(enabled: Boolean) {
        getViewState()?.let { state ->
            uiStateFlow.value = UIState.Success(state.copy(isFullScreenEnabled = enabled))
        }
    }

    fun setPrerollVisible(visible: Boolean) {
        getViewState()?.let { state ->
            uiStateFlow.value =
                UIState.Success(
                    state.copy(
                        isPrerollVisible = visible
                    )
                )
        }
    }

    /**
     * True only if the stored swipe-up flag is set, a Success state exists, the state allows the
     * hint and there are at least 2 assets. For a playlist of 1, it returns false whatever is
     * stored.
     */
    suspend fun shouldDisplaySwipeUpHint(videoAssets: VideoAssetPlaylist?): Boolean {
        val state = (uiStateFlow.value as? UIState.Success)?.data
        if (videoAssets == null) return false

        val isMobileContext =
            repository.localDataSource.getSwipeUpValue()

        return isMobileContext
                && state != null
                && state.canShowSwipeUpHint()
                && videoAssets.size > 1
    }

    /**
     * The stored flag is updated first, and then read back into the state, so the UI shows what
     * was actually persisted.
     */
    fun hideSwipeUpHint() {
        viewModelScope.launch {
            repository.localDataSource.hideSwipeUp()
            val state = (uiStateFlow.value as? UIState.Success)?.data ?: return@launch
            uiStateFlow.value = UIState.Success(
                state.copy(displaySwipeUpHint = repository.localDataSource.getSwipeUpValue())
            )
        }
    }

    fun showSwipeUpHint() {
        (uiStateFlow.value as? UIState.Success)?.data?.let { state ->
            uiStateFlow.value = UIState.Success(state.copy(displaySwipeUpHint = true))
        }
    }

    /**
     * When online, the metadata is reloaded through createVideoPlaylistByVideoId with
     * singleVideoMode true, which plays the asset instead of rebuilding the list. When offline,
     * the asset is played after a short delay.
     */
    fun onVideoDataRequested(asset: VideoAsset) {
        viewModelScope.launch {
            val state = (uiStateFlow.value as? UIState.Success)?.data
            // A missing state counts as index -1, so it gets no sponsor code.
            if (ConnectionUtils.isConnected(context)) {
                // the sponsor code only applies to the first item of the playlist
                val sponsorCode = if ((state?.currentVideoIndex ?: -1) == 0) params.sponsorCode else null
                createVideoPlaylistByVideoId(
                    asset.videoId,
                    sponsorCode,
                    params.singleVideoMode,
                    params.skipAds,
                    true
                )
            } else {
                delay(300)
                playAsset(asset)
            }
        }
    }

    /**
     * Runs on the default dispatcher. Only the cast call is moved back onto the main thread.
     */
    fun snapToItem(index: Int, isAutoInteraction: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            val state = (uiStateFlow.value as? UIState.Success)?.data
            val assets = state?.videoPlaylist
            if (state == null || assets.isNullOrEmpty()) {
                return@launch
            }
            // The index is used as given and is not checked against the playlist size.
            val assetAtIndex = assets[index]

            // An asset without a stream URL has not had its metadata and access rights loaded yet.
            val isStreamUrlReady = assetAtIndex.streamUrl != null

            if (isStreamUrlReady) {
                getViewState()?.let { viewState ->
                    uiStateFlow.value = UIState.Success(
                        viewState.copy(
                            currentVideoIndex = index,
                            currentVideoItem = assetAtIndex,
                            isAutoInteraction = isAutoInteraction
                        )
                    )
                    // The index is pushed to the cast device by using the state read before the
                    // update, which carries the playback location at that moment.
                    withContext(Dispatchers.Main) {
                        playVideoOnRemoteDeviceIfNeeded(state, index)
                    }
                }
                // Moving to another item always hides the preroll flag, even though its ad may
                // still be loading.
                setPrerollVisible(false)
            } else {
                // When offline, the playlist is republished at the chosen index without fetching
                // anything. When online, the item's metadata is fetched, and the list is rebuilt
                // around it.
                if (!ConnectionUtils.isConnected(context)) {
                    val playlist = (uiStateFlow.value as? UIState.Success)?.data?.videoPlaylist
                    updatePlaylistState(playlist, index, params.skipAds)
                } else {
                    // load metadata for the selected item
                    createVideoPlaylistByVideoId(
                        assetAtIndex.videoId,
                        params.sponsorCode,
                        params.singleVideoMode,
                        params.skipAds,
                        false
                    )
                }
            }
        }
    }

    /**
     * Jumps the remote queue to the item at the given position. If the item cannot be found, or
     * the jump fails, the whole playlist is pushed again. Any exception from the cast calls is
     * swallowed.
     */
    private fun playVideoOnRemoteDeviceIfNeeded(state: VideosListViewState, index: Int) {
        if (state.playbackLocation != PlaybackLocation.REMOTE) return
        synchronized(lock) {
            try {
                val remoteMediaClient =
                    getRemoteMediaClient(context)

                remoteMediaClient?.let { client ->
                    val mediaQueue = client.mediaQueue

                    // The cached queue item IDs are used when the index is within range. Otherwise
                    // the media status is asked for the queue item at that position.
                    val itemIdAtIndex: Int? =
                        if (index < mediaQueue.itemIds.size) {
                            mediaQueue.itemIds[index]
                        } else {
                            client.mediaStatus
                                ?.getQueueItem(index)
                                ?.itemId
                        }

                    if (itemIdAtIndex != null) {
                        client.queueJumpToItem(itemIdAtIndex, -1, JSONObject())
                            .setResultCallback { result ->
                                if (!result.status.isSuccess) {
                                    pushPlaylistToRemote()
                                }
                            }
                    } else {
                        pushPlaylistToRemote()
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Switches only the playback location in the current Success state, and does nothing before
     * one exists.
     */
    fun setCastingPlaybackLocation(remote: Boolean) {
        getViewState()?.let {
            uiStateFlow.value = UIState.Success(
                it.copy(
                    playbackLocation = if (remote) PlaybackLocation.REMOTE else PlaybackLocation.LOCAL
                )
            )
        }
    }

    /**
     * Publishes the playlist. An existing state keeps its other fields and gets a new index,
     * current item and full-screen flag. Without a state, a complete one is built from the params.
     */
    private suspend fun updatePlaylistState(
        playlist: List<VideoAsset>?,
        startIndex: Int,
        autoPlay: Boolean) {

        // Throws if startIndex is outside the playlist, because it indexes the list directly.
        fun firstAsset(playlist: VideoAssetPlaylist) = playlist[playlist.startIndex]

        // Duplicates by videoId are dropped, and startIndex is passed on unchanged, so it indexes
        // the deduplicated list. For example, [a, b, a] becomes [a, b].
        val videoPlaylist = VideoAssetPlaylist(playlist?.distinctBy { it.videoId }, startIndex)
        // The manager gets the same playlist object, and createVideoPlaylistByVideoId later reuses
        // it.
        videoPlayerManager.playlist = videoPlaylist
        val currentState = getViewState()

        if (currentState != null) {
            uiStateFlow.value = UIState.Success(
                currentState.copy(
                    currentVideoIndex = videoPlaylist.startIndex,
                    currentVideoItem = firstAsset(videoPlaylist),
                    isFullScreenEnabled = autoPlay
                )
            )
        } else {
            // Only this first build reads the swipe-hint decision and the casting snapshot. Later
            // calls take the copy branch above.
            uiStateFlow.value = UIState.Success(
                VideosListViewState(
                    videoPlaylist = videoPlaylist,
                    currentVideoIndex = videoPlaylist.startIndex,
                    currentVideoItem = firstAsset(videoPlaylist),
                    isAutoInteraction = false,
                    isDraggingEvent = interactionEnabled,
                    hideFullScreenIcon = params.hideFullScreenIcon,
                    displaySwipeUpHint = shouldDisplaySwipeUpHint(videoPlaylist),
                    isFullScreenEnabled = autoPlay,
                    skipAds = params.skipAds,
                    shouldShowControls = false,
                    playbackLocation = if (playbackLocationFlow.value) PlaybackLocation.REMOTE else PlaybackLocation.LOCAL,
                    isPrerollVisible = false
                )
            )
        }
        // Uses the construction-time casting snapshot, not the live casting flow.
        if (playbackLocationFlow.value) {
            pushPlaylistToRemote()
        }
    }

    /**
     * Sends the current item and the playlist from the latest state to the cast queue loader. Both
     * are null when there is no Success state.
     */
    private fun pushPlaylistToRemote() {
        VideoCastingViewModel.loadQueue(videoCastingViewModel,getViewState()?.currentVideoItem, getViewState()?.videoPlaylist )
    }

    /**
     * Resets the state to Loading and then loads on the IO dispatcher. Any path that calls
     * emitError ends in Error after a delay.
     */
    fun loadData() {
        uiStateFlow.value = UIState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            loadVideoPlaylist(this@VideosListViewModel, params)
        }
    }

    /**
     * The sync timer runs in the injected scope rather than viewModelScope, so it has to be
     * cancelled by hand here.
     */
    override fun onCleared() {
        super.onCleared()
        syncPlaylistWithRemoteDeviceJob.cancel()
    }
    /**
     * Writes the ad tag URL into the asset in place. An empty result from the builder is stored as
     * null, which removes any earlier tag.
     */
    private fun setAdTagUrl(it:VideoAsset, sponsorCode: String?) {
        // A missing competition code becomes the empty string passed to the builder.
        val compCode = competitionGetterHelper.getCompetitionByContextId(competitionId).competitionCode.orEmpty()
        val currentLanguageKey = LanguageHelper.getCurrentLanguageString()
        val isSquareAd = it.format == VideoFormat.Square
        val adsTag = vastUrlBuilder.buildAdUrlForAsset(
            competitionCode = compCode,
            language = currentLanguageKey,
            category = sponsorCode,
            pageName = it.title,
            kind = it.subtype,
            assetSegment = it.sponsorKey,
            square = isSquareAd,
            context = "Videoplayer"

        ).takeIf {it.isNotEmpty()}


        it.adTagUrl = adsTag
    }

    /**
     * Keeps only the supplied assets with the same format as the fetched video. The fetched asset
     * replaces the entry with the matching videoId, or the first entry when none matches.
     */
    private suspend fun createVideoPlaylistByVideoAssets(params: VideoParams) {
        if (params.videoId.isNullOrEmpty()) {
            emitError(GenericException)
            return
        }

        val playlistItem = params.videoId?.let {
            loadVideoMetaDataAndPreroll(it, params.sponsorCode)
        }

        // If the metadata fetch fails, playlistItem is null. Then only assets whose format is null
        // match, which usually leaves the list empty and emits an error.
        val originalPlaylist = params.videoAssets
            ?.filter { it.format == playlistItem?.format }
            ?.toMutableList()

        if (originalPlaylist.isNullOrEmpty()) {
            emitError(GenericException)
            return
        }

        //fallback
        val startIndex = originalPlaylist
            ?.indexOfFirst { it.videoId == params.videoId }
            .takeIf { it != -1 } ?: 0

        // For example, in [x, y, z] with params.videoId equal to y's ID, index 1 is replaced by
        // the fetched asset, whose stream URL and ad tag are filled.
        playlistItem?.let { asset -> originalPlaylist?.set(startIndex, asset) }

        // The returned list is discarded. Only the setAdTagUrl side effects on the assets matter.
        originalPlaylist?.applyPlaylistSponsorship(
            params.sponsorCode,
            params.playlistType
        )

        updatePlaylistState(originalPlaylist, startIndex, params.skipAds)
    }

    /**
     * Loads the metadata of the given video and updates the playlist state around it.
     */
    private suspend fun createVideoPlaylistByVideoId(
        videoId: String?,
        sponsorCode: String?,
        singleVideo: Boolean,
        autoPlay: Boolean,
        singleVideoMode: Boolean
    ) {
        // A null ID or a failed metadata fetch both emit the generic error.
        if (videoId == null) {
            emitError(GenericException)
            return
        }
        val playListItem = loadVideoMetaDataAndPreroll(
            videoId,
            sponsorCode
        ) ?: run {
            emitError(GenericException)
            return
        }

        // single mode gives a one-item playlist. Otherwise the manager's playlist is reused when
        // it already holds this video, and a new one-item list is built when it does not.
        val playlistToUpdate = when {
            singleVideo -> {
                VideoAssetPlaylist(playListItem)
            }

            videoPlayerManager.playlist?.isEmpty() == false &&
                    videoPlayerManager.playlist?.any { it.videoId == playListItem.videoId } == true -> {
                videoPlayerManager.playlist
            }

            else -> VideoAssetPlaylist(playListItem)
        }

        // In this mode the fetched asset is played, and the published state is left unchanged.
        if (singleVideoMode) {
           playAsset(playListItem)
            return
        }
        val videoSubtype = playListItem.subtype
        // A lone item with a known subtype is widened into that subtype's playlist, with the item
        // placed first.
        if (!singleVideo && playlistToUpdate != null && !playlistToUpdate.hasMultipleItems() && videoSubtype != null) {
            loadPlaylistByVideoSubtype(videoSubtype, playListItem, null)
            return
        }

        playlistToUpdate?.applyPlaylistSponsorship(
            params.sponsorCode,
            params.playlistType
        )

        // An item that is not found gives -1, which falls back to 0, so the fetched asset replaces
        // the first entry.
        val index = playlistToUpdate?.indexOf(playListItem).takeIf { it != -1 } ?: 0
        playlistToUpdate?.set(index, playListItem)

        updatePlaylistState(
            playlist = playlistToUpdate,
            startIndex = index,
            autoPlay = autoPlay
        )
    }

    /**
     * The Error state is published after 300 ms, from a separate coroutine, so the caller returns
     * right away.
     */
    private fun emitError(error: Exception) {
        viewModelScope.launch {
            delay(300)
            uiStateFlow.value = UIState.Error(error)
        }
    }

    private fun getViewState(): VideosListViewState? {
        return (uiStateFlow.value as? UIState.Success<VideosListViewState>)?.data
    }

    /**
     * A null URL means the current item's URL. The lookup returns null if no player was registered
     * for that URL.
     */
    fun getPlayerViewModel(url: String?): VideoPlayerViewModel? {
        var uri = url
        if (uri == null) {
            val currentVideoItem = getViewState()?.currentVideoItem
            uri = currentVideoItem?.resolveUrl()
        }
        return playerViewModels[uri]
    }

    /**
     * Loads the competition's videos of subtype it. The given item, or the one matching videoId,
     * is moved to index 0, and the result is published starting there.
     */
    private fun loadPlaylistByVideoSubtype(
        it: String,
        playListItem: VideoAsset?,
        videoId: String?
    ) {
        viewModelScope.launch {
            // When offline, a NoInternetConnection error is emitted instead of the generic one.
            if (!ConnectionUtils.isConnected(context)) {
                emitError(NoInternetConnection)
                return@launch
            }

            val playlist = eidosVideoService.loadVideosWithSubtypeForCompetition(competitionId, it)?.toMutableList()
            var item = playListItem

            if (item == null) {
                item = playlist?.find { item -> item.videoId == videoId }
            }
            // indexOf(null) gives -1, so when no item is known nothing is removed or added. For
            // [x, y, z] with item y, the list becomes [x, z] and then [y, x, z].
            val indexToRemove: Int? = playlist?.indexOf(item)
            if (indexToRemove != null && indexToRemove >= 0) {
                playlist?.removeAt(indexToRemove)
            }

            item?.let {
                playlist?.add(0, it)
            }

            // Checked after the insertion, so a single known item with an empty fetch still makes
            // a one-item playlist.
            if (playlist.isNullOrEmpty()) {
                emitError(GenericException)
                return@launch
            }

            playlist.applyPlaylistSponsorship(params.sponsorCode, params.playlistType)

            updatePlaylistState(
                playlist = playlist,
                0,
                autoPlay = params.skipAds
            )
        }
    }

    /**
     * Sets ad tags on the assets in place and returns the same assets. SPONSORED tags only the
     * first asset with the sponsor code, while NON_SPONSORED depends on the remote ad rules
     * setting.
     */
    private fun List<VideoAsset>.applyPlaylistSponsorship(
        sponsorCode: String?,
        playlistType: PlaylistType,
    ): List<VideoAsset> {

        // A missing advertisement content counts as ad rules disabled.
        val isIndoAds = rsRepository.getContent2(
            type = CoreContent.Type.ADVERTISEMENT,
            competitionId = competitionId
        )?.adRulesEnabled ?: false

        return when (playlistType) {
            PlaylistType.SPONSORED -> {
                mapIndexed { idx, asset ->
                    if (idx == 0) setAdTagUrl(asset, sponsorCode)
                    asset
                }
            }

            PlaylistType.NON_SPONSORED -> {
                // When ad rules are enabled, every asset is tagged with its own tracking label as
                // the category, and the sponsor code is not used.
                if (isIndoAds) {
                    map { asset ->
                        setAdTagUrl(asset, asset.trackingLabel)
                        asset
                    }
                } else {
                    mapIndexed { idx, asset ->
                        if (idx == 0) setAdTagUrl(asset, sponsorCode)
                        asset
                    }
                }
            }
        }
    }

    companion object
}
