/*
 * Connects an ExoPlayer and the Doris ad events to Conviva video and ad analytics. A session
 * starts when the plugin is built, but only if a customer key is present. Starting initialises the
 * SDK, builds a video analytics object and an ad analytics object tied to it, registers this
 * plugin as a player listener and reports the content metadata. Player callbacks drive the rest:
 * each playback state other than ended tries to start a session, while an ended state or a player
 * error ends it. Track and play-when-ready changes report the start and end of a user wait. Ad
 * events become ad break, ad lifecycle and ad metadata reports, and every one of these is skipped
 * while no session exists.
 */
package com.alletec.doris.analytics.conviva

import android.content.Context

import com.conviva.sdk.ConvivaAdAnalytics
import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaVideoAnalytics
import com.alletec.doris.ExoDorisLibraryInfo
import com.alletec.doris.analytics.AnalyticsPlugin
import com.alletec.doris.entity.AdPosition
import com.alletec.doris.entity.AdProvider
import com.alletec.doris.entity.AdType
import com.alletec.doris.entity.DorisAdEvent

import es.lorretec.media3.common.PlaybackException
import es.lorretec.media3.common.Player
import es.lorretec.media3.common.Tracks
import es.lorretec.media3.exoplayer.ExoPlayer

import java.util.concurrent.TimeUnit

