/*
 * Turns advert session callbacks into DorisAdEvents and passes each one to the analytics plugins
 * and then to playerOutput. attachSessionManager swaps managers: it releases the old one and
 * registers this handler as listener. A non-null policy silences break, ad and quartile events and
 * supplies the ad type. dispatchEvent stamps the ad type, keeps delegate.adPlaying current, and
 * resumes playback when a break ends. Marker updates are copied and can be compacted to inactive
 * markers ahead of the current position before being truncated.
 */
package com.alletec.doris.internal

import android.annotation.SuppressLint

import com.alletec.doris.DorisPlayerOutput
import com.alletec.doris.ExoDoris
import com.alletec.doris.analytics.AnalyticsPlugin
import com.alletec.doris.common.ad.sdk.AdvertSession
import com.alletec.doris.common.ad.sdk.AdvertSessionManager
import com.alletec.doris.entity.AdProvider
import com.alletec.doris.entity.AdType
import com.alletec.doris.entity.DorisAdEvent
import com.alletec.doris.entity.DorisAdEvent.AdBreakEnded
import com.alletec.doris.entity.DorisAdEvent.AdBreakStarted
import com.alletec.doris.entity.DorisAdEvent.AdEnded
import com.alletec.doris.entity.DorisAdEvent.AdFirstQuartile
import com.alletec.doris.entity.DorisAdEvent.AdMarkersChanged
import com.alletec.doris.entity.DorisAdEvent.AdMidpoint
import com.alletec.doris.entity.DorisAdEvent.AdSkipped
import com.alletec.doris.entity.DorisAdEvent.AdStarted
import com.alletec.doris.entity.DorisAdEvent.AdThirdQuartile
import com.alletec.doris.entity.DorisAdIds
import com.alletec.doris.entity.DorisAdIndexInfo
import com.alletec.doris.entity.DorisAdInfo
import com.alletec.doris.entity.truncateMarkers

import es.lorretec.media3.common.endeavor.ExoConfig
import es.lorretec.media3.common.endeavor.LimitedSeekRange
import es.lorretec.media3.common.util.Log

@SuppressLint("DefaultLocale")
internal class DorisAdHandler(converter: TimelineConverter, resumePositionHandler: ResumePositionHandler) : AdvertSessionManager.EventListener {
    private var suppressed = false
    private var quartilesSuppressed = false

    var sessionManager: AdvertSessionManager? = null
        private set

    /**
     * Holds the ad type and the ad-playing flag, plus the resume handler used at break end.
     */
    val delegate = DorisAdHandlerDelegate(resumePositionHandler)

    /**
     * Plugins get each event in list order, all before playerOutput.
     */
    val analyticsPlugins = ArrayList<AnalyticsPlugin>()

    var playerOutput: DorisPlayerOutput = ExoDoris.NO_OP_OUTPUT

    /**
     * The ad type is set before the when so handlers see a value, then overwritten after it
     * whenever a policy type exists.
     */
    fun dispatchEvent(event: DorisAdEvent) {
        // copy ad type in case of no active session
        event.adType = delegate.adType ?: AdType.IMA_CSAI

        when (event) {
            is AdBreakStarted, is AdStarted -> {
                delegate.adPlaying = true
            }
            is AdSkipped -> {
                // the pod stops playing once its last ad is skipped
                val position = event.indexInfo?.adPosition
                val count = event.indexInfo?.adCount
                // With adPosition 3 and adCount 3 adPlaying becomes false. A count of -1 or null
                // is treated as unknown and leaves it true, as does position 2 of 3.
                delegate.adPlaying = !(count != null && count != -1 && position == count)
            }
            is AdEnded -> {
                // the pod stops playing once its last ad has ended
                val position = event.indexInfo?.adPosition
                val count = event.indexInfo?.adCount
                delegate.adPlaying = !(count != null && count != -1 && position == count)
            }
            is AdBreakEnded -> {
                delegate.adPlaying = false
                // Playback resumes after the flag is cleared, so the resume handler sees no ad
                // playing.
                delegate.resumeHandler.resumePlayback()
            }
            is DorisAdEvent.Error -> {
                delegate.adPlaying = false
                Log.e(DorisAdHandlerDelegate.logTag, "onAdError", event.error)
            }
            else -> Unit
        }

        // in case of null active session, use the override ad type
        delegate.adType?.let { event.adType = it }

        // dispatch events to analytics plugins
        analyticsPlugins.forEach { it.onAdEvent(event) }

        // dispatch events to player
        playerOutput.onAdEvent(event)
    }

