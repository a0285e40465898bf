/*
 * Settings for the ad banner on an article detail: which competition id to use, whether to hide
 * it, and the banner model itself. Equality compares all three values.
 */
package com.bradara.feature.eidos.ui.data

import com.bradara.feature.core.ads.models.AdBannerModel

class ArticleDetailConfig(
    val competitionIdForAdBanner: String?,
    val hideAdBanner: Boolean,
    val adBannerModel: AdBannerModel?
) {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ArticleDetailConfig -> false
        competitionIdForAdBanner != other.competitionIdForAdBanner -> false
        hideAdBanner != other.hideAdBanner -> false
        adBannerModel != other.adBannerModel -> false
        else -> true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so a missing id or model still
        // gives a stable hash.
        var result = competitionIdForAdBanner.hashCode()
        result = 31 * result + hideAdBanner.hashCode()
        result = 31 * result + adBannerModel.hashCode()
        return result
    }

    override fun toString(): String =
        "ArticleDetailConfig(competitionIdForAdBanner=$competitionIdForAdBanner, hideAdBanner=$hideAdBanner, adBannerModel=$adBannerModel)"
}
