/*
 * Reports video player events to the global app tracker. trackEvent chooses a label for the asset,
 * packs it with the player state into a bundle, and sends it under the caller's event name,
 * dropping the event when no label can be found. The companion checks an asset's declared tracking
 * events and creates instances with every milestone flag preset.
 */
package com.bradara.android.videoplayer.utils

import android.text.TextUtils
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.feature.core.tracking.TrackingUtil
import com.bradara.feature.core.tracking.VideoTracker
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

class VideoTrackerHelper : VideoTracker<VideoAsset> {

    private var startTimeMs = 0L
    private var elapsedMs = 0L
    private var durationMs = 0L
    private var lastPositionMs = 0L

    /**
     * Milestone flags start false on a plain instance; create() sets them all true.
     */
    private var startTracked = false
    private var firstQuartileTracked = false
    private var midpointTracked = false
    private var thirdQuartileTracked = false
    private var completeTracked = false

    private var lastEventName: String? = null

    override fun trackEvent(eventName: String, className: String, videoAsset: VideoAsset, playbackRate: Long?, freeWarningMessage: String, playerIsPlaying: Boolean, playerIsMuted: Boolean, videoIsContentTypeLive: Boolean) {
        // playbackRate is read as milliseconds and truncated to whole seconds, so 90500 becomes
        // "90". It must be non-null, since !! throws otherwise.
        val playerPosition = (playbackRate!!.toInt()/1000).toString()

        var videoTitle = videoAsset.title

        // Label precedence: a non-empty trackingTitle, else a non-empty title, else videoId. For
        // example, trackingTitle "" and title "Goal" give "Goal".
        if (!TextUtils.isEmpty(videoAsset.trackingTitle)) {
            videoTitle = videoAsset.trackingTitle
        } else if (TextUtils.isEmpty(videoAsset.title)) {
            videoTitle = videoAsset.videoId
        }

        // The label is null only when trackingTitle and title are empty and videoId is null, and
        // then nothing is sent.
        if (videoTitle != null) {
            // The bundle takes the tracker's own fields: the class name as the screen, the title
            // as the label, whole seconds for the position and duration (durationMillis 90500
            // gives "90"; a null duration gives "null"), the play/fullscreen/live flags and the
            // streaming type LIVE or VOD.
            val videoVisitParam =
                TrackingUtil.createVideoBundle(
                    screenName = className,
                    videoId = videoAsset.videoId,
                    label = videoTitle,
                    videoCurrentTime = playerPosition,
                    videoDuration = (videoAsset.durationMillis?.div(1000)).toString(),
                    watchTimeInSeconds = null,
                    nugFormat = null,
                    videoPercent = null,
                    isAutoplay = playerIsPlaying,
                    isLiveStream = videoIsContentTypeLive,
                    isFullscreen = playerIsMuted,
                    streamingType = if (videoIsContentTypeLive) "LIVE" else "VOD",
                    videoWidth = null,
                    videoHeight = null,
                )
            GlobalTrackerHelper.trackAppEvent(videoVisitParam, eventName)
        }
    }

    companion object {
        /**
         * Returns false when the asset or its tracking event list is null.
         */
        fun hasTrackingEvent(videoAsset: VideoAsset?, trackingEvents: VideoAsset.TrackingEvents): Boolean {
            return videoAsset?.trackingEvents?.contains(trackingEvents) ?: false
        }

        /**
         * Unlike the plain constructor, instances from here report every start, quartile and
         * completion milestone as already tracked.
         */
        fun create(): VideoTrackerHelper = VideoTrackerHelper().apply {
            startTracked = true
            firstQuartileTracked = true
            midpointTracked = true
            thirdQuartileTracked = true
            completeTracked = true
        }
    }

}
