package com.torsano.domain.ads.entities

import com.torsano.domain.entities.ads.AdMetaDataDetails
import com.torsano.domain.entities.ads.StorytellerStandardAd
import com.torsano.remote.dtos.ActionTypeDto

/**
 * One fetched ad, ready to be placed after the clip or story whose id is [contentId]. [id] is
 * fresh for every fetch, while [adId] keeps the ad's own id. A GAM native or banner ad carries its
 * view in [nativeStandardAd] or [bannerStandardAd]; [type] tells the kind that analytics reports.
 */
data class AdResult(
    val id: String,
    val adId: String,
    val contentId: String,
    val advertiserName: String,
    val imageUrl: String,
    val actionText: String,
    val actionUrl: String?,
    val viewDuration: Int,
    val videoUrl: String,
    val clickTrackers: List<String>,
    val actionType: ActionTypeDto,
    val adText: String,
    val playcardUrl: String,
    val hasOverlay: Boolean,
    val adIndex: Int,
    val gAdImpressionTrackingUrls: List<String>?,
    val nativeStandardAd: StorytellerStandardAd.NativeStandardAd? = null,
    val bannerStandardAd: StorytellerStandardAd.BannerStandardAd? = null,
    val type: AdMetaDataDetails,
    val googleResponseId: String?,
    val sheetSize: Int?,
)
