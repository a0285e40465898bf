/*
 * Ties an ExoPlayer to a lifecycle. It pauses the player on pause and releases it on destroy. On
 * resume it restarts playback only when autoResume is set, first jumping to the default position
 * if seekToDefault is also set.
 */
package app.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.getstoryteller.media3.exoplayer.ExoPlayer

class PlayerLifecycleObserver(
    val autoResume: Boolean,
    val seekToDefault: Boolean,
    val exoPlayer: ExoPlayer,
    val onCancelPauseByUser: Function0<Unit>,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> this.exoPlayer.release()
            Lifecycle.Event.ON_PAUSE -> this.exoPlayer.pause()
            // With autoResume false, ON_RESUME does nothing, so after a pause the player stays
            // paused until something else calls play().
            Lifecycle.Event.ON_RESUME -> if (this.autoResume) {
                if (this.seekToDefault) {
                    this.exoPlayer.seekToDefaultPosition()
                }
                this.onCancelPauseByUser.invoke()
                this.exoPlayer.play()
            }
            else -> {}
        }
    }
}
