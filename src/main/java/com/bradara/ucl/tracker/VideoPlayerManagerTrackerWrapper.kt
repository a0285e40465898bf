package com.bradara.ucl.tracker

import android.os.Bundle
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.core.tracking.global.BaseTracker
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoPlayerManagerTrackerWrapper @Inject constructor() : BaseTracker {
    override fun getTrackerName(): String {
        return "VideoPlayerManagerTrackerWrapper"
    }

    // User properties are not forwarded to the video player.
    override fun setUserProperty(key: String, property: String?) {
    }

    // App events are not forwarded to the video player.
    override fun logAppEvent(bundle: Bundle?, event: String) {
    }

    /**
     * Injected with the wrapper (its members injector stands beside it).
     */
    @Inject lateinit var videoPlayerManager: VideoPlayerManager

    /**
     * The screen name is the only data this tracker passes to the video player.
     */
    override fun setCurrentScreen(screenName: String) {
        videoPlayerManager.screenName = screenName
    }
}
