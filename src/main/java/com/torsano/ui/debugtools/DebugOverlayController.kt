package com.torsano.ui.debugtools

import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.getstoryteller.media3.ui.PlayerView
import com.torsano.data.storage.PreferenceService
import com.torsano.data.storage.PreferenceStorage

/**
 * Enables the video debug overlay when a specific preference value is set.
 */
internal class DebugOverlayController(val preferences: PreferenceService) : DebugTools {
    /**
     * The cast means any PreferenceService that is not a PreferenceStorage throws
     * ClassCastException here.
     */
    override fun applyOverlay(
        player: ExoPlayer?,
        view: PlayerView,
    ) {
        // If not enabled, don't replace the foreground
        if (!(preferences as PreferenceStorage).sharedPreferences.value.getBoolean("StorytellerPrefs.PREFS_KEY_DEBUG_VIDEO_CONSOLE", false)) {
            // When disabled, the view's current foreground is left as it is, not cleared.
            return
        }

        // A null player removes the overlay from the view.
        if (player == null) {
            view.foreground = null
        } else {
            view.foreground = PlayerDebugOverlay(player)
        }
    }
}
