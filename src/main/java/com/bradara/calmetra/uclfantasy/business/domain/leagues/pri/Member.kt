package com.bradara.calmetra.uclfantasy.business.domain.leagues.pri

/**
 * A member of a private league as its card lists it. Points, rank and trend come as text ("-" when
 * there is none); flags are Int values, 1 meaning yes.
 */
data class Member(
    val avatarId: String?,
    val currentGdPoints: String?,
    val guid: String?,
    val isAdmin: Int?,
    val isLocked: Int?,
    val leagueId: Int?,
    val level: String?,
    val levelName: String?,
    val memberInfo: String?,
    val notation: String?,
    val overallPoint: String?,
    val rank: String?,
    val teamName: String?,
    val totalMembers: Int?,
    val trend: String?,
    val userId: String?,
    val userName: String?,
    val userTeamId: String?,
    val profilePicUrl: String?
)
