package com.torsano.ui.player

import com.getstoryteller.media3.exoplayer.ExoPlayer

/**
 * Builds the video players of the clip screens and loads clips into them.
 */
interface PlayerController {
    /** A new player with the given repeat mode, muted or at full volume. */
    fun createPlayer(repeatMode: Int, id: String, muted: Boolean): ExoPlayer

    /** Drops any pending load and loads [url] into [player]; [isRemote] marks a live HLS stream. */
    fun reloadMedia(player: ExoPlayer, url: String, isRemote: Boolean)

    /** Ends the use of [player] for the clip [id]: the player is released. */
    fun dispose(id: String, player: ExoPlayer)
}
