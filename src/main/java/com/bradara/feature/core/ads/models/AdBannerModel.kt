package com.bradara.feature.core.ads.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data model for ad banners
 *
 * @property adUnitId ad unit ID
 * @property targetingPos targeting position
 */
@Parcelize
data class AdBannerModel(
    override val appAdSize: AppAdSize,
    override val adUnitId: String,
    override val targetingPos: String,
    override val competitionCode: String?,
    override val sponsor: String?,
    val trackingName: String?,
    override val context: String?
) : IAdBannerModel, Parcelable
