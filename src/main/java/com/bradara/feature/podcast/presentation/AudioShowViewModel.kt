/*
 * Connects an audio stream card to AudioStreamService and AudioShowPollingService. Card button
 * events become playback controller calls, seeks and volume changes, and flows from the services
 * become snackbar events and a bottom bar flag. Two coroutines started in init collect for the
 * life of viewModelScope: one announces playback from stream events, the other stops playback and
 * updates the bar as polling activity changes. startStream turns polling on, onPlayClicked turns
 * it off, and onBottomBarVisibilityChanged pauses it while the bar is hidden.
 */
package com.bradara.feature.podcast.presentation

import android.media.AudioManager
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.podcast.components.AudioShowSnackbarMessages
import com.bradara.feature.podcast.components.AudioStreamingType
import com.bradara.feature.podcast.components.IAudioStreamCardCallbacks
import com.bradara.feature.podcast.components.IAudioStreamCardData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@UnstableApi
@HiltViewModel
class AudioShowViewModel @Inject constructor(
    private val audioStreamService: AudioStreamService,
    private val snackbarMessages: AudioShowSnackbarMessages,
    private val pollingService: AudioShowPollingService,
    ioDispatcher: CoroutineDispatcher
) : ViewModel(), IAudioStreamCardData, LifecycleObserver {


    /**
     * With no replay and no buffer, a snackbar emitted while nothing collects is dropped, and emit
     * suspends until the current collectors have taken it.
     */
    private val _snackbarEvents = MutableSharedFlow<SnackbarData>()
    val snackbarFlow = _snackbarEvents.asSharedFlow()

    val streamState = audioStreamService.audioStreamServiceFlow
    val audioShowData = audioStreamService.audioShowState

    private val bottomBarVisible =
        audioStreamService.loadingState

    /**
     * This is the very MutableStateFlow exposed as the service's loadingState, so the polling
     * collector's writes to bottomBarVisible are seen by the card and the service alike.
     */
    override val playbackState: MutableStateFlow<Boolean> = bottomBarVisible
    override val progress = audioShowData

    override val callbacks: IAudioStreamCardCallbacks

    init {

        viewModelScope.launch {
            // A snackbar appears only when the event is true, the service reports playing, and the
            // current show's type is AUDIO_SHOW; every other combination stays silent.
            audioStreamService.streamEventFlow.collect { event ->
                if (audioStreamService.isPlaying && event) {
                    if (audioShowData.value?.type == AudioStreamingType.AUDIO_SHOW) {
                        _snackbarEvents.emit(snackbarMessages.playingMessage)
                    }
                }
            }
        }

        viewModelScope.launch {
            // collectLatest cancels handling of an older value once a newer one arrives. An
            // inactive value stops playback before clearing the flag, while an active value only
            // sets the flag.
            pollingService.streamFlow.collectLatest { isActive ->
                if (!isActive) {
                    println("AudioShowPollingService: collect in AudioShowViewModel: $isActive")

                    audioStreamService.playbackController.stop()
                    bottomBarVisible.value = isActive
                } else {
                    bottomBarVisible.value = isActive
                }
            }
        }

        callbacks = object : IAudioStreamCardCallbacks {
            override fun onPlayClicked() {
                // Play on the card closes the stream through the service and switches polling off.
                audioStreamService.onCloseButtonClick()
                pollingService.pollingActive = false
            }

            override fun onRewindClicked() {
                val rewindMs = 15000L
                val current = audioStreamService.playbackController.currentPosition
                // Starting at 9,000 ms, 9,000 − 15,000 is clamped to 0, so the seek never goes
                // negative. updateProgress runs in a launched coroutine while seekTo runs at once,
                // so the seek may land first.
                val rewindTo = (current - rewindMs).coerceAtLeast(0L)
                val progress = audioStreamService.playbackPositionMs
                viewModelScope.launch { audioStreamService.updateProgress(rewindTo, progress) }
                audioStreamService.playbackController.seekTo(rewindTo)
            }

            override fun onForwardClicked() {
                val forwardMs = 15000L
                val current = audioStreamService.playbackController.currentPosition
                // The target is the current position plus 15,000 ms, so 50,000 becomes 65,000. The
                // service's playbackPositionMs is passed as the second argument.
                val forwardTo = current + forwardMs
                val progress = audioStreamService.playbackPositionMs
                viewModelScope.launch { audioStreamService.updateProgress(forwardTo, progress) }
                audioStreamService.playbackController.seekTo(forwardTo)
            }

            override fun onPlayPauseButtonClick() {
                // Outside English, only the language snackbar is shown and the toggle is skipped.
                if (!LanguageHelper.isCurrentLanguageEnglish) {
                    viewModelScope.launch {
                        _snackbarEvents.emit(snackbarMessages.onlyEnglishMessage)
                    }
                    return
                }
                // While buffering, the not-available snackbar is shown, but the play/pause toggle
                // below still runs.
                if (audioStreamService.bufferingState.value) {
                    viewModelScope.launch {
                        _snackbarEvents.emit(snackbarMessages.notAvailableMessage)
                    }
                }
                audioStreamService.onPlayPauseClick()
            }

            override fun onSeekChanged(progress: Float) {
                val duration = audioStreamService.playbackPositionMs
                // progress is treated as a fraction of playbackPositionMs; 0.25 × 120,000 ms gives
                // a seek to 30,000 ms.
                val targetPosition = (progress * duration).toLong()
                viewModelScope.launch { audioStreamService.emitProgressChanged(duration, targetPosition) }
                audioStreamService.playbackController.seekTo(targetPosition)
            }

            override fun onVolumeChanged(progress: Float) {
                val audioManager = audioStreamService.audioManager
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // The fraction scales the music stream's maximum index and truncates, so 0.5 × 15
                // = 7.5 sets index 7; flags 0 ask for no volume UI.
                val targetVolume = (progress * maxVolume / 1).toInt()
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0)
            }
        }
    }

    /**
     * Hiding the bar pauses polling and showing it resumes it, and the visibility is also
     * forwarded to the service in a coroutine.
     */
    fun onBottomBarVisibilityChanged(isVisible: Boolean) {
        viewModelScope.launch { audioStreamService.emitBottomBarVisibility(isVisible) }
        pollingService.pollingPaused = !isVisible
    }

    /** Stops the audio show's player (MainActivity, when a video starts playing aloud). */
    fun stopAudio() {
        audioStreamService.playbackController.stop()
    }

    /** Pauses the player (MainActivity, when a video starts playing aloud over another source). */
    fun pauseAudio() {
        audioStreamService.playbackController.pause()
    }

    /**
     * Playback starts only in English, when the service is not buffering and the URL is non-null,
     * using AUDIO_SHOW_ROOT_ID and turning polling on. A non-English language gets the language
     * snackbar, and buffering or a null URL gets the not-available snackbar.
     */
    fun startStream(streamUrl: String?) {
        if (!LanguageHelper.isCurrentLanguageEnglish) {
            viewModelScope.launch {
                _snackbarEvents.emit(snackbarMessages.onlyEnglishMessage)
            }
            return
        }
        if (!audioStreamService.bufferingState.value && streamUrl != null) {
            audioStreamService.onStartStream(AudioStreamService.AUDIO_SHOW_ROOT_ID, streamUrl)
            pollingService.pollingActive = true
            return
        }

        viewModelScope.launch {
            _snackbarEvents.emit(snackbarMessages.notAvailableMessage)
        }
    }

}
