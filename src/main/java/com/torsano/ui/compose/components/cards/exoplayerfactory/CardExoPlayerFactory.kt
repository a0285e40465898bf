package com.torsano.ui.compose.components.cards.exoplayerfactory

import com.getstoryteller.media3.exoplayer.ExoPlayer

/**
 * Factory responsible for creating ExoPlayer instances for card video playback.
 *
 * This interface abstracts the creation of ExoPlayer instances, allowing for different
 * configurations and implementations.
 */
interface CardExoPlayerFactory {
    /**
     * An ExoPlayer instance for card video playback, or null if the implementation provides none.
     */
    val player: ExoPlayer?
}
