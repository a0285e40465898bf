/*
 * Holds an ad unit id and a first banner targeting position, both nullable with null defaults, and
 * is read and written through a generated Moshi adapter.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

/**
 * Ad banner settings.
 */
@JsonClass(generateAdapter = true)
data class SponsorBannerConfig(
    val adUnitId: String? = null,
    val firstBannerTargetingPos: String? = null
) : Validatable {
    /**
     * Valid only when both fields pass Validator.nonEmpty.
     */
    override fun isValid(): Boolean {
        return Validator.nonEmpty(adUnitId) && Validator.nonEmpty(firstBannerTargetingPos)
    }

    override fun toString(): String {
        return "SponsorBannerConfig(" +
            "adUnitId=$adUnitId, " +
            "firstBannerTargetingPos=$firstBannerTargetingPos)"
    }
}
