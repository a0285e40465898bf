/*
 * Immutable record of one team's count in a named stat category.
 */
package com.bradara.calmetra.uclfantasy.business.domain.leagues.details.match

data class TeamStat(
    val categoryId: String,
    val categoryName: String,
    val count: Int,
    val teamId: String,
    val teamName: String
)
