/*
 * Immutable holder for leaderboard ranking results, pairing the ranked user entries with offset
 * and count totals, quiz and leaderboard identifiers, display text and image, and analytics
 * labels.
 */
package com.bradara.calmetra.quizcore.leaderboard.business.domain.model

/**
 * leaderboardtitle and leaderboardTitle are separate properties differing only in case, and both
 * must be supplied.
 */
data class LeaderBoardRankingV6Model(
    val userInfo: List<UserInfoRankingV6Model>,
    val maxOffset: Int,
    val totalCount: Int,
    val leaderboardtitle:String,
    val quizTypeId: Int,
    val leaderboardType: String,
    val totalPlayer:Int,
    val leaderboardTitle:String,
    val leadImage:String,
    val gaTitle:String,
    val gameType:String,
    val gaPageTitle:String,
    val gaPageName:String,
    val gaPageSubType:String

)
