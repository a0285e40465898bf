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

    private var startTracked = false
    private var firstQuartileTracked = false
    private var midpointTracked = false
    private var thirdQuartileTracked = false
    private var completeTracked = false

    private var lastEventName: String? = null

    override fun trackEvent(eventName: String, className: String, videoAsset: VideoAsset, playbackRate: Long?, freeWarningMessage: String, playerIsPlaying: Boolean, playerIsMuted: Boolean, videoIsContentTypeLive: Boolean) {
        // playbackRate must be non-null or !! throws; it is divided by 1000 and truncated, e.g.
        // 65400 gives "65".
        val playerPosition = (playbackRate!!.toInt()/1000).toString()

        var videoTitle = videoAsset.title

        // Title precedence: non-empty trackingTitle, then title, then videoId when title is empty.
        if (!TextUtils.isEmpty(videoAsset.trackingTitle)) {
            videoTitle = videoAsset.trackingTitle
        } else if (TextUtils.isEmpty(videoAsset.title)) {
            videoTitle = videoAsset.videoId
        }

        // When every candidate is null no event is sent.
        if (videoTitle != null) {
            // Null durations and dates pass through toString() as the text "null"; durationMillis
            // 90500 gives "90".
            val videoVisitParam =
                TrackingUtil.createVideoBundle(
                    className = className,
                    title = videoTitle,
                    videoId = videoAsset.videoId,
                    durationSec = (videoAsset.durationMillis?.div(1000)).toString(),
                    positionSec = playerPosition,
                    thumbnail = videoAsset.trackingThumbnail.toString(),
                    keywords = videoAsset.keywords,
                    clientTime = videoAsset.url,
                    eventName = freeWarningMessage,
                    defaultVideoAutoplay = playerIsPlaying,
                    defaultVideoContentTypeLive = videoIsContentTypeLive,
                    defaultVideoFullscreen = playerIsMuted,
                    videoIsContentType = if (videoIsContentTypeLive) "LIVE" else "VOD",
                    contentExpiryDate = (videoAsset.contentExpiryDate)?.toInt().toString(),
                    contentReleaseDate = (videoAsset.contentReleaseDate)?.toInt().toString(),
                    videoGroupName = videoAsset.videoGroupName,
                    interfaceElements = videoAsset.interfaceElements,
                )
            GlobalTrackerHelper.trackAppEvent(videoVisitParam, eventName)
        }
    }

    companion object {
        fun hasTrackingEvent(videoAsset: VideoAsset?, trackingEvents: VideoAsset.TrackingEvents): Boolean {
            // A null asset or null trackingEvents list yields false.
            return videoAsset?.trackingEvents?.contains(trackingEvents) ?: false
        }

        /**
         * Every milestone flag starts out already set to tracked.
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
