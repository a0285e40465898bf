package com.bradara.calmetra.uclfantasy.business.domain.stats

import java.io.Serializable

/**
 * A user's season in figures for the season recap: rank and points, leagues joined, transfers and
 * substitutions made, favourite club, top player and best match day. Empty until the recap feed
 * has answered.
 */
data class UserSeasonRecapInfo(
    val cfTourid: Int? = null,
    val socialId: String? = null,
    val uefaSocialId: String? = null,
    val teamId: String? = null,
    val topPtsTour: Int? = null,
    val topPtsRank: Int? = null,
    val topPer: String? = null,
    val leaguesJoined: Int? = null,
    val transferCnt: String? = null,
    val subsCnt: String? = null,
    val avgPts: Int? = null,
    val favClub: String? = null,
    val favClubRank: String? = null,
    val tpId: String? = null,
    val tpName: String? = null,
    val tpMdId: String? = null,
    val tpPrice: String? = null,
    val mdHighestPts: String? = null,
    val mdIdHighestPts: String? = null,
    val tpTeamName: String? = null,
    val tpPoints: String? = null,
    val favClubName: String? = null,
) : Serializable
