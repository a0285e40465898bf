/*
 * Bridges ExoDoris player callbacks to the app-facing DorisPlayerOutput and to attached services.
 * It listens as both a Player.Listener and an AnalyticsListener and turns state, track, timeline,
 * cue, size and error callbacks into DorisPlayerEvent objects. It also forwards play, pause, end
 * and position updates to plugins, the beacon service and picture-in-picture. While playing, a
 * handler-posted ticker calls updatePosition about once per second; onIsPlayingChanged starts it
 * and cancels it when playback stops. Flags carry state between callbacks: startPending and
 * prepared produce one-off events, timelineReady gates the single TimelineReady event, and the two
 * pending language fields hold a wanted selection until a matching track appears.
 */
package com.alletec.doris

import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import com.alletec.doris.entity.DorisPlayerError
import com.alletec.doris.entity.DorisPlayerEvent
import com.alletec.doris.entity.Source
import com.alletec.doris.entity.State
import com.alletec.doris.entity.Track
import com.alletec.doris.entity.TracksPolicy
import com.alletec.doris.extension.ExoDorisExtension
import com.alletec.doris.internal.PlaybackErrorHandler
import com.alletec.doris.service.BeaconService
import com.alletec.doris.service.LocalizationService
import com.alletec.doris.service.PictureInPictureService
import com.alletec.doris.service.PluginService
import com.alletec.doris.service.QueueService
import com.alletec.doris.service.ServiceContainer
import com.alletec.doris.util.TrackUtils
import com.mux.stats.sdk.core.model.CustomData
import es.lorretec.media3.common.C
import es.lorretec.media3.common.Format
import es.lorretec.media3.common.PlaybackException
import es.lorretec.media3.common.Player
import es.lorretec.media3.common.Timeline
import es.lorretec.media3.common.TrackSelectionParameters
import es.lorretec.media3.common.Tracks
import es.lorretec.media3.common.VideoSize
import es.lorretec.media3.common.endeavor.LimitedSeekRange
import es.lorretec.media3.common.endeavor.SlidingCounter
import es.lorretec.media3.common.text.CueGroup
import es.lorretec.media3.common.util.Log
import es.lorretec.media3.common.util.Util
import es.lorretec.media3.datasource.HttpDataSource
import es.lorretec.media3.exoplayer.DecoderReuseEvaluation
import es.lorretec.media3.exoplayer.analytics.AnalyticsListener
import es.lorretec.media3.exoplayer.source.LoadEventInfo
import es.lorretec.media3.exoplayer.source.MediaLoadData
import java.io.IOException

/**
 * Every callback is final, so subclasses can add members but cannot change how callbacks map to
 * events.
 */
