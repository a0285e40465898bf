package com.torsano.ui.pager.pages

/**
 * True when playing, not buffering, allowed to show the player surface,
 * not ended and not in an error state.
 */
internal class ReadyCombiner {

    /**
     * One failing condition is enough: playing, not buffering and allowed, but ended, gives false.
     */
    operator fun invoke(
        isBuffering: Boolean,
        isPlaying: Boolean,
        allowedToShowPlayerSurface: Boolean,
        hasEnded: Boolean,
        errorState: Boolean
    ) = isPlaying && !isBuffering && allowedToShowPlayerSurface && !errorState && !hasEnded
}
