/*
 * Builds a banner config for one sponsor by filling an ad unit id format template with the current
 * banner language and the sponsor's ad unit id. The companion's from returns null instead of a
 * partial object when the sponsor lacks an ad unit id or a first-banner targeting position.
 */
package com.bradara.feature.common.datamodels.general

data class BannerConfigDataModelImpl(
    override val trackingName: String,
    override val adUnitId: String,
    override val firstbannerTargetingPos: String,
    override val context: String?,
    override val sponsor: String?,
) : BannerConfigDataModel {
    companion object {
        const val AD_UNIT_ID = "{adUnitId}"
        const val LANGUAGE = "{language}"

        /**
         * Yields null when testingAdUnitId is null; otherwise makes case-sensitive placeholder
         * swaps, e.g. "/ads/{language}/{adUnitId}" with "home" becomes
         * "/ads/<bannerLanguage>/home".
         */
        private fun languageBannerId(adUnitIdFormat: String, testingAdUnitId: String?): String? =
            testingAdUnitId?.let {
                adUnitIdFormat
                    .replace(LANGUAGE, LanguageHelper.bannerLanguage, false)
                    .replace(AD_UNIT_ID, it, false)
            }

        fun from(rsAdvertisementSponsor: RSAdvertisementSponsorDefinition, adUnitIdFormat: String, context: String?): BannerConfigDataModel? {
            val trackingName = rsAdvertisementSponsor.trackingName
            val adUnitId = languageBannerId(adUnitIdFormat, rsAdvertisementSponsor.validBannerConfig?.adUnitId)
            val firstbannerTargetingPos = rsAdvertisementSponsor.validBannerConfig?.firstBannerTargetingPos
            val sponsorName = rsAdvertisementSponsor.eidosSponsorName

            // Only the ad unit id and the targeting position are required; context and sponsor
            // name may be null and pass through unchanged.
            return if (adUnitId != null && firstbannerTargetingPos != null) {
                BannerConfigDataModelImpl(
                    trackingName = trackingName,
                    adUnitId = adUnitId,
                    firstbannerTargetingPos = firstbannerTargetingPos,
                    context = context,
                    sponsor = sponsorName
                )
            } else
                null
        }
    }
}
