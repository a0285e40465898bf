/*
 * Describes one comparison team; only its logo URL may be null.
 */
package com.bradara.feature.stats.comparison.data.model

data class StatsComparisonTeamDataModel(
    val id: String,
    val isActive: Boolean,
    val name: String,
    val logoUrl: String?,
    val displayCountryNameMap: Map<String, String>,
    val isNational: Boolean
)
