/*
 * Builds a sponsor configuration from a sponsor definition by deriving a banner part and a legacy
 * sponsor bar part. It returns null instead of an object when neither part can be derived.
 */
package com.bradara.feature.common.datamodels.general

/**
 * Aggregates the `bannerConfig` and `legacySponsorBarConfig`
 * Optional
 */
data class SponsorConfigDataModelImpl(
    override val bannerConfig: BannerConfigDataModel?,
    override val legacySponsorBarConfig: LegacySponsorBarConfigDataModelImpl?
) : SponsorConfigDataModel {

    companion object {
        @JvmStatic
        fun from(
            rsAdvertisementSponsor: RSAdvertisementSponsorDefinition,
            adUnitIdFormat: String,
            targetingPos: String?
        ): SponsorConfigDataModel? {
            // adUnitIdFormat and targetingPos reach only the banner part; the legacy bar is
            // derived from the definition alone.
            val bannerConfig: BannerConfigDataModel? = BannerConfigDataModelImpl.from(
                rsAdvertisementSponsor,
                adUnitIdFormat,
                targetingPos
            )
            val legacySponsorBarConfig: LegacySponsorBarConfigDataModelImpl? =
                LegacySponsorBarConfigDataModelImpl.from(rsAdvertisementSponsor)
            // One non-null part is enough to build the model, so callers must handle either
            // property being null.
            if (null == bannerConfig && null == legacySponsorBarConfig) {
                return null
            }
            return SponsorConfigDataModelImpl(
                bannerConfig = bannerConfig,
                legacySponsorBarConfig = legacySponsorBarConfig
            )
        }
    }
}
