/*
 * Turns player errors and server-side-inserted ad events into Mux Data reports for the ExoPlayer
 * this plugin is attached to. Nothing is sent until muxStatsSdk is assigned; while it is null,
 * both handlers return without reporting. onPlayerError flattens an ExoPlaybackException into a
 * single MuxErrorException with a code and a readable message, while onAdEvent maps each YO_SSAI
 * DorisAdEvent to the matching Mux ad event. Ad events go through sendAdEvent, which attaches the
 * ad tag URI and ad ids before dispatching to the SDK's AdCollector.
 */
package com.alletec.doris.analytics.mux

import android.content.Context

import com.alletec.doris.analytics.AnalyticsPlugin
import com.alletec.doris.entity.AdType
import com.alletec.doris.entity.DorisAdEvent
import com.mux.stats.sdk.core.events.playback.AdBreakEndEvent
import com.mux.stats.sdk.core.events.playback.AdBreakStartEvent
import com.mux.stats.sdk.core.events.playback.AdEndedEvent
import com.mux.stats.sdk.core.events.playback.AdErrorEvent
import com.mux.stats.sdk.core.events.playback.AdEvent
import com.mux.stats.sdk.core.events.playback.AdFirstQuartileEvent
import com.mux.stats.sdk.core.events.playback.AdMidpointEvent
import com.mux.stats.sdk.core.events.playback.AdPauseEvent
import com.mux.stats.sdk.core.events.playback.AdPlayEvent
import com.mux.stats.sdk.core.events.playback.AdPlayingEvent
import com.mux.stats.sdk.core.events.playback.AdThirdQuartileEvent
import com.mux.stats.sdk.core.model.AdData
import com.mux.stats.sdk.muxstats.AdCollector
import com.mux.stats.sdk.muxstats.MuxDataSdk
import com.mux.stats.sdk.muxstats.MuxErrorException
import com.mux.stats.sdk.muxstats.MuxPlayerState
import com.mux.stats.sdk.muxstats.MuxStateCollector
import com.mux.stats.sdk.muxstats.MuxStatsSdkMedia3

import es.lorretec.media3.common.PlaybackException
import es.lorretec.media3.common.Player
import es.lorretec.media3.exoplayer.ExoPlaybackException
import es.lorretec.media3.exoplayer.ExoPlayer
import es.lorretec.media3.exoplayer.mediacodec.MediaCodecRenderer
import es.lorretec.media3.exoplayer.mediacodec.MediaCodecUtil

