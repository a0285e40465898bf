package com.torsano.ui.debugtools

import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.getstoryteller.media3.ui.PlayerView

/**
 * The SDK's debug tools for its video screens: an overlay over a player view, shown only when the
 * SDK's preferences turn it on.
 */
interface DebugTools {
    /** Shows [player]'s debug overlay over [view] when enabled; a null player removes it. */
    fun applyOverlay(player: ExoPlayer?, view: PlayerView)
}
