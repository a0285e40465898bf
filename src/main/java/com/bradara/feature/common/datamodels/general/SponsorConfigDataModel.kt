package com.bradara.feature.common.datamodels.general

/**
 * What a sponsor of a content type shows: its banner ad and its sponsor bar, either may be missing.
 */
interface SponsorConfigDataModel {
    val bannerConfig: BannerConfigDataModel?
    val legacySponsorBarConfig: LegacySponsorBarConfigDataModelImpl?
}