internal class MuxPlugin constructor(
    context: Context, player: ExoPlayer
) : AnalyticsPlugin(context, player) {

    var muxData: MuxData? = null
    /**
     * Both handlers read this on each call, so assigning or clearing it turns reporting on or off
     * at once.
     */
    var muxStatsSdk: MuxStatsSdkMedia3? = null

    override fun onPlayerError(error: PlaybackException) {
        // MuxStatsSdkMedia3 is used through its MuxDataSdk supertype here, which is enough to call
        // error().
        val muxDataSdk: MuxDataSdk? = muxStatsSdk
        if (muxDataSdk != null) {
            if (error is ExoPlaybackException) {
                // Only these three types carry a typed cause; any other type leaves cause null and
                // takes the fallback branch with code -1.
                val cause = when(error.type) {
                    ExoPlaybackException.TYPE_SOURCE -> error.sourceException
                    ExoPlaybackException.TYPE_RENDERER -> error.rendererException
                    ExoPlaybackException.TYPE_UNEXPECTED -> error.unexpectedException
                    else -> null
                }

                // A detailed message is built only for a non-null cause, and for renderer errors
                // only when the cause is a decoder initialization failure; for example, a renderer
                // error caused by an IllegalStateException gets code -1 and the exception's own
                // message.
                val muxErrorException = if (cause != null && (error.type != ExoPlaybackException.TYPE_RENDERER || cause is MediaCodecRenderer.DecoderInitializationException)) {
                    when (cause) {
                        is MediaCodecRenderer.DecoderInitializationException -> {
                            // Checks run in order, so a present codecInfo wins over the
                            // secure-decoder case. For example, mimeType "video/avc" with
                            // secureDecoderRequired and a null codecInfo gives errorCodeName +
                            // ": No secure decoder for video/avc".
                            val extra: String = when {
                                cause.codecInfo != null -> ": Unable to instantiate decoder for ${cause.mimeType}"
                                cause.cause is MediaCodecUtil.DecoderQueryException -> ": Unable to query device decoders"
                                cause.secureDecoderRequired -> ": No secure decoder for ${cause.mimeType}"
                                else -> ": No decoder for ${cause.mimeType}"
                            }

                            MuxErrorException(
                                error.errorCode,
                                error.errorCodeName + extra,
                                null
                            )
                        }
                        else -> {
                            // canonicalName is null for anonymous and local classes, and orEmpty
                            // stops the text "null" from leading the message; for example, an
                            // IOException with message "timeout" gives "java.io.IOException - " +
                            // errorCodeName + ": timeout".
                            val string = cause::class.java.canonicalName.orEmpty() + " - " + error.errorCodeName + ": " + cause.message
                            MuxErrorException(
                                error.errorCode,
                                string, null
                            )
                        }
                    }
                } else {
                    MuxErrorException(-1, error.message, null)
                }

                muxDataSdk.error(muxErrorException)
            } else {
                // Errors that are not ExoPlaybackException keep their own code and are reported as
                // "name: message".
                muxDataSdk.error(MuxErrorException(error.errorCode, "${error.errorCodeName}: ${error.message}", null))
            }
        }
    }

    override fun onAdEvent(adEvent: DorisAdEvent) {
        // Only YO_SSAI ads are forwarded; every other ad type is ignored here.
        if (adEvent.adType == AdType.YO_SSAI) {
            val muxStatsSdk = muxStatsSdk ?: return
            // The `as` cast throws ClassCastException if the SDK monitors another type.
            val exoPlayer = muxStatsSdk.player as Player
            // Every event below is dispatched through this collector, so it sees the whole ad
            // break in order.
            val adCollector = muxStatsSdk.adCollector
            when(adEvent) {
                is DorisAdEvent.AdBreakStarted -> {
                    val stateCollector: MuxStateCollector = adCollector.stateCollector
                    // The REBUFFERING case must be handled before PLAYING_ADS below overwrites the state,
                    // or it could no longer be seen.
                    if (stateCollector.muxPlayerState == MuxPlayerState.REBUFFERING) {
                        stateCollector.rebufferingEnded()
                    }

                    stateCollector.muxPlayerState = MuxPlayerState.PLAYING_ADS
                    sendAdEvent(exoPlayer, adCollector, AdBreakStartEvent(null), adEvent)
                }
                is DorisAdEvent.AdLoaded -> {
                    sendAdEvent(exoPlayer, adCollector, AdPlayEvent(null), adEvent)
                }
                is DorisAdEvent.AdStarted -> {
                    sendAdEvent(exoPlayer, adCollector, AdPlayingEvent(null), adEvent)
                }
                is DorisAdEvent.AdFirstQuartile -> {
                    sendAdEvent(exoPlayer, adCollector, AdFirstQuartileEvent(null), adEvent)
                }
                is DorisAdEvent.AdMidpoint -> {
                    sendAdEvent(exoPlayer, adCollector, AdMidpointEvent(null), adEvent)
                }
                is DorisAdEvent.AdThirdQuartile -> {
                    sendAdEvent(exoPlayer, adCollector, AdThirdQuartileEvent(null), adEvent)
                }
                is DorisAdEvent.AdPaused -> {
                    // A pause is reported only if the player is set to play or has moved off
                    // position 0; a pause arriving while playWhenReady is false at position 0 is
                    // dropped.
                    if (exoPlayer.playWhenReady || exoPlayer.currentPosition != 0L) {
                        sendAdEvent(exoPlayer, adCollector, AdPauseEvent(null), adEvent)
                    }
                }
                is DorisAdEvent.AdResumed -> {
                    // A resume is sent as a play followed by playing, the same pair that AdLoaded
                    // and AdStarted produce for a new ad.
                    sendAdEvent(exoPlayer, adCollector, AdPlayEvent(null), adEvent)
                    sendAdEvent(exoPlayer, adCollector, AdPlayingEvent(null), adEvent)
                }
                is DorisAdEvent.AdSkipped, is DorisAdEvent.AdEnded -> {
                    sendAdEvent(exoPlayer, adCollector, AdEndedEvent(null), adEvent)
                }
                is DorisAdEvent.AdBreakEnded -> {
                    sendAdEvent(exoPlayer, adCollector, AdBreakEndEvent(null), adEvent)
                    // The collector is told whether content can go straight on playing, which is
                    // true only when playWhenReady is set and the player is in STATE_READY.
                    adCollector.onFinishPlayingAds(exoPlayer.playWhenReady && exoPlayer.playbackState == Player.STATE_READY)
                }
                is DorisAdEvent.Error -> {
                    sendAdEvent(exoPlayer, adCollector, AdErrorEvent(null), adEvent)
                }
                else -> { }
            }
        }
    }

    companion object {
        /**
         * Builds fresh AdData for each event, so values from one ad never carry over to the next.
         */
        private fun sendAdEvent(player: Player, adCollector: AdCollector, event: AdEvent, adEvent: DorisAdEvent) {
            val adData = AdData().apply {
                // The ad tag URI is added only when the current media item has an ads
                // configuration; otherwise the key is left out.
                player.currentMediaItem?.localConfiguration?.adsConfiguration?.let {
                    put("dtaur", it.adTagUri.toString())
                }

                // Each id is added only when present, so an event with no ids still dispatches,
                // just without these keys.
                if (adEvent is DorisAdEvent.AdIdsEvent) {
                    adEvent.ids?.adId?.let {
                        put("did", it)
                    }
                    adEvent.ids?.creativeId?.let {
                        put("dcrid", it)
                    }
                    adEvent.ids?.adUniversalId?.let {
                        put("dunid", it)
                    }
                }
            }
            event.adData = adData
            adCollector.dispatch(event)
        }
    }
}
