package com.bradara.calmetra.uclfantasy.business.domain.leagues.create

/**
 * The private league that was created or joined: its code, id and name, and the server's return
 * type.
 */
data class LeagueInfo(
    val legcode: String?,
    val legid: Int?,
    val legname: String?,
    val retp: Int?
)
