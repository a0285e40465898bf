package com.bradara.calmetra.uclfantasy.business.domain.new_joinee

import java.io.Serializable

/** One manager who joined a league of the user: who (guid, names) and which league. */
data class NewJoineeLeagueDetails(
    val guid: String?,
    val leagueId: Int?,
    val teamName: String?,
    val userName: String?,
    val leagueCode: String?,
    val leagueName: String?
) : Serializable
