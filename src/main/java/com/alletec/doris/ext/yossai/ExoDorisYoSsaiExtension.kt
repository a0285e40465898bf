/*
 * Puts server-side ad insertion on top of an ExoDoris player. loadSource picks a playback mode
 * from the source and, for any mode other than NONE, may fetch a PAL nonce before startSession
 * resets the time manager, swaps in a fresh player adapter and submits a SessionStartTask. The
 * resolved URI comes back through loadSource(contentId, playerAdapter), which loads it as plain
 * media. Once wrapped as the player output, this class receives every player event, forwards it,
 * and then drives the ad overlay countdown and the pending-seek timer. Pause, skip, manual seek
 * and resume requests are mapped between content time and playhead time through timeManager, and
 * onReset or releaseSession tears down OMID, the overlay state and the session.
 */
package com.alletec.doris.ext.yossai

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.alletec.doris.DorisPlayerOutput
import com.alletec.doris.ExoDoris
import com.alletec.doris.common.ad.sdk.AdvertSessionManager
import com.alletec.doris.common.ad.ui.DorisAdOverlayFactory
import com.alletec.doris.common.ad.ui.DorisAdOverlayView
import com.alletec.doris.custom.ui.view.components.SimplePlayerView
import com.alletec.doris.entity.AdType
import com.alletec.doris.entity.DorisAdEvent
import com.alletec.doris.entity.DorisPlayerEvent
import com.alletec.doris.entity.Source
import com.alletec.doris.entity.SourceBuilder
import com.alletec.doris.ext.yossai.internal.YoTimeManager
import com.alletec.doris.ext.yossai.omid.AdMeasureLayout
import com.alletec.doris.ext.yossai.omid.YoOmidAdapter
import com.alletec.doris.extension.AdvertExtension
import com.alletec.doris.extension.ad.BaseAdapter
import com.alletec.doris.internal.DorisSessionPolicy
import com.alletec.doris.service.ServiceContainer
import ads.overlay.DorisAdHideTask
import com.iab.omid.library.yospace.adsession.media.PlayerState
import com.velnodex.admanagement.AdBreak
import com.velnodex.admanagement.PlaybackEventHandler
import com.velnodex.admanagement.Session
import com.velnodex.admanagement.SessionStartTask
import com.velnodex.admanagement.util.YoLog
import com.velnodex.openmeasurement.OMIDAdapter
import com.velnodex.openmeasurement.OMIDAdapterTypes
import es.lorretec.media3.common.AdPlaybackState
import es.lorretec.media3.common.C
import es.lorretec.media3.common.endeavor.LimitedSeekRange
import es.lorretec.media3.common.util.Log
import es.lorretec.media3.common.util.Util
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Collections

/**
 * Runs a source through a Velnodex SSAI session when its yoSsai videoType matches a
 * Session.PlaybackMode by name, and otherwise loads it as plain media. Player output is wrapped so
 * ad and player events pass through here before being forwarded.
 */
