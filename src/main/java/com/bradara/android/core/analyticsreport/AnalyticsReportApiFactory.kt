/*
 * Binds the generic ApiFactory to AnalyticsReportApi, adding no members.
 */
package com.bradara.android.core.analyticsreport

import com.bradara.android.core.api.ApiFactory

class AnalyticsReportApiFactory :
    ApiFactory<AnalyticsReportApi>()
