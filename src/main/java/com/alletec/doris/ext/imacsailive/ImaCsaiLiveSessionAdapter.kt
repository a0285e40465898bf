/*
 * Maps ad pod progress from a live client-side ad stream onto the session's ad breaks by turning
 * wall-clock time into a timeline playhead. onAdIndexInfo converts the time with the adapter's
 * timelineOffset and timelineStart, finds the break and clip at that playhead, and passes them to
 * the session manager. When an ad starts, it stores the clip and its index, which reportPlayhead
 * needs before it sends any position.
 */
package com.alletec.doris.ext.imacsailive

import android.annotation.SuppressLint
import android.util.Log
import com.alletec.doris.common.ad.sdk.AdvertBreak
import com.alletec.doris.common.ad.sdk.AdvertBreakClip
import com.alletec.doris.common.ad.util.AdUtil
import com.alletec.doris.entity.DorisAdIndexInfo
import com.alletec.doris.extension.AdvertExtension
import com.alletec.doris.extension.ad.BaseAdapter
import es.lorretec.media3.common.C
import es.lorretec.media3.common.Timeline

@SuppressLint("DefaultLocale")
internal class ImaCsaiLiveSessionAdapter(
    extension: AdvertExtension,
) : BaseAdapter(extension) {
    private var currentClip: AdvertBreakClip? = null
    private var adIndex = 0

    override fun getCurrentPosition(): Long {
        return 0
    }

    override fun updateTimeline(timeline: Timeline) {
        // no-op
    }

    /**
     * Returns C.TIME_UNSET when the offset is unknown or the wall time is not after it; for
     * example wall 10000, offset 4000 and start 1000 give playhead 7000.
     */
    fun wallTimeToPlayhead(wallTimeMs: Long): Long {
        val offset = extension.adapter.timelineOffset
        if (offset == C.TIME_UNSET) {
            return C.TIME_UNSET
        }

        val playheadMs = wallTimeMs - offset
        if (playheadMs <= 0) {
            return C.TIME_UNSET
        }

        return playheadMs + extension.adapter.timelineStart
    }

    fun reportPlayhead(
        wallTimeMs: Long,
        position: Long,
    ) {
        // Sends nothing until onAdIndexInfo has recorded a started clip.
        if (currentClip != null) {
            val playhead = wallTimeToPlayhead(wallTimeMs)
            if (playhead != C.TIME_UNSET) {
                extension.sessionManager?.updateAdPosition(adIndex, playhead, position)
            }
        }
    }

    fun onAdIndexInfo(
        started: Boolean,
        wallTimeMs: Long,
        info: DorisAdIndexInfo?,
    ) {
        if (info == null) {
            return
        }

        val position = info.adPosition
        val playhead = wallTimeToPlayhead(wallTimeMs).takeIf { it != C.TIME_UNSET } ?: return

        val sessionManager = extension.sessionManager ?: return

        val breaks = sessionManager.session.getBreaks()

        // The break lookup takes the playhead in milliseconds as a string.
        val index = AdUtil.findBreakIndex(playhead.toString(), breaks)
        val advertBreak = AdUtil.getBreak(index, breaks)
        if (advertBreak == null) {
            Log.w(
                "ImaCsaiLiveAdSdkAdapter",
                String.format(
                    "break not found, wallTimeMs %d, playhead %.3f",
                    wallTimeMs,
                    playhead / 1000f,
                ),
            )
            return
        }

        // adPosition counts from 1, so position 1 selects clip 0.
        val adIndex = position - 1
        val currentAdvert = AdUtil.getClip(adIndex, advertBreak)
        if (currentAdvert == null) {
            Log.w(
                "ImaCsaiLiveAdSdkAdapter",
                String.format(
                    "advert not found, wallTimeMs %d, playhead %.3f, adIndex %d, totalAds %d",
                    wallTimeMs,
                    playhead / 1000f,
                    adIndex,
                    advertBreak.clips.size,
                ),
            )
            return
        }
        // When started, the clip and the break are passed. Otherwise the clip is null, and the
        // break is null only when position equals totalAds, meaning the pod's last ad has ended.
        sessionManager.updateBreaks(
            currentAdvert.takeIf { started },
            advertBreak.takeIf { started || position != info.totalAds },
            breaks,
        )

        // Stores this ad so that later reportPlayhead calls update it, starting from position 0.
        if (started) {
            this.adIndex = adIndex
            this.currentClip = currentAdvert
            reportPlayhead(wallTimeMs, 0)
        }
    }
}
