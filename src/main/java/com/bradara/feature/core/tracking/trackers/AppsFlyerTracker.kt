/*
 * Forwards app events to the AppsFlyer SDK, but only those listed in trackedEvents, while every
 * event, tracked or not, is also handed to pushToAnalyticsReport with the bundle as a map. User
 * properties and screen names are ignored.
 */
package com.bradara.feature.core.tracking.trackers

import android.app.Application
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.bradara.feature.core.configuration.IAnalyticsReportTool
import com.bradara.feature.core.tracking.global.BaseTracker
import com.bradara.feature.core.utils.bundleToHashMap
import kotlinx.coroutines.CoroutineScope

class AppsFlyerTracker(
    private val application: Application,
    private val analyticsReportTool: IAnalyticsReportTool?,
    private val coroutineScope: CoroutineScope
) : BaseTracker {

    private val appsFlyerLib = AppsFlyerLib.getInstance()

    override fun setUserProperty(key: String, value: String?) {
    }

    override fun setCurrentScreen(screenName: String) {
    }

    override fun logAppEvent(bundle: Bundle?, event: String) {
        if (event in trackedEvents) {
            // Only a podcast audio_start gets extra values: streaming_type "podcast" sends
            // audio_type "Podcasts", while a null bundle or any other type sends null values.
            val eventValues = if (event == "audio_start" && bundle?.getString("streaming_type") == "podcast") {
                mapOf("audio_type" to "Podcasts")
            } else {
                null
            }
            appsFlyerLib.logEvent(
                application,
                event,
                eventValues
            )
        }
        pushToAnalyticsReport(event, bundle?.bundleToHashMap(), analyticsReportTool, coroutineScope)
    }

    private val trackedEvents = listOf(
        "audio_start",
        "tap_match_story"
    )

    override fun getTrackerName() = "AppsFlyer"
}
