/*
 * Watches four player flags and treats "wants to play, buffering, not loading, not playing" as a
 * stall. Each callback updates its flag through applyChange, which compares the stall condition
 * before and after. When the player is not stalled, any pending job is cancelled; entering a stall
 * starts a ten-second job in lifecycleScope that clears the error, playing and buffering state of
 * the owning StorytellerPlayer. With no lifecycleScope set, no job is started.
 */
package com.torsano.ui.customviews

import androidx.lifecycle.LifecycleCoroutineScope
import com.getstoryteller.media3.common.Player
import com.getstoryteller.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PlayerVisibilityListener(val listener: StorytellerPlayer) : Player.Listener {
	var playWhenReady = false
	var isBuffering = false
	var isLoading = false
	var isPlaying = false
	var lifecycleScope: LifecycleCoroutineScope? = null
	var hideJob: Job? = null
	var player: ExoPlayer? = null

	fun applyChange(change: () -> Unit) {
		val previousShowIndicator = playWhenReady && isBuffering && !isLoading && !isPlaying
		change.invoke()

		val shouldShowIndicator = playWhenReady && isBuffering && !isLoading && !isPlaying
		if (shouldShowIndicator == false) {
			hideJob?.cancel()
		} else if (previousShowIndicator != shouldShowIndicator) {
			// Resets the player state if it is still stalled after 10 seconds
			hideJob = lifecycleScope?.launch {
				delay(10000)
				val currentPlayer = player
				// The reset is skipped if the owner has switched to another ExoPlayer, so a job
				// left over from a replaced player has no effect.
				if (currentPlayer != null && listener.exoPlayer == currentPlayer) {
					listener._errorState.value = null
					listener._isPlaying.value = false
					listener._isBuffering.value = false
				}
			}
		}
	}

	override fun onIsLoadingChanged(isLoading: Boolean) {
		applyChange { this.isLoading = isLoading }
	}

	override fun onIsPlayingChanged(isPlaying: Boolean) {
		applyChange { this.isPlaying = isPlaying }
	}

	override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
		applyChange { this.playWhenReady = playWhenReady }
	}

	override fun onPlaybackStateChanged(playbackState: Int) {
		applyChange { this.isBuffering = playbackState == Player.STATE_BUFFERING }
	}
}
