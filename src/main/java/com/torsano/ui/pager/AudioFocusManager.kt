/*
 * Decides whether pager audio plays by requesting transient audio focus itself and by setting the
 * player volume from the global stories mute state and the ringer mode. The lazy audioManager is
 * already read during construction for the saved ringer mode and music volume, and the same
 * instance serves isSilentMode and requestFocus. updateVolume gives the player attributes with
 * focus handling off, because focus comes from requestFocus, which cancels any pending audioJob
 * before asking. Boolean events go out through mutableEvents, and this class only reads
 * focusPaused.
 */
package com.torsano.ui.pager

import android.content.Context
import android.database.ContentObserver
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import com.getstoryteller.media3.common.C
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.domain.audio.AudioSource
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.ui.common.isAboveAndroidN
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import com.getstoryteller.media3.common.AudioAttributes as MediaAudioAttributes

internal class AudioFocusManager(
    val context: Context,
    private val globalMuteStateManager: GlobalMuteStateManager
) {
    /**
     * Created on first use, which happens during construction because savedRingerMode below reads
     * it.
     */
    val audioManager: Lazy<AudioManager> = lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the others in this scope.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * A default shared flow with no replay or buffer: emit suspends until the current collectors
     * take the value, and values emitted with no collector are dropped.
     */
    val mutableEvents = MutableSharedFlow<Boolean>()
    val events: SharedFlow<Boolean> = mutableEvents.asSharedFlow()
    var savedRingerMode: Int = audioManager.value.ringerMode
    var savedVolume: Int = audioManager.value.getStreamVolume(AudioManager.STREAM_MUSIC)

    private val audioAttributes: MediaAudioAttributes by lazy {
        MediaAudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .setUsage(C.USAGE_MEDIA)
            .build()
    }

    /**
     * Null when isAboveAndroidN() is false, which makes requestFocus and startAudioFocusJob do
     * nothing.
     */
    val focusRequest: AudioFocusRequest? = if (isAboveAndroidN()) {
        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build()
        ).build()
    } else {
        null
    }

    var focusPaused: Boolean = false
    var volumeKeyPressed: Boolean = false

    /**
     * Registered on the system settings while the pager is resumed, so volume changes reach it.
     */
    val contentObserver: ContentObserver = AudioFocusListener(this, Handler(Looper.getMainLooper()))

    private var audioJob: Job? = null

    fun startAudioFocusJob() {
        if (focusRequest != null && isAboveAndroidN()) {
            audioJob = scope.launch {
            }
        }
    }

    /**
     * Vibrate counts as silent as well.
     */
    fun isSilentMode(): Boolean {
        val ringerMode = audioManager.value.ringerMode
        return ringerMode == AudioManager.RINGER_MODE_SILENT ||
            ringerMode == AudioManager.RINGER_MODE_VIBRATE
    }

    fun updateVolume(player: ExoPlayer?) {
        // Focus is requested by this manager, so the player does not handle it.
        player?.setAudioAttributes(audioAttributes, false)
        val storiesMuted = globalMuteStateManager.isMuted(AudioSource.STORIES)
        if (player == null) return
        // Example: stories muted gives 0.0 whatever the ringer mode is; stories unmuted gives 1.
        player.volume =
            if (storiesMuted ||
                (!focusPaused && isSilentMode() && globalMuteStateManager.isMuted(AudioSource.STORIES))
            ) {
                0.0F
            } else {
                1F
            }
    }

    fun requestFocus() {
        if (focusRequest != null) {
            audioJob?.cancel()
            if (isAboveAndroidN()) {
                // Example: vibrate ringer, stories muted and focusPaused false returns here before
                // focus is requested.
                if (!focusPaused && isSilentMode() && globalMuteStateManager.isMuted(AudioSource.STORIES)) return
                audioManager.value.requestAudioFocus(focusRequest)
            }
        }
    }
}
