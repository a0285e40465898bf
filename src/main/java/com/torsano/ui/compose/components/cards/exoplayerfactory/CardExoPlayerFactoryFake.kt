/*
 * Provides a CardExoPlayerFactory whose player is always null.
 */
package com.torsano.ui.compose.components.cards.exoplayerfactory

import com.getstoryteller.media3.exoplayer.ExoPlayer

class CardExoPlayerFactoryFake : CardExoPlayerFactory {
    override val player: ExoPlayer? = null
}
