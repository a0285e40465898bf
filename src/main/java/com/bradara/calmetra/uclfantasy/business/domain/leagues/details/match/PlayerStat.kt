/*
 * Immutable record of one player's count in a named stat category.
 */
package com.bradara.calmetra.uclfantasy.business.domain.leagues.details.match

data class PlayerStat(
    val categoryId: String,
    val categoryName: String,
    val count: Int,
    val playerId: String,
    val playerName: String,
    val teamId: String?
)