open class DorisPlayerOutputPlugin internal constructor(
    val player: ExoDoris,
    val source: Source,
    playerOutput: DorisPlayerOutput?,
    container: ServiceContainer,
) : Player.Listener, AnalyticsListener {
    /**
     * A Handler built with no Looper binds to the current thread's looper, so the ticker runs on
     * the thread that constructed this plugin, and that thread must have a looper.
     */
    val handler: Handler = Handler()

    // Reposts itself every second through updatePosition() while playing
    val positionTicker: Runnable = Runnable { updatePosition() }
    /**
     * Set by onTimelineChanged and never cleared here, so TimelineReady, the extension resume and
     * the beacon start happen at most once per instance.
     */
    var timelineReady: Boolean = false
    /**
     * When true, the next onIsPlayingChanged(true) emits STARTED_PLAYING and clears it; while it
     * stays true, reaching READY without playWhenReady emits PAUSED.
     */
    var startPending: Boolean = false
    /**
     * Services are read from the container once; beacon and picture-in-picture may be null and are
     * only used through safe calls.
     */
    val plugins: ArrayList<PluginService> = container.pluginServices
    val beaconService: BeaconService? = container.beaconService
    val localizationService: LocalizationService = container.localizationService
    val pictureInPictureService: PictureInPictureService? = container.pipService
    val queueService: QueueService = container.queueService

    /**
     * Consumed by onTracksChanged: while true, the next tracks callback emits PREPARED, calls each
     * plugin's onPrepared, then clears it.
     */
    var prepared = false

    /**
     * Wanted text language; onTracksChanged clears it only after a matching track is found, so it
     * is retried on each tracks change until then.
     */
    var pendingTextLanguage: String? = source.sessionId
    var pendingAudioLanguage: String? = source.channelName


    /**
     * Scratch window reused by onTimelineChanged instead of allocating one per callback.
     */
    val window = Timeline.Window()

    /**
     * Never null: a missing output becomes the no-op output, so callbacks can emit without null
     * checks.
     */
    var output: DorisPlayerOutput = playerOutput ?: ExoDoris.NO_OP_OUTPUT


    /**
     * Maps a PlaybackErrorHandler result to output: 2 emits nothing, 3 emits ReloadWithDrmL3, and
     * any other value, including the 1 from onDrmSessionManagerError, emits an Error built from
     * the exception's code name and code.
     */
    fun handlePlaybackError(result: Int, exception: PlaybackException) {
        when (result) {
            // Playback is being recovered, nothing is reported
            2 -> return

            3 -> output.onPlayerEvent(DorisPlayerEvent.ReloadWithDrmL3)

            else -> {
                val error = DorisPlayerError(exception.errorCodeName, exception.errorCode, exception)
                output.onPlayerEvent(DorisPlayerEvent.Error(error))
            }
        }
    }

    /**
     * Removing pending callbacks first keeps a single ticker chain even when this is called
     * directly from the pause, end or READY paths. Plugins and the beacon get positions from
     * timelineConverter.toContentTime, not the raw position sent in PositionChanged.
     */
    fun updatePosition() {
        handler.removeCallbacks(positionTicker)
        val player = this@DorisPlayerOutputPlugin.player ?: return
        val exoPlayer = player.exoPlayer
        val timelines = player.timelineConverter

        val position = player.getCurrentPosition()
        val bufferedPosition = player.getBufferedPosition()
        val duration = player.getDuration()

        val timeline = exoPlayer.currentTimeline

        // Sent as contentPositionMs: the current window's start time, or C.TIME_UNSET while the
        // timeline is empty.
        @Suppress("LocalVariableName")
        val timeline_nd = if (timeline.isEmpty) {
            C.TIME_UNSET
        } else {
            timeline.getWindow(exoPlayer.currentMediaItemIndex, player.window).windowStartTimeMs
        }

        output.onPlayerEvent(DorisPlayerEvent.PositionChanged(positionMs = position, durationMs = duration, bufferedMs = bufferedPosition, contentPositionMs = timeline_nd))

        val contentPosition = timelines.toContentTime(player.adjustedPosition)
        val brk = player.adHandler.sessionManager?.session?.activeBreak


        // During an active ad break, the buffered point is the break's end minus the session's
        // time offset (0 if absent), so a break at 60000 lasting 30000 with offset 5000 gives
        // 85000 before conversion.
        val contentBufferedPosition = if (brk == null) {
            exoPlayer.contentBufferedPosition
        } else {
            brk.startTime + brk.duration - (player.adHandler.sessionManager?.session?.timeOffset ?: 0L)
        }

        val c = timelines.toContentTime(contentBufferedPosition)

        val contentDuration = exoPlayer.contentDuration

        // Falls back to the unadjusted content duration when no adjuster is set.
        val np = timelines.adjuster?.toContentDuration(contentDuration) ?: contentDuration
        if (!LimitedSeekRange.isInRange(np, null)) {
            throw NullPointerException()
        }

        val videoType = player.videoType
        @Suppress("SimplifyBooleanWithConstants", "KotlinConstantConditions")
        val isLive = if (videoType.isLive) {
            timeline_nd >= C.TIME_UNSET || timeline_nd == C.TIME_UNSET
        } else {
            false
        }

        // Live streams pass the converted buffered position c; everything else passes the
        // converted playback position.
        plugins.forEach { it.onPositionChanged(if (isLive) c else contentPosition, isLive) }
        beaconService?.seek(contentPosition)

        // Reschedules one second ahead; onIsPlayingChanged(false) removes it, and the next call's
        // removeCallbacks replaces it.
        handler.postDelayed(positionTicker, 1000)
    }

    /**
     * Records the new audio language in the analytics SDK's customData3, then reconciles text. It
     * first reapplies the text track matching the selector's stored selection. If there is none,
     * it picks a text track from the policy for the new audio language. Either choice is emitted
     * as TrackSelectChanged.
     */
    final override fun onAudioInputFormatChanged(eventTime: AnalyticsListener.EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
        // Falls back to lastMuxPlugin when muxPlugin is null.
        val plugin = player.muxPlugin ?: player.lastMuxPlugin

        if (plugin != null) {
            val lang0 = format.language?.let { localizationService.normalizeLanguage(it) }
            // "und" (ISO 639 undetermined) is treated as no language.
            val lang1 = lang0.takeUnless { it.equals("und", ignoreCase = true) }

            plugin.muxStatsSdk?.let { muxDataSdk ->
                val customerData = muxDataSdk.customerData
                val current = customerData.customData

                val currentLang1 = if (current == null) "" else current.customData3
                if (currentLang1 != lang1) {
                    // Existing custom data is reused so its other fields survive; customData3 is
                    // only overwritten when a language is known, but the update is still sent.
                    val custom = current ?: CustomData()
                    if (lang1 != null) {
                        custom.customData3 = lang1
                    }
                    customerData.customData = custom
                    muxDataSdk.updateCustomerData(customerData)
                }
            }
        }

        // Without a track selector only the analytics update above applies.
        val trackSelector = player.trackSelector ?: return
        val allTracks = trackSelector.trackList
        val selectedText = TrackUtils.findSelectedTrack(allTracks, C.TRACK_TYPE_TEXT)

        // Null when no selection is stored or no listed text track matches its language.
        val previousText = trackSelector.selectedTrack?.let { selectedTrack ->
            TrackUtils.findTrack(localizationService, allTracks, C.TRACK_TYPE_TEXT, selectedTrack.language)
        }

        if (previousText != null) {
            // Reapplied only when the current text selection differs; if it already matches,
            // nothing is emitted, and the policy fallback below is skipped because previousText is
            // non-null.
            if (selectedText == null || !TrackUtils.matchesTrack(localizationService, selectedText, previousText.language)) {
                val t = TrackUtils.selectTrack(allTracks, previousText)
                trackSelector.selectTrack(t)

                output.onPlayerEvent(
                    DorisPlayerEvent.TrackSelectChanged(
                        arrayListOf(
                            t
                        )
                    )
                )
                return
            }
        }

        // Without a previous selection, fall back to the track policy for the new audio language
        if (previousText == null) {
            // The policy is found by the new audio format's language, and its audio field is the
            // language searched among text tracks.
            val policy: TracksPolicy.TrackPolicy? = trackSelector.trackPolicyHandler.findTrackPolicy(format.language)
            if (policy != null) {
                val language = policy.audio
                val t = TrackUtils.findTrack(localizationService, allTracks, C.TRACK_TYPE_TEXT, language)
                if (t != null && (selectedText == null || !TrackUtils.matchesTrack(localizationService, selectedText, language))) {
                    val choice = TrackUtils.selectTrack(allTracks, t)
                    trackSelector.selectTrack(choice)
                    output.onPlayerEvent(
                        DorisPlayerEvent.TrackSelectChanged(
                            arrayListOf(
                                choice
                            )
                        )
                    )
                    return
                }
            }
        }
    }

    final override fun onCues(cueGroup: CueGroup) {
        output.onPlayerEvent(DorisPlayerEvent.CueChanged(cueGroup.cues))
    }

    /**
     * Errors that are not PlaybackException get category 1, which handlePlaybackError reports; the
     * report always wraps the error in a new PlaybackException named DRM_ERROR with code -1.
     */
    final override fun onDrmSessionManagerError(eventTime: AnalyticsListener.EventTime, error: Exception) {
        val handler: PlaybackErrorHandler = player.playbackErrorHandler

        val category = if (error is PlaybackException) {
            handler.classify(error)
        } else {
            1
        }

        handlePlaybackError(category, PlaybackException("DRM_ERROR", error, -1))
    }

    /**
     * When playing, it emits STARTED_PLAYING once (before PLAYING), resumes picture-in-picture,
     * plugins and the beacon, and restarts the ticker. When stopped, the playback state picks the
     * event. Only READY counts as a pause. ENDED notifies plugins and advances the queue when it
     * is active and not repeating.
     */
    final override fun onIsPlayingChanged(isPlaying: Boolean) {
        val ticker = positionTicker
        val h = handler
        val beacon = beaconService
        val pip = pictureInPictureService
        val plugins = plugins
        val doris = player

        val event: DorisPlayerEvent = if (isPlaying) {
            if (startPending) {
                output.onPlayerEvent(DorisPlayerEvent.StateChanged(State.STARTED_PLAYING))
                startPending = false
            }

            pip?.updatePlayback(true, doris.videoType)
            plugins.forEach { it.onPlay() }

            beacon?.resume()

            // Remove before post so repeated play events cannot start parallel ticker chains; post
            // runs the first update right away.
            h.removeCallbacks(ticker)
            h.post(ticker)

            DorisPlayerEvent.StateChanged(State.PLAYING)
        } else {
            val currentState = doris.exoPlayer.playbackState
            val state = when (currentState) {
                Player.STATE_BUFFERING -> DorisPlayerEvent.StateChanged(State.BUFFERING)

                Player.STATE_READY -> {
                    pip?.updatePlayback(false, doris.videoType)
                    plugins.forEach { it.onPause() }

                    beacon?.pause()
                    // Final update so listeners see the paused position; the ticker it reschedules
                    // is removed after the when.
                    updatePosition()
                    DorisPlayerEvent.StateChanged(State.PAUSED)
                }

                Player.STATE_ENDED -> {
                    plugins.forEach { it.onEnded() }
                    updatePosition()

                    if (queueService.isActive() && !queueService.isRepeating()) {
                        doris.playNext()
                    }
                    DorisPlayerEvent.StateChanged(State.ENDED)
                }

                else -> DorisPlayerEvent.Unknown
            }
            h.removeCallbacks(ticker)
            state
        }

        output.onPlayerEvent(event)
    }

    /**
     * A successful manifest load resets that manifest's 404 counter, so onLoadError only counts
     * 404s with no success in between.
     */
    final override fun onLoadCompleted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        val errorHandler = player.playbackErrorHandler
        if (mediaLoadData.dataType == C.DATA_TYPE_MANIFEST) {
            val key = errorHandler.keyFor(loadEventInfo)
            val counter = errorHandler.counters[key]
            counter?.reset()
        }
    }

    final override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean,
    ) {
        val h = player.playbackErrorHandler
        val counters = h.counters

        // Stop playback when the manifest returns 404 too often within a sliding window
        if (mediaLoadData.dataType == C.DATA_TYPE_MANIFEST) {
            if (error is HttpDataSource.InvalidResponseCodeException && error.responseCode == 404) {
                val key = h.keyFor(loadEventInfo)
                // Counters are created lazily per key, limited to maxRetries when retryState is 2
                // and minRetries otherwise, over a 120000 ms window.
                val counter = counters.getOrPut(key) {
                    val maxErrors =
                        if (h.retryState == 2) ExoDorisConfig.getInstance().maxRetries else ExoDorisConfig.getInstance()
                            .minRetries
                    SlidingCounter(maxErrors, 120L * 1000)
                }

                // When increment reports the threshold, playback stops and every counter resets,
                // so a later attempt starts from zero.
                if (counter.increment(System.currentTimeMillis())) {
                    Log.w("====DEBUG====", "Playback stopped, manifest response 404 many times in a short period.")
                    h.doris.stop()
                    counters.values.forEach { it.reset() }
                }
            }
        }
    }

    /**
     * BUFFERING and READY both retry the stored resume position. READY also pushes a position
     * update. If a start is pending and playWhenReady is off, it reports PAUSED, because isPlaying
     * cannot turn true without playWhenReady.
     */
    final override fun onPlaybackStateChanged(playbackState: Int) {
        val doris = player

        val resumer = doris.resumePositionHandler
        when (playbackState) {
            Player.STATE_BUFFERING, Player.STATE_READY -> resumer.resumePlayback()
        }

        if (playbackState == Player.STATE_READY) {
            updatePosition()
            if (startPending && !doris.exoPlayer.playWhenReady) {
                output.onPlayerEvent(DorisPlayerEvent.StateChanged(State.PAUSED))
            }

        }
    }

    final override fun onPlayerError(error: PlaybackException) {
        val handler = player.playbackErrorHandler
        val doris = handler.doris

        // The result decides reporting in handlePlaybackError; every other error reaches the
        // analytics plugins before that call.
        var playBtn = handler.classify(error)

        when {
            // Falling behind the live window is handled by jumping to the default position and
            // preparing again. The result is forced to 2 so nothing is reported, and analytics
            // plugins are not told.
            error != null && error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> {
                // prepare is needed after the seek because a player error leaves the player idle.
                doris.seekToDefaultPosition()
                val exo = doris.exoPlayer
                exo.prepare()
                playBtn = 2
            }

            else -> for (element in handler.analyticsPlugins) {
                element.onPlayerError(error)
            }
        }

        handlePlaybackError(playBtn, error)
    }

    final override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        val handler = player.resumePositionHandler

        // A seek clears a stored resume position, except during an ad or when none is stored.
        if (reason == Player.DISCONTINUITY_REASON_SEEK && !handler.hasNoPosition() && !handler.doris.isPlayingAd()) {
            // Stores C.POSITION_UNSET so the user's seek replaces the remembered resume point.
            handler.setResumePosition(C.POSITION_UNSET.toLong())
        }

        // An automatic transition retries the resume.
        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            handler.resumePlayback()
        }
    }

    final override fun onRenderedFirstFrame() {
        output.onPlayerEvent(DorisPlayerEvent.RenderedFirstFrame)
    }

    /**
     * Emits TimelineReady once, for the first non-empty timeline whose last window has a positive
     * duration. At that point it also resumes the extension and starts the beacon. Every call
     * still updates the extension, retries the resume position and refreshes track key sizes.
     */
    final override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        when {
            !timelineReady && !timeline.isEmpty -> {
                val w = window

                val idx = timeline.getLastWindowIndex(false)
                timeline.getWindow(idx, w)

                // An unknown duration stays C.TIME_UNSET after usToMs and fails this check; so
                // does 500 us, which becomes 0 ms.
                if (Util.usToMs(w.durationUs) > 0L) {
                    timelineReady = true
                    val doris = player
                    val ex: ExoDorisExtension = doris.extension
                    val exo = doris.exoPlayer

                    ex.resume()

                    beaconService?.let {
                        // Beacon events go straight to the output.
                        it.start(source.mediaId, exo.isCurrentMediaItemLive, exo.playWhenReady) { event ->
                            output.onPlayerEvent(event)
                        }
                    }

                    // Values are converted from microseconds, e.g. 30000000 us becomes 30000 ms.
                    output.onPlayerEvent(DorisPlayerEvent.TimelineReady(Util.usToMs(w.defaultPositionUs), Util.usToMs(w.durationUs)))
                }
            }
        }

        player.extension.updateTimeline(timeline)

        player.resumePositionHandler.resumePlayback()
        player.tracksHandler.updateKeySizes(timeline)
    }

    final override fun onTrackSelectionParametersChanged(eventTime: AnalyticsListener.EventTime, trackSelectionParameters: TrackSelectionParameters) {
        player.tracksHandler.applyParameters(trackSelectionParameters)
    }

    /**
     * Rebuilds the selector's trackList with one entry per text or audio group. A synthetic OFF
     * entry goes first when text exists and no policy matches the selected audio. Pending
     * languages are then applied, PREPARED is emitted once if flagged, and a copy of the list is
     * always emitted as TrackInfoChanged.
     */
    final override fun onTracksChanged(tracks: Tracks) {
        val doris = player
        val trackSelector = doris.trackSelector

        if (trackSelector != null) {
            val policyHandler = trackSelector.trackPolicyHandler

            // Aqui es donde se reportan los lenguages
            val unique = LinkedHashSet<Track>()
            var hasSubtitle = false
            var hasCC = false

            // A group counts as selected if any of its tracks is; the Track is built from format
            // 0, so a group with several renditions gives one entry. The LinkedHashSet keeps
            // first-seen order and drops entries equal under Track's equals.
            for (group in tracks.groups) {
                val trackType = group.type
                if (trackType == C.TRACK_TYPE_TEXT || trackType == C.TRACK_TYPE_AUDIO) {
                    var selected = false

                    for (s in 0 until group.length) {
                        if (group.isTrackSelected(s)) {
                            selected = true
                            break
                        }
                    }

                    val format = group.getTrackFormat(0)

                    val id = format.id ?: ""

                    // Prefers format.label, then format.language; if both are null, text uses "en"
                    // and audio C.LANGUAGE_UNDETERMINED. A label "English (CC)" with language "en"
                    // gives "English (CC)" here and "en" as the fourth argument.
                    val language = run {
                        format.label ?: format.language
                    } ?: when (trackType) {
                        C.TRACK_TYPE_TEXT -> "en"
                        else -> C.LANGUAGE_UNDETERMINED
                    }

                    val label = format.language

                    val trackModel = Track(id, trackType, language, label, selected, false)
                    unique.add(trackModel)

                    // Flags controlling insertion of the OFF text track
                    if (trackType == C.TRACK_TYPE_TEXT) {
                        hasSubtitle = true
                        if (selected) hasCC = true
                    }
                }
            }

            val availableLanguages = ArrayList(unique)

            // The last selected audio group decides the policy lookup
            var activeAudio: Format? = null

            // Later selected audio groups overwrite earlier ones; break leaves only the inner
            // loop.
            for (group in tracks.groups) {
                if (group.type == C.TRACK_TYPE_AUDIO) {
                    for (s in 0 until group.length) {
                        if (group.isTrackSelected(s)) {
                            activeAudio = group.getTrackFormat(0)
                            break
                        }
                    }
                }
            }

            val automatedPolicyPick = activeAudio?.let { policyHandler.findTrackPolicy(it.language) }

            // OFF is marked selected only when no text group had a selected track, and it is
            // inserted at index 0.
            if (automatedPolicyPick == null && hasSubtitle) {
                val hasSelection = hasCC
                val offTrack = Track(
                    "-999",
                    C.TRACK_TYPE_TEXT,
                    "OFF",
                    "OFF",
                    !hasSelection,
                    true
                )

                availableLanguages.add(0, offTrack)
            }

            // Refilled in place, so anything holding this same list sees the new entries.
            val targetList = trackSelector.trackList
            targetList.clear()
            targetList.addAll(availableLanguages)


            // Matched against the new list; on a miss the value is kept for the next tracks
            // change.
            val desiredText = pendingTextLanguage
            if (desiredText != null) {
                val textTrack = TrackUtils.findTrack(localizationService, availableLanguages, C.TRACK_TYPE_TEXT, desiredText)
                if (textTrack != null) {
                    trackSelector.selectTrack(textTrack)
                    pendingTextLanguage = null
                }
            }

            val desiredAudio = pendingAudioLanguage
            if (desiredAudio != null) {
                val audioTrack = TrackUtils.findTrack(localizationService, availableLanguages, C.TRACK_TYPE_AUDIO, desiredAudio)
                if (audioTrack != null) {
                    trackSelector.selectTrack(audioTrack)
                    pendingAudioLanguage = null
                }
            }
        }


        // On prepared
        if (prepared) {
            output.onPlayerEvent(DorisPlayerEvent.StateChanged(State.PREPARED))

            plugins.forEach { it.onPrepared(doris.videoType) }

            prepared = false
        }

        // A copy, so later refills of trackList do not change what the output received.
        val trackList: ArrayList<Track> = if (trackSelector != null) {
            ArrayList(trackSelector.trackList)
        } else {
            ArrayList()
        }

        output.onPlayerEvent(DorisPlayerEvent.TrackInfoChanged(trackList))
    }

    final override fun onVideoSizeChanged(videoSize: VideoSize) {
        // A zero in either field is skipped; the height is the divisor below.
        if (videoSize.height == 0 || videoSize.width == 0) return

        // Width times pixel aspect over height: 1440x1080 with ratio 1.333 gives about 1.78.
        output.onPlayerEvent(
            DorisPlayerEvent.AspectRatioChanged(
                (videoSize.width * videoSize.pixelWidthHeightRatio) / videoSize.height
            )
        )
    }
}
