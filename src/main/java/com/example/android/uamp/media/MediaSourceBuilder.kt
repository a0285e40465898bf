/*
 * Rebuilds the player's queue from the audio show source once that source is ready. The source's
 * metadata is sorted by track number and stored on the service, and the player is stopped. Each
 * entry then becomes an HLS source when its album is the audio show marker, or a progressive
 * source otherwise. The concatenated result is set on the player.
 */
package com.example.android.uamp.media

import android.support.v4.media.MediaMetadataCompat
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.ConcatenatingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

class MediaSourceBuilder(private val musicService: MusicService) : Function1<Boolean, Unit> {

    override fun invoke(isReady: Boolean) {
        // This list is the one onPlayerCommandRequest searches for the first podcast entry, so its
        // sort order decides which podcast counts as first.
        musicService.mediaMetadataList = musicService.audioShowMediaSource.sortedBy { its -> its.getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER) }
        musicService.getPlayer().stop()
        val concatenatedSource = ConcatenatingMediaSource()

        for (mediaMetadataCompat in musicService.mediaMetadataList) {
            val mediaSource = if (mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_ALBUM) == "__AUDIO_SHOW__") {
                // dataSourceFactory is filled by MusicServiceFactory type 1, a
                // DefaultDataSourceFactory, which is why the cast to DataSource.Factory holds.
                HlsMediaSource.Factory(musicService.dataSourceFactory.value as DataSource.Factory).createMediaSource(MusicService.toMediaItem(mediaMetadataCompat))
            } else {
                ProgressiveMediaSource.Factory(musicService.dataSourceFactory.value as DataSource.Factory).createMediaSource(MusicService.toMediaItem(mediaMetadataCompat))
            }
            concatenatedSource.addMediaSource(mediaSource)
        }

        musicService.getPlayer().setMediaSource(concatenatedSource)
    }
}
