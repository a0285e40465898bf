/*
 * Immutable record of the highest and lowest point totals, each paired with its manager name and
 * game day id.
 */
package com.bradara.calmetra.uclfantasy.business.domain.leagues.details.overall

data class MatchDayRecords(
    val highestPoint: Int,
    val highestPerformingManagerName: String,
    val highestPerformingGameDayId: Int,
    val lowestPoint: Int,
    val lowestPerformingManagerName: String,
    val lowestPerformingGameDayId: Int
)
