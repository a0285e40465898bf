package com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.settings

import com.google.gson.annotations.SerializedName

/**
 * A private league's settings page as the league feed gives it: the league and its members.
 */
data class LeagueSettingMembersE(
    @SerializedName("leagueDetails")
    val leagueDetails: LeagueDetailE?,
    @SerializedName("memberDetails")
    val memberDetails: List<MemberDetailE>?
)

/**
 * The league part of [LeagueSettingMembersE].
 */
data class LeagueDetailE(
    @SerializedName("isAdmin")
    val isAdmin: Int?,
    @SerializedName("isDefaultLeague")
    val isDefaultLeague: Int?,
    @SerializedName("leagueCode")
    val leagueCode: String?,
    @SerializedName("leagueName")
    val leagueName: String?,
    @SerializedName("retType")
    val retType: Int?,
    @SerializedName("shareLoad")
    val shareLoad: String?,
    @SerializedName("totalMember")
    val totalMember: Int?,
    @SerializedName("totalMembersNotation")
    val totalMembersNotation: String?
)

/**
 * One member of [LeagueSettingMembersE]; isLocked is 1 for a suspended member.
 */
data class MemberDetailE(
    @SerializedName("avatarId")
    val avatarId: String?,
    @SerializedName("cfUserLeagueid")
    val cfUserLeagueid: Int?,
    @SerializedName("cfUserTourTeamid")
    val cfUserTourTeamid: String?,
    @SerializedName("cfUserid")
    val cfUserid: String?,
    @SerializedName("isAdmin")
    val isAdmin: Int?,
    @SerializedName("level")
    val level: String?,
    @SerializedName("levelName")
    val levelName: String?,
    @SerializedName("rno")
    val rno: Int?,
    @SerializedName("socialId")
    val socialId: String?,
    @SerializedName("teamName")
    val teamName: String?,
    @SerializedName("userGuid")
    val userGuid: String?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("isLocked")
    val isLocked: Int?
)
