/*
 * Holds what the landing page shows: the quiz cards and the leaderboard's top-ranking entries.
 */
package com.bradara.calmetra.quizcore.overview.business.domain.model

import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardTopRankingModel

data class LandingPageModel(
    val quizCardList: List<QuizCardModel>,
    val leaderBoardTopRanking: List<LeaderBoardTopRankingModel>
)
