package com.bradara.calmetra.uclfantasy.business.domain.leagues.pub

import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderboardType

/**
 * One public league of the user: overall, country, club or knockout (publicLeagueType, from
 * typeId), with the user's rank, points and trend in it. totUserCnt is the member count as shown,
 * totUserCntNew the number behind it; flags are Int values, 1 meaning yes.
 */
data class PublicLeagueItem(
    val countrycode: String?,
    val isPtCalDoneForFirstMd: Int?,
    val leagueName: String?,
    val points: String?,
    val rank: String?,
    val showListFlag: Int?,
    val teamId: Int?,
    val totUserCnt: String?,
    val totUserCntNew: Int?,
    val trend: String?,
    val typeId: String?,
    val publicLeagueType: PublicLeaderboardType,
    val teamLogoUrl: String?
)

/** A club league counts as neutral (no favourite club) only when its country code is exactly "00". */
fun PublicLeagueItem.isNeutralLeague(): Boolean =
    publicLeagueType == PublicLeaderboardType.CLUB && countrycode == "00"
