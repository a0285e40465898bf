/*
 * Models standings league-format settings read from JSON: an enabled flag, optional dividers and
 * two footnotes whose texts are maps keyed by String.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

/**
 * A JSON object without a divider field still parses, leaving divider null through its default.
 */
@JsonClass(generateAdapter = true)
data class StandingsLeagueFormat(
    val enabled: Boolean,
    val divider: RSDividers<StandingsDividerItem>? = null,
    val footnoteMessage: FootnoteMessage,
    val legendFootnote: FootnoteLegend,
) {
    @JsonClass(generateAdapter = true)
    data class FootnoteMessage(
        val enabled: Boolean,
        val translation: Map<String, String>,
    )
    @JsonClass(generateAdapter = true)
    data class FootnoteLegend(
        val enabled: Boolean,
        val description: Map<String, String>,
        val cta: Map<String, String>,
        val ctaUrl: String,
    )
}
