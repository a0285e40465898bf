package com.bradara.feature.eidos.ui.selritia

import com.bradara.feature.core.ads.models.AdBannerModel

/**
 * Ad post in a selritia. Its sponsor code always comes from the banner's sponsor.
 */
data class SelritiaAdUiModel(
    override val id: String,
    val adBannerModel: AdBannerModel
) : SelritiaPostUiModel(
    id = id,
    sponsorCode = adBannerModel.sponsor
)
