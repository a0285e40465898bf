package com.example.android.uamp.media.audioplayer.controller

import com.bradara.feature.podcast.presentation.PlayerEventsHandler

/**
 * Playback control surface for the podcast player; player events go to the handler set through
 * setPodcastListener.
 */
internal interface PlaybackController {

    fun resume()

    fun setPodcastListener(playerEventsListener: PlayerEventsHandler)

    fun seekTo(to: Long)

    fun getCurrentPosition(): Long

    fun destroy()

    fun isPlaying(): Boolean

    fun setRepeatMode(repeatMode: Int)

    fun stop()

    fun pause()
}
