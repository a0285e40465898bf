package com.torsano.ui.customviews

import com.getstoryteller.media3.exoplayer.ExoPlayer

/**
 * Configures the player instance. Attaches the player to the view and re-applies the settings we had prior to
 * the release.
 */
internal class ConfigurePlayerAction(
    private val owner: StorytellerPlayer,
    private val repeatMode: Int,
    private val playWhenReady: Boolean,
) : (ExoPlayer) -> Unit {
    override fun invoke(player: ExoPlayer) {
        // The player is attached only if the owner still holds a view. Repeat mode and
        // playWhenReady are applied either way.
        owner.playerViewRef.get()?.let { view ->
            owner.attachPlayerToView(player, view)
        }
        player.repeatMode = repeatMode
        player.playWhenReady = playWhenReady
    }
}
