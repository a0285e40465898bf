package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerConfig(
    val adUnitIdFormat: String? = null,
    val adUnitIdFormatByPhase: Map<String, String>? = null,
    internal val articleConfig: List<ArticleBannerConfig>? = null,
    val contextMapping: Map<CoreContent.Type, String>? = null
) : Validatable {

    fun getArticleConfig(): List<ArticleBannerConfig> = Validator.buildValidList(articleConfig)

    /**
     * Returns the format configured for the given phase, falling back to the "defaultPhase" entry,
     * then to adUnitIdFormat.
     */
    fun getAdUnitIdFormat(phase: String? = null): String? {
        // Keys are looked up in lower case, so phase "TOURNAMENT" reads the "tournament" entry.
        // Any other phase, a missing entry, or a null phase falls back to "defaultPhase", and
        // without that entry to adUnitIdFormat.
        val defaultFormat = adUnitIdFormatByPhase?.get("defaultPhase") ?: adUnitIdFormat
        phase?.let {
            // Phases are matched exactly in upper case, so "tournament" in lower case gets the
            // default.
            when (it) {
                "TOURNAMENT" -> adUnitIdFormatByPhase?.get("TOURNAMENT".lowercase())?.let {
                    return it
                }
                "QUALIFYING" -> adUnitIdFormatByPhase?.get("QUALIFYING".lowercase())?.let {
                    return it
                }
                "PREQUALIFYING" -> adUnitIdFormatByPhase?.get("PREQUALIFYING".lowercase())?.let {
                    return it
                }
            }
            return defaultFormat
        } ?: return defaultFormat
    }

    /**
     * Only adUnitIdFormat is checked. The per-phase map may be absent.
     */
    override fun isValid(): Boolean {
        return Validator.nonEmpty(adUnitIdFormat)
    }
}