@SuppressLint("DefaultLocale")
internal open class ExoDorisYoSsaiExtension(
    doris: ExoDoris,
    serviceContainer: ServiceContainer,
    simplePlayerView: SimplePlayerView
) : AdvertExtension(doris, serviceContainer, AdType.YO_SSAI, simplePlayerView), DorisPlayerOutput, DorisAdOverlayView.Listener, AdMeasureLayout.Callback {

    /**
     * Assigned by loadSource(Source, Boolean) and read by startSession and loadSource(String,
     * ...). Reading it before the first loadSource throws UninitializedPropertyAccessException.
     */
    lateinit var source: Source
    /**
     * Every loadSource(Source, Boolean) call sets this to true. It is passed on as the autoplay
     * flag when the resolved URI is loaded.
     */
    @JvmField var autoStart = false
    /**
     * Reset to false by loadSource and set to true by onResume. While it is false,
     * getAdjustedPosition answers -3.
     */
    @JvmField var sessionStarted = false
    /**
     * releaseSession shuts this down and sets it to null. Many calls below go through it with a
     * null-tolerant buildAdIds.
     */
    @JvmField var session: Session? = null
    /**
     * Stays NONE unless the source's videoType matches a mode name. It selects the seek, resume,
     * adapter and SessionStartTask branches.
     */
    @JvmField var playbackMode: Session.PlaybackMode? = null
    /**
     * Registered as an ExoPlayer listener. startSession removes the previous one before it adds a
     * new one.
     */
    @JvmField var playerAdapter: YoSsaiPlayerAdapter? = null
    @JvmField var playbackEventHandler: YoSsaiPlaybackEventHandler? = null
    /**
     * Created only when the source's global ad settings enable OM SDK. It receives every player
     * event at the end of onPlayerEvent.
     */
    @JvmField var omidAdapter: YoOmidAdapter? = null
    /**
     * Hears when the playhead comes within 500 ms of the content's end (YoSsaiPlayerAdapter's
     * poll). Nothing sets another one, so by default nothing happens.
     */
    @JvmField var listener: Listener = Listener {}
    /**
     * The downstream output that wrapPlayerOutput receives. It falls back to NO_OP_OUTPUT when
     * none is given and again after onReset.
     */
    @JvmField var playerOutput: DorisPlayerOutput = ExoDoris.NO_OP_OUTPUT
    /**
     * True on TV devices. It blocks icon click-through in onViewTouched and is also handed to the
     * event observer.
     */
    @JvmField val noClickThrough: Boolean
    @JvmField val adOverlay: DorisAdOverlayView
    @JvmField val sessionAdapter: YoSsaiSessionAdapter
    @JvmField val timeManager: YoTimeManager
    @JvmField val eventObserver: YoSsaiEventObserver
    @JvmField val disposables: CompositeDisposable

    /**
     * Order matters here: adOverlay and timeManager must exist before eventObserver, which takes
     * both. The cast assumes the base class's adapter is the YoSsaiSessionAdapter that
     * createAdapter builds, otherwise it throws ClassCastException.
     */
    init {
        noClickThrough = Util.isTv(doris.context)
        adOverlay = DorisAdOverlayFactory.createOverlay(simplePlayerView.adViewGroup)
        sessionAdapter = adapter as YoSsaiSessionAdapter
        timeManager = YoTimeManager(this)
        eventObserver = YoSsaiEventObserver(noClickThrough, doris.adHandler, adOverlay, timeManager)
        disposables = CompositeDisposable()
        adOverlay.setListener(this)
        // Measurement layout on top of the ad views
        val adViewGroup = simplePlayerView.adViewGroup
        val layout = AdMeasureLayout(adViewGroup.context)
        // The layout keeps a back reference so that its AdMeasureLayout.Callback calls reach this
        // extension.
        layout.extension = this
        adViewGroup.addView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * The init block relies on this type when it casts adapter to YoSsaiSessionAdapter.
     */
    override fun createAdapter(): BaseAdapter {
        return YoSsaiSessionAdapter(this)
    }

    /**
     * Resumes the player and re-arms seek handling. onPause stored lastSeekTime, so a pending seek
     * is rescheduled from that playhead. An AdResumed event is sent only while a break is active.
     * This method always returns true.
     */
    override fun shouldBlockPlayback(): Boolean {
        doris.startPlayback(false)
        timeManager.seekHandler.run {
            seekSuppressed = false
            if (isSeekPending() && lastSeekTime != C.TIME_UNSET) {
                scheduleSeekTimer(lastSeekTime)
            }
        }
        if (isPlayingAd()) {
            val event = DorisAdEvent.AdResumed(session.buildAdIds(), null)
            event.tagYoSsai()
            eventObserver.dispatchEvent(event)
        }
        return true
    }

    /**
     * Mirrors shouldBlockPlayback. It suppresses seeks, records the playhead, and removes every
     * scheduled seek callback so none fires while paused. It sends AdPaused only inside a break
     * and always returns true.
     */
    override fun onPause(): Boolean {
        doris.pausePlayback(false)
        timeManager.seekHandler.run {
            seekSuppressed = true
            lastSeekTime = timeManager.currentPosition()
            handler.removeCallbacksAndMessages(null)
        }
        if (isPlayingAd()) {
            val event = DorisAdEvent.AdPaused(session.buildAdIds(), null)
            event.tagYoSsai()
            eventObserver.dispatchEvent(event)
        }
        return true
    }

    /**
     * The skip target is the end of the fragment under the playhead. For example, with an ad
     * fragment from 60000 to 75000 and the playhead at 64000, endPosition is 75000. If 75000 is
     * not in a break and the pending seek has an unknown start ending at 120000, the target
     * becomes 120000. Otherwise it stays 75000.
     */
    override fun onSkipClicked() {
        val prevPosition = timeManager.currentPosition()
        val prevFragment = timeManager.fragmentAt(prevPosition)
        val endPosition = prevFragment.endTime
        val inAdBreak = timeManager.fragmentAt(endPosition).inBreak
        var seekTarget = if (!inAdBreak && timeManager.seekHandler.hasUnknownStart()) {
            timeManager.seekHandler.pendingSeek.endTime
        } else {
            C.TIME_UNSET
        }
        val useSeekTarget = seekTarget != C.TIME_UNSET
        if (!useSeekTarget) {
            seekTarget = endPosition
        }
        playbackEventHandler?.onPlayerEvent(PlaybackEventHandler.PlayerEvent.ADVERT_SKIP, seekTarget)
        // Leaving the break here resets the observer's break and disables and hides the overlay.
        // Staying inside a break, for example when the next advert follows, keeps the overlay up.
        if (!inAdBreak) {
            eventObserver.resetBreak(session)
            adOverlay.setOverlayEnabled(false)
            adOverlay.post(DorisAdHideTask(adOverlay, 2))
        }
        // The raw target is clamped by timeManager before the player seeks to it. The unclamped
        // value still goes to the playback event handler and to handlePostRollSkip.
        doris.exoPlayer.seekTo(timeManager.clampSeekPosition(seekTarget))
        val session = this.session
        val ids = session.buildAdIds()
        val event = DorisAdEvent.AdSkipped(ids, session.buildIndexInfo())
        event.tagYoSsai()
        eventObserver.dispatchEvent(event)
        val advertId = if (ids != null) ids.adId else ""
        String.format(
            "Advert skipped, %s, playhead %.3f, %s, ad [%.3f, %.3f], seekTo %.3f",
            advertId,
            prevPosition / 1000F,
            timeManager.timelineHandler.timelineLabel,
            prevFragment.startTime / 1000F,
            endPosition / 1000F,
            seekTarget / 1000F
        )
        Log.getLogLevel()
        // useSeekTarget tells handlePostRollSkip whether the target came from the pending seek
        // rather than the fragment end.
        timeManager.handlePostRollSkip(seekTarget, useSeekTarget)
        // Disabling and unfocusing the skip control stops a second skip being requested for the
        // same advert.
        adOverlay.skipText.run {
            isEnabled = false
            isFocusable = false
        }
    }

    /**
     * Acts only when the current advert has a linear creative with a click-through URL. It tracks
     * the creative, sends AdClicked, then opens the URL in the overlay. When either is missing,
     * nothing happens.
     */
    override fun onAdChoicesClicked() {
        val advert = session?.currentAdvert
        val creative = advert?.linear
        val url = creative?.clickThrough
        if (creative != null && url != null) {
            session?.trackLinear(creative)
            val event = DorisAdEvent.AdClicked(session.buildAdIds(), null)
            event.tagYoSsai()
            eventObserver.dispatchEvent(event)
            Log.getLogLevel()
            adOverlay.openUrl(url)
        }
    }

    /**
     * Sends only an AdTapped event and opens no URL.
     */
    override fun onLearnMoreClicked() {
        val event = DorisAdEvent.AdTapped(session.buildAdIds(), null)
        event.tagYoSsai()
        eventObserver.dispatchEvent(event)
        Log.getLogLevel()
    }

    /**
     * Based on the observer's current SSAI break, not on ExoPlayer's own isPlayingAd.
     */
    override fun isPlayingAd(): Boolean {
        return eventObserver.currentBreak != null
    }

    /**
     * Handles a manual seek and returns true on every path. While a break is active, the seek is
     * ignored. Otherwise the content position is validated, converted to a playhead position,
     * snapped, clamped and applied to the current media item.
     */
    override fun isAdAt(position: Long): Boolean {
        val exoPlayer = doris.exoPlayer
        if (isPlayingAd()) {
            return true
        }
        var position = position
        // An unset position makes any mode other than VOD pass TIME_UNSET straight to seekTo. VOD
        // treats it as a seek to 0.
        if (position == C.TIME_UNSET) {
            if (playbackMode != Session.PlaybackMode.VOD) {
                exoPlayer.seekTo(position)
                return true
            }
            position = 0
        }
        // Positions below 0 or beyond contentDuration are dropped without seeking.
        if (position < 0L || position > exoPlayer.contentDuration) {
            String.format(
                "Manually seek ignore, invalid position %.3f, %s",
                position / 1000F,
                timeManager.timelineHandler.timelineLabel
            )
            Log.getLogLevel()
            return true
        }
        // Reset VOD forward seek check
        playbackEventHandler?.also {
            if (it.playbackMode == Session.PlaybackMode.VOD) {
                it.lastTimestamp = -1L
            }
        }

        val limitedPosition = LimitedSeekRange.limit(position, null)
        // adjustFromContent maps content time, which excludes inserted ads, onto the playhead
        // timeline that includes them.
        val adAdjustedPosition = timeManager.adjustFromContent(limitedPosition)
        String.format(
            "Manually seek processing, position (%.3f -> %.3f), playhead %.3f, seekFromPlayhead %.3f, %s",
            position / 1000F,
            limitedPosition / 1000F,
            adAdjustedPosition / 1000F,
            if (limitedPosition == 0L) -1F else timeManager.adjustFromContent(exoPlayer.currentPosition) / 1000F,
            timeManager.timelineHandler.timelineLabel
        )
        Log.getLogLevel()

        var useSeekBack = false
        // Only a seek to position 0 passes -1 as the first argument of seekWithSnapBack. Every
        // other seek passes TIME_UNSET.
        if (limitedPosition == 0L)
            useSeekBack = true

        val timeBase = timeManager.seekWithSnapBack(
            if (useSeekBack) -1L else C.TIME_UNSET,
            adAdjustedPosition
        )
        val adjustedPosition = timeManager.clampSeekPosition(timeBase)

        exoPlayer.seekTo(exoPlayer.currentMediaItemIndex, adjustedPosition)

        // false marks the target as not coming from a pending seek, unlike the skip path.
        timeManager.handlePostRollSkip(timeBase, false)

        String.format(
            "Manually seek done, position %.3f, playhead %.3f, seekToPlayhead %.3f, seekToPosition %.3f, %s",
            limitedPosition / 1000F,
            adAdjustedPosition / 1000F,
            timeBase / 1000F,
            adjustedPosition / 1000F,
            timeManager.timelineHandler.timelineLabel
        )
        Log.getLogLevel()
        return true
    }

    /**
     * Converts a resume position for the base player. It returns -3 before onResume has run or
     * while ExoPlayer itself plays an ad. For VOD-type timelines it returns the snapped and
     * clamped playhead, always passing -1 to seekWithSnapBack. For live timelines, mode NONE or an
     * unset position it returns TIME_UNSET.
     */
    override fun getAdjustedPosition(position: Long): Long {
        if (position != C.TIME_UNSET && playbackMode != Session.PlaybackMode.NONE) {
            if (!sessionStarted || doris.exoPlayer.isPlayingAd) {
                return -3
            }
            if (!timeManager.isLive()) {
                val limitedPosition = LimitedSeekRange.limit(position, null)
                val adjustedPosition = timeManager.adjustFromContent(limitedPosition)
                String.format(
                    "Resume processing, position (%.3f -> %.3f), playhead %.3f, %s",
                    position / 1000F,
                    limitedPosition / 1000F,
                    adjustedPosition / 1000F,
                    timeManager.timelineHandler.timelineLabel
                )
                Log.getLogLevel()
                val timeBase = timeManager.seekWithSnapBack(
                    -1L,
                    adjustedPosition
                )
                val seekPosition = timeManager.clampSeekPosition(timeBase)
                timeManager.handlePostRollSkip(timeBase, false)
                String.format(
                    "Resume done, position %.3f, playhead %.3f, seekToPlayhead %.3f, seekToPosition %.3f, %s",
                    limitedPosition / 1000F,
                    adjustedPosition / 1000F,
                    timeBase / 1000F,
                    seekPosition / 1000F,
                    timeManager.timelineHandler.timelineLabel
                )
                Log.getLogLevel()
                return seekPosition
            }
        }
        return C.TIME_UNSET
    }

    /**
     * Opens the VAST icon's click-through only when both parts of the icon pair exist, the device
     * is not a TV, and the URL is non-empty.
     */
    override fun onViewTouched(view: View) {
        val pair = eventObserver.vastIconPair
        val industryIcon = pair?.first
        val icon = pair?.second
        if (industryIcon != null && icon != null) {
            val clickThrough = icon.clickThrough
            if (!noClickThrough && clickThrough != null && !TextUtils.isEmpty(clickThrough.url)) {
                Log.getLogLevel()
                adOverlay.openUrl(clickThrough.url)
            }
        }
    }

    /**
     * Returns this, so the player reports to this extension and events reach the stored output
     * through onAdEvent and onPlayerEvent.
     */
    override fun wrapPlayerOutput(output: DorisPlayerOutput?): DorisPlayerOutput {
        playerOutput = output ?: ExoDoris.NO_OP_OUTPUT
        return this
    }

    override fun onAdEvent(event: DorisAdEvent) {
        playerOutput.onAdEvent(event)
    }

    /**
     * The downstream output sees each event before any overlay or seek work, and OMID sees it
     * last.
     */
    override fun onPlayerEvent(event: DorisPlayerEvent) {
        playerOutput.onPlayerEvent(event)
        if (event is DorisPlayerEvent.PositionChanged) {
            val observer = eventObserver
            val observerTimeManager = observer.timeManager
            val overlay = observer.overlayView
            val advert = observer.currentAdvert
            val adBreak = observer.currentBreak
            if (advert != null && adBreak != null) {
                val playhead = observerTimeManager.currentPosition()
                if (observer.advertStartPosition == C.TIME_UNSET) {
                    observer.advertStartPosition = playhead
                }
                val index = advert.sequence
                val count = Collections.unmodifiableList(adBreak.adverts).size.toLong()
                // The first position update of an advert records its start playhead. For example,
                // with advert.getDuration() at 15000, a start of 60000 and a playhead of 64000, remaining is
                // 11000.
                val remaining = advert.getDuration() - (playhead - observer.advertStartPosition)
                // The overlay counts clips from 0; the advert's sequence counts from 1.
                overlay.post { overlay.setAdStatus(index - 1, count.toInt(), remaining) }
            } else if (overlay.visibility == View.VISIBLE && !observerTimeManager.isLive() &&
                !observerTimeManager.fragmentAt(observerTimeManager.currentPosition()).inBreak) {
                Log.getLogLevel()
                observer.onAdvert(null, session)
            }
            // Fire the pending seek shortly before its target is reached
            val seekHandler = timeManager.seekHandler
            if (seekHandler.isSeekPending()) {
                val playhead = seekHandler.timeManager.adjustFromContent(event.positionMs)
                // For example, with the pending seek starting at 100000 and the playhead at 97000,
                // the gap is 3000, under 4000. Earlier callbacks are removed and the timer is
                // scheduled from 97000. Once the playhead has passed the start, the gap is
                // negative and this branch runs again.
                if (seekHandler.pendingSeek.startTime - playhead < 4000L) {
                    seekHandler.handler.removeCallbacksAndMessages(null)
                    seekHandler.scheduleSeekTimer(playhead)
                }
            }
        }
        omidAdapter?.onPlayerEvent(event)
    }

    /**
     * Returns TIME_UNSET unless the pending seek has an unknown start. In that case it returns the
     * pending seek's end time with timeManager's offset removed.
     */
    override fun getAdDuration(): Long {
        val seekHandler = timeManager.seekHandler
        val position = if (seekHandler.hasUnknownStart()) seekHandler.pendingSeek.endTime else C.TIME_UNSET
        return if (position == C.TIME_UNSET) {
            position
        } else {
            val timeBase = timeManager.seekHandler.run {
                if (hasUnknownStart()) pendingSeek.endTime else C.TIME_UNSET
            }
            timeManager.removeOffset(timeBase)
        }
    }

    /**
     * Resets the session flag and mode, then sets playbackMode to the first PlaybackMode whose
     * name matches videoType, ignoring case. A missing yoSsai or videoType leaves NONE, so the
     * source loads as plain media with autoplay true.
     */
    override fun loadSource(source: Source, autoplay: Boolean) {
        sessionStarted = false
        this.source = source
        autoStart = true
        playbackMode = Session.PlaybackMode.NONE
        source.yoSsai?.let { yoSsai ->
            val videoType = yoSsai.videoType?.name ?: ""
            for (mode in Session.PlaybackMode.values()) {
                if (mode.name.equals(videoType, ignoreCase = true)) {
                    playbackMode = mode
                    break
                }
            }
        }
        source.adGlobalSettings?.let {
            // omidAdapter is replaced only when OM SDK is enabled.
            if (it.isOmSdkEnabled) omidAdapter = YoOmidAdapter(doris.context, doris.exoPlayer, doris.surfaceView)
        }
        if (playbackMode != Session.PlaybackMode.NONE) {
            adOverlay.setAdGlobalSettings(source.adGlobalSettings)
            // The media item's URI becomes the content id for the session. The !! throws if the
            // item has no local configuration.
            val contentId = this.source.mediaItem.localConfiguration!!.uri.toString()
            val palSdkData = this.source.adGlobalSettings?.palSdkData
            val palSdkService = container.palSdkService
            // When both the PAL service and PAL data exist, a nonce is fetched on the io scheduler
            // and handled on the main thread. On success it is appended as pal_nonce, using '&'
            // when the id already holds a '?' after its first character. For example, "a.m3u8?x=1"
            // becomes "a.m3u8?x=1&pal_nonce=...". On failure the session starts with the id
            // unchanged.
            if (palSdkService != null && palSdkData != null) {
                val disposable = palSdkService.createNonce(palSdkData)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        startSession("$contentId${if (contentId.indexOf("?") > 0) '&' else '?'}pal_nonce=${Uri.encode(it.toString())}")
                    }, {
                        startSession(contentId)
                    })
                // Keeping the subscription lets onReset cancel a nonce request that is still
                // running.
                disposables.add(disposable)
                return
            }
            // No content is loaded on this path. The session later calls loadSource(String,
            // YoSsaiPlayerAdapter) with the resolved URI.
            startSession(contentId)
            return
        }
        super.loadSource(source, true)
    }

    /**
     * Marks the session started and attaches an advert session manager whose first flag is true
     * for every mode except VOD. Ad data that sessionAdapter buffered before this point is applied
     * with the session's event label, then cleared, so it is applied once.
     */
    override fun onResume() {
        sessionStarted = true
        val manager = AdvertSessionManager(playbackMode != Session.PlaybackMode.VOD, false)
        val policy = DorisSessionPolicy(true, adType)
        doris.attachAdvertSession(policy, manager)
        val sessionId = session?.eventLabel
        sessionAdapter.run {
            pendingAdData?.let {
                @Suppress("UNCHECKED_CAST")
                updateAdBreaks(sessionId, it.first as AdPlaybackState, it.second as List<AdBreak>)
                pendingAdData = null
            }
        }
    }

    /**
     * Cancels pending nonce requests before the session is released, so a late nonce cannot start
     * a new session. It then drops the downstream output.
     */
    override fun onReset() {
        disposables.clear()
        releaseSession()
        playerOutput = ExoDoris.NO_OP_OUTPUT
    }

    /**
     * Landscape maps to fullscreen and any other orientation to normal. OMID is notified only when
     * the state changes and an ad session and media events exist. The ordinal lookup requires both
     * PlayerState enums to list their states in the same order.
     */
    fun updateOrientation(configuration: Configuration) {
        omidAdapter?.let { adapter ->
            val state = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                OMIDAdapterTypes.OMIDPlayerState.OMIDPlayerStateFullscreen else OMIDAdapterTypes.OMIDPlayerState.OMIDPlayerStateNormal
            if (adapter.playerState != state) {
                Log.getLogLevel()
                adapter.playerState = state
                val omAdapter = adapter.omidAdapter
                if (omAdapter != null) {
                    OMIDAdapter.getCallerLocation()
                    if (omAdapter.adSession != null) {
                        val mediaEvents = omAdapter.mediaEvents
                        if (mediaEvents != null) {
                            val playerState = PlayerState.values()[state.ordinal]
                            mediaEvents.playerStateChange(playerState)
                            OMIDAdapter.getCallerLocation()
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets every timeManager field tied to the previous session, releases that session, and
     * replaces the ExoPlayer listener before the new session task is queued. LIVE uses
     * YoSsaiPlayerAdapterLive and every other mode uses YoSsaiPlayerAdapter.
     */
    fun startSession(contentId: String) {
        val player = doris.exoPlayer
        val contentType = source.contentType

        // Prepare time manager
        timeManager.stateCode = contentType
        timeManager.playbackMode = playbackMode
        timeManager.timelineHandler.firstWindowStartMs = 0L
        timeManager.timelineHandler.update(0L, 0L, 0L)
        timeManager.seekHandler.handler.removeCallbacksAndMessages(null)
        timeManager.seekHandler.pendingSeek = null
        timeManager.sessionHandler.tracker.session = null
        timeManager.sessionHandler.sessionId = ""
        timeManager.sessionHandler.startTime = 0L
        adOverlay.setIsLive(playbackMode != Session.PlaybackMode.VOD)

        // Prepare data
        releaseSession()
        playerAdapter?.also { player.removeListener(it) }
        val loggingLevel = if (source.yoSsai == null) -1 else 0
        val adapter =
            if (playbackMode == Session.PlaybackMode.LIVE)
                YoSsaiPlayerAdapterLive(timeManager)
            else
                YoSsaiPlayerAdapter(true, timeManager)
        playerAdapter = adapter
        player.addListener(adapter)
        // A source with yoSsai settings sets YoLog.enabledLevels to 0, and any other source sets
        // it to 11.
        YoLog.enabledLevels = if (loggingLevel == -1) 11 else loggingLevel
        val sessionProperties = Session.SessionProperties()
        sessionProperties.userAgent = doris.userAgent
        val sessionInitListener = SessionInitListener(this, false)

        // Append extra query parameters
        var contentId = contentId
        // Parameters are appended in map order with no URL encoding. For example, "a.m3u8" with
        // k=v and z=1 becomes "a.m3u8?k=v&z=1". The !! throws when the source has no yoSsai
        // settings.
        val paramMap = source.yoSsai!!.parameters
        if (!paramMap.isNullOrEmpty()) {
            var more = contentId.indexOf("?") > 0
            val builder = StringBuilder(contentId)
            for ((key, value) in paramMap) {
                builder.append(if (more) '&' else '?')
                builder.append(key)
                builder.append('=')
                builder.append(value)
                more = true
            }
            contentId = builder.toString()
        }
        Log.getLogLevel()

        // Prepare velnodex session
        if (playbackMode == Session.PlaybackMode.VOD) {
            // The work is submitted to Session.executor, so the session arrives through
            // sessionInitListener rather than on return. VOD passes 0, DVRLIVE passes 1, and every
            // other mode passes 2.
            Session.executor.submit(SessionStartTask(0, sessionProperties, contentId, sessionInitListener))
            return
        }
        if (playbackMode == Session.PlaybackMode.DVRLIVE) {
            Session.executor.submit(SessionStartTask(1, sessionProperties, contentId, sessionInitListener))
            return
        }
        Session.executor.submit(SessionStartTask(2, sessionProperties, contentId, sessionInitListener))
    }

    /**
     * Registers the given adapter with ExoPlayer, then loads a copy of the source that carries the
     * resolved URI and no yoSsai settings. autoStart is passed as the autoplay flag.
     */
    fun loadSource(contentId: String, playerAdapter: YoSsaiPlayerAdapter) {
        Log.getLogLevel()
        doris.exoPlayer.addListener(playerAdapter)
        with(SourceBuilder(source)) {
            yoSsai = null
            setMediaUri(contentId)
            super.loadSource(build(), autoStart)
        }
    }

    /**
     * OMID teardown runs in this order: a STOP event, then friendly obstructions are cleared, then
     * the session is finished and its observer removed, then the player listener is unhooked. The
     * overlay reset is posted to the overlay's thread. Scheduled player adapter callbacks are
     * cancelled, but the adapter stays registered until startSession removes it.
     */
    fun releaseSession() {
        omidAdapter?.let { adapter ->
            val session = session
            Log.getLogLevel()
            val omAdapter = adapter.omidAdapter
            if (omAdapter != null) {
                omAdapter.onPlayerEvent(PlaybackEventHandler.PlayerEvent.STOP)
                omAdapter.friendlyObstructions.clear()
                OMIDAdapter.getCallerLocation()
                omAdapter.finishSession()
                session?.removeObserver(omAdapter)
            }
            adapter.player.removeListener(adapter)
        }
        val observer = eventObserver
        observer.overlayView.post { observer.onAdvert(null, session) }
        playbackEventHandler = null
        playerAdapter?.handler?.removeCallbacksAndMessages(null)
        // The session is shut down before its reference is set to null, and shutdown happens only
        // when a session exists.
        session?.let {
            it.shutdown()
            session = null
        }
    }

    /**
     * Declared as a fun interface, so a lambda can serve as the near-end callback, as the listener
     * field's default does.
     */
    fun interface Listener {
        fun onNearEnd()
    }
}
