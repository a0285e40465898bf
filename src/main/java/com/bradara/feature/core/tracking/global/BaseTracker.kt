package com.bradara.feature.core.tracking.global

import android.os.Bundle
import com.bradara.feature.core.configuration.IAnalyticsReportTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Base Tracker to make specific tracker implement it to get unified API for Tracking.
 *
 */
interface BaseTracker {
    fun getTrackerName(): String
    fun setCurrentScreen(screenName: String)
    fun setUserProperty(key: String, value: String?)
    fun logAppEvent(bundle: Bundle?, eventName: String)

    /**
     * push event to Analytics Report
     * */
    fun pushToAnalyticsReport(
        eventName: String,
        eventParams: Map<String, Any?>?,
        analyticsReportTool: IAnalyticsReportTool?,
        scope: CoroutineScope,
    ) {
        // Sending runs in a coroutine on the given scope, so this returns before the report is
        // sent and stops if the scope is cancelled.
        scope.launch {
            // Nothing is sent when no tool is given. Null params are sent as an empty map.
            analyticsReportTool?.sendReport(
                getTrackerName(),
                eventName,
                eventParams.orEmpty()
            )
        }
    }


}
