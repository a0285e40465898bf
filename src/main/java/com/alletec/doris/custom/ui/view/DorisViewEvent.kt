/*
 * Defines the closed set of events the player UI can emit, as a sealed hierarchy so a `when` over
 * DorisViewEvent can be exhaustive. Data-free events are mostly singleton objects, while the
 * others are classes, some carrying a position, rate, quality, touch or track. Two abstract bases
 * group the seek and track-selection events so one branch can handle each group.
 */
package com.alletec.doris.custom.ui.view

import android.view.MotionEvent
import com.alletec.doris.datasaver.PlaybackQuality
import com.alletec.doris.entity.Track

sealed class DorisViewEvent {
    // Fullscreen
    object FullScreenOnButtonTap : DorisViewEvent()
    object FullScreenOffButtonTap : DorisViewEvent()

    // PiP
    class EnterPip : DorisViewEvent()
    class ExitPip : DorisViewEvent()

    // Host events
    object HostStopped : DorisViewEvent()
    object HostStarted : DorisViewEvent()
    object HostDestroyed : DorisViewEvent()

    // Renderer events
    object BackButtonTap : DorisViewEvent()
    class SettingsButtonTap : DorisViewEvent()
    object RestartButtonTap : DorisViewEvent()
    object ShareButtonTap : DorisViewEvent()
    object PauseButtonTap : DorisViewEvent()
    object PlayButtonTap : DorisViewEvent()
    object ResumeButtonTap : DorisViewEvent()
    class ForwardLiveButtonTap : DorisViewEvent()
    object LiveBadgeButtonTap : DorisViewEvent()
    class WatchFromLiveTap : DorisViewEvent()
    class WatchFromBeginningTap : DorisViewEvent()
    class ViewLoaded : DorisViewEvent()

    class QueueItemSelected : DorisViewEvent()
    class QueueItemSelectedAutoNext : DorisViewEvent()
    class QueueItemSelectedNext : DorisViewEvent()
    class QueueItemSelectedPrevious : DorisViewEvent()

    class SeekBarValueChanged(val position: Long) : DorisViewEvent()
    class RequestPreviewImage(val position: Long) : DorisViewEvent()
    class VideoViewTap(val touchMotionEvent: MotionEvent) : DorisViewEvent()

    object PlaylistShown : DorisViewEvent()
    object PlaylistHide : DorisViewEvent()

    class RetryButtonTap : DorisViewEvent()

    class PlaybackRateChanged(val playbackRate: Float) : DorisViewEvent()

    class PlaybackQualitySettingChanged(val playbackQuality: PlaybackQuality) : DorisViewEvent()

    object RequestNerdStats : DorisViewEvent()

    object ExternalOverlayButtonTap : DorisViewEvent()

    /**
     * Matching on SeekByEvent covers SeekTap, RewindButtonTap and ForwardButtonTap at once; each
     * one just passes its seekOffset up to this base.
     */
    abstract class SeekByEvent(val seekOffset: Long) : DorisViewEvent()
    class SeekTap(seekOffset: Long) : SeekByEvent(seekOffset)
    class RewindButtonTap(seekOffset: Long) : SeekByEvent(seekOffset)
    class ForwardButtonTap(seekOffset: Long) : SeekByEvent(seekOffset)

    /**
     * Likewise, matching TrackSelectedEvent covers audio and subtitle selection, with the chosen
     * Track in selectedTrack.
     */
    abstract class TrackSelectedEvent(val selectedTrack: Track) : DorisViewEvent()
    class AudioTrackSelected(track: Track) : TrackSelectedEvent(track)
    class SubtitleSelected(track: Track) : TrackSelectedEvent(track)
}
