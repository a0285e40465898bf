/*
 * Holds one league's summary fields, all nullable, with the admin and default-league flags stored
 * as integers.
 */
package com.bradara.calmetra.uclfantasy.business.domain.leagues.settings

data class LeagueDetail(
    val isAdmin: Int?,
    val isDefaultLeague: Int?,
    val leagueCode: String?,
    val leagueName: String?,
    val retType: Int?,
    val shareLoad: String?,
    val totalMember: Int?,
    val totalMembersNotation: String?
)
