package com.bradara.android.core.analyticsreport

import com.bradara.feature.core.configuration.IAnalyticsReportTool

class AnalyticsReport : IAnalyticsReportTool {

    /**
     * Must be set through updateBaseUrl before getReportId runs, or reading this lateinit property
     * throws.
     */
    override lateinit var baseUrl: String

    override fun getReportId(): String {
        return "http://${baseUrl}"
    }

    override fun updateBaseUrl(newBaseUrl: String) {
        baseUrl = newBaseUrl
        getReportId()
        // no API client is ever available here, so this always fails
        throw NullPointerException()
    }

    override suspend fun postEvent() {
        // no API client is ever available to post through
        throw NullPointerException()
    }
}
