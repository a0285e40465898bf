package com.bradara.feature.common.datamodels.general

/**
 * The banner ad of a sponsor: its tracking name, ad unit, targeting position, context and sponsor.
 */
interface BannerConfigDataModel {
    val trackingName: String
    val adUnitId: String
    val firstbannerTargetingPos: String
    val context: String?
    val sponsor: String?
}
