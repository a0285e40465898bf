/*
 * Holds sponsor data read from JSON. The getters pass banner and presentedBy through
 * Validator.validOrNull, and the sponsor counts as valid only when trackingName passes
 * Validator.nonEmpty.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sponsor(
    val eidosSponsorName: String = "",
    val trackingName: String = "",
    val imageUrl: String? = null,
    val banner: SponsorBannerConfig? = null,
    val presentedBy: PresentedByConfig? = null,
    internal val bannerConfig: SponsorBannerConfig? = null,
    internal val presentedByConfig: PresentedByConfig? = null
) : Validatable {
    fun getBannerConfig(): SponsorBannerConfig? = Validator.validOrNull(banner)

    fun getPresentedByConfig(): PresentedByConfig? = Validator.validOrNull(presentedBy)

    override fun isValid(): Boolean = Validator.nonEmpty(trackingName)
}
