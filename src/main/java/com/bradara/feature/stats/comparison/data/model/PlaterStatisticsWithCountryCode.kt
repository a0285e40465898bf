/*
 * Pairs a player's nullable country code with an untyped statistics list.
 */
package com.bradara.feature.stats.comparison.data.model

data class PlaterStatisticsWithCountryCode(
    val playerCountryCode: String?,
    val statistics: List<Any>,
)
