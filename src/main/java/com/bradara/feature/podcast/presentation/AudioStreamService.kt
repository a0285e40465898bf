/*
 * Keeps the state of the podcast audio bar and drives playback through PlaybackController,
 * publishing results as flows for the UI to collect. UI actions (start, play/pause, close) go to
 * playAudioItem, which either toggles the current item or looks a new one up in the
 * AudioShowSource catalog by media id. Player events come back through a PlayerEventsHandler
 * registered with this instance, and a PlaybackPositionPoller is posted on the main looper.
 * Construction also starts watching Settings.System so that the video player is muted whenever the
 * music stream volume is zero. Switching between the audio-show and audio-descriptive roots goes
 * through resetMusicService, and onCleared unregisters the observer and destroys the controller.
 */
package com.bradara.feature.podcast.presentation

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi
import com.example.android.uamp.common.AudioPlayerDataProvider
import com.example.android.uamp.media.audioplayer.controller.PlaybackController
import com.example.android.uamp.media.library.AudioShowSource
import com.bradara.android.core.component.ui.compose.formatDuration
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.resolveUrl
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.podcast.components.AudioShowData
import com.bradara.feature.podcast.components.AudioStreamingState
import com.bradara.feature.podcast.components.AudioStreamingType
import com.bradara.feature.core.hilt.CoreUiResources
import android.support.v4.media.MediaMetadataCompat
import com.example.android.uamp.media.extensions.toMediaItem
import javax.inject.Inject
import com.bradara.features.eidos.api.repository.EidosRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@Singleton
@UnstableApi
class AudioStreamService @Inject internal constructor(
    @ApplicationContext internal val context: Context,
    eidosRepository: EidosRepository,
    environment: Environment,
    internal val playbackController: PlaybackController,
    private val audioDataProvider: AudioPlayerDataProvider,
    internal val audioStreamEventTracker: AudioStreamEventTracker,
    internal val competitionSwitcher: CompetitionSwitcher,
    internal val rsRepository: RSRepository,
    internal val resourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    private val videoPlayerManager: VideoPlayerManager,
): ViewModel(), LifecycleObserver {

    /**
     * The item shown in the audio bar; updates use value?.copy, so while it is null they emit null
     * again and change nothing.
     */
    val audioShowState = MutableStateFlow<AudioShowData?>(null)
    /**
     * Within this class it is only ever set, back to null, by releaseAudioDescriptiveItem.
     */
    val mediaItemState = MutableStateFlow<AudioShowData?>(null)
    internal val loadingState = MutableStateFlow(false)
    val commandFlow = MutableSharedFlow<AudioShowData?>()
    /**
     * Gets false when playMediaItem reports that a catalog item could not be played.
     */
    val streamEventFlow = MutableSharedFlow<Boolean>()

    /**
     * While this is AUDIO_DESCRIPTIVE_ROOT_ID, onStartStream ignores every call.
     */
    internal var currentRootId = AUDIO_SHOW_ROOT_ID

    /**
     * Whether a podcast is playing, as last reported by the player events.
     */
    val audioStreamServiceFlow = MutableStateFlow(false)
    /**
     * The setter mirrors each write into audioStreamServiceFlow so collectors see the same value.
     */
    internal var isPlaying = false
        set(value) {
            field = value
            audioStreamServiceFlow.value = value
        }
    internal val bufferingState = MutableStateFlow(false)

    /**
     * Cleared in onCleared and set again by resetMusicService.
     */
    internal var isServiceActive = true
    internal var playbackPositionMs = 0L
    /**
     * Set to false when a stream starts and back to true when the close button is clicked.
     */
    internal var isIdle = true
    var currentItemId = ""

    /**
     * Both tags are read once at construction, and the catalog load in init needs both to be
     * non-null.
     */
    private val showId = audioDataProvider.getLiveRadioArticleTag()
    private val showType = audioDataProvider.getPodcastArticleTag()

    //audio show
    val audioShowSource = AudioShowSource(environment, eidosRepository)

    internal val mainHandler = Handler(Looper.getMainLooper())
    internal var pendingCount = 0
    internal var lastCheckTime = 0L

    /**
     * The last music stream volume seen, as a fraction of its maximum.
     */
    private var volumeLevel = 0F
    /**
     * The system service is looked up on first use and then reused.
     */
    private val audioManagerLazy: Lazy<AudioManager> = lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    internal val audioManager: AudioManager
        get() = audioManagerLazy.value

    /**
     * The Settings.System observer registered at construction, kept so it can be unregistered.
     */
    private var settingsObserver: ContentObserver? = null

    /**
     * Order matters: the listener is registered before the poller is posted, and volumeLevel gets
     * its baseline before the observer starts comparing against it.
     */
    init {
        // Load the show catalog only when it is still empty and a show is configured
        if (!audioShowSource.catalog.iterator()
                .hasNext() && !TextUtils.isEmpty(showId)
        ) {
            viewModelScope.launch {
                showId?.let { id ->
                    showType?.let { type ->
                        audioShowSource.load(id, type)
                    }
                }
            }
        }
        playbackController.setPodcastListener(handler = PlayerEventsHandler(this))
        // The first position poll runs 100 ms after construction.
        mainHandler.postDelayed(PlaybackPositionPoller(this), 100)
        // audioShowState is normally still null here, so this emits null and the StateFlow keeps
        // its value.
        viewModelScope.launch {
            audioShowState.emit(
                audioShowState.value?.copy(
                    volumeValue = getVolumeLevel()
                )
            )
        }
        volumeLevel = getVolumeLevel()
        // For example, a volume of 0 of 15 gives 0F, so video starts muted.
        videoPlayerManager.setMuted(volumeLevel == 0F)
        // Observes all of Settings.System, including descendant URIs, and treats any change as a
        // possible volume change; callbacks arrive on the main looper.
        context.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI, true,
            object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean) {
                    super.onChange(selfChange)
                    run {
                        val valueF = getVolumeLevel()
                        // Mute is reapplied only when the level really moved, so unrelated
                        // Settings.System changes leave it alone.
                        if (volumeLevel != valueF) {
                            videoPlayerManager.setMuted(valueF == 0F)
                        }
                        // The baseline is updated even when unchanged, so the next comparison uses
                        // the latest level.
                        volumeLevel = valueF
                        viewModelScope.launch {
                            audioShowState.emit(
                                audioShowState.value?.copy(
                                    volumeValue = getVolumeLevel()
                                )
                            )
                        }
                    }
                }
            }.also { settingsObserver = it }
        )
    }

    /**
     * Acts only when the player is not playing: the current item is marked STOPPED and
     * loadingState becomes true. When it is playing, nothing happens.
     */
    internal fun setupMusicService(isPlaying: Boolean) {
        if (!isPlaying) {
            audioShowState.value?.copy(
                state = AudioStreamingState.STOPPED
            )?.let {
                viewModelScope.launch {
                    audioShowState.emit(
                        it
                    )
                }
            }
            viewModelScope.launch {
                loadingState.emit(true)
            }
        }
    }

    /**
     * Switches to the descriptive root if needed and shows the given item as BUFFERING; no
     * playback call is made here.
     */
    fun startAudioDescriptiveStream(audioShowItem: AudioShowData) {
        if (currentRootId != AUDIO_DESCRIPTIVE_ROOT_ID) {
            resetMusicService(AUDIO_DESCRIPTIVE_ROOT_ID)
        }
        isIdle = false
        viewModelScope.launch {
            bufferingState.emit(false)
        }
        viewModelScope.launch {
            audioShowState.emit(
                audioShowItem.copy(
                    state = AudioStreamingState.BUFFERING,
                )
            )
        }
    }

    /**
     * Does nothing while no item is shown.
     */
    fun updateAudioDescriptiveStreamState(newState: AudioStreamingState) {
        audioShowState.value?.copy(
            state = newState
        )?.let {
            viewModelScope.launch {
                audioShowState.emit(
                    it
                )
            }
        }
    }

    /**
     * The flag is cleared and the observer removed before the controller is destroyed, and
     * super.onCleared runs last.
     */
    override fun onCleared() {
        isServiceActive = false
        settingsObserver?.let { context.contentResolver.unregisterContentObserver(it) }
        settingsObserver = null
        playbackController.destroy()
        super.onCleared()
    }


    /**
     * Returns current / max for STREAM_MUSIC, for example 6 of 15 gives 0.4F.
     */
    fun getVolumeLevel(): Float {
        val audioManager by audioManagerLazy
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / audioManager.getStreamMaxVolume(
            AudioManager.STREAM_MUSIC
        )
    }

    /**
     * Tracking happens only when the current item has a title; playback is then stopped.
     */
    fun onCloseButtonClick() {
        isIdle = true
        audioShowState.value?.let {
            it.title?.let { title ->
                GlobalTrackerHelper.Click.track(
                    AudioStreamEventTracker.buildAudioBarTracking(
                        eventName = "Audio bar - Close",
                        action = title,
                    )
                )
            }
        }
        viewModelScope.launch {
            loadingState.emit(false)
        }
        playbackController.stop()
    }

    /**
     * The tracked event follows isPlaying before the toggle. Passing false for isFromAudioShow
     * lets playAudioItem pause or stop an item that is already playing.
     */
    fun onPlayPauseClick() {
        if (!isPlaying) {
            audioShowState.value?.let {
                it.title?.let { title ->
                    GlobalTrackerHelper.Click.track(
                        AudioStreamEventTracker.buildAudioBarTracking(
                            eventName = "Audio - Play",
                            action = title,
                        )
                    )
                }
            }
        } else {
            audioShowState.value?.let {
                it.title?.let { title ->
                    GlobalTrackerHelper.Click.track(
                        AudioStreamEventTracker.buildAudioBarTracking(
                            eventName = "Audio - Stop/Pause",
                            action = title,
                        )
                    )
                }
            }
        }
        audioShowState.value?.let { playAudioItem(it.id, false) }
    }

    /**
     * The root is reset only when it changes, for example from AUDIO_SHOW_ROOT_ID to another id.
     * isFromAudioShow is true only for the audio-show root, so starting the item that is already
     * playing leaves it running.
     */
    fun onStartStream(rootId: String, itemIdToPlay: String) {
        if (currentRootId != AUDIO_DESCRIPTIVE_ROOT_ID) {
            if (currentRootId != rootId) {
                resetMusicService(rootId)
            }
            rootId.takeIf { it == AUDIO_SHOW_ROOT_ID }?.run {
                viewModelScope.launch {
                    bufferingState.emit(false)
                }
            }
            playAudioItem(itemIdToPlay, rootId == AUDIO_SHOW_ROOT_ID)
            isIdle = false
            viewModelScope.launch {
                loadingState.emit(false)
            }
        }
    }

    /**
     * Any playing video is paused first. For the current item: if it is playing and the call is
     * not from the audio show, AUDIO_SHOW items stop and other types pause; if it is playing and
     * the call is from the audio show, nothing happens; if it is not playing, playback resumes.
     * Any other id stops playback and is then played from the catalog.
     */
    fun playAudioItem(itemId: String?, isFromAudioShow: Boolean) {
        videoPlayerManager.pause(videoPlayerManager.currentAsset?.resolveUrl(), false)
        if (itemId == audioShowState.value?.id) {
            if (isPlaying) {
                if (!isFromAudioShow) {
                    if (audioShowState.value?.type == AudioStreamingType.AUDIO_SHOW) {
                        playbackController.stop()
                    } else {
                        playbackController.pause()
                    }
                }
            } else {
                playbackController.resume()
            }
        } else {
            playbackController.stop()
            audioShowSource.performWhenReady({
                // Matches on METADATA_KEY_MEDIA_ID; an id with no match plays nothing and emits no
                // event.
                audioShowSource.catalog.firstOrNull { audioShow ->
                    audioShow.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == itemId
                }
                    ?.let {
                        playbackController.playMediaItem(
                            mediaItem = it.toMediaItem(),
                        ).let { success ->
                            // An item that can't be played is reported as a false stream event.
                            if (!success) {
                                viewModelScope.launch {
                                    streamEventFlow.emit(false)
                                }
                            }
                        }
                    }
            })
        }
    }

    fun releaseAudioDescriptiveItem() {
        viewModelScope.launch {
            mediaItemState.emit(null)
        }
    }

    /**
     * Records the new root and signals buffering, then passes the controller's live playing state
     * to setupMusicService.
     */
    private fun resetMusicService(rootId: String) {
        currentRootId = rootId
        isServiceActive = true
        viewModelScope.launch {
            bufferingState.emit(true)
        }
        setupMusicService(playbackController.isPlaying())
    }

    /**
     * For example, ms = 30000 and maxDuration = 120000 give progress 0.25, timePassed 30000 and a
     * subtitle of formatDuration(90000), the time remaining.
     */
    internal fun checkPlaybackPositionStep1(ms: Long, maxDuration: Long, state: AudioStreamingState){
        viewModelScope.launch {
            audioShowState.emit(
                audioShowState.value?.copy(
                    subtitle = formatDuration(maxDuration - ms),
                    state = state,
                    progress = ms.toFloat() / maxDuration,
                    timePassed = ms
                )
            )
        }
    }

    /**
     * Root ids compared against currentRootId to choose the stream family.
     */
    companion object {
        const val AUDIO_SHOW_ROOT_ID = "__AUDIO_SHOW__"
        const val AUDIO_DESCRIPTIVE_ROOT_ID = "__AUDIO_DESCRIPTIVE__"
    }

}
