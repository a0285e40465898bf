/*
 * Holds one ranking page: RankingModel rows, user totals as strings beside an Int totalCount, quiz
 * type, title and ga-prefixed page labels; unlike its sibling models it is not Parcelable.
 */
package com.bradara.calmetra.quizcore.leaderboard.business.domain.model

data class LeaderBoardRankingModel (
    val userInfo: List<RankingModel>,
    val totUser: String,
    val totUserNew: String,
    val totalCount: Int,
    val quiztypeid: Int,
    val leaderboardtitle: String,
    val gaTitle: String,
    val gameType: String,
    val gaPageTitle: String,
    val gaPageName: String,
    val gaPageSubType: String
)
