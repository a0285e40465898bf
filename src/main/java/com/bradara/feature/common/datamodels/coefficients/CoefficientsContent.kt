/*
 * Holds coefficient settings read from JSON (current season, page lists, two season ranges,
 * dividers, disclaimer text) and turns the divider settings into a map from start position to
 * title.
 */
package com.bradara.feature.common.datamodels.coefficients

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.CoefficientsDividerItem
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.RSDividers
import com.bradara.feature.common.datamodels.general.getLocalized

@JsonClass(generateAdapter = true)
data class CoefficientsContent(
    val currentSeason: Int,
    val associationsPages: List<String>,
    val clubsPages: List<String>,
    val startSeasons: CoefficientsSeasonsRangeParams,
    val futureSeasons: CoefficientsSeasonsRangeParams,
    val divider: RSDividers<CoefficientsDividerItem>,
    val disclaimerText: Map<Language, String> = mapOf()
) {
    /**
     * Returns an empty map when dividers are disabled. Items with no title in either language
     * lookup are dropped, and if two items share a startPosition, toMap keeps the later one.
     */
    fun dividers(): Map<Int?, String> {
        return if (divider.enabled) {
            divider.dividerItems.mapNotNull {
                // Falls back to the English title when no localized one exists
                val title = (it.title.getLocalized() ?: it.title[Language.EN])
                if (title != null) {
                    it.startPosition to title
                } else null
            }.toMap()
        } else mapOf()
    }
}
