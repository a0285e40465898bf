package com.bradara.calmetra.quizcore.leaderboard.data.model

import com.google.gson.annotations.SerializedName

/**
 * The user's own place in a leaderboard: its rows under the same `userInfo` key as the ranking
 * answer (LeaderBoardRankingV6ModelE).
 */
data class UserRankingDataWrapper(
    @SerializedName("userInfo") val userInfo: List<UserInfoRankingV6ModelE>?,
)
