package com.bradara.feature.core.tracking

/**
 * Tracks the playback events of a video of type [T]. A tracker overrides the event form that its
 * player reports; the other form tracks nothing.
 */
interface VideoTracker<T> {

    /** An event of a video-on-demand player. */
    fun trackVideoEvent(
        eventName: String,
        adsPageName: String,
        vod: T,
        videoType: String,
        isFullScreen: Boolean,
        isReloadClicked: Boolean,
        isDownloaded: Boolean,
    ) {
    }

    /** An event of the in-app video player. */
    fun trackEvent(
        eventName: String,
        className: String,
        videoAsset: T,
        playbackRate: Long?,
        freeWarningMessage: String,
        playerIsPlaying: Boolean,
        playerIsMuted: Boolean,
        videoIsContentTypeLive: Boolean,
    ) {
    }
}
