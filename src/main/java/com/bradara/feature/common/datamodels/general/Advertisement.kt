/*
 * Holds advertisement tracking names, sponsor definitions keyed by string and an optional banner
 * configuration, all parsed from JSON. The sponsor map and banner config are internal and reach
 * callers only through accessors that route them through Validator.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Advertisement(
    val competitionTrackingName: String,
    val competitionTrackingCode: String,
    val mixedCompetitionsTrackingName: String? = null,
    val creativeNameSponsorTracking: String? = null,
    internal val sponsors: Map<String, RSAdvertisementSponsorDefinition>,
    internal val bannerConfig: BannerConfig?
) {

    // Public accessors expose only the validated form of the parsed values.
    fun getSponsors(): Map<String, RSAdvertisementSponsorDefinition> = Validator.buildValidMap(sponsors)

    /**
     * Callers must handle a null result, because the value returned is whatever
     * Validator.validOrNull gives for bannerConfig.
     */
    fun getBannerConfig(): BannerConfig? = Validator.validOrNull(bannerConfig)
}
