/*
 * Wraps an ExoPlayer instance as a DorisPlayer, adding queue navigation, ad-aware timing,
 * previews, analytics and a media session. The constructor builds the track selector, load
 * control, player and media session. It also routes events to a NO_OP output until setOutput
 * supplies one. Sources come in through resolveSource or loadSource. Each source either reaches
 * prepareSource directly or passes through the active extension first. prepareSource rebuilds the
 * per-source pieces: the output plugin, stats, Mux and Conviva plugins, the HTTP stack, previews
 * and the media source. Positions and durations pass through timelineConverter, so callers see
 * content time rather than player time. release tears these down in reverse, with the player and
 * media session last.
 */
package com.alletec.doris

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Point
import android.support.v4.media.session.MediaSessionCompat
import android.view.SurfaceView

import com.alletec.doris.analytics.conviva.ConvivaPlugin
import com.alletec.doris.analytics.mux.MuxData
import com.alletec.doris.analytics.mux.MuxPlugin
import com.alletec.doris.analytics.playback.PlaybackStats
import com.alletec.doris.analytics.playback.PlaybackStatsProvider
import com.alletec.doris.common.ad.sdk.AdvertSessionManager
import com.alletec.doris.datasaver.DataSaverUtils
import com.alletec.doris.datasaver.PlaybackQuality
import com.alletec.doris.entity.DorisPlayerEvent
import com.alletec.doris.entity.Queue
import com.alletec.doris.entity.Source
import com.alletec.doris.entity.SourceBuilder
import com.alletec.doris.entity.Track
import com.alletec.doris.entity.TracksPolicy
import com.alletec.doris.entity.VideoType
import com.alletec.doris.extension.AdvertExtension
import com.alletec.doris.extension.ExoDorisExtension
import com.alletec.doris.extension.ad.AdvertTimelineAdjuster
import com.alletec.doris.internal.DorisAdHandler
import com.alletec.doris.internal.DorisSessionPolicy
import com.alletec.doris.internal.ManifestScte35Handler
import com.alletec.doris.internal.MultiKeyTracksHandler
import com.alletec.doris.internal.PlaybackErrorHandler
import com.alletec.doris.internal.ResumePositionHandler
import com.alletec.doris.internal.TimelineConverter
import com.alletec.doris.internal.TrackPolicyHandler
import com.alletec.doris.internal.preview.BIFReader
import com.alletec.doris.internal.preview.PreviewProvider
import com.alletec.doris.internal.preview.VttThumbnailExtractor
import com.alletec.doris.service.PictureInPictureService
import com.alletec.doris.service.ServiceContainer
import com.alletec.doris.source.DorisDrmSessionManagerProvider
import com.alletec.doris.source.DorisMediaSourceFactory
import com.alletec.doris.sourceresolver.ResolvableSource
import com.alletec.doris.sourceresolver.SourceResolver
import com.alletec.doris.upstream.DorisOkhttpHelper
import com.alletec.doris.util.DorisEventLogger
import com.alletec.doris.util.TrackUtils
import com.mux.android.util.convertPxToDp
import com.mux.stats.sdk.core.model.CustomData
import com.mux.stats.sdk.core.model.CustomerData
import com.mux.stats.sdk.core.model.CustomerPlayerData
import com.mux.stats.sdk.core.model.CustomerVideoData
import com.mux.stats.sdk.core.model.CustomerViewData
import com.mux.stats.sdk.muxstats.ExoPlayerBinding
import com.mux.stats.sdk.muxstats.MuxStatsSdkMedia3

import es.lorretec.media3.common.AudioAttributes
import es.lorretec.media3.common.C
import es.lorretec.media3.common.Timeline
import es.lorretec.media3.common.endeavor.LimitedSeekRange
import es.lorretec.media3.common.util.Clock
import es.lorretec.media3.common.util.Log
import es.lorretec.media3.datasource.DataSource
import es.lorretec.media3.datasource.okhttp.OkHttpDataSource
import es.lorretec.media3.exoplayer.DefaultLoadControl
import es.lorretec.media3.exoplayer.DefaultRenderersFactory
import es.lorretec.media3.exoplayer.ExoPlayer
import es.lorretec.media3.exoplayer.RenderersFactory
import es.lorretec.media3.exoplayer.trackselection.AdaptiveTrackSelection
import es.lorretec.media3.exoplayer.trackselection.DefaultTrackSelector
import es.lorretec.media3.exoplayer.upstream.DefaultBandwidthMeter
import es.lorretec.media3.session.ext.MediaSessionConnector

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

/**
 * Public positions and durations are in content time. seekInternal maps them back to player time
 * through timelineConverter. While an AdvertExtension is playing an ad, content rather than ad
 * values are reported.
 */
