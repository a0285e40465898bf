/*
 * Sends named analytics events with parameter maps; the base URL can be changed at runtime, and
 * sending suspends.
 */
package com.bradara.feature.core.configuration

interface IAnalyticsReportTool {
    fun updateBaseUrl(newUrl: String)
    fun getBaseUrl(): String
    fun getReportId(): String
    suspend fun sendReport(trackerName: String, eventName: String, eventParams: Map<String, Any?>)
}
