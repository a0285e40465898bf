/*
 * Rebuilds the video player of the fragment's page on click. It first clears the playing flag,
 * marks the page visible, and resets the saved position and error. Then it releases the old player
 * and creates a new one that receives the old repeat mode and the combined play state. Finally it
 * reloads the video URL and applies the stories mute state.
 */
package com.torsano.ui.pager.pages

import android.os.SystemClock
import android.view.View
import com.getstoryteller.media3.common.Player
import com.torsano.domain.audio.AudioSource
import com.torsano.ui.customviews.ConfigurePlayerAction
import com.torsano.ui.customviews.PlaybackError
import com.torsano.ui.customviews.StorytellerPlayer

internal class DebouncedClickListener(
    private val holder: StorytellerVideoPageFragment,
) : View.OnClickListener {
    /**
     * elapsedRealtime of the last click that rebuilt the player; it starts at zero.
     */
    private var lastClickTime: Long = 0L

    // Ignores clicks within a second of the last handled one, otherwise rebuilds the player.
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Example: a click at 10_400 ms after one handled at 10_000 ms gives 400, which is under
        // 1000, so it is dropped; one at 11_000 gives exactly 1000 and goes ahead.
        if (now - this.lastClickTime < 1000L) {
            return
        }
        val vm = this.holder.clipViewModel as PollCoordinator
        vm.isPlaying.value = false
        vm.isVisible.value = true
        // Read before the release and handed to ConfigurePlayerAction along with the repeat mode.
        val wasPlaying = vm.combinedState.value as Boolean
        val player = vm.storytellerPlayer as StorytellerPlayer
        val errorState = player.errorStateFlow.value as PlaybackError
        player.savedPosition = 0L
        player.errorState.value = null
        val previousPlayer: Player? = player.exoPlayer
        // Must be read before releasePlayer; with no current player it falls back to 0.
        val savedRepeatMode = if (previousPlayer != null) previousPlayer.repeatMode else 0
        player.releasePlayer()
        player.retryAttempted = false
        player.exoPlayer = player.createExoPlayer(player.appContext, false, ConfigurePlayerAction(player, savedRepeatMode, wasPlaying))
        val url = player.videoUrl
        // Without a video URL the new player is created, but no source is loaded.
        if (url != null) {
            player.loadSource(url)
        }
        val newPlayer: Player? = player.exoPlayer
        if (newPlayer != null) {
            val muted = vm.globalMuteStateManager.isMuted(AudioSource.STORIES)
            // Muted stories give volume 0, otherwise 1.
            newPlayer.setVolume(if (muted) 0.0f else 1.0f)
        }
        // Set only after a completed rebuild, so dropped clicks don't extend the one-second
        // window.
        this.lastClickTime = now
    }
}
