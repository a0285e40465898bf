/*
 * Holds a sponsor definition. Its banner and presentedBy are exposed through getters that pass
 * them through Validator.validOrNull, and isValid needs only a non-empty trackingName.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RSAdvertisementSponsorDefinition(
    val eidosSponsorName : String = "",
    val trackingName : String = "",
    val banner : SponsorBannerConfig? = null,
    internal val bannerConfig : SponsorBannerConfig? = null,
    val imageUrl : String? = null,
    val presentedBy : PresentedByConfig? = null,
    internal val presentedByConfig : PresentedByConfig? = null
) : Validatable {

    /**
     * Java sees this getter as getBannerConfig, yet it reads banner, not the bannerConfig
     * property.
     */
    @get:JvmName("getBannerConfig")
    val validBannerConfig : SponsorBannerConfig?
        get() = Validator.validOrNull(banner)

    @get:JvmName("getPresentedByConfig")
    val validPresentedByConfig : PresentedByConfig?
        get() = Validator.validOrNull(presentedBy)

    // Only the tracking name is required for the definition to be valid.
    override fun isValid(): Boolean = Validator.nonEmpty(trackingName)

}
