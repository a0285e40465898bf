/*
 * Turns one playback event for a UEFA TV on-demand video into a tracking bundle and sends it under
 * the given event name. Times come from the model in milliseconds and are truncated to whole
 * seconds as strings. The stream is always reported as VOD, not live, and 1920 wide.
 */
package com.bradara.feature.presentation.tracking

import android.os.Bundle
import android.text.TextUtils
import com.bradara.feature.core.tracking.TrackingUtil
import com.bradara.feature.core.tracking.VideoTracker
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.uefatv.api.data.content.model.DiceVodModel
import javax.inject.Inject

/**
 * Sends video tracking events for UEFA TV playback.
 */
class UefaTvVideoTracker @Inject constructor() : VideoTracker<DiceVodModel> {

    var lastTrackedId: String? = null
    var shouldTrackStart = true
    var shouldTrackPlay = true
    var shouldTrackPause = true
    var shouldTrackEnd = true

    var startTimeMs: Long = 0L
    var bufferedMs = 0L
    var durationMs: Long = 0L
    var positionMs: Long = 0L
    var lastPositionMs: Long = 0L

    override fun trackVideoEvent(
        eventName: String,
        adsPageName: String,
        vod: DiceVodModel,
        videoType: String,
        isFullScreen: Boolean,
        isReloadClicked: Boolean,
        isDownloaded: Boolean
    ) {
        val duration = vod.duration
        val id = vod.id
        val title = vod.title
        // Example: a duration of 125,900 ms becomes "125", because toInt truncates rather than
        // rounds.
        val durationStr = (duration / 1_000f).toInt().toString()
        // A null watch progress counts as 1 ms, which reports position "0".
        val positionStr = ((vod.watchProgress ?: 1L) / 1_000f).toInt().toString()
        // Watch time is progress minus lastPositionMs, for example 95,400 minus 60,000 ms gives
        // "35".
        val seconds = (((vod.watchProgress ?: 1L) - lastPositionMs) / 1_000f).toInt().toString()
        // TextUtils.isEmpty is true for null or empty titles, so the id becomes the fallback name.
        val videoName = if (TextUtils.isEmpty(title)) id.toString() else title
        val streamType = "VOD"

        val bundle: Bundle = TrackingUtil.createVideoBundle(
            screenName = adsPageName,
            videoId = id.toString(),
            label = videoName,
            videoCurrentTime = positionStr,
            videoDuration = durationStr,
            watchTimeInSeconds = seconds,
            nugFormat = "uefatv",
            videoPercent = null,
            format = videoType,
            isFullscreen = isFullScreen,
            isLiveStream = false,
            isAutoplay = isReloadClicked,
            streamingType = streamType,
            videoWidth = "1920",
            videoHeight = vod.maxHeight.toString(),
            partners = null,
            extraProperties = null
        )
        GlobalTrackerHelper.trackAppEvent(bundle, eventName)
    }

}
