/*
 * Abstract player contract. Its concrete helpers cast this to StorytellerPlayer and read that
 * class's state. unbind records the playback position and then checks ownership. If allowed, it
 * swaps the ExoPlayer for a fresh one that inherits repeat mode and playWhenReady, and clears the
 * owner, view and active video.
 */
package com.torsano.ui.customviews

import android.app.Activity
import com.getstoryteller.media3.common.C
import com.getstoryteller.media3.common.Player
import com.getstoryteller.media3.ui.PlayerView
import com.torsano.data.platform.LogHelper

internal abstract class PlayerBase {
    abstract suspend fun loadMedia(videoId: String, position: Int, playWhenReady: Boolean, listener: MediaRequest)
    abstract fun bindOwner(videoId: String?, videoUrl: String, viewOwner: PlayerOwner, view: PlayerView)
    abstract fun seekTo(position: Long)
    abstract fun setMediaId(videoId: String?)

    fun getTitle(): String? = (this as StorytellerPlayer).activeVideoIdState.value

    /**
     * The duration is in milliseconds and is truncated to whole seconds, for example 90500 becomes
     * 90; C.TIME_UNSET or a missing player gives null.
     */
    fun getDurationSeconds(): Long? = (this as StorytellerPlayer).exoPlayer
        ?.duration?.takeIf { it != C.TIME_UNSET }?.let { it / 1000 }

    companion object {
        /**
         * Releases the player for a specific player owner.
         */
        fun unbind(base: PlayerBase, owner: PlayerOwner?) {
            val self = base as StorytellerPlayer
            val player = self.exoPlayer
            self.apply {
                // The position is saved and the first-frame owner cleared before the owner check, so a
                // refused unbind still does both.
                savedPosition = player?.currentPosition ?: 0
                _firstFrameOwner.value = null
                val currentOwner = ownerRef.get()
                loggingService.info("[request] unbind: current owner ${ownerRef.get()} asking $owner", "StorytellerPlayerImpl")
                // An Activity asking to unbind overrides whatever owner is current; any other
                // caller must be the current owner, or there must be none.
                val specialOwner = owner is Activity
                if (currentOwner != null && currentOwner != owner && !specialOwner) {
                    LogHelper.error(loggingService, "[fail] unbind: current owner ${ownerRef.get()} but $owner asked to release", tag = "StorytellerPlayerImpl")
                    return
                }
                // Read from the old player before it is released so the new one can inherit them;
                // without a player, repeat is off and playback does not start on load.
                val repeatMode = player?.repeatMode ?: Player.REPEAT_MODE_OFF
                val playOnLoad = player?.playWhenReady ?: false
                releasePlayer()
                retryAttempted = false
                // ConfigurePlayerAction reapplies the saved repeat mode and playWhenReady to the
                // new player and attaches it to the view, if one is still referenced.
                exoPlayer = createExoPlayer(
                    appContext,
                    forceSoftwareDecoder = false,
                    configure = ConfigurePlayerAction(
                        this,
                        repeatMode = repeatMode,
                        playWhenReady = playOnLoad
                    )
                )
                ownerRef.clear()
                playerViewRef.clear()
                activeVideoIdState.value = null
                loggingService.info("[success] unbind: current owner ${ownerRef.get()} released${if (specialOwner) ", and $owner override current owner" else ""}", "StorytellerPlayerImpl")
            }
        }
    }
}
