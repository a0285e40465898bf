/*
 * Receives the ad SDK's analytics callbacks and turns them into Doris ad events, overlay updates
 * and adapter updates. It records the current advert and break, and handleBreakTransition compares
 * them with the session to send break start, advert start or end, and break end events in that
 * order. Events and overlay changes run on the main thread, directly or through a post on the
 * overlay view. For non-live post-roll breaks, a PostRollWorkaround keeps the session so
 * firePostRoll can complete the advert, break and session early. After that, consumePostRoll
 * swallows the SDK's own late completion calls.
 */
package com.alletec.doris.ext.yossai

import android.annotation.SuppressLint
import android.os.Looper
import android.text.TextUtils
import android.util.Pair
import com.alletec.doris.common.ad.sdk.AdvertBreakClip
import com.alletec.doris.common.ad.ui.DorisAdOverlayView
import com.alletec.doris.common.ad.util.AdUtil
import com.alletec.doris.entity.DorisAdEvent
import com.alletec.doris.ext.yossai.internal.YoTimeManager
import com.alletec.doris.internal.DorisAdHandler
import com.velnodex.admanagement.AdBreak
import com.velnodex.admanagement.Advert
import com.velnodex.admanagement.AnalyticEventObserver
import com.velnodex.admanagement.IndustryIcon
import com.velnodex.admanagement.Session
import com.velnodex.admanagement.TrackingErrors
import es.lorretec.media3.common.C
import es.lorretec.media3.common.util.Log
import es.lorretec.media3.common.util.Util
import kotlin.math.min
import org.json.JSONObject

