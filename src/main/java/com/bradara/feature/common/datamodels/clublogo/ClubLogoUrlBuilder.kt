package com.bradara.feature.common.datamodels.clublogo

object ClubLogoUrlBuilder {

    const val TEAM_CODE = "{teamCode}"

    /**
     * The logo URL made from [baseUrl] with its [TEAM_CODE] placeholder filled by [countryCode];
     * without a base URL, a placeholder or a country code it is [logoUrl] (empty when that is null).
     */
    fun getLogoUrl(baseUrl: String?, logoUrl: String? = null, countryCode: String?): String =
        if (baseUrl != null && countryCode != null && baseUrl.contains(TEAM_CODE)) {
            baseUrl.replace(TEAM_CODE, countryCode)
        } else {
            logoUrl.orEmpty()
        }
}
