/*
 * A debug overlay that prints an ExoPlayer's state, codecs, formats, load statistics, dropped
 * frames and errors as text lines. The constructor adds an analytics listener that is given this
 * overlay. It then seeds a State snapshot from the player's current playback state, flags, repeat
 * mode and suppression reason, mapping known constants to labels. draw reads only the snapshot and
 * never the player itself.
 */
package com.torsano.ui.debugtools

import android.graphics.Canvas
import android.graphics.PixelFormat
import com.getstoryteller.media3.common.Player
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.ui.common.formatCompactNumber
import java.util.concurrent.atomic.AtomicInteger

/**
 * Draws player internal information
 */
internal class PlayerDebugOverlay(
    player: ExoPlayer
) : BaseOverlayDrawable() {
    companion object {
        //Helps distinguish components on screen
        private val instanceCounter = AtomicInteger(0)
    }
    val snapshot: State = State()
    /**
     * Each instance takes the next counter value, starting at 0, so several overlays on screen
     * show distinct ids. The atomic counter keeps the ids unique across threads.
     */
    private val consoleId = instanceCounter.getAndIncrement()
    init {
        player.addAnalyticsListener(OverlayAnalyticsListener(this))
        // The player's hash code in hex, such as "@1a2b3c", tells player instances apart.
        snapshot.instance = "@${Integer.toHexString(player.hashCode())}"
        // An unknown state falls back to its raw integer text. The repeat mode and suppression
        // reason below follow the same rule.
        snapshot.playbackState = when (val state = player.playbackState) {
            Player.STATE_IDLE -> "Idle"
            Player.STATE_BUFFERING -> "Buffering"
            Player.STATE_READY -> "Ready"
            Player.STATE_ENDED -> "Ended"
            else -> state.toString()
        }
        snapshot.playWhenReady = player.playWhenReady
        snapshot.isLoading = player.isLoading
        snapshot.isPlaying = player.isPlaying
        snapshot.repeatMode = when (val mode = player.repeatMode) {
            Player.REPEAT_MODE_OFF -> "Off"
            Player.REPEAT_MODE_ONE -> "One"
            Player.REPEAT_MODE_ALL -> "All"
            else -> mode.toString()
        }
        snapshot.playbackSuppressionReason = when (val reason = player.playbackSuppressionReason) {
            Player.PLAYBACK_SUPPRESSION_REASON_NONE -> "NONE"
            Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS -> "Audio focus lost"
            else -> reason.toString()
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.apply {
            cursorY = marginTop
            drawLine("consoleId: $consoleId")
            drawLine("Player id: ${snapshot.instance}")
            drawLine("")
            drawLine("PlayWhenReady ${snapshot.playWhenReady}, ${snapshot.playWhenReadyChangeReason}")
            drawLine("PlayerState ${snapshot.playbackState}")
            drawLine("isLoading ${snapshot.isLoading}")
            drawLine("isPlaying ${snapshot.isPlaying}")
            drawLine("playbackSuppressionReason ${snapshot.playbackSuppressionReason}")
            drawLine("repeatMode ${snapshot.repeatMode}")
            drawLine("isReleased ${snapshot.isReleased}")
            drawLine("")
            drawLine("VideoCodec ${snapshot.videoDecoder}")
            drawLine("VideoFormat:")
            snapshot.videoFormat.forEach { drawLine(it) }
            drawLine("")
            drawLine("AudioCodec ${snapshot.audioDecoder}")
            drawLine("AudioFormat:")
            snapshot.audioFormat.forEach { drawLine(it) }
            drawLine("")
            drawLine("LoadBitrate ${snapshot.downloadBitrate.formatCompactNumber()}bits/s")
            drawLine("LoadTime ${snapshot.totalLoadTimeMs}[ms]")
            drawLine("TotalBytesLoaded ${snapshot.totalBytesLoaded.formatCompactNumber()}")
            drawLine("")
            drawLine("droppedFrames ${snapshot.droppedFrames}")
            // Error lines are drawn directly with warningPaint, so cursorY is advanced here by
            // hand, using that paint's font spacing.
            snapshot.playerErrors.forEach {
                canvas.drawText("Player: $it", startX, cursorY, warningPaint)
                cursorY += warningPaint.fontSpacing
            }
            snapshot.codecErrors.forEach {
                canvas.drawText("Codecs: $it", startX, cursorY, warningPaint)
                cursorY += warningPaint.fontSpacing
            }
        }
    }

    /**
     * Drawable.getOpacity is deprecated on newer Android versions, hence the suppression.
     * TRANSLUCENT tells the framework that the overlay has partly transparent pixels.
     */
    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
