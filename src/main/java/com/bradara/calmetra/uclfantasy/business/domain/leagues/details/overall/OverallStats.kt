/*
 * Immutable per-manager record holding a name, a nullable guid and an integer total.
 */
package com.bradara.calmetra.uclfantasy.business.domain.leagues.details.overall

data class OverallStats(
    val guid: String?,
    val managerName: String,
    val totalHighTimeScorer: Int
)
