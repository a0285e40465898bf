package com.bradara.android.videoplayer.source.local

/**
 * Persists the audio mute choice so it outlives a single screen.
 */
interface VideosPreferences {

    /**
     * Sets the audio muted status.
     * @param muted true if the video is muted.
     */
    fun setMuted(muted: Boolean)

    /**
     * Retrieves the audio muted status
     */
    fun isMuted(): Boolean
}
