package com.bradara.calmetra.quizcore.leaderboard.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable. quiztypeid is a String here, not an Int as in the V6 model.
 */
data class LeaderBoardTopRankingModelE(

    @SerializedName("quizid")
    val quizId: String?,

    @SerializedName("leaderboardtype")
    val leaderboardType: String?,

    @SerializedName("topranking")
    val userRankingList: List<RankingModelE>?,

    @SerializedName("quiztypeid")
    val quiztypeid: String?,

    @SerializedName("leaderboardtitle")
    val leaderboardtitle: String?,


    )
