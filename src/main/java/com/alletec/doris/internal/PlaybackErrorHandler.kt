package com.alletec.doris.internal

import com.alletec.doris.ExoDoris
import com.alletec.doris.ExoDorisConfig
import com.alletec.doris.analytics.AnalyticsPlugin
import es.lorretec.media3.common.PlaybackException
import es.lorretec.media3.common.endeavor.SlidingCounter
import es.lorretec.media3.exoplayer.source.LoadEventInfo

/**
 * Decides what a playback error leads to (classify): RETRYING when the player prepares again by
 * itself, RELOAD_DRM_L3 when the host should reload with software DRM, REPORT otherwise. Holds the
 * analytics plugins that hear about errors and the manifest 404 counters, one per manifest URI.
 */
class PlaybackErrorHandler(val doris: ExoDoris) {
    companion object {
        const val REPORT = 1
        const val RETRYING = 2
        const val RELOAD_DRM_L3 = 3
    }

    val analyticsPlugins = ArrayList<AnalyticsPlugin>()
    val counters = HashMap<String, SlidingCounter>()
    var contentType = 0

    /** RETRYING while network errors are being retried, RELOAD_DRM_L3 once the reload was asked. */
    var retryState = 0
    var retries = 0

    fun keyFor(loadEventInfo: LoadEventInfo): String = loadEventInfo.uri.toString()

    /**
     * Network errors are retried by preparing the player again, up to maxRetries times; a DRM error
     * asks once for the reload with software DRM.
     */
    fun classify(error: PlaybackException): Int {
        val code = error.errorCode
        if (code in 6000..6999 && retryState != RELOAD_DRM_L3) {
            retryState = RELOAD_DRM_L3
            return RELOAD_DRM_L3
        }
        if (code in 2000..2999 && retries < ExoDorisConfig.getInstance().maxRetries) {
            retries++
            retryState = RETRYING
            doris.exoPlayer.prepare()
            return RETRYING
        }
        return REPORT
    }

    fun resetRetries() {
        retries = 0
        retryState = 0
    }
}
