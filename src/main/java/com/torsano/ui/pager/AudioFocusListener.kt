package com.torsano.ui.pager

import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import kotlinx.coroutines.launch

/**
 * Watches the system settings while the pager is resumed. When the music volume changes, it is
 * saved and the current silent-mode state goes to the manager's event flow.
 */
internal class AudioFocusListener(
    private val manager: AudioFocusManager,
    handler: Handler
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        val volume = manager.audioManager.value.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (volume == manager.savedVolume) return
        manager.savedVolume = volume
        manager.scope.launch { emitVisibility(manager) }
    }
}