class ExoDoris internal constructor(
    @JvmField val context: Context,
    playWhenReady: Boolean,
    val userAgent: String,
    bufferSize: Int,
    val timeoutMillis: Long,
    seekForwardIncrementMs: Long,
    seekBackIncrementMs: Long,
    initialVolume: Float,
    override val surfaceView: SurfaceView?,
    parameters: DefaultTrackSelector.Parameters?,
    extensionProvider: ExoDorisExtension.Provider?,
    tracksPolicy: TracksPolicy,
    serviceContainer: ServiceContainer?
) : DorisPlayer, DorisPlayerMuxIntegration, PictureInPictureService.EventListener, ExoDorisExtension.Callback {
    companion object {
        /**
         * Fallback output used wherever no real output is set; it is compared by identity, so the
         * same instance must be reused rather than recreated.
         */
        @JvmField
        val NO_OP_OUTPUT = object : DorisPlayerOutput {}

        /**
         * Placeholder extension. loadSource compares against this exact instance both to decide
         * whether to ask extensionProvider for a real one and to choose direct preparation.
         */
        @JvmField
        val NO_OP_EXTENSION = object : ExoDorisExtension {}
    }

    /**
     * Created on the first source that carries Mux properties and reused for later ones. While
     * set, it is also registered in playbackErrorHandler's and adHandler's analytics plugin lists,
     * and releaseMuxPlugin must remove it from both.
     */
    internal var muxPlugin: MuxPlugin? = null

    /**
     * The Mux plugin that ad extensions fall back on when the source brings no Mux properties.
     * Nothing sets one, so without a source's Mux properties no ad listener is wrapped for Mux.
     */
    internal val defaultMuxPlugin: MuxPlugin? = null
    internal var lastMuxPlugin: MuxPlugin? = null
    var convivaPlugin: ConvivaPlugin? = null
    var previewProvider: PreviewProvider? = null
    var dataSourceFactory: DataSource.Factory? = null
    var playerOutputPlugin: DorisPlayerOutputPlugin? = null
    var sourceSubscription: Disposable? = null

    val eventLogger: DorisEventLogger

    /**
     * Every assignment rewrites only the max video bitrate, keeping the other selector parameters
     * via buildUponParameters. It is 1500000 when DataSaverUtils says quality must be restricted,
     * otherwise Int.MAX_VALUE, which lifts any earlier cap.
     */
    override var playbackQuality: PlaybackQuality? = null
        set(value) {
            field = value
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setMaxVideoBitrate(
                        if (DataSaverUtils.shouldRestrictQuality(context, value)) 1500000 else Int.MAX_VALUE
                    )
            )
        }

    internal val serviceContainer: ServiceContainer
    val renderersFactory: RenderersFactory
    val trackSelector: ExoDorisTrackSelector
    val bandwidthMeter: DefaultBandwidthMeter
    val clock: Clock
    val extensionProvider: ExoDorisExtension.Provider?
    @JvmField var sourceType: Int
    /**
     * Starts as NO_OP_EXTENSION and is replaced at most once, by the first loadSource that finds a
     * provider. Later sources keep using that extension.
     */
    @JvmField var extension: ExoDorisExtension
    /**
     * Holds the optional adjuster that maps between player time and content time; with no adjuster
     * the mapping is used as is.
     */
    @JvmField val timelineConverter: TimelineConverter
    val resumePositionHandler: ResumePositionHandler
    val playbackErrorHandler: PlaybackErrorHandler
    @JvmField internal val adHandler: DorisAdHandler
    val scte35Handler: ManifestScte35Handler
    /**
     * Scratch window reused by getThumbnail and windowStartPosition, so timeline lookups do not
     * allocate; it is only valid right after getWindow fills it.
     */
    val window: Timeline.Window
    val pictureInPictureService: PictureInPictureService?
    val sourceResolver: SourceResolver
    /**
     * Taken from the given container when it has one, otherwise from ServiceContainer.DEFAULT, the
     * same fallback init uses for the other services.
     */
    @JvmField val queueService = serviceContainer?.queueService ?: ServiceContainer.DEFAULT.queueService

    /**
     * The output the caller set. activeOutput is what actually receives events: the extension's
     * wrapping of it, kept separate so the wrapping can change without losing the caller's output.
     */
    var output: DorisPlayerOutput
        private set
    var activeOutput: DorisPlayerOutput?

    val mediaSession: MediaSessionCompat
    @JvmField val exoPlayer: ExoPlayer
    val tracksHandler: MultiKeyTracksHandler
    val playbackStatsProvider: PlaybackStatsProvider

    /**
     * The output fields are set and distributed before the player is built, so adHandler,
     * scte35Handler and the queue never hold a null output.
     */
    init {
        eventLogger = DorisEventLogger()
        this.serviceContainer = serviceContainer ?: ServiceContainer.DEFAULT
        val tracksPolicyHandler = TrackPolicyHandler(tracksPolicy, this.serviceContainer.localizationService)
        renderersFactory = DefaultRenderersFactory(context)

        // Track selection is adaptive, and tracksPolicyHandler applies the tracks policy with the
        // container's localization service.
        trackSelector = ExoDorisTrackSelector(
            context,
            AdaptiveTrackSelection.Factory(25000, 50000, 25000, 0.7f),
            tracksPolicyHandler
        )
        // Caller parameters replace the defaults outright. The data-saver cap below is layered on
        // top of whichever set was applied.
        if (parameters != null) {
            trackSelector.setParameters(parameters)
        } else {
            trackSelector.setParameters(
                DefaultTrackSelector.Parameters.Builder(context).build()
            )
        }

        if (DataSaverUtils.shouldRestrictQuality(context, playbackQuality)) {
            @Suppress("DEPRECATION")
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setMaxVideoBitrate(1500000)
            )
        }

        // The minimum and maximum buffer are both bufferSize ms. The last two values are the
        // buffer needed to start playback (2000 ms) and to resume after a rebuffer (5000 ms).
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                bufferSize,
                bufferSize,
                2000,
                5000
            ).build()

        bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        clock = Clock.DEFAULT
        this.extensionProvider = extensionProvider
        sourceType = C.CONTENT_TYPE_OTHER
        extension = NO_OP_EXTENSION
        timelineConverter = TimelineConverter()
        resumePositionHandler = ResumePositionHandler(this)
        playbackErrorHandler = PlaybackErrorHandler(this)
        adHandler = DorisAdHandler(timelineConverter, resumePositionHandler)
        scte35Handler = ManifestScte35Handler()
        window = Timeline.Window()
        pictureInPictureService = this.serviceContainer.pipService
        sourceResolver = this.serviceContainer.sourceResolver

        // The contains check keeps this player from being registered twice with a shared PiP
        // service; release removes it again.
        pictureInPictureService?.let { pipService ->
            if (!pipService.listeners.contains(this)) {
                pipService.listeners.add(this)
            }
        }

        output = NO_OP_OUTPUT
        activeOutput = output
        updateOutputs()

        val player = ExoPlayer.Builder(context, renderersFactory)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .setBandwidthMeter(bandwidthMeter)
            .setSeekForwardIncrementMs(seekForwardIncrementMs)
            .setSeekBackIncrementMs(seekBackIncrementMs)
            .setClock(clock)
            .build()
        // Video goes to the given surface only when one was passed; without it the player has no
        // video output here.
        surfaceView?.let { player.setVideoSurfaceView(it) }

        // The connector lets media-button and system transport controls drive the player through
        // this session; activateSession and deactivateSession toggle it later.
        mediaSession = MediaSessionCompat(context, context.packageName, null, null)
        MediaSessionConnector(mediaSession).setPlayer(player)
        mediaSession.isActive = true

        player.apply {
            addAnalyticsListener(eventLogger)
            // The true flag lets the player manage audio focus itself.
            setAudioAttributes(AudioAttributes.DEFAULT, true)
            setPlayWhenReady(playWhenReady)
            volume = initialVolume
        }
        exoPlayer = player
        // Its attempts and sizes are cleared by prepareSource for every new source.
        tracksHandler = MultiKeyTracksHandler(exoPlayer)
        playbackStatsProvider = PlaybackStatsProvider(exoPlayer)
    }

    override val queue: Queue
        get() = queueService.getQueue()
    /**
     * Live content counts as DVR only when its duration exceeds 120000 ms. For example, a 600000
     * ms live window gives LIVE_WITH_DVR and a 60000 ms one gives LIVE. UNKNOWN is returned until
     * the selector has mapped track info.
     */
    override val videoType: VideoType
        get() = when {
            trackSelector.getCurrentMappedTrackInfo() == null -> VideoType.UNKNOWN
            exoPlayer.isCurrentMediaItemLive -> {
                if (exoPlayer.contentDuration > 120000L) {
                    VideoType.LIVE_WITH_DVR
                } else {
                    VideoType.LIVE
                }
            }
            else -> VideoType.VOD
        }
    override val audioTrack: Track?
        get() = TrackUtils.findSelectedTrack(trackSelector.trackList, C.TRACK_TYPE_AUDIO)
    override val textTrack: Track?
        get() = TrackUtils.findSelectedTrack(trackSelector.trackList, C.TRACK_TYPE_TEXT)

    /**
     * A value of -1 marks data that is not yet available. Playback time adds the ready period
     * still running: 3000 ms accumulated plus one that became ready 1200 ms ago reports 4200.
     */
    override val playbackStats: PlaybackStats
        get() {
            val provider = playbackStatsProvider
            val player = provider.player
            val videoDecoderCounters = player.videoDecoderCounters
            val audioDecoderCounters = player.audioDecoderCounters
            val videoRect = provider.videoRect
            val surfaceRect = provider.surfaceRect
            // Adds the running ready period to the accumulated one
            val playbackTimeMs = if (provider.isPlaying && provider.playStartMillis > 0) {
                provider.playedMillis + (System.currentTimeMillis() - provider.playStateChangeMillis)
            } else {
                provider.playedMillis.toLong()
            }
            val stats = PlaybackStats()
            stats.uri = provider.label
            stats.loadTimeMs = provider.playStartMillis
            stats.downloadSpeed = provider.lastBandwidthEstimate
            stats.totalBytesDownloaded = provider.bandwidthBytes
            stats.playbackTimeMs = playbackTimeMs
            stats.totalBufferedDurationMs = provider.lastEventTime?.totalBufferedDurationMs ?: -1L
            stats.videoWidth = videoRect?.width() ?: -1
            stats.videoHeight = videoRect?.height() ?: -1
            stats.playerWidth = surfaceRect?.width() ?: -1
            stats.playerHeight = surfaceRect?.height() ?: -1
            stats.videoFormat = player.videoFormat
            stats.droppedVideoFrames = videoDecoderCounters?.droppedBufferCount ?: -1
            stats.audioFormat = player.audioFormat
            stats.droppedAudioFrames = audioDecoderCounters?.droppedBufferCount ?: -1
            stats.lastEventTimeMs = provider.lastEventMillis
            stats.streamSessionId = provider.sessionTag
            return stats
        }

    override fun setPlaybackStatsTag(tag: String?) {
        // A null tag is stored as the empty string.
        playbackStatsProvider.sessionTag = tag ?: ""
    }

    /**
     * Clamps before seeking. At 10000 ms with a 60000 ms duration, an offset of -15000 gives
     * max(0, min(-5000, 60000)) = 0. An offset of +55000 gives 60000.
     */
    override fun seekBy(offsetMillis: Long) {
        // Keeps the target position between 0 and the duration
        seekTo(Math.max(0L, Math.min(getCurrentPosition() + offsetMillis, getDuration())))
    }

    // returns null if no preview is loaded or the live timeline is empty
    override fun getThumbnail(playheadTimeMillis: Long): Bitmap? {
        // For live items the thumbnail lookup adds the window start to the content time. At 30000
        // ms into a window starting at 5000000 ms, the provider is asked for 5030000. VOD uses the
        // content time unchanged.
        val provider = previewProvider ?: return null

        val liveWindowOffset = if (exoPlayer.isCurrentMediaItemLive) {
            val timeline = exoPlayer.currentTimeline
            if (!timeline.isEmpty) timeline.getWindow(exoPlayer.currentMediaItemIndex, window).windowStartTimeMs else return null
        } else { 0L }

        return provider.getThumbnail(timelineConverter.toContentTime(playheadTimeMillis) + liveWindowOffset)
    }

    override fun activateSession() {
        mediaSession.isActive = true
    }

    override fun deactivateSession() {
        mediaSession.isActive = false
    }

    /**
     * During an ad under an AdvertExtension the content duration is used, so the ad's own length
     * is not reported. The adjuster, when present, then converts the player duration into content
     * duration.
     */
    fun getDuration(): Long {
        var duration = if (isPlayingAd() && extension is AdvertExtension) exoPlayer.contentDuration else exoPlayer.duration
        val adjuster = timelineConverter.adjuster
        if (adjuster != null) {
            duration = adjuster.toContentDuration(duration)
        }
        if (!LimitedSeekRange.isInRange(duration, null)) {
            throw NullPointerException()
        }
        return duration
    }

    /**
     * During an ad under an AdvertExtension the position comes from adjustedPosition rather than
     * the ad's playhead. Either way it is converted to content time before returning.
     */
    override fun getCurrentPosition(): Long {
        val position = if(isPlayingAd() && extension is AdvertExtension)
            adjustedPosition
        else
            exoPlayer.currentPosition

        return timelineConverter.toContentTime(position)
    }

    /**
     * Same source choice as getCurrentPosition, but for the buffered position: the content's
     * buffer during an ad, the player's otherwise.
     */
    fun getBufferedPosition(): Long {
        val position = if(isPlayingAd() && extension is AdvertExtension)
            exoPlayer.contentBufferedPosition
        else
            exoPlayer.bufferedPosition

        return timelineConverter.toContentTime(position)
    }

    /**
     * Lets the extension remap the content position. When it returns C.TIME_UNSET, the raw content
     * position is used instead.
     */
    val adjustedPosition: Long
        get() {
            val adjustedPosition = extension.getAdjustedPosition(exoPlayer.contentPosition)
            return if (adjustedPosition == C.TIME_UNSET) exoPlayer.contentPosition else adjustedPosition
        }

    /**
     * True if any of three sources reports an ad: the player's own ad playback, the extension, or
     * the ad handler's delegate. This covers client-side, extension-driven and session-driven ads.
     */
    override fun isPlayingAd(): Boolean = exoPlayer.isPlayingAd || extension.isPlayingAd() || adHandler.delegate.adPlaying

    override fun hasNext() = queueService.hasNext()

    override fun hasPrevious() = queueService.hasPrevious()

    override fun seekTo(timeMillis: Long) = seekInternal(timeMillis, true)

    /**
     * Returns C.TIME_UNSET for an empty timeline or an unknown window start. Otherwise it returns
     * the window start plus what LimitedSeekRange.limit(0L, null) yields.
     */
    override val windowStartPosition: Long
        get() {
            val timeline = exoPlayer.currentTimeline
            val windowStartPositionMs = if (timeline.isEmpty) C.TIME_UNSET else timeline.getWindow(exoPlayer.currentMediaItemIndex, window).windowStartTimeMs

            return if (windowStartPositionMs != C.TIME_UNSET) LimitedSeekRange.limit(0L, null) + windowStartPositionMs else windowStartPositionMs
        }

    /**
     * Jumps to the timeline's default position, such as the live edge, and starts playback even if
     * the player was paused.
     */
    override fun seekToDefaultPosition() {
        exoPlayer.seekToDefaultPosition()
        exoPlayer.play()
    }

    override fun setPlaybackSpeed(speed: Float) {
        exoPlayer.setPlaybackSpeed(speed)
    }

    /**
     * The beacon service is stopped before the player, so no beacon is sent for a stopped session.
     */
    override fun stop() {
        playerOutputPlugin?.let { it.beaconService?.stop() }

        exoPlayer.stop()
        queueService.stop()
    }

    /**
     * Resolution runs on the IO scheduler, and loadSource runs on the main thread where the player
     * is driven; the queue then loads what follows the resolved content. Failures are only logged,
     * so nothing loads and no error event is emitted.
     */
    fun resolveSource(source: ResolvableSource, onSourceResolved: SourceResolver.Result?) {
        // Disposing the previous subscription means only the latest requested source is loaded,
        // even if an earlier resolution finishes later.
        sourceSubscription?.dispose()
        sourceSubscription = sourceResolver.observable(source)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data ->
                    loadSource(data.source)
                    // Runs after loadSource, with both the original resolvable source and the
                    // resolved data.
                    queueService.load(source, data)
                },
                { throwable -> Log.e("ExoDoris", "fail to resolve source", throwable) }
            )
    }

    /**
     * A new resume position also resets the error retry count, so retries start again from zero
     * for it.
     */
    override fun setResumePosition(resumePositionMillis: Long) {
        resumePositionHandler.setResumePosition(resumePositionMillis)
        playbackErrorHandler.resetRetries()
    }

    /**
     * Playback is paused first, even when there is no next item. In that case nothing else happens
     * and the player stays paused.
     */
    override fun playNext() {
        pausePlayback(emitEvents = true)
        // The queue is advanced before the events fire, so listeners handling PlaylistLoadNext
        // already see the new current item. startPlayback runs before resolution finishes; the
        // player is cleared to play when the resolved source is prepared.
        queueService.getNext()?.let { source ->
            queueService.advance()
            output.onPlayerEvent(DorisPlayerEvent.PlaylistLoadNext)
            output.onPlayerEvent(DorisPlayerEvent.PositionChanged())
            resolveSource(source, null)
            startPlayback(emitEvents = true)
        }
    }

    /**
     * Mirrors playNext but without a queue advance call. As there, the player stays paused when
     * there is no previous item.
     */
    override fun playPrevious() {
        pausePlayback(emitEvents = true)
        queueService.getPrevious()?.let { source ->
            output.onPlayerEvent(DorisPlayerEvent.PlaylistLoadPrevious)
            output.onPlayerEvent(DorisPlayerEvent.PositionChanged())
            resolveSource(source, null)
            startPlayback(emitEvents = true)
        }
    }

    override fun selectTrack(track: Track) = trackSelector.selectTrack(track)

    override fun pause() = pausePlayback(emitEvents = true)

    /**
     * With emitEvents true, the extension's onPause sees the request first; if it returns true,
     * the player is left as is. With emitEvents false, the player is paused directly.
     */
    fun pausePlayback(emitEvents: Boolean) {
        if (!emitEvents || !(extension.onPause())) {
            exoPlayer.pause()
        }
    }

    override fun play() = startPlayback(emitEvents = true)

    /**
     * Same handshake as pausePlayback. The extension's onPlay may take over the play request when
     * emitEvents is true.
     */
    fun startPlayback(emitEvents: Boolean) {
        if (!emitEvents || !(extension.onPlay())) {
            exoPlayer.play()
        }
    }

    /**
     * Positions are content time. C.TIME_UNSET goes to the player unchanged. Values below 0 or
     * past getDuration are silently ignored. Anything else is mapped to player time before
     * seeking, so callers never pass player time here.
     */
    fun seekInternal(position: Long, emitEvents: Boolean) {
        if (!emitEvents || !(extension.onSeek(position))) {
            if (position == C.TIME_UNSET) {
                exoPlayer.seekTo(position)
                return
            }

            if (position < 0 || position > getDuration()) return

            val adjustedPosition = timelineConverter.toPlayerTime(position)

            exoPlayer.seekTo(adjustedPosition)
        }
    }

    fun loadSource(source: Source) {
        // add resume position if not already set
        val finalSource = if (!resumePositionHandler.hasNoPosition() && source.startPositionMs == -1L) {
            // A stored resume position is copied into the source only when the source has no start
            // position of its own (-1); an explicit start position wins.
            val builder = SourceBuilder(source)
            builder.startPositionMs = resumePositionHandler.resumePosition
            builder.build()
        } else {
            source
        }

        sourceType = finalSource.contentType

        // Asks the provider for an extension only while the placeholder is installed. Releasing
        // the placeholder before the swap keeps the release call order the same for both kinds of
        // extension.
        if (extension == NO_OP_EXTENSION) {
            extensionProvider?.let { provider ->
                val newExtension = provider.create(this, serviceContainer, finalSource)
                extension.release()
                extension = newExtension
            }
        }

        // The extension may wrap the caller's output. The identity check avoids redistributing the
        // output when the wrapper is unchanged.
        val testOut = extension.wrapPlayerOutput(output)
        if (activeOutput !== testOut) {
            activeOutput = testOut
            updateOutputs()
        }

        // Without a real extension the source is prepared at once. Otherwise the extension
        // receives it and decides when prepareSource runs.
        when (extension) {
            NO_OP_EXTENSION -> prepareSource(finalSource, preparePlayer = true)
            else -> extension.loadSource(finalSource, true)
        }
    }

    /**
     * Rebuilds everything that belongs to one source: resume position, output plugin, stats,
     * analytics, HTTP stack, previews and the media source. It ends by handing the new media
     * source to the player and preparing it. Any localConfiguration dereferenced with !! must be
     * present on the media item.
     */
    fun prepareSource(source: Source, preparePlayer: Boolean) {
        val mediaItem = source.mediaItem
        val thumbnails = source.thumbnails

        // Describes the loaded source for debugging
        run {
            val configuration = mediaItem.localConfiguration!!
            val licenseServer: String
            val rhs: String
            val drmConfiguration = configuration.drmConfiguration
            if (drmConfiguration != null) {
                licenseServer = drmConfiguration.licenseUri?.toString() ?: "unset"
                val headers = drmConfiguration.licenseRequestHeaders
                // Only the header count and whether an Authorization header exists are recorded.
                // With three headers including Authorization the text is 3-hasToken.
                rhs = if (headers != null && headers.size > 0) {
                    StringBuilder().append(headers.size)
                        .append(if (headers.containsKey("Authorization")) "-hasToken" else "-noToken").toString()
                } else {
                    "unset"
                }
            } else {
                licenseServer = "unset"
                rhs = "unset"
            }
            val csaiUri = configuration.adsConfiguration?.adTagUri?.toString() ?: "unset"
            String.format(
                "load source [%s], subtitles %d, licenseUrl %s, requestHeaders %s, csai %s, url %s",
                source.mediaId ?: "",
                configuration.subtitleConfigurations.size,
                licenseServer,
                rhs,
                csaiUri,
                configuration.uri
            )
        }

        // The source's start position becomes the resume position, so an earlier value does not
        // leak into this source. A source without one (-1) clears it.
        resumePositionHandler.setResumePosition(if (source.startPositionMs == -1L) -1L else source.startPositionMs)

        // The previous output plugin's listeners are removed before a new one is created, so two
        // plugins never receive player events at once.
        releasePlugins()
        val plugin = DorisPlayerOutputPlugin(this@ExoDoris, source, activeOutput, serviceContainer)
        playerOutputPlugin = plugin

        // All per-source counters are reset here so playbackStats describes only the new source. A
        // playStartMillis of 0 makes playback time the accumulated value only until the provider
        // records a start.
        playbackStatsProvider.label = mediaItem.localConfiguration?.uri.toString()
        playbackStatsProvider.recordEventTime(null)
        playbackStatsProvider.videoRect = null
        playbackStatsProvider.surfaceRect = null
        playbackStatsProvider.bandwidthBytes = 0L
        playbackStatsProvider.lastBandwidthEstimate = 0L
        playbackStatsProvider.playStartMillis = 0L
        playbackStatsProvider.playedMillis = 0
        playbackStatsProvider.sessionTag = ""

        // The new plugin listens for both player and analytics events, and the stats provider is
        // re-registered because releasePlugins removed it.
        exoPlayer.addListener(plugin)
        exoPlayer.addAnalyticsListener(plugin)
        exoPlayer.addAnalyticsListener(playbackStatsProvider)

        // Mux tracking exists only while the source carries Mux properties; a source without them
        // releases the plugin in the else branch.
        val muxProperties = source.mux

        // MUX Plugin
        if (muxProperties != null) {
            val muxData = muxProperties.muxData!!
            val surface = surfaceView
            val customData = muxProperties.playerName
            val url = mediaItem.localConfiguration!!.uri.toString()

            // A Mux plugin is built once and kept for later sources. A later source with different
            // Mux data only starts a new view, through videoChange.
            val currentMuxPlugin = muxPlugin
            if (currentMuxPlugin == null) {
                val newMuxPlugin = MuxPlugin(context, exoPlayer)
                newMuxPlugin.muxData = muxData
                val properties = muxData.params
                // An SDK instance is created only when the params hold an envKey. Without one,
                // playerData stays null, the plugin has no muxStatsSdk and nothing further is
                // reported to Mux.
                val envKey = MuxData.asString(properties["envKey"])
                val playerData: CustomerPlayerData?
                if (envKey != null) {
                    playerData = CustomerPlayerData()
                    playerData.environmentKey = envKey
                    val viewerUserId = MuxData.asString(properties["viewerUserId"])
                    if (viewerUserId != null) {
                        playerData.setViewerUserId(viewerUserId)
                    }
                    // A missing playerName param falls back to ExoDoris; a missing playerVersion
                    // falls back to the library's own version.
                    val playerName = if (MuxData.asString(properties["playerName"]) != null) {
                        MuxData.asString(properties["playerName"])
                    } else {
                        "ExoDoris"
                    }
                    if (playerName != null) {
                        playerData.setPlayerName(playerName)
                    }
                    val playerVersion = MuxData.asString(properties["playerVersion"]) ?: ExoDorisLibraryInfo().version
                    if (playerVersion != null) {
                        playerData.setPlayerVersion(playerVersion)
                    }
                    val subPropertyId = MuxData.asString(properties["subPropertyId"])
                    if (subPropertyId != null) {
                        playerData.setSubPropertyId(subPropertyId)
                    }
                    val experimentName = MuxData.asString(properties["experimentName"])
                    if (experimentName != null) {
                        playerData.setExperimentName(experimentName)
                    }
                } else {
                    playerData = null
                }
                val environmentKey = playerData?.environmentKey
                val videoData = muxData.buildCustomerData(url)
                // A non-empty environment key is required. The source's playerName property goes
                // into custom dimension 1 rather than the player name field.
                val muxStatsSdk = if (environmentKey != null && environmentKey.length != 0) {
                    val customerData = CustomerData()
                    customerData.customerPlayerData = playerData
                    customerData.customerVideoData = videoData
                    customerData.customerViewData = null
                    val customDimensions = CustomData()
                    if (customData != null) {
                        customDimensions.customData1 = customData
                    }
                    customerData.customData = customDimensions
                    // Errors reach Mux through the plugin (playbackErrorHandler), not automatically.
                    MuxStatsSdkMedia3(context, environmentKey, customerData, exoPlayer, ExoPlayerBinding()).also {
                        it.setAutomaticErrorTracking(false)
                    }
                } else {
                    null
                }
                newMuxPlugin.muxStatsSdk = muxStatsSdk
                muxPlugin = newMuxPlugin
                // Registered in both lists so error and ad events reach Mux. releaseMuxPlugin
                // removes it from the same two lists.
                playbackErrorHandler.analyticsPlugins.add(newMuxPlugin)
                adHandler.analyticsPlugins.add(newMuxPlugin)
            } else {
                val muxStatsSdk = currentMuxPlugin.muxStatsSdk
                // Only a changed MuxData starts a new view. Reloading with equal data keeps the
                // current Mux view going.
                if (muxStatsSdk != null && muxData != currentMuxPlugin.muxData) {
                    currentMuxPlugin.muxData = muxData
                    val videoData = muxData.buildCustomerData(url)
                    // The view ends and a new one starts for the new video, with the collector's state
                    // back at INIT, so the new view carries nothing over from the last one.
                    muxStatsSdk.videoChange(videoData)
                }
            }

            // Sets the player view and the screen size
            muxPlugin?.let { activePlugin ->
                activePlugin.muxStatsSdk?.let { muxStatsSdk ->
                    muxStatsSdk.setPlayerView(surface)

                    // Walks the ContextWrapper chain until it finds an Activity. An application
                    // context never reaches one, and the screen size is then not sent.
                    var baseContext: Context? = activePlugin.context
                    var activity: Activity? = null
                    while (baseContext is ContextWrapper) {
                        if (baseContext is Activity) {
                            activity = baseContext
                            break
                        }
                        baseContext = baseContext.baseContext
                    }
                    if (activity != null) {
                        val point = Point()
                        activity.windowManager.defaultDisplay.getSize(point)
                        val width = convertPxToDp(activity, point.x)
                        val height = convertPxToDp(activity, point.y)
                        // The screen size is sent only when both sides converted to dp; -1 from
                        // the conversion skips it.
                        if (width != -1 && height != -1) {
                            muxStatsSdk.setScreenSize(width, height)
                        }
                    }
                }
            }
        } else {
            // A source without Mux properties ends Mux tracking entirely; a later source with
            // properties creates a fresh plugin.
            releaseMuxPlugin()
        }

        // The extension sees the source after the output plugin and Mux are set up, but before
        // Conviva, HTTP and media source setup.
        extension.onSource(source)

        // Conviva Plugin
        convivaPlugin?.let { plugin ->
            plugin.exoPlayer.removeListener(plugin)
            // Unlike Mux, Conviva is torn down and rebuilt for every source, so each source gets
            // its own plugin instance. It is also removed from both analytics lists.
            plugin.release()
            playbackErrorHandler.analyticsPlugins.remove(plugin)
            adHandler.analyticsPlugins.remove(plugin)
            convivaPlugin = null
        }

        val convivaProperties = source.conviva
        if (convivaProperties != null) {
            val newConvivaPlugin = ConvivaPlugin(context, exoPlayer, convivaProperties.convivaData)
            convivaPlugin = newConvivaPlugin
            playbackErrorHandler.analyticsPlugins.add(newConvivaPlugin)
            adHandler.analyticsPlugins.add(newConvivaPlugin)
        }

        // A new OkHttp client is built for each source with a java.net-backed cookie jar. Timeouts
        // are set only for a positive timeoutMillis; otherwise OkHttp's defaults stay.
        val okHttpClientBuilder = OkHttpClient.Builder()
            .cookieJar(DorisOkhttpHelper.JavaNetCookieJar())
        if (timeoutMillis > 0L) {
            val unit = TimeUnit.MILLISECONDS
            okHttpClientBuilder.connectTimeout(timeoutMillis, unit).readTimeout(timeoutMillis, unit).writeTimeout(timeoutMillis, unit)
        }
        val okHttpClient = okHttpClientBuilder.build()

        val httpDataSourceFactory = OkHttpDataSource.Factory(okHttpClient).apply {
            setUserAgent(userAgent)
            // Transfers feed the bandwidth meter, which the player also uses for adaptive
            // selection.
            setTransferListener(bandwidthMeter)
        }
        // The same factory is kept for other users and shared with the thumbnail extractor below.
        // playbackErrorHandler gets the source's content type to drive its handling.
        dataSourceFactory = httpDataSourceFactory
        playbackErrorHandler.contentType = sourceType

        // The old preview provider is closed before a new one is chosen, so only one is ever open.
        previewProvider?.let {
            it.close()
            previewProvider = null
        }

        // VTT thumbnails take precedence over a BIF file. With neither, there is no preview
        // provider and getThumbnail returns null.
        previewProvider = when {
            thumbnails.isNotEmpty() -> {
                VttThumbnailExtractor(httpDataSourceFactory).apply {
                    start(thumbnails)
                }
            }
            source.bifUri != null -> {
                BIFReader(source.bifUri.toString())
            }
            else -> {
                null
            }
        }

        // True only when preparing the player and a resume position exists. It becomes
        // setMediaSource's reset flag.
        val resetPosition = preparePlayer && !resumePositionHandler.hasNoPosition()

        // reset retrying number
        playbackErrorHandler.resetRetries()

        // Track handler state starts over for the new source.
        tracksHandler.attempts = 0
        tracksHandler.sizes = null
        tracksHandler.currentSize = null

        // One DRM session manager provider serves both this factory and its delegate loader,
        // carrying the source's offline key for offline playback.
        val mediaSourceFactory = DorisMediaSourceFactory(context, httpDataSourceFactory)
        val drmSessionManagerProvider = DorisDrmSessionManagerProvider(context)
        mediaSourceFactory.drmSessionManagerProvider = drmSessionManagerProvider
        drmSessionManagerProvider.offlineKey = source.offlineKey
        mediaSourceFactory.delegateFactoryLoader.setDrmSessionManagerProvider(drmSessionManagerProvider)

        // The extension may wrap the factory before the media item is turned into a media source.
        val mediaSource = extension.decorateSourceFactory(mediaSourceFactory).createMediaSource(mediaItem)

        with(exoPlayer) {
            setMediaSource(mediaSource, resetPosition)

            // Prepare the player.
            prepare()
        }
    }

    /**
     * Stops the position ticker and beacon, then detaches the plugin and the stats provider from
     * the player. With no plugin, nothing is removed, the stats provider included.
     */
    fun releasePlugins() {
        playerOutputPlugin?.let { plugin ->
            plugin.handler.removeCallbacks(plugin.positionTicker)

            plugin.beaconService?.stop()

            exoPlayer.removeListener(plugin)
            exoPlayer.removeAnalyticsListener(plugin)
            exoPlayer.removeAnalyticsListener(playbackStatsProvider)
        }
    }

    /**
     * The caller's value is stored with a NO_OP fallback, but the extension wraps the value as
     * given, which may be null. Outputs are redistributed only when the wrapped result is a
     * different object.
     */
    fun setOutput(value: DorisPlayerOutput?) {
        this.output = value ?: NO_OP_OUTPUT
        val testOut = extension.wrapPlayerOutput(value)

        if (activeOutput !== testOut) {
            activeOutput = testOut
            updateOutputs()
        }
    }

    /**
     * Pushes activeOutput to every component that emits events: ad handler, SCTE-35 handler, queue
     * and the current output plugin. A null activeOutput becomes NO_OP_OUTPUT, except for the
     * queue, which gets it unchanged.
     */
    fun updateOutputs() {
        adHandler.playerOutput = activeOutput ?: NO_OP_OUTPUT
        scte35Handler.output = activeOutput ?: NO_OP_OUTPUT

        queueService.attach(activeOutput)

        playerOutputPlugin?.let { it.output = activeOutput ?: NO_OP_OUTPUT }
    }

    /**
     * The ad handler always takes the session. The timeline adjuster is installed only when the
     * policy asks for it, and the event lets listeners recompute positions and durations.
     */
    fun attachAdvertSession(advertPolicy: DorisSessionPolicy, session: AdvertSessionManager) {
        adHandler.attachSessionManager(advertPolicy, session)

        if (advertPolicy.adjustTimeline) {
            timelineConverter.adjuster = AdvertTimelineAdjuster(session.session)

            output.onPlayerEvent(DorisPlayerEvent.TimelineAdjusterChanged())
        }
    }

    /**
     * Removes the plugin from both analytics lists and releases its SDK instance. The plugin is
     * dropped so the next Mux source builds a new one.
     */
    fun releaseMuxPlugin() {
        val plugin = muxPlugin
        if (plugin != null) {
            playbackErrorHandler.analyticsPlugins.remove(plugin)
            adHandler.analyticsPlugins.remove(plugin)

            val muxStatsSdk = plugin.muxStatsSdk
            if (muxStatsSdk != null) {
                muxStatsSdk.release()
            }

            plugin.muxStatsSdk = null
            muxPlugin = null
        }
    }

    /**
     * The Released event goes out first, while the caller's output is still attached. PiP,
     * subscriptions, queue, adjuster, extension and ad session are released before outputs fall
     * back to NO_OP. Analytics, plugins and previews follow, and the player and media session are
     * released last.
     */
    fun release() {
        output.onPlayerEvent(DorisPlayerEvent.Released)
        pictureInPictureService?.let {
            it.listeners.remove(this)
            it.release()
        }

        sourceSubscription?.dispose()
        queueService.release()

        // Listeners are told the adjuster is gone while the real output can still receive the
        // event.
        timelineConverter.adjuster = null
        output.onPlayerEvent(DorisPlayerEvent.TimelineAdjusterChanged())
        timelineConverter.adjuster = null
        extension.release()

        // Passing nulls detaches any ad session from the ad handler.
        adHandler.attachSessionManager(null, null)

        // Outputs are reset before analytics teardown, so any events raised during teardown go to
        // NO_OP_OUTPUT.
        output = NO_OP_OUTPUT
        activeOutput = output
        updateOutputs()

        releaseMuxPlugin()

        convivaPlugin?.let { plugin ->
            plugin.exoPlayer.removeListener(plugin)
            plugin.release()
            playbackErrorHandler.analyticsPlugins.remove(plugin)
            adHandler.analyticsPlugins.remove(plugin)
            convivaPlugin = null
        }

        releasePlugins()

        previewProvider?.let {
            it.close()
            previewProvider = null
        }

        // The player is released after every listener that references it has been removed.
        exoPlayer.release()
        mediaSession.release()
    }

    // region PictureInPictureService.EventListener

    override fun onPause() {
        // PiP controls drive the player directly, bypassing the extension's onPause and onPlay
        // hooks.
        exoPlayer.pause()
    }

    override fun onPlay() {
        exoPlayer.play()
    }

    // endregion
}
