/*
 * Models the top-ranking leaderboard response and maps it to the domain model, passing currentGuid
 * to each ranking entry's conversion.
 */
package com.bradara.calmetra.quizcore.leaderboard.data.model

import com.google.gson.annotations.SerializedName
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardTopRankingModel

/**
 * All fields are nullable vals without defaults, so any of them can be null after parsing.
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

fun LeaderBoardTopRankingModelE.toDomain(currentGuid: String?): LeaderBoardTopRankingModel {
  /**
   * Missing values get fallbacks: quizId becomes "0", quiztypeid becomes "1", the type and title
   * become empty, and a null topranking list becomes an empty list.
   */
  return LeaderBoardTopRankingModel(
      quizId = this.quizId ?: "0",
      leaderboardType = this.leaderboardType.orEmpty(),
      userRankingList = this.userRankingList?.map { it.toDomain(currentGuid) } ?: emptyList(),
      quiztypeid = this.quiztypeid ?: "1",
      leaderboardtitle = this.leaderboardtitle.orEmpty()
  )
}
