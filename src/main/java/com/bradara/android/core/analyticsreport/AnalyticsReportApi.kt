package com.bradara.android.core.analyticsreport

/**
 * The analytics report tool's Retrofit API, the type that AnalyticsReportApiFactory builds. No caller in the tree
 * makes a request through it, so it declares none.
 */
interface AnalyticsReportApi
