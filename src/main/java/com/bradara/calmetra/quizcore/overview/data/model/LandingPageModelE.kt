/*
 * Holds the landing page payload as parsed by Gson, with the quiz card list under "quizcard" and
 * the leaderboard list under "leaderboard", both nullable.
 */
package com.bradara.calmetra.quizcore.overview.data.model

import com.google.gson.annotations.SerializedName
import com.bradara.calmetra.quizcore.leaderboard.data.model.LeaderBoardTopRankingModelE

data class LandingPageModelE(
    @SerializedName("quizcard") val quizCardList: List<QuizCardModelE>?,
    @SerializedName("leaderboard") val leaderBoardTopRanking: List<LeaderBoardTopRankingModelE>?
)