class ConvivaPlugin(
    context: Context,
    exoPlayer: ExoPlayer,
    val convivaData: ConvivaData
) : AnalyticsPlugin(context, exoPlayer), Player.Listener {

    /**
     * Both are null until a session starts and are reset to null by stopSession, so every report
     * below uses a null-safe call and does nothing without a session.
     */
    private var videoAnalytics: ConvivaVideoAnalytics? = null
    private var adAnalytics: ConvivaAdAnalytics? = null

    /**
     * Set when the first tracks arrive while the player is not set to play, and cleared once play
     * is requested; it pairs the USER_WAIT_STARTED report with exactly one USER_WAIT_ENDED report.
     */
    private var userWaiting: Boolean = false
    /**
     * Ensures the user-wait check runs only on the first tracks change of each session.
     */
    private var tracksReceived: Boolean = false
    /**
     * Guards startSession so repeated state changes do not initialise the SDK twice; only
     * stopSession clears it.
     */
    private var sessionStarted: Boolean = false

    init {
        startSession()
    }

    override fun onAdEvent(adEvent: DorisAdEvent) {
        when (adEvent) {
            is DorisAdEvent.AdLoaded -> {
                // When an ad loads, the content's playback state is reported as playing, before
                // the ad info is set.
                videoAnalytics?.reportPlaybackMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PLAYING)

                adAnalytics?.setAdInfo(
                    hashMapOf<String, Any>().apply {
                        // Client-side types report the ad tag URI from the current media item's
                        // ads configuration. Server-side types report the content stream URL. A
                        // null ad type leaves the key out.
                        putIfNotNull("Conviva.streamUrl", when (adEvent.adType) {
                            AdType.IMA_CSAI,
                            AdType.IMA_CSAI_LIVE -> exoPlayer.currentMediaItem?.localConfiguration?.adsConfiguration?.adTagUri?.toString()
                            AdType.IMA_DAI,
                            AdType.YO_SSAI,
                            AdType.AMT_SSAI -> convivaData.streamUrl
                            null -> null
                        })

                        // The two substrings are checked in order and case-insensitively, and the
                        // first match wins; a URL containing neither yields "NA". The same rule is
                        // used for the content metadata in startSession.
                        put("Conviva.defaultResource", convivaData.streamUrl.let { when {
                            it.contains("akamai", ignoreCase = true) -> "AKAMAI"
                            it.contains("fastly", ignoreCase = true) -> "FASTLY"
                            else -> "NA"
                        } })
                        put("Conviva.isLive", convivaData.isLive)

                        adEvent.info?.let { info ->
                            val adProvider = info.adProvider

                            putIfNotNull("Conviva.assetName", info.title)
                            // Converting to seconds truncates, so 15999 ms is reported as 15.
                            put("Conviva.duration", TimeUnit.MILLISECONDS.toSeconds(info.durationMs))

                            putIfNotNull("Conviva.framework", adProvider.providerName)
                            // This has no else branch, so a new AdProvider value will not compile
                            // until it gets a version here and in createAdMetadata.
                            put("Conviva.frameworkVersion", when (adProvider) {
                                AdProvider.IMA -> IMA_VERSION
                                AdProvider.YO_SPACE -> YO_SPACE_VERSION
                            })
                        }
                    })

                // Runs after setAdInfo, so the session-level ad info is already in place when the
                // loaded report is sent.
                adAnalytics?.reportAdLoaded(adEvent.createAdMetadata())
            }
            is DorisAdEvent.AdBreakStarted -> {
                videoAnalytics?.reportAdBreakStarted(
                    adEvent.adType.let { when (it) {
                        // Only live client-side ads are reported as coming from a separate player.
                        // Every other type, including a null type, counts as the content player.
                        AdType.IMA_CSAI_LIVE -> ConvivaSdkConstants.AdPlayer.SEPARATE
                        else -> ConvivaSdkConstants.AdPlayer.CONTENT
                    } },
                    adEvent.adType.toConvivaAdType(),
                    hashMapOf<String, Any>().apply {
                        // podIndex is left out when there is no position. positionName never
                        // returns null, so podPosition is always put.
                        adEvent.position.let { podInfo ->
                            putIfNotNull("Conviva.podIndex", podInfo?.podIndex)
                            putIfNotNull("Conviva.podPosition", podInfo?.podPosition.positionName())
                        }
                    })
            }
            is DorisAdEvent.AdBreakEnded -> {
                videoAnalytics?.reportAdBreakEnded()
            }
            is DorisAdEvent.AdStarted -> {
                adAnalytics?.reportAdStarted(adEvent.createAdMetadata())
                // Each ad start is followed by a playing state, so later pause and resume metrics
                // have a starting state.
                adAnalytics?.reportAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PLAYING)
            }
            is DorisAdEvent.AdEnded -> {
                adAnalytics?.reportAdEnded()
            }
            is DorisAdEvent.AdPaused -> {
                adAnalytics?.reportAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PAUSED)
            }
            is DorisAdEvent.AdResumed -> {
                adAnalytics?.reportAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PLAYING)
            }
            is DorisAdEvent.AdSkipped -> {
                adAnalytics?.reportAdSkipped()
            }
            is DorisAdEvent.Error -> {
                // Ad errors are always reported with warning severity, using the error's message.
                adAnalytics?.reportAdError(adEvent.error.message, ConvivaSdkConstants.ErrorSeverity.WARNING)
            }
            else -> {}
        }
    }

    override fun onPlayerError(error: PlaybackException) {

        // The listener is removed before stopping. Otherwise a later non-ended state change would
        // reach onPlaybackStateChanged and start a new session after the error.
        exoPlayer.removeListener(this)
        stopSession()
    }

    private fun startSession() {
        if(!sessionStarted) {
            // Without a key nothing is set up and sessionStarted stays false. Each later state
            // change then tries again and returns here again.
            if (convivaData.customerKey == null) return

            if (convivaData.isDebug) {
                ConvivaAnalytics.init(
                    context,
                    convivaData.customerKey,
                    hashMapOf<String, Any>().apply {
                        put("gatewayUrl", convivaData.debugProxyUrl ?: "")
                        put("logLevel", ConvivaSdkConstants.LogLevel.DEBUG)
                    })
            } else {
                ConvivaAnalytics.init(context, convivaData.customerKey)
            }

            // The ad analytics object is built from the video analytics instance. sessionStarted
            // is set only after both exist.
            videoAnalytics = ConvivaAnalytics.buildVideoAnalytics(context).also {
                adAnalytics = ConvivaAnalytics.buildAdAnalytics(context, it)
                sessionStarted = true
            }

            val metadata = hashMapOf<String, Any>().apply {
                convivaData.apply {
                    // A null id, and a null or empty asset name, are both reported as "NA".
                    put("c3.cm.id", id ?: "NA")
                    put("c3.cm.contentType",
                        if (isLive) {
                            "Live"
                        } else {
                            "VOD"
                        })

                    put("Conviva.assetName", _assetName
                        ?.takeIf { it.isNotEmpty() }
                        ?: "NA"
                    )
                    put("Conviva.isLive", isLive)

                    putIfNotNull("Conviva.playerName", playerName)
                    putIfNotNull("Conviva.viewerId", viewEverId)

                    putIfNotNull("Conviva.streamUrl", streamUrl)
                    put("Conviva.defaultResource", streamUrl.let { when {
                        it.contains("akamai", ignoreCase = true) -> "AKAMAI"
                        it.contains("fastly", ignoreCase = true) -> "FASTLY"
                        else -> "NA"
                    } })
                    put("Conviva.framework", "ExoDoris")
                    // The library's own version is used when no player version is given. The
                    // result is non-null, so this key is always put.
                    putIfNotNull("Conviva.frameworkVersion", playerVersion ?: ExoDorisLibraryInfo().version)
                }
            }

            // The order is to register as a listener, attach the player, then report that playback
            // was requested with the metadata built above.
            exoPlayer.addListener(this)
            videoAnalytics?.setPlayer(exoPlayer)
            videoAnalytics?.reportPlaybackRequested(metadata)
        }
    }

    /** Ends the Conviva session and releases its analytics. */
    fun release() = stopSession()

    /**
     * With no session, the null-safe calls do nothing, but the SDK release and the flag resets
     * still run.
     */
    private fun stopSession() {

        videoAnalytics?.reportPlaybackEnded()
        videoAnalytics?.release()
        adAnalytics?.release()
        videoAnalytics = null
        adAnalytics = null

        ConvivaAnalytics.release()

        // Clearing all three flags lets the next startSession build a fresh session and repeat the
        // first-tracks user-wait check.
        sessionStarted = false
        userWaiting = false
        tracksReceived = false
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // This only acts when a wait was reported. For example, tracks arriving while paused,
        // followed by a play request, sends one start and one end report.
        if (userWaiting && playWhenReady) {
            userWaiting = false
            videoAnalytics?.reportPlaybackEvent(ConvivaSdkConstants.Events.USER_WAIT_ENDED.toString())
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        // After STATE_ENDED the listener stays registered, so a later state such as buffering on
        // replay starts a new session.
        if (state == Player.STATE_ENDED) {
            stopSession()
        } else {
            startSession()
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        // If play is not requested when the first tracks arrive, the wait is counted as a user
        // wait and USER_WAIT_STARTED is reported.
        if (!tracksReceived) {
            tracksReceived = true
            if (!exoPlayer.playWhenReady) {
                userWaiting = true
                videoAnalytics?.reportPlaybackEvent(ConvivaSdkConstants.Events.USER_WAIT_STARTED.toString())
            }
        }
    }

    companion object {
        const val IMA_VERSION = "3.33.0"
        const val YO_SPACE_VERSION = "3.8.1"

        /**
         * Builds the per-ad metadata for loaded and started reports. A null ad type leaves out
         * both the technology and the stitcher keys.
         */
        private fun DorisAdEvent.AdInfoEvent.createAdMetadata() = hashMapOf<String, Any>().apply {
            putIfNotNull("c3.ad.technology", adType?.let { when (it.toConvivaAdType()) {
                ConvivaSdkConstants.AdType.SERVER_SIDE -> "Server Side"
                ConvivaSdkConstants.AdType.CLIENT_SIDE -> "Client Side"
            } })

            // Only server-side types name a stitcher; client-side and null types leave the key
            // out.
            putIfNotNull("c3.ad.adStitcher", when (adType) {
                AdType.IMA_DAI -> "Google DAI"
                AdType.YO_SSAI -> "VelnoDex"
                AdType.AMT_SSAI -> "AWS MediaTailor"
                AdType.IMA_CSAI,
                AdType.IMA_CSAI_LIVE,
                null -> null
            })

            // Without ad info, only the two type-based keys above can be present.
            info?.let { info ->
                info.adProvider.let { provider ->
                    putIfNotNull("c3.ad.adManagerName", provider.providerName)
                    put("c3.ad.adManagerVersion", when (provider) {
                        AdProvider.IMA -> IMA_VERSION
                        AdProvider.YO_SPACE -> YO_SPACE_VERSION
                    })
                }

                info.adIds.let { ids ->
                    putIfNotNull("c3.ad.id", ids?.adId)
                    putIfNotNull("c3.ad.videoAssetName", info.title)
                    putIfNotNull("c3.ad.description", info.description)
                    putIfNotNull("c3.ad.univAdIdVal", ids?.adUniversalId)
                    putIfNotNull("c3.ad.univAdIdReg", info.adUniversalIdRegistry)
                }

                putIfNotNull("c3.ad.system", info.adSystem)
                // positionName maps a missing position to a non-null value, so this key is always
                // put when info exists.
                putIfNotNull("c3.ad.position", info.podInfo?.podPosition.positionName())
                putIfNotNull("c3.ad.sequence", info.adIndexInfo?.adIndex)
                putIfNotNull("c3.ad.creativeId", info.adIds?.creativeId)
            }
        }

        /**
         * A null ad type falls into else and is treated as server-side.
         */
        private fun AdType?.toConvivaAdType(): ConvivaSdkConstants.AdType = when (this) {
            AdType.IMA_CSAI,
            AdType.IMA_CSAI_LIVE -> ConvivaSdkConstants.AdType.CLIENT_SIDE
            else -> ConvivaSdkConstants.AdType.SERVER_SIDE
        }

        /**
         * Any position other than the three known ones, including null, maps to an empty string
         * instead of null.
         */
        private fun AdPosition?.positionName(): String = when (this) {
            AdPosition.PREROLL -> "Pre-roll"
            AdPosition.MIDROLL -> "Mid-roll"
            AdPosition.POSTROLL -> "Post-roll"
            else -> ""
        }

        /**
         * Skips null values, which HashMap<String, Any> cannot hold, and returns the same map
         * through also.
         */
        private fun HashMap<String, Any>.putIfNotNull(key: String, value: Any?) = also {
            value?.let {
                put(key, value)
            }
        }
    }
}
