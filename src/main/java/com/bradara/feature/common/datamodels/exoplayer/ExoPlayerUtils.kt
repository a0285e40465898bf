/*
 * Builds an ExoPlayer that is already configured and prepared, and adds orientation checks for
 * video sizes.
 */
package com.bradara.feature.common.datamodels.exoplayer

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.upstream.BandwidthMeter

@UnstableApi
fun generateExoPlayer(
    context: Context,
    playWhenReady: Boolean = false,
    muted: Boolean = false,
    bandwidthMeter: BandwidthMeter? = null,
    repeatMode: Int = Player.REPEAT_MODE_ALL,
    seekBackIncrementMs: Long = 5000,
    seekForwardIncrementMs: Long = 10000,
): ExoPlayer {
    val builder = ExoPlayer.Builder(context)
    builder.setSeekBackIncrementMs(seekBackIncrementMs)
    builder.setSeekForwardIncrementMs(seekForwardIncrementMs)
    builder.setRenderersFactory(
        DefaultRenderersFactory(context)
    )

    // The builder's meter is replaced only when one is passed; otherwise the builder keeps its own
    // default meter.
    bandwidthMeter?.let {
        builder.setBandwidthMeter(bandwidthMeter)
    }

    return builder.build().apply {
        this.playWhenReady = playWhenReady
        this.repeatMode = repeatMode
        if (muted){
            // Muting sets the volume to zero rather than removing the audio track, so callers can
            // restore sound by raising the volume.
            this.volume = 0f
        }
        // The player is prepared before it is returned, so callers only need to set media on it.
        prepare()
    }
}

/**
 * A square size, where width equals height, returns false from both this check and isPortrait.
 */
fun VideoSize.isHorizontal(): Boolean{
    return this.width > this.height
}

fun VideoSize.isPortrait(): Boolean{
    return this.height > this.width
}
