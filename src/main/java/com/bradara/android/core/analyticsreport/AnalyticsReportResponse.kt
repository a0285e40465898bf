/*
 * Holds the one required message string of an analytics report reply, mapped by Moshi.
 */
package com.bradara.android.core.analyticsreport

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnalyticsReportResponse(
    val message: String
)
