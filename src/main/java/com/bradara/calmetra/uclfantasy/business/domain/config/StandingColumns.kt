package com.bradara.calmetra.uclfantasy.business.domain.config

import java.io.Serializable

/**
 * The columns a league table shows, for small and large private leagues and for public ones.
 */
data class StandingColumns(
    val privateLeagueLessThan15Members: ColumnListInfo,
    val privateLeagueMoreThan15Members: ColumnListInfo,
    val publicLeagueColumns: ColumnListInfo
) : Serializable
