/*
 * Builds muted ExoPlayers that repeat the current item and load media through the injected cache
 * data-source factory. Also adds a Player extension that passes playing-state changes and sorted
 * errors to callbacks. The media-source and renderers factories are created lazily, once, and
 * shared by every player this object builds. Each read of player builds a new instance, so callers
 * keep the one they get and attach doOnEvent to it afterwards.
 */
package com.torsano.ui.compose.components.cards.exoplayerfactory

import android.annotation.SuppressLint
import android.content.Context

import com.getstoryteller.media3.common.PlaybackException
import com.getstoryteller.media3.common.Player
import com.getstoryteller.media3.datasource.cache.CacheDataSource
import com.getstoryteller.media3.exoplayer.DefaultRenderersFactory
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.getstoryteller.media3.exoplayer.source.DefaultMediaSourceFactory
import com.torsano.ui.customviews.ErrorWithRetry
import com.torsano.ui.customviews.ErrorWithoutRetry
import com.torsano.ui.customviews.PlaybackError
import com.torsano.ui.customviews.UnknownError

@SuppressLint("UnsafeOptInUsageError")
class CardExoPlayerFactoryImpl(
    private val context: Context,
    private val playbackDataSource: CacheDataSource.Factory,
) : CardExoPlayerFactory {
    private val dataSourceFactory by lazy {
        DefaultMediaSourceFactory(context).apply {
            setDataSourceFactory(playbackDataSource)
        }
    }

    /**
     * Decoder fallback lets the renderer try another decoder when the first one fails to
     * initialize.
     */
    private val renderFactory by lazy {
        DefaultRenderersFactory(context).apply { setEnableDecoderFallback(true) }
    }

    /**
     * This is a getter, not a stored value: two reads return two separate players, and the caller
     * owns each one.
     */
    override val player: ExoPlayer
        get() {
            return ExoPlayer
                .Builder(context)
                .setRenderersFactory(renderFactory)
                .setMediaSourceFactory(dataSourceFactory)
                .setPriority(2)
                .build()
                .apply {
                    repeatMode = Player.REPEAT_MODE_ONE
                    volume = 0f
                }
        }
}

/**
 * Every call adds another listener and none is ever removed, so calling it twice on one player
 * delivers each event twice. Omitted callbacks default to no-ops.
 */
fun Player.doOnEvent(
    onPlayingChanged: (Boolean) -> Unit = {},
    onError: (PlaybackError) -> Unit = {},
) {
    addListener(
        object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                onPlayingChanged(isPlaying)
            }

            override fun onPlayerError(error: PlaybackException) {
                val playbackError: PlaybackError =
                    when (error.errorCode) {
                        // Connection-level failures map to a retryable error and a bad HTTP status
                        // to a final one; any other code becomes UnknownError.
                        PlaybackException.ERROR_CODE_IO_UNSPECIFIED,
                        PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
                        ->
                            ErrorWithRetry

                        PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS,
                        ->
                            ErrorWithoutRetry

                        else -> UnknownError
                    }
                onError(playbackError)
            }
        },
    )
}
