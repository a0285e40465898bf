package com.bradara.calmetra.uclfantasy.business.domain.leagues.pri

/** The league counts sent with the private leagues; flags are Int values as the feed gives them. */
data class MLeagueInfo(
    val isDefaultLeagueExists: Int?,
    val retType: Int?,
    val totalLeague: Int?
)
