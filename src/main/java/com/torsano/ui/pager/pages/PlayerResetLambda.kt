/*
 * On a playback error, tears down and rebuilds the page's player and then prepares the stored
 * media again; a null error is only stored and nothing else happens.
 */
package com.torsano.ui.pager.pages

import com.torsano.ui.customviews.ConfigurePlayerAction
import com.torsano.ui.customviews.PlaybackError
import com.torsano.ui.customviews.StorytellerPlayer

internal class PlayerResetLambda(
    private val pageViewModel: PageViewModel,
) {
    private var playerView: PlaybackError? = null
    suspend operator fun invoke(flag: Boolean, error: PlaybackError?) {
        playerView = error
        if (playerView != null) {
            val model = pageViewModel
            // The player must be a StorytellerPlayer or the cast throws.
            val configure = (model.storytellerPlayer2 as StorytellerPlayer)
            // This current value goes into ConfigurePlayerAction with the repeat mode.
            val muted = model.combinedFlow.value
            // Rebuild the player from scratch, keeping the previous repeat mode
            configure.playbackPosition = 0L
            configure.playerState.value = null
            // Read before releasePlayer while the old player still exists; falls back to 0 when
            // there is no player.
            val repeatMode = configure.player?.repeatMode ?: 0
            configure.releasePlayer()
            configure.prepared = false
            configure.player = configure.createPlayer(
                configure.context,
                false,
                ConfigurePlayerAction(configure, repeatMode, muted)
            )
            val mediaUri = configure.mediaUri
            // Without a stored media uri, the new player stays unprepared.
            if (mediaUri != null) {
                configure.prepareMedia(mediaUri)
            }
        }
    }
}
