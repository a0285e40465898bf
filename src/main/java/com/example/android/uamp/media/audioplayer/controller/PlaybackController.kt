package com.example.android.uamp.media.audioplayer.controller

import androidx.media3.common.MediaItem
import com.bradara.feature.podcast.presentation.PlayerEventsHandler

/**
 * Playback control surface for the podcast player; player events go to the handler set through
 * setPodcastListener.
 */
internal interface PlaybackController {

    val currentPosition: Long

    fun resume()

    fun setPodcastListener(handler: PlayerEventsHandler)

    /** Plays the item, with a notification that opens the app; false when it can't be played. */
    fun playMediaItem(mediaItem: MediaItem): Boolean

    fun seekTo(to: Long)

    fun destroy()

    fun isPlaying(): Boolean

    fun setRepeatMode(repeatMode: Int)

    fun stop()

    fun pause()
}
