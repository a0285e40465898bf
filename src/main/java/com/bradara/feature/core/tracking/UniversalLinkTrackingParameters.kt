/*
 * Holds the link and UTM fields of one universal link, each nullable.
 */
package com.bradara.feature.core.tracking

data class UniversalLinkTrackingParameters(
    val link: String?,
    val utmSource: String?,
    val sourceApp: String?,
    val utmMedium: String?,
    val utmCampaign: String?,
)
