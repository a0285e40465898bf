package com.bradara.feature.core.ads.models

/**
 * Data model for SRP sponsor view config
 *
 * @param imageUrl url to image
 * @param sponsorName name of the sponsor brand
 */
data class SRPSponsorConfigDataModelImpl(
    val imageUrl: String,
    val sponsorName: String,
)
