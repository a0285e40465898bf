/*
 * Pairs a league's non-null summary with its members' detail list.
 */
package com.bradara.calmetra.uclfantasy.business.domain.leagues.settings

data class LeagueSettingMembers(
    val leagueDetails: LeagueDetail,
    val memberDetails: List<MemberDetail>
)
