/*
 * Counts seconds of steady forward playback for the current asset. Player callbacks start a
 * once-per-second main-thread coroutine when playing begins and cancel it when playing stops. Each
 * tick compares the position with the last one and counts a milestone for about one second of
 * progress. The count is written to videoPlayerManager.currentAsset and starts again at zero on
 * each media item change.
 */
package com.bradara.android.videoplayer

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Tracks continuous active watch time.
 * Uses a Job that runs ONLY while the video is actively playing.
 */
@Singleton
class VideoWatchTimeTracker @Inject constructor(
    private val videoPlayerManager: VideoPlayerManager
) : Player.Listener {

    private var watchTimeJob: Job? = null
    private var milestoneCount = 0
    private var isTracking = false
    private var lastPositionMs: Long = 0

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            // isTracking stops a repeated playing callback from launching a second loop; pausing
            // and resuming keeps the count.
            if (!isTracking) {
                isTracking = true
                lastPositionMs = videoPlayerManager.getCurrentPositionMs()
                watchTimeJob = CoroutineScope(Dispatchers.Main).launch {
                    while (isActive) {
                        if (videoPlayerManager.isPlaying()) {
                            val currentPosition = videoPlayerManager.getCurrentPositionMs()
                            val delta = currentPosition - lastPositionMs

                            // Only about one second of progress counts. For example, 4000 to 5020
                            // gives 1020 and counts, while a pause (near 0) or an unreported jump
                            // to 30000 does not.
                            if (delta in 900..1100) {
                                milestoneCount++
                                videoPlayerManager.currentAsset?.milestoneCount = milestoneCount
                            }
                            lastPositionMs = currentPosition
                        }
                        delay(1000)
                    }
                }
            }
        } else {
            isTracking = false
            watchTimeJob?.cancel()
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        isTracking = false
        watchTimeJob?.cancel()
        milestoneCount = 0
        lastPositionMs = 0
        // This runs after the resets, so isTracking is false and a new loop starts if the new item
        // is already playing.
        onIsPlayingChanged(videoPlayerManager.isPlaying())
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // Moving the baseline to the seek target keeps the jump out of the next delta.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            lastPositionMs = newPosition.positionMs
        }
    }
}
