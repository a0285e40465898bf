/*
 * Base for analytics plugins: holds the context and player, and gives empty, overridable hooks for
 * ad events and player errors.
 */
package com.alletec.doris.analytics

import android.content.Context

import com.alletec.doris.entity.DorisAdEvent

import es.lorretec.media3.common.PlaybackException
import es.lorretec.media3.exoplayer.ExoPlayer

abstract class AnalyticsPlugin(
    val context: Context,
    val exoPlayer: ExoPlayer
) : IAnalyticsPlugin {

    internal open fun onAdEvent(adEvent: DorisAdEvent) {

    }

    open fun onPlayerError(error: PlaybackException) {

    }
}
