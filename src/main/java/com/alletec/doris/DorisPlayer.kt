package com.alletec.doris

import android.graphics.Bitmap
import android.view.SurfaceView
import com.alletec.doris.analytics.playback.PlaybackStats
import com.alletec.doris.datasaver.PlaybackQuality
import com.alletec.doris.entity.Queue
import com.alletec.doris.entity.Track
import com.alletec.doris.entity.VideoType

/**
 * The Doris player as its owners drive it: playback, seeking, tracks, the queue, the media
 * session and playback statistics.
 */
interface DorisPlayer {
    val surfaceView: SurfaceView?
    var playbackQuality: PlaybackQuality?
    val queue: Queue
    val videoType: VideoType
    val audioTrack: Track?
    val textTrack: Track?
    val playbackStats: PlaybackStats

    /** The live window's start in player time, or C.TIME_UNSET when there is no timeline. */
    val windowStartPosition: Long

    fun setPlaybackStatsTag(tag: String?)

    fun seekBy(offsetMillis: Long)

    fun getThumbnail(playheadTimeMillis: Long): Bitmap?

    fun activateSession()

    fun deactivateSession()

    fun getCurrentPosition(): Long

    fun isPlayingAd(): Boolean

    fun hasNext(): Boolean

    fun hasPrevious(): Boolean

    fun seekTo(timeMillis: Long)

    fun seekToDefaultPosition()

    fun setPlaybackSpeed(speed: Float)

    fun stop()

    fun setResumePosition(resumePositionMillis: Long)

    fun playNext()

    fun playPrevious()

    fun selectTrack(track: Track)

    fun pause()

    fun play()
}
