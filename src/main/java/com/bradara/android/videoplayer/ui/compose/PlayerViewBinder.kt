/*
 * Builds a media3 PlayerView from a Context, or refreshes an existing one, in one callable whose
 * mode is fixed by the secondary constructor used. The create mode returns the new view. The
 * update mode takes that kind of view and returns Unit, so the view made by the first mode is the
 * one the second works on. Both modes read the player from the shared VideoPlayerManager and apply
 * the stored shutter colour and resize mode.
 */
package com.bradara.android.videoplayer.ui.compose

import android.content.Context
import android.widget.FrameLayout

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.media3.ui.PlayerView

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoFormat
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.model.VideoPlayerState

/**
 * Creates and updates the [PlayerView] hosted in Compose.
 *
 * Built with a [VideoAsset], it creates the view, attaches the player from the
 * [VideoPlayerManager] and sizes it by the asset's [VideoFormat].
 * Built with a [VideoPlayerState], it rebinds the player while playing or paused
 * and requests a new layout unless an ad is playing.
 */
class PlayerViewBinder private constructor(
    private val selector: Int,
    private val playerManager: VideoPlayerManager,
    private val source: Any,
    private val shutterColor: Color,
    private val resizeMode: Int,
) : (Any) -> Any {

    constructor(playerManager: VideoPlayerManager, asset: VideoAsset, shutterColor: Color, resizeMode: Int) :
        this(0, playerManager, asset, shutterColor, resizeMode)

    constructor(playerState: VideoPlayerState, playerManager: VideoPlayerManager, shutterColor: Color, resizeMode: Int) :
        this(1, playerManager, playerState, shutterColor, resizeMode)

    override fun invoke(context: Any): Any {
        // Selector 0 is the create path and any other value takes the update path. Passing the
        // wrong argument type for the mode fails with a ClassCastException at the cast.
        return when(this.selector) {
            0 -> {
                    val asset = this.source as VideoAsset
                    val context2 = context as Context
                    val playerView = PlayerView(context2)
                    // When attachPlayer returns null, the view starts with no player; the update
                    // path binds getExoPlayer later, once playback is playing or paused.
                    this.playerManager.attachPlayer(playerView)?.let { player ->
                        playerView.player = player
                    }
                    playerView.useController = false
                    // Width always fills the parent. Height fills it only for Portrait, so any
                    // other format wraps its content.
                    playerView.layoutParams =
                        android.widget.FrameLayout.LayoutParams(
                            android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                            if (asset.format() == VideoFormat.Portrait) android.widget.FrameLayout.LayoutParams.MATCH_PARENT else android.widget.FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                    playerView.setShutterBackgroundColor(this.shutterColor.toArgb())
                    playerView.setKeepContentOnPlayerReset(true)
                    playerView.resizeMode = this.resizeMode
                    playerView
            }
            else -> {
                    val playerState = this.source as VideoPlayerState
                    val playerView2 = context as PlayerView
                    if (playerState.playingState.isPlaying || playerState.playingState.isPaused) {
                        // The player is reassigned only when a different one is bound, and the
                        // shutter colour and keep-content flag are reapplied with it. When
                        // playback is neither playing nor paused, the binding is left untouched.
                        if (playerView2.player != this.playerManager.getExoPlayer()) {
                            playerView2.player = this.playerManager.getExoPlayer()
                            playerView2.setShutterBackgroundColor(this.shutterColor.toArgb())
                            playerView2.setKeepContentOnPlayerReset(true)
                        }
                    }
                    playerView2.resizeMode = this.resizeMode
                    // Layout is requested on every update except while an ad is playing.
                    if (!playerState.isAdPlaying) {
                        playerView2.requestLayout()
                    }
                    Unit
            }
        }
    }
}
