package com.bradara.feature.common.datamodels.clublogo

import com.bradara.feature.common.datamodels.general.ImageUrls

object ClubLogoDataBuilder {

    /**
     * The logo from a team's three logo URLs. When [logoUrlFormat] holds the team code placeholder
     * and the team has a [countryCode], the URL it makes is the alternate logo in every size.
     */
    fun buildDataModel(
        bigLogoUrl: String?,
        mediumLogoUrl: String?,
        logoUrl: String?,
        countryCode: String?,
        logoUrlFormat: String?,
    ): ClubLogoData {
        val altUrl = ClubLogoUrlBuilder.getLogoUrl(logoUrlFormat, null, countryCode).ifEmpty { null }
        return ClubLogoData(
            originalUrls = ImageUrls(bigLogoUrl, mediumLogoUrl, logoUrl),
            imageUrlsAlt = altUrl?.let { ImageUrls(it, it, it) } ?: ImageUrls.EMPTY,
        )
    }
}