@SuppressLint("DefaultLocale")
internal class YoSsaiEventObserver(
    @JvmField val skipAdChoices: Boolean,
    @JvmField val adHandler: DorisAdHandler,
    @JvmField val overlayView: DorisAdOverlayView,
    @JvmField val timeManager: YoTimeManager
) : AnalyticEventObserver {

    /**
     * While true, onAdvert, onAdBreak, onSessionEnd and firePostRoll return without acting.
     * onTrackingEvent and onSessionError do not check it.
     */
    @JvmField var released = false
    /**
     * Set when the SDK reports an advert start. Cleared at the advert's end and in endSession.
     * handleBreakTransition compares its id with the session's current advert to tell whether the
     * advert changed.
     */
    @JvmField var currentAdvert: Advert? = null
    @JvmField var currentBreak: AdBreak? = null
    /**
     * The timeManager position at the latest advert start. It is C.TIME_UNSET after an advert
     * ends.
     */
    @JvmField var advertStartPosition = 0L
    /**
     * First is the industry icon found on the advert, second the VAST icon built from it. Only the
     * second is shown, as the AdChoices icon when the advert starts.
     */
    @JvmField var vastIconPair: Pair<IndustryIcon?, AdvertBreakClip.VastIcon?>? = null
    /**
     * Set to true whenever the post-roll workaround is consumed or fired.
     */
    @JvmField var postRollHandled = false
    /**
     * Exists only between the start of an advert in a non-live post-roll break and the next advert
     * start.
     */
    @JvmField var postRollWorkaround: PostRollWorkaround? = null

    /**
     * The SDK tells an advert's start with the advert and its end with null. At the start, the
     * advert and its icon are recorded at once. The start and end handling always run on the main
     * thread, through a post on the overlay view when called from another thread.
     */
    override fun onAdvert(advert: Advert?, session: Session?) {
        if (released) return
        if (advert == null) {
            advertEnded(session)
            return
        }
        currentAdvert = advert
        val whyThisAdIcon = ExoDorisYoSsaiUtil.findWhyThisAdIcon(advert)
        vastIconPair = Pair.create(whyThisAdIcon, ExoDorisYoSsaiUtil.buildVastIcon(whyThisAdIcon, advert))
        if (Looper.myLooper() === Looper.getMainLooper()) {
            onAdvertStart(advert, session)
        } else {
            overlayView.post { onAdvertStart(advert, session) }
        }
    }

    /**
     * The advert's id is read before currentAdvert is cleared, so the end handling still gets it
     * even when posted. A missing advert gives an empty id.
     */
    private fun advertEnded(session: Session?) {
        val advert = currentAdvert
        val systemId = if (advert == null) "" else advert.adId
        currentAdvert = null
        // Unset position.
        advertStartPosition = C.TIME_UNSET
        vastIconPair = null
        if (Looper.myLooper() === Looper.getMainLooper()) {
            onAdvertEnd(systemId, session)
        } else {
            overlayView.post { onAdvertEnd(systemId, session) }
        }
    }

    /**
     * Maps an SDK tracking event name to a Doris ad event. Names not listed produce no event, and
     * nothing is dispatched for them.
     */
    override fun onTrackingEvent(name: String, session: Session?) {
        var event: DorisAdEvent? = null
        when (name) {
            "loaded" -> event = DorisAdEvent.AdLoaded(session.buildAdInfo())
            "start" -> event = DorisAdEvent.AdStarted(session.buildAdInfo())
            "firstQuartile" -> event = DorisAdEvent.AdFirstQuartile(session.buildAdIds(), null).apply { tagYoSsai() }
            "midpoint" -> event = DorisAdEvent.AdMidpoint(session.buildAdIds(), null).apply { tagYoSsai() }
            "thirdQuartile" -> event = DorisAdEvent.AdThirdQuartile(session.buildAdIds(), null).apply { tagYoSsai() }
            "complete" -> if (!consumePostRoll()) {
                // A "complete" that arrives after firePostRoll already completed the post-roll is
                // dropped.
                event = DorisAdEvent.AdEnded(session.buildAdIds(), session.buildIndexInfo()).apply { tagYoSsai() }
            }
        }

        if (event != null) {
            // Runs before dispatching so that any break start or advert change event goes out
            // ahead of this one. For example, a "start" that arrives before onAdBreak first sends
            // AdBreakStarted.
            handleBreakTransition(true, true, session)
            dispatchEvent(event)
            // The adapter gets the event on the calling thread, while dispatchEvent may post it. It
            // takes the events that carry ad ids: the quartiles and the end.
            if (event is DorisAdEvent.AdIdsEvent) timeManager.extension.adapter.onAdEvent(event)
        }
        StringBuilder().append(if (event == null) "*, " else ", ")
            .append(currentAdvert.let { if (it == null) "-" else it.adId })
        timeManager.timelineHandler.timelineLabel
        Log.getLogLevel()
    }

    /**
     * Keeps the session of a post-roll advert, so that its end can be fired by [firePostRoll].
     */
    inner class PostRollWorkaround(var session: Session?) {
        var done: Boolean = false
    }

    override fun onTrackingError(error: TrackingErrors.Error) {
        error.toString()
        Log.getLogLevel()
    }

    /**
     * When a break is reported, handleBreakTransition runs before currentBreak is replaced. If no
     * break was current, this sends AdBreakStarted. If an advert is current, it also sends
     * AdEnded, since no advert is passed. A null break only clears currentBreak; no break end
     * event is sent here.
     */
    override fun onAdBreak(adBreak: AdBreak?, session: Session?) {
        if (released) return

        timeManager.timelineHandler.timelineLabel
        describeSession(session)
        Log.getLogLevel()
        adBreak?.let {
            handleBreakTransition(true, false, session)
        }
        currentBreak = adBreak
        // The posted block reads currentBreak when it runs, not when it is posted.
        overlayView.post {
            overlayView.isFreezeState = currentBreak != null
        }
    }

    /**
     * Ends the session on the main thread; no callback of the SDK's observer stands for it, so
     * nothing calls it.
     */
    fun postEndSession(session: Session?) {
        timeManager.timelineHandler.timelineLabel
        describeSession(session)
        Log.getLogLevel()
        overlayView.post {
            endSession(session)
        }
    }

    override fun onSessionError(type: AnalyticEventObserver.SessionError?, session: Session?) {
        when (type) {
            AnalyticEventObserver.SessionError.TIMEOUT -> {
                Log.d("YoSsaiEventObserver", "Session error for timeout")
                // Only a timeout is reported as an error event. Parsing errors and other types
                // produce no dispatched event.
                val event = DorisAdEvent.Error(
                    Exception("Session error for $type"),
                    session.buildAdIds()
                )
                event.tagYoSsai()
                dispatchEvent(event)
            }
            AnalyticEventObserver.SessionError.PARSING_ERROR -> {
                // The list is a copy-on-write list, so additions from another thread do not
                // disturb the loop.
                val errors = session!!.parsingErrors.errors
                for (error in errors) {
                    val map = LinkedHashMap<String, Any?>()
                    map["utcTimestamp"] = error.utcTimestamp
                    map["message"] = error.message
                    map["errorDetail"] = error.detail
                    JSONObject(map).toString()
                    Log.getLogLevel()
                }
            }
            else -> {
                type.toString()
                Log.getLogLevel()
            }
        }
    }

    override fun onAnalyticsUpdated(session: Session?) {
        timeManager.timelineHandler.timelineLabel
        describeSession(session)
        Log.getLogLevel()
    }

    override fun onSessionEnd(session: Session?) {
        // Runs on the calling thread, unlike postEndSession, which posts endSession to the main thread.
        if (!released) {
            endSession(session)
        }
    }

    override fun onSessionStart(session: Session?) = Unit

    override fun onSessionTimeout(session: Session?) = Unit

    override fun onSessionReset(session: Session?) = Unit

    override fun onEarlyReturn(session: Session?) = Unit

    /**
     * @return true if the post-roll was already fired by the workaround.
     */
    fun consumePostRoll(): Boolean {
        postRollWorkaround?.apply {
            postRollHandled = true
            this.session = null
            if (done) return true
        }
        return false
    }

    /**
     * Tags the event with the playback stats session tag, then hands it to the ad handler on the
     * main thread.
     */
    fun dispatchEvent(event: DorisAdEvent) {
        event.tag = timeManager.extension.doris.playbackStatsProvider.sessionTag
        if (Looper.myLooper() === Looper.getMainLooper()) {
            adHandler.dispatchEvent(event)
        } else {
            overlayView.post { adHandler.dispatchEvent(event) }
        }
    }

    /**
     * Sends the events implied by a change between the recorded state and the session, in this
     * order: break start, then advert start or end, then break end. It adopts the session's
     * current break at a break start but never updates currentAdvert. With withAdvert false, the
     * compared advert id is null, so a recorded advert produces AdEnded. With both ids null,
     * nothing advert-related is sent.
     */
    fun handleBreakTransition(breakStart: Boolean, withAdvert: Boolean, session: Session?) {
        val advert = if (withAdvert && session != null) session.currentAdvert else null
        val advertId = advert?.adId
        // A break starts when none is current, and ends when one is current.
        val breakChanged = (currentBreak == null) == breakStart
        val sameAdvert = Util.areEqual(currentAdvert?.adId, advertId)
        if (breakChanged && breakStart) {
            if (currentBreak == null && session != null) {
                currentBreak = session.currentAdBreak
            }
            val started = DorisAdEvent.AdBreakStarted(session.buildAdIds(), session.buildPodInfo())
            started.tagYoSsai()
            dispatchEvent(started)
        }
        if (!sameAdvert) {
            if (advertId == null) {
                val ended = DorisAdEvent.AdEnded(session.buildAdIds(), session.buildIndexInfo())
                ended.tagYoSsai()
                dispatchEvent(ended)
            } else {
                dispatchEvent(DorisAdEvent.AdStarted(session.buildAdInfo()))
            }
        }
        if (breakChanged && !breakStart) {
            val ended = DorisAdEvent.AdBreakEnded(session.buildAdIds(), null)
            ended.tagYoSsai()
            dispatchEvent(ended)
        }
    }

    /**
     * Skipped entirely once the post-roll was completed by the workaround. Otherwise it disables
     * ad clicks, syncs ad state, and gives the adapter the AdEnded event directly, not through
     * dispatchEvent.
     */
    fun onAdvertEnd(systemId: String?, session: Session?) {
        if (consumePostRoll()) return

        val position = timeManager.currentPosition()
        "Advert end, %s, %.3f, %s, %s".format(
            systemId,
            position / 1000f,
            timeManager.timelineHandler.timelineLabel,
            describeSession(session)
        )
        Log.getLogLevel()

        overlayView.post {
            overlayView.setAdClickAllowed(false)
        }
        timeManager.syncAdState(session)
        timeManager.extension.adapter.onAdEvent(
            DorisAdEvent.AdEnded(session.buildAdIds(), session.buildIndexInfo()).apply { tagYoSsai() }
        )
    }

    /**
     * Records the start position and syncs ad state. It then points the adapter at the matching
     * clip and sets up the overlay for the advert. Last, it arms the post-roll workaround when
     * needed.
     */
    fun onAdvertStart(advert: Advert, session: Session?) {
        val position = timeManager.currentPosition().also { advertStartPosition = it }
        "Advert start, %s, %.3f, %s, %s".format(
            advert.adId,
            position / 1000f,
            timeManager.timelineHandler.timelineLabel,
            describeSession(session)
        )
        Log.getLogLevel()
        timeManager.syncAdState(session)

        // Adapter event.
        val adapter = timeManager.extension.adapter
        val curBreak = currentBreak
        val manager = adapter.extension.getSessionManager()
        if (manager != null) {
            val breaks = manager.session.breaks
            // The session must not be null when a session manager exists.
            val linearBreaks = session!!.getBreaks(AdBreak.BreakType.LINEAR)
            val breakCount = linearBreaks?.size ?: 0
            var breakIndex = -1
            if (curBreak != null && breakCount >= 1) {
                // Breaks without adverts are not counted.
                var emptyBreaks = 0
                // For example, with linear breaks [empty, two adverts, matching], the match is at
                // ci 2 with one empty break before it, so breakIndex is 1.
                for (ci in 0 until breakCount) {
                    val candidate = linearBreaks[ci]
                    if (candidate.adverts.size == 0) {
                        emptyBreaks++
                    } else if (curBreak.startPosition == candidate.startPosition) {
                        breakIndex = ci - emptyBreaks
                        break
                    }
                }
            }
            val adverts = curBreak?.adverts?.size ?: 0
            var advertIndex = -1
            // advertIndex is the advert's position in the current break, matched by offset, or -1 when
            // not found.
            if (advert != null && adverts >= 1) {
                for (ci in 0 until adverts) {
                    if (advert.offset == curBreak!!.adverts[ci].offset) {
                        advertIndex = ci
                        break
                    }
                }
            }
            // Both indices are looked up in the session manager's own break list, so a -1 index is
            // passed on when no match was found.
            val clip = AdUtil.getClip(advertIndex, AdUtil.getBreak(breakIndex, breaks))
            // The adapter is updated only when a clip exists for both indices. Its clip position
            // and progress restart for the new advert (the adapter reports breakIndex as the clip
            // index).
            if (clip != null) {
                adapter.breakIndex = advertIndex
                adapter.lastReportedPosition = -1L
                adapter.currentClip = clip
                adapter.reportProgress(0L)
            }
        }
        // Live streams get a skip offset of -1.
        val skipOffset = if (timeManager.isLive()) -1L else advert.getSkipOffset()
        val duration = advert.getDuration()
        // The overlay holds the clip's length in position and its skip offset in duration.
        overlayView.position = duration
        overlayView.duration = skipOffset
        val iconPair = vastIconPair
        // The icon is hidden when skipAdChoices is set or no icon pair was recorded. Otherwise the
        // built VAST icon is used, which may itself be null.
        overlayView.setAdChoicesIcon(
            if (skipAdChoices || iconPair == null) null
            else iconPair.second
        )
        // Filler adverts leave click-through visibility as it was.
        if (!advert.filler) {
            // Click-through visibility.
            val linearCreative = advert.linear
            // An interactive creative handles its own clicks: click-through visibility is left
            // unchanged.
            if (linearCreative.interactiveCreative != null) {
                Log.getLogLevel()
            } else {
                // Clicks are allowed only when the creative has a non-empty click-through and the
                // device is not a TV.
                val visible = !TextUtils.isEmpty(linearCreative.clickThrough) &&
                        !Util.isTv(overlayView.context)
                overlayView.post { overlayView.setAdClickAllowed(visible) }
            }
        }

        // Cleared at every advert start. It is recreated only in a non-live break whose position
        // is "postroll", matched ignoring case.
        postRollWorkaround = null
        if (!timeManager.isLive()) {
            val curBreak = currentBreak
            if (curBreak != null && "postroll".equals(curBreak.position, ignoreCase = true)) {
                postRollWorkaround = PostRollWorkaround(session)
            }
        }
    }

    /**
     * The session is copied to a local first because the nested calls run consumePostRoll, which
     * clears the workaround's session. done is set only after those calls, so their own
     * consumePostRoll checks return false and they run fully. From then on, the SDK's later
     * complete, advert end and session end calls for this post-roll are swallowed.
     */
    fun firePostRoll() {
        if (!released && !timeManager.isLive()) {
            postRollWorkaround?.run {
                postRollHandled = true
                val pendingSession = session
                if (pendingSession != null) {
                    Log.getLogLevel()
                    if (currentAdvert != null) {
                        onTrackingEvent("complete", pendingSession)
                        onAdvert(null, pendingSession)
                    }
                    if (currentBreak != null) {
                        resetBreak(pendingSession)
                        onSessionEnd(pendingSession)
                    }
                    done = true
                    session = null
                }
            }
        }
    }

    /**
     * A null session always runs the teardown. A non-null one is skipped when the post-roll was
     * already completed. The transition runs before the recorded state is cleared, so a current
     * advert gets AdEnded and a current break gets AdBreakEnded.
     */
    fun endSession(session: Session?) {
        if (session == null || !consumePostRoll()) {
            timeManager.timelineHandler.timelineLabel
            describeSession(session)
            Log.getLogLevel()
            handleBreakTransition(false, false, session)
            currentAdvert = null
            currentBreak = null
            vastIconPair = null
            overlayView.post {
                overlayView.isFreezeState = false
            }
            val manager = timeManager.extension.adapter.extension.getSessionManager()
            if (manager != null) {
                // Passes the manager's existing break list back with null for the other two
                // arguments.
                manager.updateBreaks(null, null, manager.session.breaks)
            }

            // Perform a pending seek, if any.
            val seekHandler = timeManager.seekHandler
            if (seekHandler.hasUnknownStart()) {
                seekHandler.performSeek()
            }
        }
    }

    fun resetBreak(session: Session?) {
        val adBreak = session?.currentAdBreak
        // Only a break with an active advert is reset. For a linear break, every advert's active
        // flag is cleared and the break's tracking reports are emptied.
        if (adBreak != null && adBreak.hasActiveAdvert()) {
            if (adBreak.breakType == AdBreak.BreakType.LINEAR) {
                for (advert in adBreak.adverts) {
                    advert.active = false
                }
                adBreak.trackingReports.clear()
            }
            timeManager.timelineHandler.timelineLabel
            Log.getLogLevel()
            // Syncs ad state after the flags are cleared, so it sees the reset break.
            timeManager.syncAdState(session)
        }
    }

    fun describeSession(session: Session?): String {
        if (session == null) {
            return "Session []"
        }
        val buffer = StringBuilder("Session [")
        val builder = StringBuilder()
        builder.append("sessionId=").append(timeManager.sessionHandler.sessionId).append(", ")
        // Linear breaks, the middle of a long list is abbreviated.
        session.getBreaks(AdBreak.BreakType.LINEAR).run {
            builder.append("Breaks{")
                .append("count=").append(size)
            if (isNotEmpty()) {
                val headCount = min(2, size)
                for (ci in 0 until headCount) {
                    builder.append(", ").append(ExoDorisYoSsaiUtil.describeAdBreak(this[ci] as AdBreak))
                }
                if (size > headCount * 2) {
                    builder.append(", ")
                        .append("...... ignore ").append(size - headCount * 2).append(" breaks [")
                    for (ci in headCount until size - headCount) {
                        val myBreak = this[ci] as AdBreak
                        if (ci == headCount) {
                            builder.append("(")
                        } else {
                            builder.append(", (")
                        }
                        builder.append(myBreak.startPosition / 1000f)
                            .append(", ")
                            .append(myBreak.duration.toLong() / 1000f)
                            .append(")")
                    }
                    builder.append("]").append(" ......")
                }
                for (ci in headCount.coerceAtLeast(size - headCount) until size) {
                    builder.append(", ").append(ExoDorisYoSsaiUtil.describeAdBreak(this[ci] as AdBreak))
                }
            }
            builder.append("}") // End of Breaks.
        }

        buffer.append(builder).append("]")
        return buffer.toString()
    }

}
