/*
 * Receives player analytics callbacks and writes a readable form of each into the owner's
 * snapshot, the State that PlayerDebugOverlay draws from. Most handlers then call invalidateSelf
 * so the overlay redraws with the new value. Constants with no mapping fall back to their number
 * as text. Error callbacks append to lists, while every other handler overwrites its field with
 * the latest value. Audio format and bandwidth updates skip invalidation and only appear when some
 * other event triggers a redraw.
 */
package com.torsano.ui.debugtools

import com.getstoryteller.media3.common.Format
import com.getstoryteller.media3.common.PlaybackException
import com.getstoryteller.media3.common.Player
import com.getstoryteller.media3.exoplayer.DecoderReuseEvaluation
import com.getstoryteller.media3.exoplayer.analytics.AnalyticsListener

internal class OverlayAnalyticsListener(private val owner: PlayerDebugOverlay) : AnalyticsListener {
    override fun onRepeatModeChanged(
        eventTime: AnalyticsListener.EventTime,
        repeatMode: Int,
    ) {
        // Unmapped modes are shown as their number, e.g. 7 becomes "7".
        owner.snapshot.repeatMode =
            when (repeatMode) {
                Player.REPEAT_MODE_OFF -> "Off"
                Player.REPEAT_MODE_ONE -> "One"
                Player.REPEAT_MODE_ALL -> "All"
                else -> repeatMode.toString()
            }
        // Without this the drawable keeps showing the previous frame until something else
        // invalidates it.
        owner.invalidateSelf()
    }

    override fun onPlaybackSuppressionReasonChanged(
        eventTime: AnalyticsListener.EventTime,
        playbackSuppressionReason: Int,
    ) {
        // Only two reasons have names; any other reason value is shown as its number.
        owner.snapshot.playbackSuppressionReason =
            when (playbackSuppressionReason) {
                Player.PLAYBACK_SUPPRESSION_REASON_NONE -> "NONE"
                Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS -> "Audio focus lost"
                else -> playbackSuppressionReason.toString()
            }
        owner.invalidateSelf()
    }

    override fun onPlaybackStateChanged(
        eventTime: AnalyticsListener.EventTime,
        state: Int,
    ) {
        // Covers the four player states, and any other value prints as its number.
        owner.snapshot.playbackState =
            when (state) {
                Player.STATE_IDLE -> "Idle"
                Player.STATE_BUFFERING -> "Buffering"
                Player.STATE_READY -> "Ready"
                Player.STATE_ENDED -> "Ended"
                else -> state.toString()
            }
        owner.invalidateSelf()
    }

    override fun onPlayWhenReadyChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        reason: Int,
    ) {
        owner.snapshot.playWhenReady = playWhenReady
        // The reason is stored alongside the flag, so the overlay can show both who changed
        // playWhenReady and why.
        owner.snapshot.playWhenReadyChangeReason =
            when (reason) {
                Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST -> "User"
                Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS -> "AudioFocusLost"
                Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY -> "AudioNoisy"
                Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE -> "Remote"
                Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM -> "EndOfMediaItem"
                else -> reason.toString()
            }
        owner.invalidateSelf()
    }

    override fun onIsPlayingChanged(
        eventTime: AnalyticsListener.EventTime,
        isPlaying: Boolean,
    ) {
        owner.snapshot.isPlaying = isPlaying
        owner.invalidateSelf()
    }

    override fun onIsLoadingChanged(
        eventTime: AnalyticsListener.EventTime,
        isLoading: Boolean,
    ) {
        owner.snapshot.isLoading = isLoading
        owner.invalidateSelf()
    }

    /**
     * Sets a flag that nothing in this listener clears, so the snapshot keeps reporting released.
     */
    override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) {
        owner.snapshot.isReleased = true
        owner.invalidateSelf()
    }

    override fun onPlayerError(
        eventTime: AnalyticsListener.EventTime,
        error: PlaybackException,
    ) {
        // Records the error code name rather than the message; nothing in this listener removes
        // entries, so the list grows with each error.
        owner.snapshot.playerErrors.add(error.errorCodeName)
        owner.invalidateSelf()
    }

    override fun onVideoInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?,
    ) {
        // Stores the list of strings returned by CodecDescriptions.describeFormat, replacing any
        // earlier video format.
        owner.snapshot.videoFormat = CodecDescriptions.describeFormat(format)
        owner.invalidateSelf()
    }

    override fun onAudioInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?,
    ) {
        // Unlike the video handler, no invalidateSelf here, so the new audio format waits for the
        // next redraw.
        owner.snapshot.audioFormat = CodecDescriptions.describeFormat(format)
    }

    override fun onVideoDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long,
    ) {
        owner.snapshot.videoDecoder = decoderName
        owner.invalidateSelf()
    }

    override fun onAudioDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long,
    ) {
        owner.snapshot.audioDecoder = decoderName
        owner.invalidateSelf()
    }

    override fun onDroppedVideoFrames(
        eventTime: AnalyticsListener.EventTime,
        droppedFrames: Int,
        elapsedMs: Long,
    ) {
        // Assigns the count from this report, so the field holds the latest batch rather than a
        // running total.
        owner.snapshot.droppedFrames = droppedFrames
        owner.invalidateSelf()
    }

    override fun onBandwidthEstimate(
        eventTime: AnalyticsListener.EventTime,
        loadDurationMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long,
    ) {
        // Writes all three bandwidth figures together and does not invalidate, so they show on the
        // next redraw.
        owner.snapshot.let {
            it.downloadBitrate = bitrateEstimate
            it.totalLoadTimeMs = loadDurationMs
            it.totalBytesLoaded = totalBytesLoaded
        }
    }

    override fun onVideoCodecError(
        eventTime: AnalyticsListener.EventTime,
        videoCodecError: Exception,
    ) {
        // A null message is recorded as "No message", so each codec error still adds one entry.
        owner.snapshot.codecErrors.add(videoCodecError.message ?: "No message")
        owner.invalidateSelf()
    }

    override fun onAudioCodecError(
        eventTime: AnalyticsListener.EventTime,
        audioCodecError: Exception,
    ) {
        // Audio and video codec errors go into the same list, in arrival order.
        owner.snapshot.codecErrors.add(audioCodecError.message ?: "No message")
        owner.invalidateSelf()
    }
}
