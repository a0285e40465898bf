package com.bradara.calmetra.uclfantasy.business.domain.leagues.pri

/**
 * One private league of the user. Flags (isAdmin, isDefaultLeague, isRequested) are Int values,
 * 1 meaning yes; memberRequest is the count of pending join requests.
 */
data class PrivateLeagueItem(
    val isAdmin: Int?,
    val isDefaultLeague: Int?,
    val isRequested: Int?,
    val leagueCode: String?,
    val leagueName: String?,
    val leagueTourId: Int?,
    val memberRequest: Int,
    val members: ArrayList<Member>?,
    val shareLoad: String,
    val totalLeagues: Int?,
    val totalMembers: Int?,
    val totalMembersNotation: String?,
    val userLeagueId: Int?
)