    fun attachSessionManager(policy: DorisSessionPolicy?, sessionManager: AdvertSessionManager?) {
        // Managers are compared with !=, so attaching the same manager again changes nothing,
        // policy flags included. Attaching null releases the old manager and leaves none.
        if (this.sessionManager != sessionManager) {
            this.sessionManager?.release()
            // A null policy turns event dispatch back on and clears the ad type override.
            suppressed = policy != null
            quartilesSuppressed = policy != null
            delegate.adType = policy?.adType
            this.sessionManager = sessionManager
            sessionManager?.addEventListener(this)
        }
    }

    override fun onAnalyticEvent(event: AdvertSessionManager.AnalyticEvent, session: AdvertSession) {
        // Quartile events carry only the active advert's ids, with no index info.
        if (!quartilesSuppressed) when (event) {
            AdvertSessionManager.AnalyticEvent.firstQuartile -> dispatchEvent(AdFirstQuartile(session.activeAdvertInfo.toAdIds(), null))
            AdvertSessionManager.AnalyticEvent.midpoint -> dispatchEvent(AdMidpoint(session.activeAdvertInfo.toAdIds(), null))
            AdvertSessionManager.AnalyticEvent.thirdQuartile -> dispatchEvent(AdThirdQuartile(session.activeAdvertInfo.toAdIds(), null))
            else -> Unit
        }
    }

    override fun onSessionReady(session: AdvertSession) = Unit

    override fun onAdvertStart(info: AdvertSession.AdvertInfo, session: AdvertSession) {
        // The payload is null when there is no active clip. The type falls back to IMA_CSAI, and
        // the provider is always IMA.
        if (!suppressed) dispatchEvent(AdStarted(
            session.activeAdvertInfo?.clip?.let {
                DorisAdInfo(
                    delegate.adType ?: AdType.IMA_CSAI,
                    AdProvider.IMA,
                    session.activeAdvertInfo.toAdIds(),
                    null,
                    null,
                    it.duration,
                    null,
                    null,
                    session.activeAdvertInfo?.run { DorisAdIndexInfo(clipIndex, clipCount) },
                    null
                ) })
        )
    }

    override fun onMarkersChanged(markers: AdvertSession.AdvertMarkers, session: AdvertSession) {

        // Copies let the compaction below write into the arrays without changing the session's
        // markers.
        val times = markers.times.copyOf()
        // The flags are sized to match the times; copyOf pads with false or cuts off extra
        // entries.
        val flags = markers.activeFlags.copyOf(times.size)

        var index = times.size

        // For live sessions, markers are made relative to the content position from
        // toContentPosition; otherwise the offset is 0.
        val currentPosition = if (session.live) session.toContentPosition(LimitedSeekRange.limit(0L, null)) else 0L

        // keep only the inactive markers that are still ahead of the current position
        if (ExoConfig.getInstance().compactAdMarkers) {
            var newTimes = 0
            for (i in 0 until index) {
                val isActive = markers.activeFlags[i]
                if (!isActive) {
                    // With a current position of 60000, a marker at 90000 is kept as 30000, and
                    // one at 50000 gives -10000 and is dropped. Active markers are dropped in all
                    // cases.
                    val time = markers.times[i] - currentPosition
                    if (time > 0L) {
                        // Writing in place is possible because newTimes never passes i, so no
                        // unread entry is overwritten.
                        times[newTimes] = time
                        flags[newTimes] = isActive
                        newTimes++
                    }
                }
            }
            index = newTimes
        }

        // index is the count of valid entries, either the full size or the compacted count. The
        // tag links the event to the session's external id.
        dispatchEvent(AdMarkersChanged(truncateMarkers(times, flags, index)).also {
            it.tag = session.externalSessionId
        })
    }

    /**
     * Progress callbacks produce no event.
     */
    override fun onAdvertProgress(time: Long, info: AdvertSession.AdvertInfo, session: AdvertSession) {
    }

    override fun onBreakStart(breakUid: String, session: AdvertSession) {
        if (!suppressed) dispatchEvent(AdBreakStarted(session.activeAdvertInfo.toAdIds(), null))
    }

    override fun onAdvertEnd(info: AdvertSession.AdvertInfo, session: AdvertSession) {
        // Index info is included so dispatchEvent can tell when the pod's last ad has ended.
        if (!suppressed) dispatchEvent(AdEnded(session.activeAdvertInfo.toAdIds(), session.activeAdvertInfo?.run { DorisAdIndexInfo(clipIndex, clipCount) }))
    }

    override fun onBreakEnd(breakUid: String, session: AdvertSession) {
        // The break's end also clears adPlaying and resumes playback, through dispatchEvent.
        if (!suppressed) dispatchEvent(AdBreakEnded(session.activeAdvertInfo.toAdIds(), null))
    }
}

/**
 * The ids of the active advert's clip; null without an active advert.
 */
internal fun AdvertSession.AdvertInfo?.toAdIds(): DorisAdIds? = this?.clip?.let { DorisAdIds(it.adId, null, null) }
