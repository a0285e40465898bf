package com.torsano.ui.player

import android.content.Context
import android.net.Uri
import com.getstoryteller.media3.common.MediaItem
import com.getstoryteller.media3.common.MimeTypes
import com.getstoryteller.media3.common.PriorityTaskManager
import com.getstoryteller.media3.datasource.DefaultHttpDataSource
import com.getstoryteller.media3.datasource.cache.CacheDataSource
import com.getstoryteller.media3.exoplayer.DefaultLoadControl
import com.getstoryteller.media3.exoplayer.DefaultRenderersFactory
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.getstoryteller.media3.exoplayer.hls.HlsMediaSource
import com.getstoryteller.media3.exoplayer.source.DefaultMediaSourceFactory
import com.getstoryteller.media3.exoplayer.source.ProgressiveMediaSource
import com.getstoryteller.media3.exoplayer.trackselection.DefaultTrackSelector
import com.getstoryteller.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class PlayerManager2(
    val context: Context,
    private val playbackCacheDataSource: CacheDataSource.Factory,
    private val playbackDefaultDataSource: DefaultHttpDataSource.Factory,
) : PlayerController, CoroutineScope {
    /**
     * Coroutines launched from this scope run on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main

    /**
     * Cancelled and cleared by reloadMedia before a new load.
     */
    private var job: Job? = null

    /**
     * Built on first use and shared by every player from this manager; media reads go through the
     * cache.
     */
    private val mediaSourceFactory = lazy {
        DefaultMediaSourceFactory(context).apply {
            setDataSourceFactory(playbackCacheDataSource)
        }
    }

    private val renderersFactory = lazy {
        DefaultRenderersFactory(context).apply {
            // Lets a lower-priority decoder be tried when the preferred one fails to initialize.
            setEnableDecoderFallback(true)
        }
    }

    /**
     * Each call builds a new player with its own PriorityTaskManager; only the factories are
     * shared. Muted means volume 0, otherwise 1.
     */
    override fun createPlayer(repeatMode: Int, id: String, muted: Boolean): ExoPlayer {
            val videoPlayer = ExoPlayer.Builder(context)
                .setRenderersFactory(renderersFactory.value)
                .setLoadControl(
                    DefaultLoadControl()
                )
                .setTrackSelector(
                    DefaultTrackSelector(context)
                )
                .setMediaSourceFactory(mediaSourceFactory.value)
                .setPriority(2)
                .setPriorityTaskManager(PriorityTaskManager())
                .build()

        videoPlayer.repeatMode = repeatMode
        videoPlayer.volume = if (muted) 0f else 1f
        return videoPlayer
    }

    /**
     * Cancels any pending delayed load and loads a new video into an existing player.
     * @param player The player to load the video into.
     * @param url The URL to load
     * @param isRemote Whether to load the URL as an HLS live stream instead of progressive media.
     */
    override fun reloadMedia(player: ExoPlayer, url: String, isRemote: Boolean) {
        job?.cancel()
        job = null
        loadMedia(player, url, isRemote)
    }

    /**
     * Drops any pending delayed load and releases the player; it cannot be used again.
     */
    override fun dispose(id: String, player: ExoPlayer) {
        job?.cancel()
        job = null
        player.release()
    }

    /**
     * After a retryable playback error: loads [clipUrl] into [player] again once
     * [DelayedPlaybackStart]'s wait is over. This is the pending delayed load that reloadMedia and
     * dispose cancel; a newer request replaces an older one.
     */
    fun startDelayedPlayback(player: ExoPlayer, clipUrl: String) {
        job?.cancel()
        job = launch { DelayedPlaybackStart(this@PlayerManager2, player, clipUrl)() }
    }

    /**
     * Remote URLs load as HLS through the plain HTTP source, bypassing the cache; others load as
     * progressive media through the cache.
     */
    fun loadMedia(player: ExoPlayer, url: String?, isRemote: Boolean) {
        // Media loads retry at least 3 times before failing.
        val loadErrorPolicy = DefaultLoadErrorHandlingPolicy(3)
        val mediaItem = if (isRemote) {
            MediaItem.Builder()
                .setUri(url?.let(Uri::parse))
                .setMimeType(MimeTypes.APPLICATION_M3U8)
                .setLiveConfiguration(MediaItem.LiveConfiguration.Builder()
                    .setMinOffsetMs(10000L)
                    .setMaxOffsetMs(30000L)
                    .setMaxPlaybackSpeed(2f)
                    .build())
                .build()
        } else {
            MediaItem.Builder()
                .setUri(url?.let(Uri::parse))
                .build()
        }

        val source = if (isRemote) {
            HlsMediaSource
                .Factory(
                    playbackDefaultDataSource
                )
        } else {
            ProgressiveMediaSource
                .Factory(
                    playbackCacheDataSource
                )
        }
            .setLoadErrorHandlingPolicy(loadErrorPolicy)
            .createMediaSource(mediaItem)

        player.setMediaSource(source)
        if (isRemote) {
            // Must run after setMediaSource and before prepare so live playback starts near the
            // live edge.
            player.seekToDefaultPosition()
        }
        player.prepare()
    }
}
